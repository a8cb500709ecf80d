/* Stand-in for the Swarm SDK's achievements: the app's dashboard defines none. */
package com.swarmconnect;

import java.util.ArrayList;
import java.util.List;

public class SwarmAchievement {
    public int id;

    public interface GotAchievementsListCB {
        void gotList(List<SwarmAchievement> achievements);
    }

    public static void getAchievementsList(GotAchievementsListCB callback) {
        callback.gotList(new ArrayList<SwarmAchievement>());
    }
}
