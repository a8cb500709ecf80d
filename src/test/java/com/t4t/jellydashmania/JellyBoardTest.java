/*
 * Unit tests of JellyBoard driven by a scripted Random, so every colour on the board is known.
 * They check that a group smashes, scores and refills, and that a lone jelly or an off-board tap
 * does nothing. They also check that the target count ends a one-colour game, and that a
 * zero-second game is over from the start.
 */
package com.t4t.jellydashmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Random;

public class JellyBoardTest {

    /**
     * Hands out the given colours first (a one-colour board's target, then column 0 from the bottom),
     * then 0, 1, 2, 3, 4 in turn by count, so that no other two jellies side by side match.
     */
    private static Random colours(final int... first) {
        return new Random() {
            private int next;

            @Override
            public int nextInt(int bound) {
                int i = next++;
                // With no target drawn, jelly (c, r) is draw c*12 + r. The neighbour above differs
                // by 1 and the one beside by 12, which is 2 mod 5, so unscripted neighbours never
                // match.
                return i < first.length ? first[i] : i % bound;
            }
        };
    }

    @Test
    public void groupIsSmashedScoredAndTheBoardRefilled() {
        // Column 0 reads 1, 1, 2, 3 … from the bottom, so rows 0 and 1 form the only pair. Column
        // 1 starts at draw 12, colour 2.
        JellyBoard board = new JellyBoard(colours(1, 1, 2, 3, 4, 0, 1, 2, 3, 4, 0, 1), false, 0, 60);
        int[] column0 = new int[JellyBoard.ROWS];
        for (int r = 0; r < JellyBoard.ROWS; r++)
            column0[r] = board.getColor(0, r);
        int besideGroup = board.getColor(1, 0);

        // Tapping the upper jelly still finds both. The score is 2 * 2 * 10 = 40, column 0 drops
        // two rows and its top two cells are redrawn.
        assertEquals(2, board.smash(0, 1));

        assertEquals(40, board.getScore());
        for (int r = 0; r < JellyBoard.ROWS - 2; r++)
            assertEquals(column0[r + 2], board.getColor(0, r));
        for (int r = JellyBoard.ROWS - 2; r < JellyBoard.ROWS; r++)
            assertTrue(board.getColor(0, r) >= 0 && board.getColor(0, r) < JellyBoard.COLORS);
        // Column 1 holds no smashed jelly, so rewriting it copies every cell onto itself.
        assertEquals(besideGroup, board.getColor(1, 0));
        assertFalse(board.isOver());
    }

    @Test
    public void loneJellyIsLeftAlone() {
        // Unscripted, (4, 5) is draw 53, colour 3, and no neighbour shares it.
        JellyBoard board = new JellyBoard(colours(), false, 0, 60);
        int color = board.getColor(4, 5);
        assertEquals(0, board.smash(4, 5));
        assertEquals(color, board.getColor(4, 5));
        assertEquals(0, board.getScore());
        // COLUMNS is 9, so column index 9 is off the board.
        assertEquals(0, board.smash(JellyBoard.COLUMNS, 0));
    }

    @Test
    public void targetCountGoesDownAndEndsTheGameAtZero() {
        // Draw 0 picks target 0, then column 0 starts 0, 0, giving a two-jelly group of the target
        // colour.
        int[] targetAndColumn0 = {0, 0, 0, 1, 2, 3, 4, 1, 2, 3, 4, 1, 2};
        JellyBoard board = new JellyBoard(colours(targetAndColumn0), true, 3, 60);
        assertEquals(0, board.getTarget());
        board.smash(0, 0);
        // Needed 3 minus 2 smashed leaves 1.
        assertEquals(1, board.getNeeded());
        assertFalse(board.isOver());

        board = new JellyBoard(colours(targetAndColumn0), true, 2, 60);
        board.smash(0, 0);
        // Reaching 0 ends the game even though time remains.
        assertEquals(0, board.getNeeded());
        assertTrue(board.isOver());
        assertTrue(board.getSecondsLeft() > 0);

        // The target is 1 but the pair is colour 0, so the pair still smashes but needed stays 2.
        board = new JellyBoard(colours(1, 0, 0, 1, 2, 3, 4, 1, 2, 3, 4, 1, 2), true, 2, 60);
        assertEquals(2, board.smash(0, 0));
        assertEquals(2, board.getNeeded());
    }

    @Test
    public void gameEndsWhenTheTimeIsUp() {
        // With 0 seconds the game is over at once, so even the valid pair at (0, 1) is refused.
        JellyBoard board = new JellyBoard(colours(1, 1, 2, 3, 4, 0, 1, 2, 3, 4, 0, 1), false, 0, 0);
        assertTrue(board.isOver());
        assertEquals(0, board.getSecondsLeft());
        assertEquals(0, board.smash(0, 1));
    }
}
