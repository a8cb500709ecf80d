/*
 * Stand-in for the Swarm SDK's entry point; Swarm's service is gone. Sign-in is plain: init and showLogin
 * log one local guest user in at once. preload logs nobody in and does not initialize.
 */
package com.swarmconnect;

import android.app.Activity;

import com.swarmconnect.delegates.SwarmLoginListener;

public class Swarm {
    public static SwarmActiveUser user;
    private static boolean initialized;
    private static boolean enabled;
    private static SwarmLoginListener loginListener;

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isLoggedIn() {
        return user != null;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void preload(Activity context, int appId, String appAuth) {
    }

    public static void init(Activity context, int appId, String appAuth, SwarmLoginListener listener) {
        initialized = true;
        loginListener = listener;
        showLogin();
    }

    public static void showLogin() {
        loginListener.loginStarted();
        user = new SwarmActiveUser(1, "Guest");
        enabled = true;
        loginListener.userLoggedIn(user);
    }

    public static void setActive(Activity context) {
    }

    public static void setInactive(Activity context) {
    }
}
