// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgumentType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class AbstractCommand {
    private final String name;
    private final List<RequiredArg<?>> arguments = new ArrayList<>();
    private final Map<String, AbstractCommand> subCommands = new LinkedHashMap<>();

    protected AbstractCommand(String name, String description) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    protected <T> RequiredArg<T> withRequiredArg(String name, String description, ArgumentType<T> type) {
        RequiredArg<T> argument = new RequiredArg<>(name, type);
        arguments.add(argument);
        return argument;
    }

    public void addSubCommand(AbstractCommand command) {
        subCommands.put(command.getName(), command);
    }

    protected CompletableFuture<Void> executeAsync(CommandContext context) {
        return CompletableFuture.completedFuture(null);
    }

    public CompletableFuture<Void> run(CommandContext context, List<String> words) {
        if (!words.isEmpty() && subCommands.containsKey(words.get(0))) {
            return subCommands.get(words.get(0)).run(context, words.subList(1, words.size()));
        }
        try {
            if (!subCommands.isEmpty() || words.size() != arguments.size()) {
                throw new IllegalArgumentException(subCommands.isEmpty() ? name + " takes " + arguments.size() + " arguments"
                    : "Unknown subcommand, expected one of " + subCommands.keySet());
            }
            for (int i = 0; i < words.size(); i++) {
                context.values().put(arguments.get(i), arguments.get(i).type().parse(words.get(i)));
            }
        } catch (IllegalArgumentException e) {
            context.sendMessage(Message.raw(e.getMessage()));
            return CompletableFuture.completedFuture(null);
        }
        return executeAsync(context);
    }
}
