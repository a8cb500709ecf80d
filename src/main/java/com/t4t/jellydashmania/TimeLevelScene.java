/*
 * Sets its LevelScene base to the score-for-time mode, with "TIME_LEVELS" as the name it saves
 * under.
 */
package com.t4t.jellydashmania;

public class TimeLevelScene extends LevelScene {
    public TimeLevelScene(JellyDashMania game) {
        super(game);
    }

    @Override
    protected LevelManager.LEVELMOD getMod() {
        return LevelManager.LEVELMOD.SCORE_FOR_TIME;
    }

    @Override
    protected String getFileSaveName() {
        return "TIME_LEVELS";
    }
}
