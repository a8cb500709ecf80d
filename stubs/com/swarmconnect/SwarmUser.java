/* Stand-in for the Swarm SDK's user, as a score carries it. */
package com.swarmconnect;

public class SwarmUser {
    public int userId;
    public String username;

    public SwarmUser(int userId, String username) {
        this.userId = userId;
        this.username = username;
    }
}
