// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.command.system.arguments.types;

import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.Universe;

public final class ArgTypes {
    public static final ArgumentType<String> STRING = input -> input;

    public static final ArgumentType<Integer> INTEGER = input -> {
        try {
            return Integer.valueOf(input);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a whole number: " + input);
        }
    };

    public static final ArgumentType<PlayerRef> PLAYER_REF = input -> Universe.get().getPlayers().stream()
        .filter(player -> player.getUsername().equals(input)).findFirst()
        .orElseThrow(() -> new IllegalArgumentException("No online player named " + input));

    private ArgTypes() {
    }
}
