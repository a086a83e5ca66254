// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.command.system.arguments.system;

import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgumentType;

public record RequiredArg<T>(String name, ArgumentType<T> type) {
    @SuppressWarnings("unchecked")
    public T get(CommandContext context) {
        return (T) context.values().get(this);
    }
}
