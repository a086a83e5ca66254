// Stand-in for the Hytale server API.
package com.hypixel.hytale.component;

import com.hypixel.hytale.component.query.Query;

import java.util.Set;

public record ComponentType<ECS, T>(Class<T> type) implements Query<ECS> {
    public boolean test(Set<ComponentType<ECS, ?>> archetype) {
        return archetype.contains(this);
    }
}
