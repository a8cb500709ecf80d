/*
 * Adapts the Android activity to the game's PlatformResolver by forwarding each call to static
 * helpers: SwarmHelper for login and leaderboards, AdsHelper for ads, and GeneralHelpers for
 * rating. The activity and banner view passed to the constructor are kept and reused on every
 * later call. Swarm is bound to the activity at construction and again on resume, and is released
 * on pause, so those lifecycle calls have to follow the activity's own. Leaderboard getters return
 * whatever the helpers cached from earlier asynchronous fetches, not fresh data.
 */
package com.tellevel.jellysmash;

import android.app.Activity;
import android.view.View;

import com.t4t.jellydashmania.PlatformResolver;
import com.t4t.jellydashmania.swarm.SwarmUserInfo;
import com.tellevel.jellysmash.advertisments.AdsHelper;
import com.tellevel.jellysmash.advertisments.GeneralHelpers;
import com.tellevel.jellysmash.swarmconnect.SwarmHelper;

import java.util.HashMap;

public class AndroidResolver implements PlatformResolver {
    Activity m_context = null;
    View bannerAdsView = null;
    /**
     * Swarm is marked active here, so it is bound to this activity before the first resume call
     * arrives.
     */
    public AndroidResolver(Activity appContext , View v){
         m_context = appContext;
         bannerAdsView = v;
        SwarmHelper.setActive(m_context);

    }

    @Override
    public void initializeSwarm() {
        SwarmHelper.preInitialize(m_context);
     }

    @Override
    public void loadSwarmAtInitial() {
      SwarmHelper.initAtStart(m_context);
    }

    @Override
    public void showSwarmLoginPage() {
        SwarmHelper.showLogin(m_context);
    }

    @Override
    public boolean isSwarmLogin() {
        return SwarmHelper.isLoggedIn();
    }

    /**
     * Submits at once if the player is logged in and a leaderboard id is found; otherwise nothing
     * is sent.
     */
    @Override
    public void submitSwarmScore(int gameMode,  int highestScore) {
        SwarmHelper.submitScore(gameMode, highestScore);
    }

    /**
     * Only records the id and score for a later first-login submission; nothing is sent here.
     */
    @Override
    public void setScore(int gameMode,  int highestScore) {
        SwarmHelper.setScore(gameMode,highestScore);
    }

    @Override
    public void setScoreList(HashMap<Integer, SwarmUserInfo> scoreData, int type) {
        SwarmHelper.setScoreList(scoreData,type);
    }

    @Override
    public void setUserPosition(int gameMode) {
        SwarmHelper.setUserPosition(gameMode);
    }

    /**
     * Returns the rank cached by the last player-page callback, or -1 when none has been found.
     */
    @Override
    public int getUserPosition() {
        return SwarmHelper.getUserPosition();
    }

    @Override
    public void initLeaderScoreboard(int gameMode) {
        SwarmHelper.initLeaderScoreboard(gameMode);
    }

    @Override
    public void loadLeaderBoardAtFirstLogin() {
       SwarmHelper.loadLeaderBoardAtFirstLogin();
    }

    @Override
    public SwarmUserInfo getPlayerInformation(){
        return SwarmHelper.getPlayerInformation();
    }

    @Override
    public void resetTopPlayer() {
         SwarmHelper.resetTopPlayer();
    }

    @Override
    public void resetCurrentPlayer() {
       SwarmHelper.resetCurrentPlayer();
    }

    @Override
     public  void initializeAds() {
       AdsHelper.initializeAds(m_context);
    }

    /**
     * resume and pause must stay paired with the activity lifecycle, since Swarm is activated and
     * deactivated against m_context.
     */
    @Override
    public void resume() {
         SwarmHelper.setActive(m_context);
    }

    @Override
    public void pause() {
         SwarmHelper.setInactive(m_context);
    }

    @Override
    public void stop() {
    }

    @Override
    public  void showBannerAds() {
        // Uses the banner view supplied to the constructor.
        AdsHelper.showBannerAds(m_context, bannerAdsView);
    }

    @Override
    public  void onMoreAppsClick() {
        AdsHelper.onMoreAppsClick(m_context);
    }

    @Override
    public  void showFullPageAds() {
    // The ad is posted to the activity's UI thread, so it is shown there whichever thread calls
    // this method.
    m_context.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            AdsHelper.showFullPageAds(m_context);
        }
    });

    }

    @Override
    public   void showAdsOnExit() {
        AdsHelper.showAdsOnExit(m_context);
    }

    @Override
    public   void rateUs() {
        GeneralHelpers.onRateAppClick(m_context);
    }

    @Override
    public void destroy() {
    }


}
