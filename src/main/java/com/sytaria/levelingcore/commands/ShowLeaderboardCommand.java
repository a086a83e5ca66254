/*
 * Admin command that lists the top 10 players by level, then XP.
 */
package com.sytaria.levelingcore.commands;

import com.sytaria.levelingcore.LevelingCore;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.basecommands.AbstractAsyncCommand;
import com.hypixel.hytale.server.core.universe.Universe;

import java.util.concurrent.CompletableFuture;

/**
 * Reads a snapshot of the level service, ranks it and sends one line per ranked player.
 */
public class ShowLeaderboardCommand extends AbstractAsyncCommand {

    public ShowLeaderboardCommand() {
        super("leaderboard", "Show the top 10 players");
    }

    @Override
    protected CompletableFuture<Void> executeAsync(CommandContext context) {
        // getPlayers returns a copy, so the sort sees a fixed set, holding only players with a
        // stored entry. Higher level comes first, then higher XP: Bob at level 2 with 50 XP ranks
        // above Alice at level 2 with 20 XP.
        final var top = LevelingCore.getLevelService().getPlayers().entrySet().stream()
            .sorted((a, b) -> a.getValue().level() != b.getValue().level() ? b.getValue().level() - a.getValue().level()
                : Long.compare(b.getValue().xp(), a.getValue().xp()))
            .limit(10).toList();
        // With no entries the loop below sends nothing, so this is the only output.
        if (top.isEmpty()) {
            context.sendMessage(Message.raw("No players on the leaderboard yet."));
        }
        for (int i = 0; i < top.size(); i++) {
            final var entry = top.get(i);
            // A player who is no longer online shows by UUID.
            final String name = Universe.get().getPlayers().stream().filter(player -> player.getUuid().equals(entry.getKey()))
                .findFirst().map(player -> player.getUsername()).orElse(entry.getKey().toString());
            // The rank is the 1-based position in the sorted list.
            context.sendMessage(Message.raw((i + 1) + ". " + name + " - level " + entry.getValue().level() + ", "
                + entry.getValue().xp() + " XP"));
        }
        return CompletableFuture.completedFuture(null);
    }
}
