/*
 * Contract the game uses for platform services: the Swarm leaderboard calls inherited from
 * SwarmResolver, plus ads, store rating and activity lifecycle hooks.
 */
package com.t4t.jellydashmania;

import com.t4t.jellydashmania.swarm.SwarmResolver;

public interface PlatformResolver extends SwarmResolver {
    public void initializeAds();
    public void resume();
    public void pause();
    public void stop();
    public void showBannerAds();
    public void onMoreAppsClick();
    public void showFullPageAds();
    public void showAdsOnExit();
    public void rateUs();
    public void destroy();
}
