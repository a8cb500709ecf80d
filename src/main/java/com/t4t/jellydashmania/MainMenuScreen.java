/*
 * Shows the main menu in a fixed 720 by 1200 view, where seven buttons built by addButton start a
 * game mode, open a level scene, toggle sound or call the platform resolver. Each button plays the
 * whoosh sound on touch down when the stored soundOn preference is true, and runs its action on
 * touch up. The two classic games go through play, which records the mode in GameProperty before
 * PlayScreen is built, because PlayScreen reads the mode from there. Back or Escape calls
 * showAdsOnExit and then exits the app.
 */
package com.t4t.jellydashmania;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MainMenuScreen implements Screen {

    private final JellyDashMania game;
    private final Stage stage;
    private final Preferences prefs;
    private final OrthographicCamera camera;
    private final SpriteBatch batch;
    private final BitmapFont font;
    private final Texture background;
    private final Texture buttonUpTexture;
    private final Texture buttonDownTexture;
    private final Sound slash;
    private TextButton soundButton;

    public MainMenuScreen(final JellyDashMania game) {
        this.game = game;
        // The stage works in the same 720 by 1200 units as the camera, so the button positions
        // below are in that space; keyDown returns false, so the key is not marked as handled.
        stage = new Stage(720, 1200, false) {
            @Override
            public boolean keyDown(int keycode) {
                if ((keycode == Input.Keys.BACK) || (keycode == Input.Keys.ESCAPE)) {
                    game.getPlatformResolver().showAdsOnExit();
                    Gdx.app.exit();
                }
                return false;
            }
        };
        // Catching the back key stops Android from acting on it itself, so the stage's keyDown
        // receives it.
        Gdx.input.setCatchBackKey(true);
        // PlayScreen opens the same preferences name, so soundOn and the stored scores are shared
        // between the two screens.
        prefs = Gdx.app.getPreferences("My Preferences");
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 720, 1200);
        batch = new SpriteBatch();
        font = new BitmapFont(Gdx.files.internal("data/gl1.fnt"), Gdx.files.internal("data/gl1.png"), false);
        background = new Texture(Gdx.files.internal("background.png"));
        buttonUpTexture = new Texture(Gdx.files.internal("button.png"));
        buttonDownTexture = new Texture(Gdx.files.internal("button_down.png"));
        slash = Gdx.audio.newSound(Gdx.files.internal("whoosh.mp3"));

        // Buttons are placed 130 units apart, from y 1000 down to 220, each measured at the
        // button's bottom edge.
        addButton("Classic Score", 1000, new Runnable() {
            public void run() {
                play(1);
            }
        });
        addButton("Classic One Colour", 870, new Runnable() {
            public void run() {
                play(2);
            }
        });
        addButton("Time Levels", 740, new Runnable() {
            public void run() {
                game.setScreen(new TimeLevelScene(game));
            }
        });
        addButton("Colour Levels", 610, new Runnable() {
            public void run() {
                game.setScreen(new ColorLevelScene(game));
            }
        });
        // The action reads the soundButton field, and this assignment sets that field before any
        // touch can run the action.
        soundButton = addButton(soundLabel(), 480, new Runnable() {
            public void run() {
                // getBoolean returns false for a missing key, so the first toggle turns sound on;
                // flush writes the change to storage.
                prefs.putBoolean("soundOn", !prefs.getBoolean("soundOn"));
                prefs.flush();
                soundButton.setText(soundLabel());
            }
        });
        addButton("Rate Us", 350, new Runnable() {
            public void run() {
                game.getPlatformResolver().rateUs();
            }
        });
        addButton("More Apps", 220, new Runnable() {
            public void run() {
                game.getPlatformResolver().onMoreAppsClick();
            }
        });
        Gdx.input.setInputProcessor(stage);
    }

    private void play(int gameMode) {
        GameProperty.getInstance().setCurrentGameMode(gameMode);
        game.setScreen(new PlayScreen(game, null));
    }

    private String soundLabel() {
        return prefs.getBoolean("soundOn") ? "Sound : On" : "Sound : Off";
    }

    private TextButton addButton(String text, int posY, final Runnable action) {
        TextButton button = new TextButton(text, new TextButton.TextButtonStyle(
                new TextureRegionDrawable(new TextureRegion(buttonUpTexture)),
                new TextureRegionDrawable(new TextureRegion(buttonDownTexture)), null, font));
        // Centres the button across the 720-unit width: a texture 400 units wide gives x 160.
        button.setPosition((720 - buttonUpTexture.getWidth()) / 2, posY);
        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (prefs.getBoolean("soundOn"))
                    slash.play();
                // Returning true is what makes scene2d send this listener the matching touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                action.run();
            }
        });
        stage.addActor(button);
        return button;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // The background is drawn before stage.draw so that the buttons appear on top of it.
        batch.draw(background, 0, 0);
        batch.end();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        font.dispose();
        background.dispose();
        buttonUpTexture.dispose();
        buttonDownTexture.dispose();
        slash.dispose();
        batch.dispose();
        stage.clear();
        stage.dispose();
    }
}
