/*
 * Holds the current game mode in one shared instance, starting at 1; MainMenuScreen sets 1 or 2,
 * and PlayScreen reads it for classic games.
 */
package com.t4t.jellydashmania;

public class GameProperty {
    private static final GameProperty instance = new GameProperty();
    private int currentGameMode = 1;

    public static GameProperty getInstance() {
        return instance;
    }

    public int getCurrentGameMode() {
        return currentGameMode;
    }

    public void setCurrentGameMode(int currentGameMode) {
        this.currentGameMode = currentGameMode;
    }
}
