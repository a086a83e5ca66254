// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.universe.world.storage;

public class EntityStore {
}
