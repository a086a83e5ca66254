// Stand-in for the Hytale server API.
package com.hypixel.hytale.component.query;

import com.hypixel.hytale.component.ComponentType;

import java.util.Set;

public interface Query<ECS> {
    boolean test(Set<ComponentType<ECS, ?>> archetype);

    static <ECS> Query<ECS> and(Query<ECS> first, Query<ECS> second) {
        return archetype -> first.test(archetype) && second.test(archetype);
    }

    static <ECS> Query<ECS> not(Query<ECS> query) {
        return archetype -> !query.test(archetype);
    }
}
