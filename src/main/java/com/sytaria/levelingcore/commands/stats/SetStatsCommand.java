/*
 * Admin command that sets a player's STR, PER or CON.
 */
package com.sytaria.levelingcore.commands.stats;

import com.sytaria.levelingcore.commands.PlayerCommand;

public class SetStatsCommand extends PlayerCommand {

    public SetStatsCommand() {
        super("setstats", "Set a player's stat", true, "value", 0, (levelService, player, stat, amount) ->
            statLine(player, stat, levelService.changeStat(player.getUuid(), stat, value -> amount)));
    }
}
