/*
 * Defines the packet that carries heart state to the client. It is a record of four values,
 * identified under the mc-nova namespace, and one composite codec reads and writes it.
 */
package mc.nova.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record HeartSyncPayload(int lives, int colorArgb, boolean inCombat, int remainingSeconds) implements CustomPacketPayload {

    public static final Type<HeartSyncPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("mc-nova", "heart_sync")
    );

    /**
     * Fields go on the wire in the order lives, color, combat flag, remaining seconds. Each int
     * takes four bytes and the boolean one byte, so a packet body is 13 bytes, and both sides must
     * use this same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HeartSyncPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.INT,
            HeartSyncPayload::lives,
            ByteBufCodecs.INT,
            HeartSyncPayload::colorArgb,
            ByteBufCodecs.BOOL,
            HeartSyncPayload::inCombat,
            ByteBufCodecs.INT,
            HeartSyncPayload::remainingSeconds,
            HeartSyncPayload::new
    );

    /**
     * Returns the shared TYPE constant, so every instance reports the same id.
     */
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
