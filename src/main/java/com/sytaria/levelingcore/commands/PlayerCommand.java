/*
 * Base of the subcommands that act on one online player: <player> [<str|per|con>] [<amount>].
 */
package com.sytaria.levelingcore.commands;

import com.sytaria.levelingcore.LevelingCore;
import com.sytaria.levelingcore.level.LevelServiceImpl;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;
import com.hypixel.hytale.server.core.command.system.basecommands.AbstractAsyncCommand;
import com.hypixel.hytale.server.core.universe.PlayerRef;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

/**
 * A subclass passes its argument shape and an Action; executeAsync reads the parsed values, checks
 * them and sends back either the usage line or the Action's text.
 */
public abstract class PlayerCommand extends AbstractAsyncCommand {
    /**
     * Field initializers run before the constructor body, so the player argument is registered
     * first and the positional order is player, stat, amount.
     */
    private final RequiredArg<PlayerRef> playerArg = withRequiredArg("player", "Online player", ArgTypes.PLAYER_REF);
    /**
     * Null when the command takes no stat; executeAsync then uses "str".
     */
    private final RequiredArg<String> statArg;
    /**
     * Null when amountName is null; executeAsync then uses minimum as the amount.
     */
    private final RequiredArg<Integer> amountArg;
    /**
     * Smallest accepted amount; it also stands in as the amount when the command takes none, so
     * that check passes.
     */
    private final int minimum;
    private final String usage;
    private final Action action;

    /**
     * Performs the change and returns the text sent to the caller; it runs only after the stat and
     * amount checks pass.
     */
    public interface Action {
        String apply(LevelServiceImpl levelService, PlayerRef player, String stat, int amount);
    }

    // An unknown stat or an amount below minimum gets the usage line and changes nothing.
    protected PlayerCommand(String name, String description, boolean withStat, String amountName, int minimum, Action action) {
        super(name, description);
        this.statArg = withStat ? withRequiredArg("stat", "str, per or con", ArgTypes.STRING) : null;
        this.amountArg = amountName == null ? null : withRequiredArg(amountName, "Amount", ArgTypes.INTEGER);
        this.minimum = minimum;
        this.usage = "Usage: /levelingcore " + name + " <player>" + (withStat ? " <str|per|con>" : "") + " <" + amountName + ">";
        this.action = action;
    }

    protected static String levelLine(PlayerRef player, LevelServiceImpl.PlayerLevel result) {
        return player.getUsername() + " is now level " + result.level() + " with " + result.xp() + " XP.";
    }

    protected static String statLine(PlayerRef player, String stat, int value) {
        return player.getUsername() + "'s " + stat.toUpperCase(Locale.ROOT) + " is now " + value + ".";
    }

    @Override
    protected CompletableFuture<Void> executeAsync(CommandContext context) {
        // The "str" default lets stat-less commands pass the STATS check; lower-casing lets "PER"
        // match "per".
        final String stat = statArg == null ? "str" : statArg.get(context).toLowerCase(Locale.ROOT);
        final int amount = amountArg == null ? minimum : amountArg.get(context);
        // Example: addxp with amount 0 against minimum 1 sends the usage line and never calls the
        // Action, so no player entry is created.
        context.sendMessage(Message.raw(amount < minimum || !LevelServiceImpl.STATS.contains(stat) ? usage
            : action.apply(LevelingCore.getLevelService(), playerArg.get(context), stat, amount)));
        // All work is done before this point, so the returned future is already complete.
        return CompletableFuture.completedFuture(null);
    }
}
