/*
 * One MobLevelData per NPC UUID, shared by both damage filters; getOrCreate is atomic.
 */
package com.sytaria.levelingcore.level.mobs;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class MobLevelRegistry {
    private final Map<UUID, MobLevelData> mobs = new ConcurrentHashMap<>();

    public MobLevelData getOrCreate(UUID uuid, Supplier<MobLevelData> create) {
        return mobs.computeIfAbsent(uuid, id -> create.get());
    }
}
