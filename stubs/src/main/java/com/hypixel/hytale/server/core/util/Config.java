// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.util;

public record Config<T>(T get) {
}
