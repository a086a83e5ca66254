/*
 * Admin command that switches server-wide double XP on or off, sets it for a number of minutes, or
 * just reports its state. A single text argument picks the action. Every valid action ends by
 * sending the player DoubleXpEvent's status line. Invalid input sends a usage message instead. The
 * work finishes before returning, so the returned future is already complete.
 */
package com.sytaria.levelingcore.commands.xp;

import com.sytaria.levelingcore.level.xp.DoubleXpEvent;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgumentType;
import com.hypixel.hytale.server.core.command.system.basecommands.AbstractAsyncCommand;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;

public class DoubleXpCommand extends AbstractAsyncCommand {
    /**
     * A single free-text argument. Any value other than the three keywords is read as a minute
     * count.
     */
    private final RequiredArg<String> actionArg =
        withRequiredArg("action", "on, off, status, or duration in minutes", ArgTypes.STRING);

    public DoubleXpCommand() {
        super("doublexp", "Manage server-wide double XP");
    }

    @NotNull
    @Override
    protected CompletableFuture<Void> executeAsync(@NotNull CommandContext context) {
        // Lower-cased with Locale.ROOT, so "ON" or "Status" match the keywords whatever the server
        // locale.
        final String action = actionArg.get(context).toLowerCase(Locale.ROOT);

        switch (action) {
            case "on" -> DoubleXpEvent.enable();
            case "off" -> DoubleXpEvent.disable();
            // Changes nothing. It falls through to the status message sent after the switch.
            case "status" -> {
            }
            default -> {
                try {
                    // Text such as "abc" makes parseInt throw NumberFormatException, a subclass of
                    // IllegalArgumentException. Values of "0" or "-5" make enableForMinutes throw
                    // IllegalArgumentException. Both reach the usage branch.
                    DoubleXpEvent.enableForMinutes(Integer.parseInt(action));
                } catch (IllegalArgumentException e) {
                    context.sendMessage(Message.raw("Usage: /levelingcore doublexp <on|off|status|minutes>"));
                    return CompletableFuture.completedFuture(null);
                }
            }
        }

        // Sent after on, off, status and a valid duration, so the caller always sees the resulting
        // state.
        context.sendMessage(Message.raw(DoubleXpEvent.status()));
        return CompletableFuture.completedFuture(null);
    }
}
