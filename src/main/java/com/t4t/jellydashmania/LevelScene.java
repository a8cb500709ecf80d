/*
 * Shows a paged grid for choosing a level, 36 buttons per page across 3 pages, for 108 levels in
 * all, and keeps each level's state in a preferences file named by the subclass. The constructor
 * loads textures, reads the saved states, builds the grid and hooks a LevelManager whose win
 * callback upgrades a level, unlocks the next one and saves. The arrow buttons change the static
 * currentPage and restyle the same 36 buttons rather than creating new ones. render draws the
 * background, then the stage, then level numbers over every button that is not CLOSE.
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
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.swarmconnect.gson.Gson;
import com.swarmconnect.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclasses choose the level mode and the save file name, so each mode keeps its own progress.
 */
public abstract class LevelScene implements Screen {

    private static final String IMG_ARROW2 = "arrow2.png";
    private static final String IMG_LEVEL_X = "level_x.png";
    private static final String IMG_LEVEL_0 = "level_0.png";
    private static final String IMG_LEVEL_1 = "level_1.png";
    private static final String IMG_LEVEL_2 = "level_2.png";
    private static final String IMG_LEVEL_3 = "level_3.png";
    private static final String PREFERENCES_FILE = "PREFERENCES_FILE";
    private static final String PREFERENCES_SAVE = "PREFERENCES_SAVE";
    private static final int X_START = 60;
    private static final int Y_START = 250;
    private static final int X_END = 700;
    private static final int Y_END = 1170;
    private static final int LEVEL_COUNT_W = 4;
    private static final int LEVEL_COUNT_H = 9;
    private final JellyDashMania game;
    private static final String IMG_ARROW = "arrow.png";
    private final Stage stage;
    private final Preferences prefs;
    private Button right;
    private Button left;
    private static final int lastPage = 3;
    /**
     * Static, so the page shown survives when the screen is left and created again; every index
     * below is (currentPage - 1) * 36 + slot.
     */
    private static int currentPage = 1;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private ArrayList<Button> buttons;
    private Texture[] levelButton;
    private BitmapFont font;
    /**
     * Always padded to 108 entries by loadSaves; the enum's ordinal is used both to rank states
     * and to index levelButton.
     */
    private ArrayList<LEVELS_STATE> levelsStates;
    private LevelManager levelManager;
    private Texture background,imgArrowLeft, imgArrowRight, menuButtonUpTexture, menuButtonDownTexture;
    private Sound slash;

    public LevelScene(final JellyDashMania game) {
        this.game = game;

        // The 720x1200 stage size matches the camera, so button positions and font coordinates
        // share one space.
        stage = new Stage(720,
                1200, false) {
            @Override
            public boolean keyDown(int keycode) {
                if ((keycode == Input.Keys.BACK) || (keycode == Input.Keys.ESCAPE)) {
                    game.setScreen(new MainMenuScreen(game));
                }
                return false;
            }
        };
        // Catching the back key keeps Android from closing the app, and the stage's keyDown goes
        // to the main menu instead.
        Gdx.input.setCatchBackKey(true);
        prefs = Gdx.app.getPreferences("My Preferences");
        // The order matters: createButtons reads levelsStates from loadSaves, the win callback
        // touches the buttons, and dispose needs the home textures from addHomeButton.
        initResources();
        loadSaves();
        createButtons();
        createLevelManager();
        addHomeButton();
        Gdx.input.setInputProcessor(stage);
    }

    private void createLevelManager() {
        levelManager = new LevelManager(getMod(), new LevelManager.IWinUpdater() {
            @Override
            public void update(int count, float pers) {
                LEVELS_STATE state;
                if (pers < 1)
                    state = LEVELS_STATE.OPEN;
                else if (pers < 1.15f)
                    state = LEVELS_STATE.STAR_1;
                else if (pers < 1.4f)
                    state = LEVELS_STATE.STAR_2;
                else
                    state = LEVELS_STATE.STAR_3;

                // A state is only raised, never lowered, so replaying a level with a worse result
                // keeps its best rating and skips the save.
                if (levelsStates.get(count).ordinal() < state.ordinal()) {
                    levelsStates.set(count, state);

                    TextureRegionDrawable
                            textures = new TextureRegionDrawable(new TextureRegion(levelButton[state.ordinal()]));
                    // count is a global level index and the modulo turns it into a grid slot;
                    // level 40 maps to slot 4.
                    buttons.get(count % (LEVEL_COUNT_H * LEVEL_COUNT_W)).setStyle(new Button.ButtonStyle(textures, null, null));

                    // Only a CLOSE next level is unlocked, so one that already has stars keeps
                    // them; the last level has no next one.
                    if ((count + 1) < levelsStates.size())
                        if (levelsStates.get(count + 1).equals(LEVELS_STATE.CLOSE)) {
                            levelsStates.set(count + 1, LEVELS_STATE.OPEN);
                        }
                    doSaves();

                } else if ((count + 1) < levelsStates.size() && (levelsStates.get(count + 1).equals(LEVELS_STATE.CLOSE))) {
                }

            }

            @Override
            public void showHelp(String info) {
                game.getDialog().showDialog(info);
            }
        });
    }

    private void createButtons() {
        //создаем кнопки

        float dX = 160;
        // The grid pitch is 160 px across and 102 px down.
        float dY = 102;
        int count = 0;
        buttons = new ArrayList<Button>(LEVEL_COUNT_W * LEVEL_COUNT_H);

        for (int j = 0; j < LEVEL_COUNT_H; j++) {
            for (int i = 0; i < LEVEL_COUNT_W; i++) {
                final int index = count;
                count++;
                // The page offset is added to the slot, so on page 2 slot 0 reads level 36.
                final LEVELS_STATE state = levelsStates.get((currentPage - 1) * (LEVEL_COUNT_H * LEVEL_COUNT_W) + index);
                TextureRegionDrawable textures = new TextureRegionDrawable(new TextureRegion(levelButton[state
                        .ordinal()]));

                final Button button = new Button(textures);
                // y is measured up from the bottom, so row 0 sits at 950 and row 8 at 1200 - (250
                // + 816) = 134, which puts the first row at the top.
                button.setPosition(X_START + i * dX, 1200 - (Y_START + (j * dY)));
                button.addListener(new InputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y,
                                             int pointer, int button) {
                        if (prefs.getBoolean("soundOn")) {

                            slash.play();
                        }
                        // Returning true claims the touch so that scene2d delivers the matching
                        // touchUp to this listener.
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer,
                                        int button) {

                        // The level is worked out again at release time from the current page,
                        // because the captured index is only the slot and the page may have
                        // changed since the button was built.
                        int level = (currentPage - 1) * (LEVEL_COUNT_H * LEVEL_COUNT_W) + index;
                        // Locked levels play the sound on press but do not open.
                        if (!levelsStates.get(level).equals(LEVELS_STATE.CLOSE)) {
                            game.setScreen(new PlayScreen(game, levelManager
                                    .getLevel(level)));
                        }
                    }
                });
                buttons.add(button);
                stage.addActor(button);
            }
        }
    }

    /**
     * Called after a page change; it only swaps each button's style, so the listeners stay in
     * place.
     */
    private void recreateButtons() {
        //обновляем кнопки для текущей страницы

        for (int i = 0; i < buttons.size(); i++) {
            int index = (currentPage - 1) * (LEVEL_COUNT_H * LEVEL_COUNT_W) + i;
            Button button = buttons.get(i);

            LEVELS_STATE state = levelsStates.get(index);
            TextureRegionDrawable textures = new TextureRegionDrawable(new TextureRegion(levelButton[state
                    .ordinal()]));
            button.setStyle(new Button.ButtonStyle(textures, null, null));
        }
    }

    /**
     * The whole 108-entry list is written as one JSON string, and flush commits it to storage.
     */
    private void doSaves() {
        Gson gson = new Gson();

        Preferences pref = Gdx.app.getPreferences(getFileSaveName());

        pref.putString(PREFERENCES_SAVE, gson.toJson(levelsStates));
        pref.flush();
    }

    private void loadSaves() {
        Preferences pref = Gdx.app.getPreferences(getFileSaveName());

        // A missing save gives the empty default, which also marks the very first run.
        String savedJson = pref.getString(PREFERENCES_SAVE, "");//получили все состояния уровней
        int levelCount = 108;

        levelsStates = new ArrayList<LEVELS_STATE>(levelCount);
        Gson gson = new Gson();
        if (!savedJson.isEmpty()) {//если не пустой
            // The TypeToken keeps the element type, so Gson rebuilds enum values rather than plain
            // strings.
            ArrayList<LEVELS_STATE> savedStates = gson.fromJson(savedJson,
                    new TypeToken<ArrayList<LEVELS_STATE>>() {
                    }.getType());
            if (savedStates != null)
                levelsStates.addAll(savedStates);
        }

        // A shorter saved list is padded with CLOSE, so later indexing up to 107 stays in range.
        for (int i = levelsStates.size(); i < levelCount; i++) {
            levelsStates.add(LEVELS_STATE.CLOSE);
        }

        // Only a fresh start opens level 0; with an existing save, level 0 keeps its stored state.
        if (savedJson.isEmpty()) {
            levelsStates.set(0, LEVELS_STATE.OPEN);

        }

    }

    private void initResources() {
       camera = new OrthographicCamera();
        camera.setToOrtho(false, 720,
                1200);
        batch = new SpriteBatch();
        font = new BitmapFont(Gdx.files.internal("data/gl1.fnt"),
                Gdx.files.internal("data/gl1.png"), false);
        font.setScale(0.7f);
        background = new Texture(
                Gdx.files.internal("background.png"));
        imgArrowLeft = new Texture(Gdx.files.internal(IMG_ARROW2));
        imgArrowRight = new Texture(Gdx.files.internal(IMG_ARROW));
        slash = Gdx.audio.newSound(Gdx.files.internal("whoosh.mp3"));

        // The order of the textures has to follow the enum's declaration order, because
        // state.ordinal() picks the image.
        levelButton = new Texture[]{new Texture(Gdx.files.internal(IMG_LEVEL_X)),
                new Texture(Gdx.files.internal(IMG_LEVEL_0)),
                new Texture(Gdx.files.internal(IMG_LEVEL_1)),
                new Texture(Gdx.files.internal(IMG_LEVEL_2)),
                new Texture(Gdx.files.internal(IMG_LEVEL_3))};

        TextureRegionDrawable textures = new TextureRegionDrawable(new TextureRegion(
                imgArrowLeft));
        left = new Button(textures);
        left.setPosition(30, 20);
        left.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // On the first page nothing happens; after moving back, the right arrow is shown
                // again, and the left one hides once page 1 is reached.
                if (currentPage != 1) {
                    currentPage--;
                    recreateButtons();
                    right.setVisible(true);
                    if (currentPage == 1) {
                        left.setVisible(false);
                    }
                }

            }
        });
        // Visibility is set from the static page, so reopening on page 1 hides the left arrow.
        left.setVisible(currentPage != 1);
        stage.addActor(left);

        textures = new TextureRegionDrawable(new TextureRegion(
                imgArrowRight));
        right = new Button(textures);
        // The right arrow sits one arrow width plus 50 px to the right of the left arrow, which is
        // at x 30.
        right.setPosition(imgArrowRight.getWidth() + 70, 20);
        right.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Mirrors the left arrow: it stops at lastPage and hides itself there.
                if (currentPage != lastPage) {
                    currentPage++;
                    recreateButtons();
                    left.setVisible(true);
                    if (currentPage == lastPage) {
                        right.setVisible(false);
                    }
                }
            }
        });
        right.setVisible(currentPage != lastPage);
        stage.addActor(right);

    }

    @Override
    public void render(float delta) {
        // clear the screen with black. The
        // arguments to glClearColor are the red, green
        // blue and alpha component in the range [0,1]
        // of the color to be used to clear the screen.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // set the camera to update its matrices.
        camera.update();
        // tell the SpriteBatch to render in the coordinate
        // system specified
        // by the camera.
        batch.setProjectionMatrix(camera.combined);

        // begin a new batch and draw the background
        batch.begin();
        // The background is drawn before the stage so the buttons appear on top of it.
        batch.draw(background, 0, 0);
        batch.end();

        if (Gdx.input.justTouched()) {
            Vector3 touchPos = new Vector3();
            touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touchPos);

        }

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // This second batch runs after stage.draw, so the numbers are painted over the button
        // images.
        batch.begin();

        int count = LEVEL_COUNT_H * LEVEL_COUNT_W;
        for (int i = 0; i < count; i++) {
            // The label is the global index plus one; slot 0 on page 2 shows "37".
            int index = (currentPage - 1) * count + i;
            Button button = buttons.get(i);

            LEVELS_STATE state = levelsStates.get(index);
            if (state != LEVELS_STATE.CLOSE)
                font.draw(batch, (index + 1) + "", button.getX() + 25,
                        button.getY() + (button.getMinHeight() / 2) + 20);
        }

        batch.end();
    }

    protected abstract LevelManager.LEVELMOD getMod();

    protected abstract String getFileSaveName();

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

        // Progress is written again every time the screen is left.
        doSaves();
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

        for (Texture texture : levelButton) {
            texture.dispose();
        }

        imgArrowLeft.dispose();
        imgArrowRight.dispose();
        // These textures only exist once addHomeButton has run, which the constructor guarantees.
        menuButtonUpTexture.dispose();
        menuButtonDownTexture.dispose();
        slash.dispose();
        batch.dispose();
        stage.clear();
        stage.dispose();
    }

    private void addHomeButton() {
        menuButtonUpTexture = new Texture(
                Gdx.files.internal("home.png"));
        menuButtonDownTexture = new Texture(
                Gdx.files.internal("home_down.png"));
        TextureRegionDrawable menuButtonUpRegion = new TextureRegionDrawable(
                new TextureRegion(menuButtonUpTexture));
        TextureRegionDrawable menuButtonDownRegion = new TextureRegionDrawable(
                new TextureRegion(menuButtonDownTexture));

        Button menuButton = new Button(menuButtonUpRegion,
                menuButtonDownRegion);

        // The button is right-aligned with a 20 px margin, using the 720-wide stage.
        menuButton.setPosition(720 - menuButtonUpTexture.getWidth() - 20, 20);
        menuButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (prefs.getBoolean("soundOn")) {

                    slash.play();
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // The transition happens on release, after the touchDown sound.
                game.setScreen(new MainMenuScreen(game));
            }
        });
        stage.addActor(menuButton);
    }
}
