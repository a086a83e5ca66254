/*
 * Admin command that adds points to a player's STR, PER or CON.
 */
package com.sytaria.levelingcore.commands.stats;

import com.sytaria.levelingcore.commands.PlayerCommand;

public class AddStatsCommand extends PlayerCommand {

    public AddStatsCommand() {
        super("addstats", "Give a player stat points", true, "points", 1, (levelService, player, stat, amount) ->
            statLine(player, stat, levelService.changeStat(player.getUuid(), stat, value -> value + amount)));
    }
}
