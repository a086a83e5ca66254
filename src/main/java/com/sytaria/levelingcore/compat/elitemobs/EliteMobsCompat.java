/*
 * Tells whether an NPC carries the EliteMobs component, by looking the component up through the
 * entity's store reference.
 */
package com.sytaria.levelingcore.compat.elitemobs;

import com.github.cedeli.api.component.EliteComponent;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.npc.entities.NPCEntity;

public final class EliteMobsCompat {


    private EliteMobsCompat() {
    }


    public static boolean isEliteMob(Store<EntityStore> store, NPCEntity entity) {
        final Ref<EntityStore> ref = entity.getReference();
        // A missing or invalid reference means there is no component to read, so the NPC is
        // reported as not elite.
        if (ref == null || !ref.isValid()) {
            return false;
        }

        final EliteComponent component = store.getComponent(ref, EliteComponent.TYPE);
        return component != null;
    }
}
