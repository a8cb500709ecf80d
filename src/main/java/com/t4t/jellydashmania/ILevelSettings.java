/*
 * Settings of one level: its mode, start time and needed amount, a win check, and the level that
 * follows.
 */
package com.t4t.jellydashmania;

import com.t4t.jellydashmania.LevelManager.LEVELMOD;

public interface ILevelSettings {
    public LEVELMOD getMode();

    public boolean iWin(int score, float remainingTime);

    public int getStartTime();

    public int getNeedScore();

    public boolean backToMenu();

    public ILevelSettings loadNextLevel();
}
