/* Stand-in for the Swarm SDK's logged-in user. */
package com.swarmconnect;

public class SwarmActiveUser extends SwarmUser {
    public SwarmActiveUser(int userId, String username) {
        super(userId, username);
    }
}
