/*
 * Robolectric tests of the Android launcher. Each test builds a fresh MainActivity with libGDX
 * native loading off and the GL check shadowed, then takes the JellyDashMania it created. The
 * tests check the banner, dialog and store link, and the Swarm leaderboard flow through the
 * resolver. They also check that the game disposes a screen it replaces.
 */
package com.tellevel.jellysmash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.t4t.jellydashmania.GameProperty;
import com.t4t.jellydashmania.JellyDashMania;
import com.t4t.jellydashmania.PlatformResolver;
import com.t4t.jellydashmania.swarm.SwarmResolver;
import com.t4t.jellydashmania.swarm.SwarmUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {
    private MainActivity activity;
    private JellyDashMania game;

    @Before
    public void startLauncher() {
        // Set before the activity starts, so libGDX skips loading native libraries the test JVM
        // cannot load.
        GdxNativesLoader.disableNativesLoading = true;
        // setup() drives create, start and resume, so onCreate has built the game, the resolver
        // and the banner by now.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the listener passed to initializeForView in onCreate.
        game = (JellyDashMania) activity.getApplicationListener();
    }

    @Test
    public void launcherStartsTheGameWithItsResolverBannerDialogAndRateUs() {
        assertTrue(game.getPlatformResolver() instanceof AndroidResolver);
        View banner = ((AndroidResolver) game.getPlatformResolver()).bannerAdsView;
        // The banner started GONE in onCreate, so VISIBLE proves the banner call ran.
        assertEquals(View.VISIBLE, banner.getVisibility());

        game.getDialog().showDialog("Score minimum 3000 points in 45 seconds");
        // showDialog only posts to the UI thread, so the main looper must run before the dialog
        // exists.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Score minimum 3000 points in 45 seconds",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        game.getPlatformResolver().rateUs();
        // The shadow activity records started intents instead of launching them, so the store link
        // can be read back.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void leaderboardLogsInSubmitsAndRanksThePlayer() {
        GameProperty.getInstance().setCurrentGameMode(1);
        PlatformResolver resolver = game.getPlatformResolver();
        // Nobody is signed in after onCreate. Asking for the login page below signs the stub's
        // local guest in at once.
        assertFalse(resolver.isSwarmLogin());

        resolver.setScore(1, 4200);
        resolver.showSwarmLoginPage();
        assertTrue(resolver.isSwarmLogin());

        // The stub leaderboard keeps each user's best score in memory, so the single guest gives
        // one entry, ranked 1.
        resolver.submitSwarmScore(1, 4200);
        HashMap<Integer, SwarmUserInfo> top = new HashMap<Integer, SwarmUserInfo>();
        // setScoreList fills the given map, keyed from 0, with the list asked for.
        resolver.setScoreList(top, SwarmResolver.SCORE_LIST_ALL);
        assertEquals(1, top.size());
        assertEquals(1, top.get(0)._rank);
        assertEquals(4200, top.get(0)._score);

        resolver.setUserPosition(1);
        assertEquals(1, resolver.getUserPosition());
        assertEquals(4200, resolver.getPlayerInformation()._score);

        // The friends list is empty for the guest, and the map loses its earlier entry, so it is
        // cleared first.
        resolver.setScoreList(top, SwarmResolver.SCORE_LIST_FRIENDS);
        assertTrue(top.isEmpty());
    }

    @Test
    public void gameDisposesTheScreenItReplaces() {
        List<String> calls = new ArrayList<String>();
        // Proxy screens record each call by name, which shows which screen was disposed.
        game.setScreen(screen("menu", calls));
        game.setScreen(screen("play", calls));
        // The main menu set at create is disposed by the first switch, but it is not a proxy, so
        // only menu.dispose is looked for.
        assertTrue(calls.contains("menu.dispose"));
        assertFalse(calls.contains("play.dispose"));
    }

    private static Screen screen(final String name, final List<String> calls) {
        return (Screen) Proxy.newProxyInstance(Screen.class.getClassLoader(), new Class[]{Screen.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Every Screen method returns void, so null serves as the result for show,
                        // hide, dispose and the rest.
                        calls.add(name + "." + method.getName());
                        return null;
                    }
                });
    }
}
