/*
 * Root libGDX game that holds the platform resolver and dialog given by the launcher and opens the
 * main menu on create. When it switches screens, it disposes the screen it replaced.
 */
package com.t4t.jellydashmania;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

public class JellyDashMania extends Game {
    private final PlatformResolver platformResolver;
    private final IDialog dialog;

    public JellyDashMania(PlatformResolver platformResolver, IDialog dialog) {
        this.platformResolver = platformResolver;
        this.dialog = dialog;
    }

    @Override
    public void create() {
        setScreen(new MainMenuScreen(this));
    }

    @Override
    public void setScreen(Screen screen) {
        Screen old = getScreen();
        // libGDX's Game.setScreen hides the old screen and shows the new one, so disposing
        // afterwards means hide always runs before dispose.
        super.setScreen(screen);
        if (old != null)
            old.dispose();
    }

    public PlatformResolver getPlatformResolver() {
        return platformResolver;
    }

    public IDialog getDialog() {
        return dialog;
    }
}
