/*
 * Caches Swarm achievements by id. loadAchievements requests the list asynchronously and fills a
 * static map, which giveAchievement reads, so lookups made before the callback runs find nothing.
 */
package com.tellevel.jellysmash.swarmconnect;

import com.swarmconnect.SwarmAchievement;

import java.util.HashMap;
import java.util.List;

public class Achievements {
    private static final HashMap<Integer, SwarmAchievement> swarmAchievements = new HashMap<Integer, SwarmAchievement>();

	public static void loadAchievements() {
		SwarmAchievement.getAchievementsList(new SwarmAchievement.GotAchievementsListCB() {
			@Override
			public void gotList(List<SwarmAchievement> achievements) {
				// A null list leaves the cache unchanged.
				if (achievements != null) {
					for (SwarmAchievement achievement : achievements) {
						// With duplicate ids, the later achievement in the list wins.
						swarmAchievements.put(achievement.id, achievement);
					}
				}
			}
		});
	}
	
	public static void giveAchievement(int id) {
        SwarmAchievement achievement = swarmAchievements.get(id);
	}
}
