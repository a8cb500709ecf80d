/* Stand-in for the Swarm SDK's leaderboard score. */
package com.swarmconnect;

public class SwarmLeaderboardScore {
    public int rank;
    public float score;
    public SwarmUser user;

    SwarmLeaderboardScore(SwarmUser user, float score) {
        this.user = user;
        this.score = score;
    }
}
