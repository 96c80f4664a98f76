// Stand-in for Minecraft: named values saved with a player (ints only here).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
	private final Map<String, Integer> values = new HashMap<>();

	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public Optional<Integer> getInt(String key) {
		return Optional.ofNullable(values.get(key));
	}
}
