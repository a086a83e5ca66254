/*
 * The level data an NPC spawns with, from its distance from the world origin and elite status.
 */
package com.sytaria.levelingcore.utils;

import com.sytaria.levelingcore.compat.elitemobs.EliteMobsCompat;
import com.sytaria.levelingcore.level.mobs.MobLevelData;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.server.core.modules.entity.component.TransformComponent;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.npc.entities.NPCEntity;

public final class MobLevelingUtil {

    /**
     * Only static use; no instances.
     */
    private MobLevelingUtil() {
    }

    public static MobLevelData computeSpawnLevel(CommandBuffer<EntityStore> commandBuffer, NPCEntity npc) {
        // An NPC without a transform gets level 1 rather than failing.
        final TransformComponent transform = commandBuffer.getComponent(npc.getReference(), TransformComponent.getComponentType());
        // Only x and z count, and the cast truncates: a mob at x 250, z 0 is 250 away, which gives
        // 1 + 2 = level 3, while anything within 100 of the origin is level 1.
        final int level = transform == null ? 1
            : 1 + (int) (Math.hypot(transform.getPosition().x(), transform.getPosition().z()) / 100);
        // The elite check reads the NPC's components from the buffer's store.
        final boolean elite = EliteMobsCompat.isEliteMob(commandBuffer.getStore(), npc);
        // An elite gets multiplier 1.5 and threshold 0.5; any other mob gets 1.0 for both.
        return new MobLevelData(level, elite ? 1.5f : 1.0f, elite ? 0.5f : 1.0f);
    }
}
