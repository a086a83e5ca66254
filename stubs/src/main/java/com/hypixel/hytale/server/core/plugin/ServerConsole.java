// Stand-in for the Hytale server: loads the plug-in named by manifest.json and runs typed lines.
package com.hypixel.hytale.server.core.plugin;

import com.github.cedeli.api.component.EliteComponent;
import com.google.gson.JsonParser;
import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.entity.UUIDComponent;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.modules.entity.component.TransformComponent;
import com.hypixel.hytale.server.core.modules.entity.damage.Damage;
import com.hypixel.hytale.server.core.modules.entity.damage.DamageCause;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.Universe;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.npc.entities.NPCEntity;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class ServerConsole {
    private final Store<EntityStore> store = new Store<>();
    private final Map<String, Ref<EntityStore>> entities = new HashMap<>();
    private final JavaPlugin plugin;

    public ServerConsole() {
        Universe.get().getPlayers().clear();
        try (var manifest = new InputStreamReader(ServerConsole.class.getResourceAsStream("/manifest.json"))) {
            String main = JsonParser.parseReader(manifest).getAsJsonObject().get("Main").getAsString();
            plugin = (JavaPlugin) Class.forName(main).getConstructor(JavaPluginInit.class).newInstance(new JavaPluginInit());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the plug-in", e);
        }
        plugin.setup();
        plugin.start();
    }

    public static void main(String[] args) {
        ServerConsole console = new ServerConsole();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            try {
                System.out.print(console.run(line));
            } catch (RuntimeException e) {
                System.out.println("Cannot run " + line + ": " + e);
            }
        }
    }

    public String run(String line) {
        String[] words = line.strip().replaceFirst("^/", "").split("\\s+");
        StringBuilder output = new StringBuilder();
        if (words[0].equals("join") || words[0].equals("spawn")) {
            Ref<EntityStore> ref = store.addEntity();
            PlayerRef player = new PlayerRef(UUID.randomUUID(), words[1]);
            store.putComponents(ref, new UUIDComponent(player.getUuid()));
            if (words[0].equals("join")) {
                store.putComponents(ref, player, new Player(ref, new Player.Inventory()));
                Universe.get().getPlayers().add(player);
            } else {
                store.putComponents(ref, new NPCEntity(ref), new TransformComponent(new TransformComponent.Vector3d(
                    Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]))));
            }
            if (words.length > 5 && words[5].equals("elite")) {
                store.putComponents(ref, new EliteComponent());
            }
            entities.put(words[1], ref);
        } else if (words[0].equals("hit")) {
            Ref<EntityStore> victim = entities.get(words[2]);
            Damage damage = new Damage(new Damage.EntitySource(entities.get(words[1])),
                DamageCause.getAssetMap().getIndex(words[4]), Float.parseFloat(words[3]));
            for (var system : plugin.systems) {
                if (system.getQuery().test(store.getArchetype(victim))) {
                    system.handle(0, new ArchetypeChunk<>(store, List.of(victim)), store, new CommandBuffer<>(store), damage);
                }
            }
            output.append(words[2] + " takes " + String.format(Locale.ROOT, "%.2f", damage.getAmount()).replaceAll("\\.?0+$", "")
                + " damage\n");
        } else {
            var command = plugin.commands.get(words[0]);
            if (command == null) {
                output.append("Unknown command: " + words[0] + "\n");
            } else {
                command.run(new CommandContext(new HashMap<>(), output), List.of(words).subList(1, words.length)).join();
            }
        }
        return output.toString();
    }
}
