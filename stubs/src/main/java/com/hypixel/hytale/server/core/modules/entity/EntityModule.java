// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.modules.entity;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class EntityModule {
    public static EntityModule get() {
        return new EntityModule();
    }

    public ComponentType<EntityStore, Player> getPlayerComponentType() {
        return Player.getComponentType();
    }
}
