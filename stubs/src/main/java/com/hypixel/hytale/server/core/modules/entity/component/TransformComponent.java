// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.modules.entity.component;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public record TransformComponent(Vector3d getPosition) {
    public static ComponentType<EntityStore, TransformComponent> getComponentType() {
        return new ComponentType<>(TransformComponent.class);
    }

    public record Vector3d(double x, double y, double z) {
    }
}
