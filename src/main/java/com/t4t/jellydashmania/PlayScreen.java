/*
 * Runs one game. It builds a JellyBoard for a level, for a classic one-colour game when
 * GameProperty holds mode 2, or for the classic score game otherwise. Each frame it turns a new
 * touch into a smash on that board, then draws the grid and the counters. Once the board is over,
 * finish writes lastScore and timer to the shared preferences, and highScore for classic games
 * only, then passes the same level settings to LevelLoseScreen. A null levelSettings marks a
 * classic game throughout.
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
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.t4t.jellydashmania.LevelManager.LEVELMOD;

import java.util.Random;

public class PlayScreen implements Screen {

    /**
     * Each jelly is 80 units square: 9 columns fill the 720-unit width and 12 rows reach y 960,
     * which leaves the band above for the target, score and time.
     */
    private static final int JELLY_SIZE = 80;
    private final JellyDashMania game;
    private final ILevelSettings levelSettings;
    private final Stage stage;
    private final Preferences prefs;
    private final OrthographicCamera camera;
    private final SpriteBatch batch;
    private final BitmapFont font;
    private final Texture background;
    /**
     * Indexed by colour number, with one texture file loaded for each colour from 0 to 4.
     */
    private final Texture[] jellies = new Texture[JellyBoard.COLORS];
    private final Sound slash;
    private final JellyBoard board;

    public PlayScreen(final JellyDashMania game, ILevelSettings levelSettings) {
        this.game = game;
        this.levelSettings = levelSettings;

        stage = new Stage(720, 1200, false) {
            @Override
            public boolean keyDown(int keycode) {
                if ((keycode == Input.Keys.BACK) || (keycode == Input.Keys.ESCAPE)) {
                    game.setScreen(new MainMenuScreen(game));
                }
                return false;
            }
        };
        Gdx.input.setCatchBackKey(true);
        prefs = Gdx.app.getPreferences("My Preferences");
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 720, 1200);
        batch = new SpriteBatch();
        font = new BitmapFont(Gdx.files.internal("data/gl1.fnt"), Gdx.files.internal("data/gl1.png"), false);
        background = new Texture(Gdx.files.internal("background.png"));
        for (int i = 0; i < jellies.length; i++)
            jellies[i] = new Texture(Gdx.files.internal("jelly_" + i + ".png"));
        slash = Gdx.audio.newSound(Gdx.files.internal("whoosh.mp3"));

        Random random = new Random();
        // A level supplies the one-colour flag from its mode, the number of jellies to smash from
        // getNeedScore and the seconds from getStartTime. The score game passes 0 needed, which
        // the board ignores because it has no target colour.
        if (levelSettings != null) {
            board = new JellyBoard(random, levelSettings.getMode() == LEVELMOD.ONE_COLOR,
                    levelSettings.getNeedScore(), levelSettings.getStartTime());
        } else if (GameProperty.getInstance().getCurrentGameMode() == 2) {
            board = new JellyBoard(random, true, LevelManager.ONE_COLOR_DEF_BLOCKS, LevelManager.ONE_COLOR_DEF_TIME);
        } else {
            board = new JellyBoard(random, false, 0, LevelManager.SCORE_MODE_DEF_TIME);
        }
        // Only classic games reset the platform's top player and current player.
        if (levelSettings == null) {
            game.getPlatformResolver().resetTopPlayer();
            game.getPlatformResolver().resetCurrentPlayer();
        }
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);

        if (Gdx.input.justTouched()) {
            Vector3 touchPos = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
            // unproject turns the screen position, with y pointing down, into the 720 by 1200
            // world, with y pointing up. Dividing by 80 gives the cell, so world point (250, 130)
            // hits column 3, row 1. A touch at y 1000 gives row 12, which smash rejects.
            camera.unproject(touchPos);
            if (board.smash((int) touchPos.x / JELLY_SIZE, (int) touchPos.y / JELLY_SIZE) > 0 && prefs.getBoolean("soundOn"))
                slash.play();
        }

        batch.begin();
        batch.draw(background, 0, 0);
        for (int column = 0; column < JellyBoard.COLUMNS; column++)
            for (int row = 0; row < JellyBoard.ROWS; row++)
                batch.draw(jellies[board.getColor(column, row)], column * JELLY_SIZE, row * JELLY_SIZE);
        // The target jelly and its remaining count appear only in one-colour games, where
        // getTarget is 0 or more.
        if (board.getTarget() >= 0) {
            batch.draw(jellies[board.getTarget()], 50, 1000);
            font.draw(batch, "x " + board.getNeeded(), 150, 1060);
        }
        if (levelSettings == null || levelSettings.getMode() == LEVELMOD.SCORE_FOR_TIME)
            font.draw(batch, "Score : " + board.getScore(), 50, 1150);
        font.draw(batch, "Time : " + board.getSecondsLeft(), 450, 1150);
        batch.end();

        if (board.isOver())
            finish();
    }

    private void finish() {
        int lastScore = board.getScore();
        // One-colour levels report the number of jellies still to smash instead of the score; a
        // classic one-colour game still reports its score.
        if (levelSettings != null && levelSettings.getMode() == LEVELMOD.ONE_COLOR)
            lastScore = board.getNeeded();
        prefs.putInteger("lastScore", lastScore);
        prefs.putInteger("timer", board.getSecondsLeft());
        // getInteger returns 0 for a missing key, so the first classic game with a positive result
        // sets highScore.
        if (levelSettings == null && lastScore > prefs.getInteger("highScore"))
            prefs.putInteger("highScore", lastScore);
        prefs.flush();
        game.setScreen(new LevelLoseScreen(game, levelSettings));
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
        for (Texture texture : jellies)
            texture.dispose();
        slash.dispose();
        batch.dispose();
        stage.dispose();
    }
}
