/*
 * Scales damage that a non-player NPC deals to a player. It runs in the server's damage filter
 * group, once per hit on a player entity. The attacking NPC's level data comes from the shared mob
 * level registry, created from its spawn level if the registry has none. Configured base damage
 * and per-level multipliers are chosen by whether the cause looks like a projectile. The result is
 * reduced by a mitigation factor derived from the victim's CON stat. Hits with no entity source,
 * or with a non-NPC attacker, are left untouched.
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
 * Holds the config handle rather than a copy, so each hit reads the current damage settings.
 */
public class PlayerDamageFilter extends DamageEventSystem {
    private final Config<GUIConfig> config;

    public PlayerDamageFilter(Config<GUIConfig> config) {
        this.config = config;
    }

    public void handle(
        int index,
        @Nonnull ArchetypeChunk<EntityStore> archetypeChunk,
        @Nonnull Store<EntityStore> store,
        @Nonnull CommandBuffer<EntityStore> commandBuffer,
        @Nonnull Damage damage
    ) {
        // Matches the player-only query, so the handler exits at once for any non-player.
        final boolean isPlayer = archetypeChunk.getArchetype().contains(EntityModule.get().getPlayerComponentType());
        if (!isPlayer) {
            return;
        }
        final Player victim = archetypeChunk.getComponent(index, Player.getComponentType());
        if (victim == null) {
            return;
        }
        final Ref<EntityStore> victimPlayerRef = victim.getReference();
        if (victimPlayerRef == null) {
            return;
        }
        // The victim's PlayerRef supplies the UUID used later to look up CON. Without it the hit
        // stays unchanged.
        PlayerRef playerRefComponent = victimPlayerRef.getStore().getComponent(victimPlayerRef, PlayerRef.getComponentType());
        if (playerRefComponent == null) {
            return;
        }

        if (damage.getSource() instanceof Damage.EntitySource entitySource) {
            Ref<EntityStore> attackerRef = entitySource.getRef();

            if (!attackerRef.isValid()) return;

            // requireNonNull throws if the NPC component type is null, instead of querying with
            // it. A null result means the attacker is not an NPC, for example another player, and
            // the hit keeps its amount.
            NPCEntity npcAttacker = store.getComponent(attackerRef, Objects.requireNonNull(NPCEntity.getComponentType()));

            if (npcAttacker == null) return;

            final Ref<EntityStore> npcAttackerRef = npcAttacker.getReference();
            if (npcAttackerRef == null) {
                return;
            }

            LevelServiceImpl levelService = LevelingCore.getLevelService();

            float incoming = damage.getAmount();
            // Zero or negative damage is not rescaled.
            if (incoming <= 0) return;

            var cause = DamageCause.getAssetMap().getAsset(damage.getDamageCauseIndex());
            if (cause == null) return;

            String causeId = cause.getId();
            if (causeId == null) causeId = "";
            causeId = causeId.toLowerCase();

            // The same substring test as the mob filter. Ranged causes pick the range base and
            // multiplier, and everything else picks the melee pair.
            boolean isProjectile =
                    causeId.contains("projectile") || causeId.contains("arrow");

            final UUIDComponent uuidComponent = commandBuffer.getComponent(npcAttackerRef, UUIDComponent.getComponentType());
            if (uuidComponent == null) {
                return;
            }

            final UUID entityUuid = uuidComponent.getUuid();
            // Keyed by the attacking NPC's UUID, so the same mob shares its level data across hits
            // and across both filters.
            final MobLevelData mobLevelData = LevelingCore.mobLevelRegistry.getOrCreate(
                entityUuid,
                () -> MobLevelingUtil.computeSpawnLevel(commandBuffer, npcAttacker)
            );

            final int mobLevel = mobLevelData.level;
            final float mobDamageMultiplier = mobLevelData.damageMultiplier;

            float baseDamage;
            float multiplier;

            // The two branches read separate config values, so ranged and melee mob damage are
            // tuned independently.
            if (isProjectile) {
                baseDamage = config.get().getMobBaseRangeDamage();
                multiplier = config.get().getMobRangeDamageMultiplier();
            } else {
                baseDamage = config.get().getMobBaseDamage();
                multiplier = config.get().getMobDamageMultiplier();
            }

            int con = levelService.getCon(playerRefComponent.getUuid());

            float mitigationFactor = conDamageMultiplier(con);

            // Each factor multiplies the engine's incoming amount. For example, incoming 10,
            // mitigation 0.75, base 2, multiplier 0.5, level 4 and mob multiplier 1.0 give 10 ×
            // 0.75 × (2 + 0.5×4) × 1.0 = 30.
            damage.setAmount(incoming * mitigationFactor * (baseDamage + multiplier * mobLevel) * mobDamageMultiplier);
        }
    }

    @Nullable
    public SystemGroup<EntityStore> getGroup() {
        // Runs in the filter group, so the scaled amount is what later damage stages apply.
        return DamageModule.get().getFilterDamageGroup();
    }

    @Nonnull
    public Query<EntityStore> getQuery() {
        // Queries every entity with the player component, so handle is only invoked for players.
        return EntityModule.get().getPlayerComponentType();
    }

    /**
     * Returns the damage multiplier after CON-based mitigation (1 = no reduction, 0 = full immunity)
     */
    private float conDamageMultiplier(int con) {
        float scale = config.get().getConStatMultiplier();
        // The reduction levels off toward the configured scale as CON grows. For example, CON 100
        // with scale 0.5 gives 50/200 = 0.25, so the factor is 0.75. CON 0 gives factor 1.
        float reduction = (con * scale) / (con + 100.0f);
        return (1.0f - reduction);
    }

}
