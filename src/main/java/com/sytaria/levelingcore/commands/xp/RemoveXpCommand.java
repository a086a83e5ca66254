/*
 * Admin command that takes XP from a player, down to level 1 with 0 XP.
 */
package com.sytaria.levelingcore.commands.xp;

import com.sytaria.levelingcore.commands.PlayerCommand;
import com.sytaria.levelingcore.config.GUIConfig;
import com.hypixel.hytale.server.core.util.Config;

public class RemoveXpCommand extends PlayerCommand {

    public RemoveXpCommand(Config<GUIConfig> config) {
        super("removexp", "Take XP from a player", false, "amount", 1, (levelService, player, stat, amount) ->
            levelLine(player, levelService.addXp(player.getUuid(), -amount, config.get())));
    }
}
