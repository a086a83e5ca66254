// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.modules.entity.damage;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class Damage {
    private final Object source;
    private final int damageCauseIndex;
    private float amount;

    public Damage(Object source, int damageCauseIndex, float amount) {
        this.source = source;
        this.damageCauseIndex = damageCauseIndex;
        this.amount = amount;
    }

    public Object getSource() {
        return source;
    }

    public int getDamageCauseIndex() {
        return damageCauseIndex;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public record EntitySource(Ref<EntityStore> getRef) {
    }
}
