/*
 * Each player's level, XP and STR/PER/CON, in memory by UUID. Each change is one atomic map update,
 * after which the level is within 1..maxLevel and the XP below the level's requirement.
 */
package com.sytaria.levelingcore.level;

import com.sytaria.levelingcore.config.GUIConfig;
import com.sytaria.levelingcore.level.xp.DoubleXpEvent;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntUnaryOperator;
import java.util.function.LongUnaryOperator;
import java.util.function.UnaryOperator;

public class LevelServiceImpl {
    public static final List<String> STATS = List.of("str", "per", "con");
    private static final PlayerLevel NEW_PLAYER = new PlayerLevel(1, 0, 0, 0, 0);

    private final Map<UUID, PlayerLevel> players = new ConcurrentHashMap<>();

    public record PlayerLevel(int level, long xp, int str, int per, int con) {
        public int stat(String stat) {
            return stat.equals("str") ? str : stat.equals("per") ? per : con;
        }

        private PlayerLevel withStat(String stat, int value) {
            return new PlayerLevel(level, xp, stat.equals("str") ? value : str, stat.equals("per") ? value : per,
                stat.equals("con") ? value : con);
        }
    }

    public PlayerLevel get(UUID uuid) {
        return players.getOrDefault(uuid, NEW_PLAYER);
    }

    public int getStr(UUID uuid) {
        return get(uuid).str();
    }

    public int getPer(UUID uuid) {
        return get(uuid).per();
    }

    public int getCon(UUID uuid) {
        return get(uuid).con();
    }

    public Map<UUID, PlayerLevel> getPlayers() {
        return Map.copyOf(players);
    }

    public static long getRequiredXp(int level, GUIConfig config) {
        return config.getBaseXp() * level;
    }

    // A negative amount removes XP, borrowing the level below's requirement: level 3 with 20 XP less
    // 50 gives level 2 with 170 XP.
    public PlayerLevel addXp(UUID uuid, long amount, GUIConfig config) {
        return update(uuid, player -> {
            long xp = player.xp() + DoubleXpEvent.apply(amount);
            int level = player.level();
            while (level < config.getMaxLevel() && xp >= getRequiredXp(level, config)) {
                xp -= getRequiredXp(level++, config);
            }
            while (xp < 0 && level > 1) {
                xp += getRequiredXp(--level, config);
            }
            return withLevel(player, level, xp, config);
        });
    }

    public PlayerLevel changeLevel(UUID uuid, LongUnaryOperator change, GUIConfig config) {
        return update(uuid, player -> withLevel(player, change.applyAsLong(player.level()), player.xp(), config));
    }

    // Returns the stat's new value, never below 0.
    public int changeStat(UUID uuid, String stat, IntUnaryOperator change) {
        return update(uuid, player -> player.withStat(stat, Math.max(0, change.applyAsInt(player.stat(stat))))).stat(stat);
    }

    private PlayerLevel update(UUID uuid, UnaryOperator<PlayerLevel> change) {
        return players.compute(uuid, (id, player) -> change.apply(player == null ? NEW_PLAYER : player));
    }

    // Caps the level, then the XP progress below that level's requirement.
    private static PlayerLevel withLevel(PlayerLevel player, long level, long xp, GUIConfig config) {
        final int capped = (int) Math.max(1, Math.min(level, config.getMaxLevel()));
        return new PlayerLevel(capped, Math.max(0, Math.min(xp, getRequiredXp(capped, config) - 1)), player.str(),
            player.per(), player.con());
    }
}
