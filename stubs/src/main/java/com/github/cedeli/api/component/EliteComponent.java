// Stand-in for the EliteMobs API.
package com.github.cedeli.api.component;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class EliteComponent {
    public static final ComponentType<EntityStore, EliteComponent> TYPE = new ComponentType<>(EliteComponent.class);
}
