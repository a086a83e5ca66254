// Stand-in for the Hytale server API.
package com.hypixel.hytale.component;

import java.util.List;
import java.util.Set;

public record ArchetypeChunk<ECS>(Store<ECS> store, List<Ref<ECS>> refs) {
    public Set<ComponentType<ECS, ?>> getArchetype() {
        return store.getArchetype(refs.get(0));
    }

    public <T> T getComponent(int index, ComponentType<ECS, T> type) {
        return store.getComponent(refs.get(index), type);
    }
}
