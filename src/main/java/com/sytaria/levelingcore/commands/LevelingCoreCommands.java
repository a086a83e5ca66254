/*
 * Groups the mod's admin commands under one "levelingcore" root command so each action is reached
 * as a subcommand, for example /levelingcore doublexp. The shared GUIConfig handle is passed only
 * to the subcommands whose constructors take it, so they read the same live configuration. The
 * double XP and stats subcommands are built with no arguments.
 */
package com.sytaria.levelingcore.commands;

import com.sytaria.levelingcore.commands.level.AddLevelCommand;
import com.sytaria.levelingcore.commands.level.RemoveLevelCommand;
import com.sytaria.levelingcore.commands.level.SetLevelCommand;
import com.sytaria.levelingcore.commands.stats.AddStatsCommand;
import com.sytaria.levelingcore.commands.stats.RemoveStatsCommand;
import com.sytaria.levelingcore.commands.stats.SetStatsCommand;
import com.sytaria.levelingcore.commands.xp.AddXpCommand;
import com.sytaria.levelingcore.commands.xp.DoubleXpCommand;
import com.sytaria.levelingcore.commands.xp.RemoveXpCommand;
import com.sytaria.levelingcore.config.GUIConfig;
import com.hypixel.hytale.server.core.command.system.basecommands.AbstractCommandCollection;
import com.hypixel.hytale.server.core.util.Config;

/**
 * Root command collection. Its subcommands are fixed once, here in the constructor.
 */
public class LevelingCoreCommands extends AbstractCommandCollection {


    public LevelingCoreCommands(Config<GUIConfig> config) {
        super("levelingcore", "LevelingCore commands");

        addSubCommand(new AddLevelCommand(config));
        addSubCommand(new AddXpCommand(config));
        // Double XP state lives in static fields of DoubleXpEvent, so this subcommand needs no
        // config.
        addSubCommand(new DoubleXpCommand());
        addSubCommand(new SetLevelCommand(config));
        addSubCommand(new RemoveLevelCommand(config));
        addSubCommand(new RemoveXpCommand(config));
        addSubCommand(new ShowStatsCommand(config));
        addSubCommand(new ShowLeaderboardCommand());
        addSubCommand(new AddStatsCommand());
        addSubCommand(new RemoveStatsCommand());
        addSubCommand(new SetStatsCommand());
    }

}
