// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.command.system.arguments.types;

public interface ArgumentType<T> {
    T parse(String input);
}
