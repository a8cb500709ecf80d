/*
 * Shows the end-of-round results, reading the last score, high score and time from libGDX
 * preferences and choosing one of three text layouts, depending on whether level settings exist
 * and which mode they report. Construction builds all textures, fonts, the sound and a 720x1200
 * stage. The stage gets replay and home buttons, plus a next-level button when the settings report
 * a win, or a leaderboard-login button when no settings are given. Each frame draws the background
 * and score text, then, once the platform resolver reports a login, the leaderboard with the
 * user's rank and up to five rows from two shared static maps, asking the resolver to refill them
 * when empty. Home and next buttons act only after the timer started in construction has run out.
 */
package com.t4t.jellydashmania;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.t4t.jellydashmania.LevelManager.LEVELMOD;
import com.t4t.jellydashmania.swarm.SwarmResolver;
import com.t4t.jellydashmania.swarm.SwarmUserInfo;

import java.util.HashMap;

public class LevelLoseScreen implements Screen{

    /**
     * Values for drawMode, set once in initResources and switched on by render; they only need to
     * be distinct.
     */
    private static final int DRAW_MODE_DEF = 0;
    private static final int DRAW_MODE_ONE_COLOR = 2;
    private static final int DRAW_MODE_SCORE_FOR_TIME = 1;
    /**
     * Shared by every instance of this screen; handed to the resolver through setScoreList, and
     * drawLeaderboard reads its entries keyed by row index 0 to 4.
     */
    private static HashMap<Integer, SwarmUserInfo> topScorePage = new HashMap<Integer, SwarmUserInfo>();
    /**
     * Second shared map handed to the resolver after a score submit; when it holds more than i
     * entries, drawLeaderboard shows its row i in place of topScorePage's row i.
     */
    private static HashMap<Integer, SwarmUserInfo> topScorePageUpdated = new HashMap<Integer, SwarmUserInfo>();
    private Texture background;
    private SpriteBatch batch;
    private Texture buttonOff;
    private OrthographicCamera camera;
    /**
     * One of the DRAW_MODE values, chosen from levelSettings in initResources.
     */
    private int drawMode;
    BitmapFont font;
    int highScore;
    int lastScore;
    private Texture leaderboard;
    private Sound slash;
    private Texture tryAgainButtonUpTexture, tryAgainButtonDownTexture, menuButtonUpTexture, menuButtonDownTexture;
    private Texture nextButtonUpTexture, nextButtonDownTexture, swarmButtonUpTexture, swarmButtonDownTexture;
    BitmapFont leaderscore;
    Preferences prefs;
    private Stage stage;
    /**
     * Read from the "timer" preference; shown in the one-colour layout and passed to iWin.
     */
    private int time;
    /**
     * Started in initResources; home and next buttons ignore touch-up until getTimeRemaining() is
     * zero or less, so taps before then have no effect.
     */
    GameTimer timer;
    /**
     * Holds the login button; added to the stage only when the resolver reports no login, and
     * emptied by removeSwarmButton once logged in.
     */
    Group swarmButtonGroup = new Group();
    Button swarmButton = null;
    InputListener swarmButtonListener = null;
    /**
     * Set when the login button is put on the stage; resume uses it once to load the leaderboard
     * after a first login, then clears it.
     */
    private boolean isSwarmLoginedFirstTime = false;
    /**
     * Keeps loadPlayerDataAtFirstLogin to one rank request per screen instance.
     */
    boolean isPlayerDataLoaded = false;
    boolean isTopPlayerDataLoaded = false;

    private JellyDashMania game;
    private ILevelSettings levelSettings;


    /**
     * levelSettings may be null; that path selects the default layout, adds the login button and
     * calls shareScore when the last score reaches the high score.
     */
    public LevelLoseScreen(JellyDashMania game, ILevelSettings levelSettings) {
        this.game = game;
        this.levelSettings = levelSettings;
        initResources();

    }

    /**
     * Batch content is drawn first and the stage afterwards, so the buttons sit on top of the
     * background, score text and leaderboard.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.update();
        this.batch.setProjectionMatrix(this.camera.combined);
        this.batch.begin();
        this.batch.draw(this.background, 0.0f, 0.0f);
        int scorePosX = 50;
        int scorePosY = 310;
        // Row spacing is twice the font's x-height, e.g. an x-height of 20 puts rows 40 pixels
        // apart.
        int fontLineGap = (int) (font.getXHeight() * 2);
        switch (drawMode) {
            // Score-for-time layout: the needed score one gap above the achieved score at y 310.
            case DRAW_MODE_SCORE_FOR_TIME:
                this.font.draw(this.batch, "Need Score    : " + levelSettings.getNeedScore(), scorePosX, scorePosY + fontLineGap);
                this.font.draw(this.batch, "Current Score : " + this.lastScore, scorePosX, scorePosY);
                break;
            case DRAW_MODE_ONE_COLOR:
                this.font.draw(this.batch, "Need Score    : " + levelSettings.getNeedScore(), scorePosX, scorePosY + fontLineGap);
                // One-colour layout prints needScore minus lastScore as the current score, e.g.
                // need 15 with lastScore 5 prints 10, and puts the time one gap below.
                this.font.draw(this.batch, "Current Score : " + (levelSettings.getNeedScore() - this.lastScore), scorePosX, scorePosY);
                this.font.draw(this.batch, "Current Time  : " + this.time, scorePosX, scorePosY - fontLineGap);
                break;
            // Taken when levelSettings is null: current and high score from preferences.
            default:
                this.font.draw(this.batch, "Current Score : " + this.lastScore, scorePosX, scorePosY);
                this.font.draw(this.batch, "High Score    : " + this.highScore, scorePosX, scorePosY - fontLineGap);
                break;
        }
        // Called between begin and end because drawLeaderboard draws into the same batch.
        drawLeaderboard(font, leaderscore);
        this.batch.end();
        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
        drawLoseScreen();
        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
    }

    private void drawLoseScreen() {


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

    /**
     * If the login button was shown, loads the leaderboard for the first login, hands topScorePage
     * to the resolver again and removes the button; otherwise only requests the user's rank for
     * the current game mode.
     */
    @Override
    public void resume() {
        if (isSwarmLoginedFirstTime) {
            // Cleared first so later resumes take the rank-only branch.
            isSwarmLoginedFirstTime = false;
            this.game.getPlatformResolver().loadLeaderBoardAtFirstLogin();
            this.game.getPlatformResolver().setScoreList(topScorePage, SwarmResolver.SCORE_LIST_ALL);

            removeSwarmButton();

        } else {
            this.game.getPlatformResolver().setUserPosition(GameProperty.getInstance().getCurrentGameMode());
        }
    }

    /**
     * Releases the textures, fonts, sound and batch made in initResources, then clears and
     * disposes the stage.
     */
    @Override
    public void dispose() {
        this.background.dispose();
        this.leaderboard.dispose();
        this.font.dispose();
        this.leaderscore.dispose();
        this.slash.dispose();
        this.tryAgainButtonUpTexture.dispose();
        this.tryAgainButtonDownTexture.dispose();
        this.menuButtonUpTexture.dispose();
        this.menuButtonDownTexture.dispose();
        // Next and login textures exist only when their buttons were built, hence the null checks.
        if (this.nextButtonUpTexture != null) {
            this.nextButtonUpTexture.dispose();
            this.nextButtonDownTexture.dispose();
        }
        if (this.swarmButtonUpTexture != null) {
            this.swarmButtonUpTexture.dispose();
            this.swarmButtonDownTexture.dispose();
        }
        this.batch.dispose();
        this.stage.clear();
        this.stage.dispose();
    }

    /**
     * Builds the stage first because the button listeners and the keyDown override attach to it,
     * and loads preferences before the listeners and score reads use them; which extra button
     * appears depends on levelSettings and the win check.
     */
    private void initResources() {
        // Fixed 720x1200 virtual stage matching the camera set below; keyDown is overridden so
        // that any key leaves this screen.
        stage = new Stage(720, 1200, false) {
            @Override
            public boolean keyDown(int keycode) {

                // Null settings or backToMenu() go to the main menu; otherwise the mode picks the
                // time or colour level screen. This path does not wait for the timer, and
                // returning false reports the key as unhandled.
                if (LevelLoseScreen.this.levelSettings == null || (LevelLoseScreen.this.levelSettings != null && LevelLoseScreen.this.levelSettings.backToMenu()))
                    LevelLoseScreen.this.game.setScreen(new MainMenuScreen(LevelLoseScreen.this.game));
                else {
                    if (LevelLoseScreen.this.levelSettings.getMode() == LEVELMOD.SCORE_FOR_TIME)
                        LevelLoseScreen.this.game.setScreen(new TimeLevelScene(LevelLoseScreen.this.game));
                    else
                        LevelLoseScreen.this.game.setScreen(new ColorLevelScene(LevelLoseScreen.this.game));
                    // Dropped after switching so this screen stops holding the settings.
                    LevelLoseScreen.this.levelSettings = null;
                }
                return false;
            }
        };

        timer = new GameTimer(200);
        timer.start();

        // Empties the shared map and hands it to the resolver before any leaderboard draw reads
        // it.
        resetTopScore();

        font = new BitmapFont(Gdx.files.internal("data/gl1.fnt"), Gdx.files.internal("data/gl1.png"), false);
        leaderscore = new BitmapFont(Gdx.files.internal("data/gl2.fnt"), Gdx.files.internal("data/gl2.png"), false);
        // Store for soundOn, lastScore, highScore and timer, all read below.
        this.prefs = Gdx.app.getPreferences("My Preferences");
        this.background = new Texture(Gdx.files.internal("splash.png"));
        this.leaderboard = new Texture(Gdx.files.internal("leaderboard.png"));
        this.slash = Gdx.audio.newSound(Gdx.files.internal("whoosh.mp3"));
        this.camera = new OrthographicCamera();
        this.camera.setToOrtho(false, 720, 1200);
        this.batch = new SpriteBatch();
        Gdx.input.setInputProcessor(this.stage);


        tryAgainButtonUpTexture = new Texture(Gdx.files.internal("replay.png"));
        tryAgainButtonDownTexture = new Texture(Gdx.files.internal("replay_down.png"));
        final TextureRegionDrawable tryAgainButtonUpRegion = new TextureRegionDrawable(new TextureRegion(tryAgainButtonUpTexture));
        final TextureRegionDrawable tryAgainButtonDownRegion = new TextureRegionDrawable(new TextureRegion(tryAgainButtonDownTexture));
        Button tryAgainButton = new Button(tryAgainButtonUpRegion, tryAgainButtonDownRegion);
        final int leftPadding = 50;

        // Right-aligned with a 50 pixel margin: 720 minus 50 is 670, so a 200-wide texture starts
        // at x 470.
        int tryAgainButtonPosX = 670 - tryAgainButtonUpTexture.getWidth();
        final int tryAgainButtonPosY = 40;
        // Home and next buttons share the replay button's row at y 40.
        final int menuButtonPosY = tryAgainButtonPosY;
        tryAgainButton.setPosition(tryAgainButtonPosX, tryAgainButtonPosY);
        // touchDown returns true so the stage routes the matching touchUp to this listener; the
        // sound plays only when soundOn is set.
        tryAgainButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (LevelLoseScreen.this.prefs.getBoolean("soundOn"))
                    LevelLoseScreen.this.slash.play();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Replays with the same levelSettings object, which may be null; this button has
                // no timer check.
                LevelLoseScreen.this.game.setScreen(new PlayScreen(LevelLoseScreen.this.game, LevelLoseScreen.this.levelSettings));
            }
        });
        this.stage.addActor(tryAgainButton);

        menuButtonUpTexture = new Texture(Gdx.files.internal("home.png"));
        menuButtonDownTexture = new Texture(Gdx.files.internal("home_down.png"));
        final TextureRegionDrawable menuButtonUpRegion = new TextureRegionDrawable(new TextureRegion(menuButtonUpTexture));
        final TextureRegionDrawable menuButtonDownRegion = new TextureRegionDrawable(new TextureRegion(menuButtonDownTexture));
        int menuButtonPosX = leftPadding;
        Button menuButton = new Button(menuButtonUpRegion, menuButtonDownRegion);
        menuButton.setPosition(menuButtonPosX, menuButtonPosY);

        menuButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (LevelLoseScreen.this.prefs.getBoolean("soundOn"))
                    LevelLoseScreen.this.slash.play();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Ignored until the timer runs out; then routes the same way as the back key in
                // the stage's keyDown.
                if (LevelLoseScreen.this.timer.getTimeRemaining() <= 0) {
                    if (LevelLoseScreen.this.levelSettings == null || (LevelLoseScreen.this.levelSettings != null && LevelLoseScreen.this.levelSettings.backToMenu()))
                        LevelLoseScreen.this.game.setScreen(new MainMenuScreen(LevelLoseScreen.this.game));
                    else {
                        if (LevelLoseScreen.this.levelSettings.getMode() == LEVELMOD.SCORE_FOR_TIME)
                            LevelLoseScreen.this.game.setScreen(new TimeLevelScene(LevelLoseScreen.this.game));
                        else
                            LevelLoseScreen.this.game.setScreen(new ColorLevelScene(LevelLoseScreen.this.game));
                        LevelLoseScreen.this.levelSettings = null;
                    }
                }
            }
        });

        this.stage.addActor(menuButton);
        // With libGDX Preferences a missing key reads as 0.
        this.lastScore = this.prefs.getInteger("lastScore");
        this.highScore = this.prefs.getInteger("highScore");
        this.time = this.prefs.getInteger("timer");
        boolean isWin = false;
        // Without settings no win check runs, so isWin stays false and no next button appears; the
        // score is submitted only when it ties or beats the stored high score.
        if (levelSettings == null) {
            createSwarmButton();
            drawMode = DRAW_MODE_DEF;
            if (this.lastScore >= this.highScore) {
                shareScore(this.lastScore);
            }
        } else {
            if (levelSettings.getMode() == LEVELMOD.SCORE_FOR_TIME) {
                drawMode = DRAW_MODE_SCORE_FOR_TIME;
                // In LevelManager's implementation, iWin also reports a progress ratio through its
                // IWinUpdater before returning.
                isWin = this.levelSettings.iWin(lastScore, time);
            } else {
                drawMode = DRAW_MODE_ONE_COLOR;
                isWin = this.levelSettings.iWin(lastScore, time);
            }
        }

        if (isWin) {

            nextButtonUpTexture = new Texture(Gdx.files.internal("play_next.png"));
            nextButtonDownTexture = new Texture(Gdx.files.internal("play_next_down.png"));

            final TextureRegionDrawable nextButtonUpRegion = new TextureRegionDrawable(new TextureRegion(nextButtonUpTexture));
            final TextureRegionDrawable nextButtonDownRegion = new TextureRegionDrawable(new TextureRegion(nextButtonDownTexture));


            Button nextLevelButton = new Button(nextButtonUpRegion, nextButtonDownRegion);
            // Centred: 360 is half the 720 width, so a 160-wide region starts at x 280.
            nextLevelButton.setPosition(360 - nextButtonUpRegion.getMinWidth() / 2, menuButtonPosY);

            nextLevelButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (LevelLoseScreen.this.prefs.getBoolean("soundOn"))
                        LevelLoseScreen.this.slash.play();
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (LevelLoseScreen.this.timer.getTimeRemaining() <= 0) {
                        // In LevelManager's implementation, loadNextLevel raises the level count
                        // on the same settings object and returns it.
                        LevelLoseScreen.this.game.setScreen(new PlayScreen(LevelLoseScreen.this.game, LevelLoseScreen.this.levelSettings.loadNextLevel()));
                    }

                }
            });
            this.stage.addActor(nextLevelButton);
        }

        game.getPlatformResolver().showFullPageAds();

        Gdx.input.setInputProcessor(this.stage);
        // The back key is not captured, leaving it to the platform's default handling.
        Gdx.input.setCatchBackKey(false);

    }

    /**
     * Centres the button at x (720 - width) / 2 and places it its own height above y 250; it
     * reaches the stage, and flags resume, only when the resolver reports no login.
     */
    private void createSwarmButton() {
        swarmButtonUpTexture = new Texture(Gdx.files.internal("swarm_leaderboard.png"));
        swarmButtonDownTexture = new Texture(Gdx.files.internal("swarm_leaderboard_pressed.png"));
        final TextureRegionDrawable swarmButtonUpRegion = new TextureRegionDrawable(
                new TextureRegion(swarmButtonUpTexture));
        final TextureRegionDrawable swarmButtonDownRegion = new TextureRegionDrawable(
                new TextureRegion(swarmButtonDownTexture));
        int swarmButtonPosX = (720 - swarmButtonUpTexture.getWidth()) / 2;
        int swarmButtonPosY = swarmButtonUpTexture.getHeight() + 250;

        swarmButton = new Button(swarmButtonUpRegion, swarmButtonDownRegion);
        swarmButton.setPosition(swarmButtonPosX, swarmButtonPosY);

        swarmButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (LevelLoseScreen.this.prefs.getBoolean("soundOn"))
                    LevelLoseScreen.this.slash.play();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Hands the high score to the resolver and opens the login page.
                showLogin();
            }
        });

        swarmButtonGroup.addActor(swarmButton);

        swarmButtonGroup.addActor(swarmButton);

        if (!game.getPlatformResolver().isSwarmLogin()) {
            this.stage.addActor(swarmButtonGroup);
            isSwarmLoginedFirstTime = true;
        }
    }

    /**
     * Does nothing until the resolver reports a login; then clear() strips the button's listeners
     * and actions and empties the group, so it no longer draws or reacts. drawLeaderboard calls
     * this every logged-in frame.
     */
    private void removeSwarmButton() {
        if (game.getPlatformResolver().isSwarmLogin()) {
            if (swarmButton != null)
                swarmButton.clear();
            if (swarmButtonGroup != null)
                swarmButtonGroup.clear();
        }
    }


    /**
     * Submits only when logged in and either no player info is available or the stored player
     * score is lower, e.g. stored 500 with current 620 submits, with 700 stored it does not; each
     * submit resets the updated map.
     */
    public void shareScore(int current_score)
    {
        System.out.println("shareScore ");
        SwarmUserInfo currentPlayer = game.getPlatformResolver().getPlayerInformation();
        if(game.getPlatformResolver().isSwarmLogin()) {
            if (currentPlayer == null) {
                int gameMode = GameProperty.getInstance().getCurrentGameMode();
                game.getPlatformResolver().submitSwarmScore(gameMode, current_score);
                resetUpdatedScore();
            } else if (currentPlayer._score < current_score) {
                int gameMode = GameProperty.getInstance().getCurrentGameMode();
                game.getPlatformResolver().submitSwarmScore(gameMode, current_score);
                resetUpdatedScore();
            }
        }
    }

    /**
     * Empties the shared map and hands it back to the resolver, so drawLeaderboard falls back to
     * topScorePage rows while it is empty.
     */
    private void resetUpdatedScore(){
        topScorePageUpdated.clear();
        game.getPlatformResolver().setScoreList(topScorePageUpdated, SwarmResolver.SCORE_LIST_ALL);
    }

    /**
     * Same reset for the main score map; called from initResources and after the leaderboard init
     * request.
     */
    public void resetTopScore(){
        topScorePage.clear();
        game.getPlatformResolver().setScoreList(topScorePage, SwarmResolver.SCORE_LIST_ALL);
    }

    /**
     * Requests the user's rank for the current game mode, at most once per instance.
     */
    private void loadPlayerDataAtFirstLogin()
    {
        if(!isPlayerDataLoaded)
        {
            isPlayerDataLoaded = true;
            game.getPlatformResolver().setUserPosition(GameProperty.getInstance().getCurrentGameMode());
        }
    }

    /**
     * Requests the leaderboard init for the current mode, then resets both shared maps;
     * drawLeaderboard calls this on every frame while topScorePage is empty.
     */
    private void loadTopPlayerDataAtFirstLogin()
    {
        if(!isTopPlayerDataLoaded){
            game.getPlatformResolver().initLeaderScoreboard(GameProperty.getInstance().getCurrentGameMode());
        }
        resetTopScore();
        resetUpdatedScore();
    }

    /**
     * Sends the local high score for the current mode to the resolver before opening its login
     * page.
     */
    public void showLogin() {
        int gameMode = GameProperty.getInstance().getCurrentGameMode();
        game.getPlatformResolver().setScore(gameMode, highScore);
        game.getPlatformResolver().showSwarmLoginPage();
    }

    /**
     * Runs inside render's batch and draws nothing until logged in. The board is centred
     * horizontally with its top at y 1020; rows start at board x + 45, y 862 and step down by
     * twice the text font's x-height.
     */
    private void drawLeaderboard(BitmapFont _fontText, BitmapFont _fontLeaders) {
        if (game.getPlatformResolver().isSwarmLogin()) {
                removeSwarmButton();
            int leaderboardPosX = (720 - leaderboard.getWidth()) / 2;
            int leaderboardPosY = 1020 - leaderboard.getHeight();
            batch.draw(leaderboard, leaderboardPosX, leaderboardPosY);
            int firstScorePosX = leaderboardPosX + 45;
            int firstScorePosY = 862;
            Vector2 _firstScorePos = new Vector2(firstScorePosX, firstScorePosY);
            int _scoreYGap = (int) (_fontText.getXHeight() * 2);
            // A rank above 0 is drawn at board x + 450, board y + 95 and resets the updated map; 0
            // or below triggers the one-time rank request.
            int userrank = game.getPlatformResolver().getUserPosition();

            if (userrank > 0) {
                resetUpdatedScore();
                int userRankPosX = leaderboardPosX + 450;
                int userRankPosY = leaderboardPosY + 95;
                _fontText.draw(batch, "" + userrank, userRankPosX, userRankPosY);
            } else {
                loadPlayerDataAtFirstLogin();
            }

            if (topScorePage.size() > 0) {

                // At most five rows, looked up by index key; null entries are skipped. Columns:
                // rank at x, score at x + 50, name at x + 192; with a 40 gap, row 2 sits at y 782.
                for (int i = 0; i < topScorePage.size() && i < 5; i++) {
                    SwarmUserInfo userInfo = topScorePage.get(i);
                    if (topScorePageUpdated.size() > i)
                        userInfo = topScorePageUpdated.get(i);
                    if (userInfo != null) {
                        _fontLeaders
                                .draw(batch,
                                        "" + userInfo._rank,
                                        _firstScorePos.x,
                                        _firstScorePos.y - i * _scoreYGap);
                        _fontLeaders
                                .draw(batch,
                                        "" + userInfo._score,
                                        _firstScorePos.x + 50,
                                        _firstScorePos.y - i * _scoreYGap);
                        _fontLeaders
                                .draw(batch,
                                        "" + userInfo._username,
                                        _firstScorePos.x + 192,
                                        _firstScorePos.y - i * _scoreYGap);
                    }
                }
            } else {
                // An empty map triggers the leaderboard load.
                loadTopPlayerDataAtFirstLogin();
            }
        }
    }
}
