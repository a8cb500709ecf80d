/* Stand-in for the Swarm SDK's login listener. */
package com.swarmconnect.delegates;

import com.swarmconnect.SwarmActiveUser;

public interface SwarmLoginListener {
    void loginStarted();

    void loginCanceled();

    void userLoggedIn(SwarmActiveUser user);

    void userLoggedOut();
}
