/*
 * Counts down a fixed number of milliseconds by the wall clock from start(); the remaining time
 * stops at zero.
 */
package com.t4t.jellydashmania;

public class GameTimer {
    private final long duration;
    private long startTime;

    public GameTimer(long duration) {
        this.duration = duration;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public long getTimeRemaining() {
        return Math.max(0, duration - (System.currentTimeMillis() - startTime));
    }
}
