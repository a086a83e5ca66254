/*
 * Admin command that lowers a player's level, down to 1.
 */
package com.sytaria.levelingcore.commands.level;

import com.sytaria.levelingcore.commands.PlayerCommand;
import com.sytaria.levelingcore.config.GUIConfig;
import com.hypixel.hytale.server.core.util.Config;

public class RemoveLevelCommand extends PlayerCommand {

    public RemoveLevelCommand(Config<GUIConfig> config) {
        // A result below 1 is raised to 1 by changeLevel, e.g. level 5 less 9 gives level 1; XP is
        // kept but cut below the new requirement.
        super("removelevel", "Take levels from a player", false, "levels", 1, (levelService, player, stat, amount) ->
            levelLine(player, levelService.changeLevel(player.getUuid(), level -> level - amount, config.get())));
    }
}
