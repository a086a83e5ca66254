// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.universe;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.UUID;

public record PlayerRef(UUID getUuid, String getUsername) {
    public static ComponentType<EntityStore, PlayerRef> getComponentType() {
        return new ComponentType<>(PlayerRef.class);
    }
}
