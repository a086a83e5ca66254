// Stand-in for the Hytale server API.
package com.hypixel.hytale.component;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Store<ECS> {
    private final Map<Ref<ECS>, Map<ComponentType<ECS, ?>, Object>> entities = new HashMap<>();

    public Ref<ECS> addEntity() {
        Ref<ECS> ref = new Ref<>(this, entities.size());
        entities.put(ref, new HashMap<>());
        return ref;
    }

    public void putComponents(Ref<ECS> ref, Object... components) {
        for (Object component : components) {
            entities.get(ref).put(new ComponentType<>(component.getClass()), component);
        }
    }

    public <T> T getComponent(Ref<ECS> ref, ComponentType<ECS, T> type) {
        return entities.containsKey(ref) ? type.type().cast(entities.get(ref).get(type)) : null;
    }

    public Set<ComponentType<ECS, ?>> getArchetype(Ref<ECS> ref) {
        return entities.containsKey(ref) ? entities.get(ref).keySet() : null;
    }
}
