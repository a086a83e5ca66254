/*
 * Each job, typed into the stand-in console with the plug-in loaded, and the rules it rests on.
 */
package com.sytaria.levelingcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sytaria.levelingcore.level.mobs.MobLevelData;
import com.sytaria.levelingcore.level.mobs.MobLevelRegistry;
import com.sytaria.levelingcore.level.xp.DoubleXpEvent;
import com.hypixel.hytale.server.core.plugin.ServerConsole;

import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the plug-in through ServerConsole command lines and checks the text printed, plus one
 * direct check of MobLevelRegistry.
 */
class LevelingCoreTest {

    // Returns what the last line printed.
    private static String run(String... lines) {
        // Each call builds its own console, which is why every run below joins its players again.
        final ServerConsole console = new ServerConsole();
        // With no lines the result is the empty string.
        String output = "";
        for (String line : lines) {
            // Only the output of the last line is kept; earlier lines just set up state.
            output = console.run(line);
        }
        // Stripping drops surrounding whitespace, so multi-line output such as the leaderboard
        // keeps only its inner newlines.
        return output.strip();
    }

    @AfterEach
    void disableDoubleXp() {
        // DoubleXpEvent is called statically, so a test that turns it on would double XP in later
        // tests without this reset.
        DoubleXpEvent.disable();
    }

    @Test
    void doubleXp() {
        // Relies on the reset above leaving double XP off.
        assertEquals("Double XP is disabled.", run("/levelingcore doublexp status"));
    }

    @Test
    void addXpCarriesOverAndIsDoubledByDoubleXp() {
        // Adding 350 from level 1 takes 100 for level 2 (250 left), then 200 for level 3, leaving
        // 50.
        assertEquals("Alice is now level 3 with 50 XP.", run("join Alice", "levelingcore addxp Alice 350"));
        // The 100 is doubled to 200: 100 goes to level 2 and 100 remains, below the 200 needed for
        // level 3.
        assertEquals("Alice is now level 2 with 100 XP.", run("join Alice", "levelingcore doublexp on", "levelingcore addxp Alice 100"));
        // 0 is below addxp's minimum of 1, so only the usage line is sent.
        assertEquals("Usage: /levelingcore addxp <player> <amount>", run("join Alice", "levelingcore addxp Alice 0"));
    }

    @Test
    void removeXpBorrowsFromThePreviousLevel() {
        // Adding 320 gives level 3 with 20. Removing 50 gives -30, which borrows level 2's
        // requirement of 200 and leaves level 2 with 170.
        assertEquals("Alice is now level 2 with 170 XP.", run("join Alice", "levelingcore addxp Alice 320", "levelingcore removexp Alice 50"));
    }

    @Test
    void levelChangesStayInRangeAndKeepXpBelowTheRequirement() {
        // Adding 250 gives level 2 with 150; at level 1 the XP is cut to 100 - 1 = 99.
        assertEquals("Alice is now level 1 with 99 XP.", run("join Alice", "levelingcore addxp Alice 250", "levelingcore setlevel Alice 1"));
        // 98 + 5 = 103 is capped at the default maximum of 100.
        assertEquals("Alice is now level 100 with 0 XP.", run("join Alice", "levelingcore setlevel Alice 98", "levelingcore addlevel Alice 5"));
        // 1 + 4 = 5, then 5 - 9 = -4 is raised to 1.
        assertEquals("Alice is now level 1 with 0 XP.", run("join Alice", "levelingcore addlevel Alice 4", "levelingcore removelevel Alice 9"));
    }

    @Test
    void statPointsStayAtZeroOrMoreAndShowInStats() {
        // 5 - 8 = -3 is raised to 0.
        assertEquals("Alice's STR is now 0.", run("join Alice", "levelingcore addstats Alice str 5", "levelingcore removestats Alice str 8"));
        // "luck" is not in STATS, so the usage line is sent and nothing changes.
        assertEquals("Usage: /levelingcore addstats <player> <str|per|con> <points>", run("join Alice", "levelingcore addstats Alice luck 5"));
        // Adding 250 gives level 2 with 150 of 200; "PER" is lower-cased before the check.
        assertEquals("Alice: level 2, XP 150/200, STR 9, PER 7, CON 0", run("join Alice", "levelingcore addxp Alice 250",
            "levelingcore addstats Alice str 9", "levelingcore setstats Alice PER 7", "levelingcore stats Alice"));
    }

    @Test
    void leaderboardRanksByLevelThenXp() {
        // 120 gives Alice level 2 with 20, 150 gives Bob level 2 with 50, and 300 gives Carol
        // level 3 with 0.
        assertEquals("1. Carol - level 3, 0 XP\n2. Bob - level 2, 50 XP\n3. Alice - level 2, 20 XP", run("join Alice", "join Bob",
            "join Carol", "levelingcore addxp Alice 120", "levelingcore addxp Bob 150", "levelingcore addxp Carol 300", "levelingcore leaderboard"));
    }

    @Test
    void playerHitsOnMobsScaleWithStrForMeleeAndPerForArrows() {
        // A Wolf at the origin is 0 away, so MobLevelingUtil gives it level 1.
        assertEquals("Wolf takes 13.33 damage", run("join Alice", "levelingcore setstats Alice str 50", "spawn Wolf 0 0 0", "hit Alice Wolf 10 Physical"));
        assertEquals("Wolf takes 15 damage", run("join Alice", "levelingcore setstats Alice per 100", "spawn Wolf 0 0 0", "hit Alice Wolf 10 Arrow"));
    }

    @Test
    void mobHitsOnPlayersScaleWithMobLevelFromDistanceAndCon() {
        // At x 250, MobLevelingUtil gives the Brute level 1 + (int)(250 / 100) = 3.
        assertEquals("Alice takes 9.75 damage", run("join Alice", "levelingcore setstats Alice con 100", "spawn Brute 250 0 0", "hit Brute Alice 10 Physical"));
    }

    @Test
    void eliteMobsHitHarderAndTakeHalfDamage() {
        // An elite Boss at the origin is level 1 with multiplier 1.5 and threshold 0.5.
        assertEquals("Alice takes 12.38 damage", run("join Alice", "spawn Boss 0 0 0 elite", "levelingcore setstats Alice con 100", "hit Boss Alice 10 Physical"));
        // 6.67 is half of the 13.33 the normal Wolf takes from the same STR 50 hit above.
        assertEquals("Boss takes 6.67 damage", run("join Alice", "spawn Boss 0 0 0 elite", "levelingcore setstats Alice str 50", "hit Alice Boss 10 Physical"));
    }

    @Test
    void hitsNotBetweenAPlayerAndAMobAreUnchanged() {
        assertEquals("Alice takes 10 damage", run("join Alice", "hit Alice Alice 10 Physical"));
        // The last line's output is about the Brute, the target of the hit.
        assertEquals("Brute takes 10 damage", run("spawn Wolf 0 0 0", "spawn Brute 250 0 0", "hit Wolf Brute 10 Physical"));
    }

    @Test
    void aMobKeepsTheLevelDataItGotFirst() {
        // Uses its own registry rather than the static one in LevelingCore, so no other test can
        // touch it.
        final MobLevelRegistry registry = new MobLevelRegistry();
        final UUID uuid = UUID.randomUUID();
        final MobLevelData first = registry.getOrCreate(uuid, () -> new MobLevelData(3, 1.0f, 1.0f));
        // computeIfAbsent never calls the second supplier for a present key, so the very same
        // object comes back.
        assertSame(first, registry.getOrCreate(uuid, () -> new MobLevelData(1, 1.5f, 0.5f)));
    }
}
