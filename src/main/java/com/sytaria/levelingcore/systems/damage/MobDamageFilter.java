/*
 * Scales damage that a player deals to a non-player NPC. It runs in the server's damage filter
 * group, once per hit on an entity matching the query. The attacker's STR or PER stat, chosen by
 * whether the damage cause looks like a projectile, is fetched from the level service. That stat
 * is combined with the victim mob's level data and the configured stat multiplier. The incoming
 * amount is then rescaled in place. Hits with no entity source, or with a non-player attacker, are
 * left untouched.
 */
package com.sytaria.levelingcore.systems.damage;

import com.sytaria.levelingcore.LevelingCore;
import com.sytaria.levelingcore.config.GUIConfig;
import com.sytaria.levelingcore.level.LevelServiceImpl;
import com.sytaria.levelingcore.level.mobs.MobLevelData;
import com.sytaria.levelingcore.utils.MobLevelingUtil;
import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.SystemGroup;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.server.core.entity.UUIDComponent;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.modules.entity.EntityModule;
import com.hypixel.hytale.server.core.modules.entity.damage.Damage;
import com.hypixel.hytale.server.core.modules.entity.damage.DamageCause;
import com.hypixel.hytale.server.core.modules.entity.damage.DamageEventSystem;
import com.hypixel.hytale.server.core.modules.entity.damage.DamageModule;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.core.util.Config;
import com.hypixel.hytale.server.npc.entities.NPCEntity;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Holds the config handle rather than a copy, so each hit reads the current multipliers.
 */
public class MobDamageFilter extends DamageEventSystem {
    private final Config<GUIConfig> config;

    public MobDamageFilter(Config<GUIConfig> config) {
        this.config = config;
    }

    public void handle(
        int index,
        @Nonnull ArchetypeChunk<EntityStore> archetypeChunk,
        @Nonnull Store<EntityStore> store,
        @Nonnull CommandBuffer<EntityStore> commandBuffer,
        @Nonnull Damage damage
    ) {
        // Repeats the query's player exclusion, so a player that somehow reaches this method is
        // never treated as the victim mob.
        final boolean isPlayer = archetypeChunk.getArchetype().contains(EntityModule.get().getPlayerComponentType());
        if (isPlayer) {
            return;
        }
        final NPCEntity victim = archetypeChunk.getComponent(index, Objects.requireNonNull(NPCEntity.getComponentType()));
        if (victim == null) {
            return;
        }
        final Ref<EntityStore> victimNPCRef = victim.getReference();
        if (victimNPCRef == null) {
            return;
        }

        // Only entity-caused damage is scaled. Other sources, such as environmental damage, keep
        // their amount.
        if (damage.getSource() instanceof Damage.EntitySource entitySource) {
            Ref<EntityStore> attackerRef = entitySource.getRef();

            // An invalid attacker reference means the attacker entity is gone, so no components
            // can be read from it.
            if (!attackerRef.isValid()) return;

            PlayerRef playerRefAttacker = store.getComponent(attackerRef, PlayerRef.getComponentType());

            // The attacker must carry both PlayerRef, which supplies the stat UUID, and Player.
            // Otherwise the hit came from a non-player and stays unchanged.
            if (playerRefAttacker == null) return;

            Player playerComponent = store.getComponent(attackerRef, Player.getComponentType());

            if (playerComponent == null) return;
            if (playerComponent.getInventory() == null) return;

            LevelServiceImpl levelService = LevelingCore.getLevelService();

            final UUID uuid = playerRefAttacker.getUuid();
            final int str = levelService.getStr(uuid);
            final int per = levelService.getPer(uuid);

            float incoming = damage.getAmount();
            // Zero or negative damage is left as is, so a zeroed hit is not turned back into real
            // damage.
            if (incoming <= 0) return;

            var cause = DamageCause.getAssetMap().getAsset(damage.getDamageCauseIndex());
            if (cause == null) return;

            String causeId = cause.getId();
            // A missing cause id is treated as empty, which makes the hit count as melee.
            if (causeId == null) causeId = "";
            causeId = causeId.toLowerCase();

            // A substring match on the lower-cased cause id. For example, an id containing "Arrow"
            // counts as ranged and uses PER; everything else uses STR.
            boolean isProjectile =
                    causeId.contains("projectile") || causeId.contains("arrow");

            // Mob level data is keyed by the mob's own UUID, not the attacker's
            final UUIDComponent victimUuidComponent = commandBuffer.getComponent(victimNPCRef, UUIDComponent.getComponentType());
            if (victimUuidComponent == null) return;

            // The supplier computes a spawn level from the victim NPC, for use when the registry
            // has no data for this mob yet.
            final MobLevelData mobData = LevelingCore.mobLevelRegistry.getOrCreate(
                victimUuidComponent.getUuid(),
                () -> MobLevelingUtil.computeSpawnLevel(commandBuffer, victim)
            );

            final float mobDamageThreshold = mobData.damageThreshold;

            final float statMultiplier = isProjectile ? config.get().getPerStatMultiplier() : config.get().getStrStatMultiplier();
            final int statValue = isProjectile ? per : str;

            // The bonus grows with the stat but levels off toward 1 + multiplier. For example,
            // stat 50 with multiplier 1.0 gives 50×1/100 = 0.5, divided by 1.5 gives 0.333, so the
            // bonus is 1.333. A stat of 0 gives exactly 1.0.
            final double statBonus = 1.0 + (statValue * statMultiplier / 100.0) / (1.0 + (statValue / 100.0));

            // Rescales the engine's incoming amount rather than replacing it. For example, 10 ×
            // threshold 0.8 × bonus 1.333 gives 10.67.
            damage.setAmount((float) (incoming * mobDamageThreshold * statBonus));

        }
    }

    @Nullable
    public SystemGroup<EntityStore> getGroup() {
        // Registered in the filter group, so the amount is changed before later damage stages
        // apply it.
        return DamageModule.get().getFilterDamageGroup();
    }

    @Nonnull
    public Query<EntityStore> getQuery() {
        // Matches NPC entities that are not players, the same set the checks in handle guard.
        return Query.and(
                NPCEntity.getComponentType(),
                Query.not(EntityModule.get().getPlayerComponentType())
        );
    }
}
