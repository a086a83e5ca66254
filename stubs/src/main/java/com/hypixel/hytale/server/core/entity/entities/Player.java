// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.entity.entities;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public record Player(Ref<EntityStore> getReference, Inventory getInventory) {
    public static ComponentType<EntityStore, Player> getComponentType() {
        return new ComponentType<>(Player.class);
    }

    public record Inventory() {
    }
}
