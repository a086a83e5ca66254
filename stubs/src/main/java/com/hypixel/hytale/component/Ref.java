// Stand-in for the Hytale server API.
package com.hypixel.hytale.component;

public record Ref<ECS>(Store<ECS> getStore, int index) {
    public boolean isValid() {
        return getStore.getArchetype(this) != null;
    }
}
