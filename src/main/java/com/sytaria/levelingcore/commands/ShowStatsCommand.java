/*
 * Admin command that shows a player's level, XP, STR, PER and CON.
 */
package com.sytaria.levelingcore.commands;

import com.sytaria.levelingcore.config.GUIConfig;
import com.sytaria.levelingcore.level.LevelServiceImpl;
import com.hypixel.hytale.server.core.util.Config;

public class ShowStatsCommand extends PlayerCommand {

    public ShowStatsCommand(Config<GUIConfig> config) {
        // No stat and no amount, so only the player argument is read; minimum 0 lets the default
        // amount of 0 pass.
        super("stats", "Show a player's level, XP and stats", false, null, 0, (levelService, player, stat, amount) -> {
            // A player with no entry shows level 1, 0 XP and zero stats, and nothing is stored.
            final LevelServiceImpl.PlayerLevel stats = levelService.get(player.getUuid());
            // The second XP figure is baseXp × level, e.g. 200 at level 2 with the default baseXp
            // of 100.
            return player.getUsername() + ": level " + stats.level() + ", XP " + stats.xp() + "/"
                + LevelServiceImpl.getRequiredXp(stats.level(), config.get()) + ", STR " + stats.str() + ", PER " + stats.per()
                + ", CON " + stats.con();
        });
    }
}
