package com.t4t.jellydashmania;

import com.badlogic.gdx.Game;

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

    public PlatformResolver getPlatformResolver() {
        return platformResolver;
    }

    public IDialog getDialog() {
        return dialog;
    }
}
