/*
 * One mob's level data, fixed when first created.
 */
package com.sytaria.levelingcore.level.mobs;

/**
 * The fields are final and the registry keeps the first instance, so a mob's values never change
 * after creation.
 */
public class MobLevelData {
    public final int level;
    /**
     * 1.0 for a normal mob, 1.5 for an elite one, as MobLevelingUtil sets them.
     */
    public final float damageMultiplier;
    /**
     * 1.0 for a normal mob, 0.5 for an elite one.
     */
    public final float damageThreshold;

    public MobLevelData(int level, float damageMultiplier, float damageThreshold) {
        this.level = level;
        this.damageMultiplier = damageMultiplier;
        this.damageThreshold = damageThreshold;
    }
}
