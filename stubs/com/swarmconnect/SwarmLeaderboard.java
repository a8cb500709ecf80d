/*
 * Stand-in for the Swarm SDK's leaderboards and their server, which are gone: the app's leaderboards,
 * as its Swarm dashboard held them, live in memory. Each user's best score is kept, ranked highest first
 * from 1. Callbacks answer at once; the Swarm UI is not shown.
 */
package com.swarmconnect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwarmLeaderboard {
    private static final int[] DASHBOARD_IDS = {18685};
    private static final int PAGE_SIZE = 25;
    private static final Map<Integer, SwarmLeaderboard> leaderboards = new HashMap<Integer, SwarmLeaderboard>();

    static {
        for (int id : DASHBOARD_IDS)
            leaderboards.put(id, new SwarmLeaderboard(id));
    }

    public enum DateRange { ALL }

    public enum SocialScope { ALL }

    public interface GotLeaderboardsListCB {
        void gotList(List<SwarmLeaderboard> leaderboards);
    }

    public interface GotLeaderboardCB {
        void gotLeaderboard(SwarmLeaderboard leaderboard);
    }

    public interface SubmitScoreCB {
        void scoreSubmitted(int rank);
    }

    public interface GotScoresCB {
        void gotScores(int page, List<SwarmLeaderboardScore> scores);
    }

    public int id;
    private final Map<Integer, SwarmLeaderboardScore> bestScores = new HashMap<Integer, SwarmLeaderboardScore>();

    private SwarmLeaderboard(int id) {
        this.id = id;
    }

    public static void getLeaderboardsList(GotLeaderboardsListCB callback) {
        callback.gotList(new ArrayList<SwarmLeaderboard>(leaderboards.values()));
    }

    public static void getLeaderboardById(int id, GotLeaderboardCB callback) {
        callback.gotLeaderboard(leaderboards.get(id));
    }

    public static void submitScore(int id, float score, String data, SubmitScoreCB callback) {
        SwarmLeaderboard leaderboard = leaderboards.get(id);
        if (leaderboard != null && Swarm.user != null) {
            leaderboard.submitScore(score);
            callback.scoreSubmitted(leaderboard.ranked().indexOf(leaderboard.bestScores.get(Swarm.user.userId)) + 1);
        }
    }

    public static void showLeaderboard(int id) {
        System.out.println("SwarmLeaderboard showLeaderboard " + id + ": no Swarm UI here");
    }

    public void submitScore(float score) {
        if (Swarm.user == null)
            return;
        SwarmLeaderboardScore best = bestScores.get(Swarm.user.userId);
        if (best == null)
            bestScores.put(Swarm.user.userId, new SwarmLeaderboardScore(Swarm.user, score));
        else if (best.score < score)
            best.score = score;
    }

    public void getPageOfScores(int page, DateRange range, SocialScope scope, GotScoresCB callback) {
        List<SwarmLeaderboardScore> ranked = ranked();
        int from = Math.min(page * PAGE_SIZE, ranked.size());
        callback.gotScores(page, ranked.subList(from, Math.min(from + PAGE_SIZE, ranked.size())));
    }

    public void getPageOfScoresForCurrentUser(DateRange range, GotScoresCB callback) {
        SwarmLeaderboardScore own = Swarm.user == null ? null : bestScores.get(Swarm.user.userId);
        if (own == null)
            callback.gotScores(0, new ArrayList<SwarmLeaderboardScore>());
        else
            getPageOfScores((ranked().indexOf(own)) / PAGE_SIZE, range, SocialScope.ALL, callback);
    }

    private List<SwarmLeaderboardScore> ranked() {
        List<SwarmLeaderboardScore> ranked = new ArrayList<SwarmLeaderboardScore>(bestScores.values());
        Collections.sort(ranked, new Comparator<SwarmLeaderboardScore>() {
            @Override
            public int compare(SwarmLeaderboardScore a, SwarmLeaderboardScore b) {
                return Float.compare(b.score, a.score);
            }
        });
        for (int i = 0; i < ranked.size(); i++)
            ranked.get(i).rank = i + 1;
        return ranked;
    }
}
