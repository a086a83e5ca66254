/*
 * Admin command that gives a player XP, doubled during double XP.
 */
package com.sytaria.levelingcore.commands.xp;

import com.sytaria.levelingcore.commands.PlayerCommand;
import com.sytaria.levelingcore.config.GUIConfig;
import com.hypixel.hytale.server.core.util.Config;

public class AddXpCommand extends PlayerCommand {

    public AddXpCommand(Config<GUIConfig> config) {
        super("addxp", "Give a player XP", false, "amount", 1, (levelService, player, stat, amount) ->
            levelLine(player, levelService.addXp(player.getUuid(), amount, config.get())));
    }
}
