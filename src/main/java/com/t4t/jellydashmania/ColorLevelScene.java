/*
 * Sets its LevelScene base to the one-colour mode, with "COLOR_LEVELS" as the name it saves under.
 */
package com.t4t.jellydashmania;

public class ColorLevelScene extends LevelScene {
    public ColorLevelScene(JellyDashMania game) {
        super(game);
    }

    @Override
    protected LevelManager.LEVELMOD getMod() {
        return LevelManager.LEVELMOD.ONE_COLOR;
    }

    @Override
    protected String getFileSaveName() {
        return "COLOR_LEVELS";
    }
}
