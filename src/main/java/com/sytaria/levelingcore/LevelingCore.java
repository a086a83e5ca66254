/*
 * The plug-in's start class, named in manifest.json: registers the commands and damage filters.
 */
package com.sytaria.levelingcore;

import com.sytaria.levelingcore.commands.LevelingCoreCommands;
import com.sytaria.levelingcore.config.GUIConfig;
import com.sytaria.levelingcore.level.LevelServiceImpl;
import com.sytaria.levelingcore.level.mobs.MobLevelRegistry;
import com.sytaria.levelingcore.systems.damage.MobDamageFilter;
import com.sytaria.levelingcore.systems.damage.PlayerDamageFilter;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.plugin.JavaPluginInit;
import com.hypixel.hytale.server.core.util.Config;

/**
 * Both statics are reached without a plug-in reference: commands and filters go through
 * LevelingCore.getLevelService() and LevelingCore.mobLevelRegistry.
 */
public class LevelingCore extends JavaPlugin {
    /**
     * Created once with the class and never replaced, unlike levelService, which each constructor
     * call swaps out.
     */
    public static final MobLevelRegistry mobLevelRegistry = new MobLevelRegistry();
    /**
     * Stays null until the first constructor call, so getLevelService returns null before that.
     */
    private static LevelServiceImpl levelService;
    /**
     * One Config, starting from GUIConfig's defaults, is handed to the commands and both filters
     * so they all read the same settings.
     */
    private final Config<GUIConfig> config = new Config<>(new GUIConfig());

    public LevelingCore(JavaPluginInit init) {
        super(init);
        // Each new plug-in instance replaces the static service, so levels held by an earlier
        // instance are no longer reached.
        levelService = new LevelServiceImpl();
    }

    public static LevelServiceImpl getLevelService() {
        return levelService;
    }

    @Override
    protected void setup() {
        getCommandRegistry().registerCommand(new LevelingCoreCommands(config));
        getEntityStoreRegistry().registerSystem(new MobDamageFilter(config));
        getEntityStoreRegistry().registerSystem(new PlayerDamageFilter(config));
    }
}
