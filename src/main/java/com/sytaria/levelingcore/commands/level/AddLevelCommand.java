/*
 * Admin command that raises a player's level, up to the maximum.
 */
package com.sytaria.levelingcore.commands.level;

import com.sytaria.levelingcore.commands.PlayerCommand;
import com.sytaria.levelingcore.config.GUIConfig;
import com.hypixel.hytale.server.core.util.Config;

public class AddLevelCommand extends PlayerCommand {

    public AddLevelCommand(Config<GUIConfig> config) {
        // Minimum 1 rejects zero or negative amounts. changeLevel caps the sum at maxLevel, so
        // level 98 plus 5 gives 100 by default.
        super("addlevel", "Give a player levels", false, "levels", 1, (levelService, player, stat, amount) ->
            levelLine(player, levelService.changeLevel(player.getUuid(), level -> level + amount, config.get())));
    }
}
