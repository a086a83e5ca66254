// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.modules.entity.damage.DamageEventSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class JavaPlugin {
    final Map<String, AbstractCommand> commands = new HashMap<>();
    final List<DamageEventSystem> systems = new ArrayList<>();

    protected JavaPlugin(JavaPluginInit init) {
    }

    public JavaPlugin getCommandRegistry() {
        return this;
    }

    public JavaPlugin getEntityStoreRegistry() {
        return this;
    }

    public void registerCommand(AbstractCommand command) {
        commands.put(command.getName(), command);
    }

    public void registerSystem(DamageEventSystem system) {
        systems.add(system);
    }

    protected void setup() {
    }

    protected void start() {
    }
}
