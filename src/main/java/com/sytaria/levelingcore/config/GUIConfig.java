/*
 * The plug-in's settings, with their defaults in the no-argument constructor. Going from level L
 * to L+1 takes baseXp × L XP.
 */
package com.sytaria.levelingcore.config;

public record GUIConfig(
    float getStrStatMultiplier,
    float getPerStatMultiplier,
    float getConStatMultiplier,
    float getMobBaseDamage,
    float getMobDamageMultiplier,
    float getMobBaseRangeDamage,
    float getMobRangeDamageMultiplier,
    int getMaxLevel,
    long getBaseXp
) {
    public GUIConfig() {
        this(1.0f, 1.0f, 0.5f, 1.0f, 0.1f, 1.0f, 0.1f, 100, 100);
    }
}
