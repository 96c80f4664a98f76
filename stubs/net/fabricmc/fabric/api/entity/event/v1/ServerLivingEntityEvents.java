// Stand-in for Fabric API: damage and death events of the server.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/**
 * Fabric's two events pass a LivingEntity, whereas this stub passes any Entity.
 */
public final class ServerLivingEntityEvents {
	public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>();
	public static final Event<AfterDeath> AFTER_DEATH = new Event<>();

	@FunctionalInterface
	public interface AllowDamage {
		boolean allowDamage(Entity entity, DamageSource source, float amount);
	}

	@FunctionalInterface
	public interface AfterDeath {
		void afterDeath(Entity entity, DamageSource damageSource);
	}
}
