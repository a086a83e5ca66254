// Stand-in for the Hytale server API.
package com.hypixel.hytale.component;

public record CommandBuffer<ECS>(Store<ECS> getStore) {
    public <T> T getComponent(Ref<ECS> ref, ComponentType<ECS, T> type) {
        return getStore.getComponent(ref, type);
    }
}
