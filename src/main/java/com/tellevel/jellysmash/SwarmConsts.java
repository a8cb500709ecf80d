/*
 * Holds constants for the Swarm service in nested static classes, so callers use names like
 * SwarmConsts.App.APP_ID and SwarmConsts.Leaderboard.SCORE_ID.
 */
package com.tellevel.jellysmash;

class SwarmConsts {
    public static class App {
        public static final int APP_ID = 0;
        public static final String APP_AUTH = "YOUR_SWARM_APP_AUTH";
    }

    public static class Achievement {
    }

    public static class Leaderboard {
        public static final int SCORE_ID = 13428;
    }

    public static class StoreItem {
    }

    public static class StoreItemListing {
    }

    public static class StoreCategory {

    }
}
