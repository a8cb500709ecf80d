/*
 * Tests LevelManager through a recording IWinUpdater that keeps the last level, ratio and help
 * text it received. The tests check each mode's need and start time by level, the win test and the
 * ratio passed on, and moving to the next level.
 */
package com.t4t.jellydashmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t4t.jellydashmania.LevelManager.LEVELMOD;

import org.junit.Test;

public class LevelManagerTest {
    /**
     * -1 shows update was never called.
     */
    private int updatedLevel = -1;
    private float updatedPercent = -1;
    private String help;

    private LevelManager manager(LEVELMOD mode) {
        return new LevelManager(mode, new LevelManager.IWinUpdater() {
            @Override
            public void update(int level, float percent) {
                updatedLevel = level;
                updatedPercent = percent;
            }

            @Override
            public void showHelp(String text) {
                help = text;
            }
        });
    }

    @Test
    public void needScoreAndTimeGrowWithTheLevelInEachMode() {
        LevelManager time = manager(LEVELMOD.SCORE_FOR_TIME);
        // Level 0 needs 3000 points in 45 seconds. Level 1 (next test) needs 3800 in 46, and level
        // 10 needs 11000 in 57.
        assertEquals(3000, time.getLevel(0).getNeedScore());
        assertEquals(45, time.getLevel(0).getStartTime());
        // Asking for a level hands its help text to the updater at once.
        assertEquals("Score minimum 3000 points in 45 seconds", help);
        assertEquals(11000, time.getLevel(10).getNeedScore());
        assertEquals(57, time.getLevel(10).getStartTime());

        LevelManager color = manager(LEVELMOD.ONE_COLOR);
        // In one-colour mode the need is a count of jellies: 15 at level 0 and 35 at level 10.
        assertEquals(15, color.getLevel(0).getNeedScore());
        assertEquals("Score minimum 15 equal jellies in 45 seconds", help);
        assertEquals(35, color.getLevel(10).getNeedScore());
        assertEquals(57, color.getLevel(10).getStartTime());
    }

    @Test
    public void scoreForTimeIsWonAtTheNeedAndItsRatioReachesTheUpdater() {
        ILevelSettings level = manager(LEVELMOD.SCORE_FOR_TIME).getLevel(3);
        int need = level.getNeedScore();

        // One point short loses, and the ratio sent stays below 1.
        assertFalse(level.iWin(need - 1, 0));
        assertTrue(updatedPercent < 1);
        assertEquals(3, updatedLevel);

        assertTrue(level.iWin(need, 0));
        assertEquals(1f, updatedPercent, 0.0001f);

        // The ratio is score over need and is not capped at 1.
        assertTrue(level.iWin(need * 13 / 10, 0));
        assertEquals(1.3f, updatedPercent, 0.0001f);
    }

    @Test
    public void oneColorIsLostOutOfTimeAndWonWithTimeLeft() {
        ILevelSettings level = manager(LEVELMOD.ONE_COLOR).getLevel(0);

        // With 0 as the second argument the level is lost and the ratio sent is 0.
        assertFalse(level.iWin(5, 0));
        assertEquals(0f, updatedPercent, 0f);

        assertTrue(level.iWin(0, 15));
        // The expected 45 / 30 = 1.5 uses level 0's 45-second start time.
        assertEquals(45f / 30, updatedPercent, 0.0001f);
    }

    @Test
    public void nextLevelMovesOnAndShowsItsHelp() {
        // loadNextLevel gives level 1, 800 points more and one second more, and sends its help
        // text.
        ILevelSettings next = manager(LEVELMOD.SCORE_FOR_TIME).getLevel(0).loadNextLevel();
        assertEquals(3800, next.getNeedScore());
        assertEquals("Score minimum 3800 points in 46 seconds", help);
        next.iWin(3800, 0);
        // The updater receives the new level's index, 1.
        assertEquals(1, updatedLevel);
    }
}
