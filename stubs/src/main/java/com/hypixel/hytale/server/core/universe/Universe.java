// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.universe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public record Universe(List<PlayerRef> getPlayers) {
    private static final Universe UNIVERSE = new Universe(new CopyOnWriteArrayList<>());

    public static Universe get() {
        return UNIVERSE;
    }
}
