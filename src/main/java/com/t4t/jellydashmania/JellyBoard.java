package com.t4t.jellydashmania;

import java.util.Random;

/**
 * The rules of a game, apart from what draws it: a grid of jellies in five colours, bottom row 0,
 * the countdown and, in a one-colour game, the jellies of the target colour still to smash.
 */
public class JellyBoard {
    public static final int COLORS = 5;
    public static final int COLUMNS = 9;
    public static final int ROWS = 12;

    private final int[][] jellies = new int[COLUMNS][ROWS];
    private final Random random;
    private final GameTimer timer;
    private final int target;
    private int needed;
    private int score;

    public JellyBoard(Random random, boolean oneColor, int needed, int seconds) {
        this.random = random;
        this.target = oneColor ? random.nextInt(COLORS) : -1;
        this.needed = needed;
        for (int[] column : jellies)
            for (int row = 0; row < ROWS; row++)
                column[row] = random.nextInt(COLORS);
        timer = new GameTimer(seconds * 1000L);
        timer.start();
    }

    /**
     * Smashes the jellies of one colour joined side by side to the one at (column, row) when they are two or more;
     * those above fall and new ones fill the top. Returns how many were smashed.
     */
    public int smash(int column, int row) {
        if (isOver() || !isOnBoard(column, row))
            return 0;
        int color = jellies[column][row];
        boolean[][] group = new boolean[COLUMNS][ROWS];
        int count = mark(group, column, row, color);
        if (count < 2)
            return 0;
        for (int c = 0; c < COLUMNS; c++) {
            int to = 0;
            for (int r = 0; r < ROWS; r++)
                if (!group[c][r])
                    jellies[c][to++] = jellies[c][r];
            while (to < ROWS)
                jellies[c][to++] = random.nextInt(COLORS);
        }
        score += count * count * 10;
        if (color == target)
            needed = Math.max(0, needed - count);
        return count;
    }

    private int mark(boolean[][] group, int column, int row, int color) {
        if (!isOnBoard(column, row) || group[column][row] || jellies[column][row] != color)
            return 0;
        group[column][row] = true;
        return 1 + mark(group, column - 1, row, color) + mark(group, column + 1, row, color)
                + mark(group, column, row - 1, color) + mark(group, column, row + 1, color);
    }

    private static boolean isOnBoard(int column, int row) {
        return column >= 0 && column < COLUMNS && row >= 0 && row < ROWS;
    }

    public boolean isOver() {
        return timer.getTimeRemaining() <= 0 || (target >= 0 && needed <= 0);
    }

    public int getColor(int column, int row) {
        return jellies[column][row];
    }

    /** The target colour of a one-colour game, else -1. */
    public int getTarget() {
        return target;
    }

    public int getNeeded() {
        return needed;
    }

    public int getScore() {
        return score;
    }

    /** Seconds left, rounded up: a game ended in its last second still has one. */
    public int getSecondsLeft() {
        return (int) ((timer.getTimeRemaining() + 999) / 1000);
    }
}
