/*
 * Admin command that takes points from a player's STR, PER or CON, down to 0.
 */
package com.sytaria.levelingcore.commands.stats;

import com.sytaria.levelingcore.commands.PlayerCommand;

public class RemoveStatsCommand extends PlayerCommand {

    public RemoveStatsCommand() {
        super("removestats", "Take stat points from a player", true, "points", 1, (levelService, player, stat, amount) ->
            statLine(player, stat, levelService.changeStat(player.getUuid(), stat, value -> value - amount)));
    }
}
