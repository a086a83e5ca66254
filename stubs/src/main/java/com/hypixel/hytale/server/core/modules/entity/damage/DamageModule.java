// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.modules.entity.damage;

import com.hypixel.hytale.component.SystemGroup;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class DamageModule {
    private static final SystemGroup<EntityStore> FILTER_DAMAGE_GROUP = new SystemGroup<>();

    public static DamageModule get() {
        return new DamageModule();
    }

    public SystemGroup<EntityStore> getFilterDamageGroup() {
        return FILTER_DAMAGE_GROUP;
    }
}
