// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.entity;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.UUID;

public record UUIDComponent(UUID getUuid) {
    public static ComponentType<EntityStore, UUIDComponent> getComponentType() {
        return new ComponentType<>(UUIDComponent.class);
    }
}
