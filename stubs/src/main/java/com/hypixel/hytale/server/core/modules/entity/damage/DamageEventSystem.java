// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.modules.entity.damage;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public abstract class DamageEventSystem {
    public abstract void handle(int index, ArchetypeChunk<EntityStore> archetypeChunk, Store<EntityStore> store,
        CommandBuffer<EntityStore> commandBuffer, Damage damage);

    public abstract Query<EntityStore> getQuery();
}
