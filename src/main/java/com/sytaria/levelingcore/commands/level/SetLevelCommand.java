/*
 * Admin command that sets a player's level.
 */
package com.sytaria.levelingcore.commands.level;

import com.sytaria.levelingcore.commands.PlayerCommand;
import com.sytaria.levelingcore.config.GUIConfig;
import com.hypixel.hytale.server.core.util.Config;

public class SetLevelCommand extends PlayerCommand {

    public SetLevelCommand(Config<GUIConfig> config) {
        // The old level is ignored. XP is kept but cut to the new requirement minus one, so level
        // 2 with 150 XP set to 1 gives 99.
        super("setlevel", "Set a player's level", false, "level", 1, (levelService, player, stat, amount) ->
            levelLine(player, levelService.changeLevel(player.getUuid(), level -> amount, config.get())));
    }
}
