// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.npc.entities;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public record NPCEntity(Ref<EntityStore> getReference) {
    public static ComponentType<EntityStore, NPCEntity> getComponentType() {
        return new ComponentType<>(NPCEntity.class);
    }
}
