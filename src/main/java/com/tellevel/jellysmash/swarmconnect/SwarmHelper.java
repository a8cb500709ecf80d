/*
 * Wraps the Swarm SDK for the platform resolver, guarding each call with Swarm's initialized and
 * logged-in checks. Initialization and login go through a shared listener, and a successful login
 * triggers Leaderboards.loadLeaderboards, which later leaderboard calls depend on. Game modes
 * become leaderboard ids through getLeaderBoardId, where 0 means none and the call is skipped. A
 * score can be stored with setScore and submitted later by loadLeaderBoardAtFirstLogin, while the
 * remaining getters pass through the values cached in Leaderboards.
 */
package com.tellevel.jellysmash.swarmconnect;

import android.app.Activity;

import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.delegates.SwarmLoginListener;
import com.t4t.jellydashmania.GameProperty;
import com.t4t.jellydashmania.swarm.SwarmUserInfo;

import java.util.HashMap;

public class SwarmHelper {
	/**
	 * Set to true by initAtStart when it initializes Swarm; while it stays false,
	 * loadLeaderBoardAtFirstLogin submits the stored score.
	 */
	public static boolean isEnabled = false;
	/**
	 * _highestScore and _leaderBoardId are written by setScore and read by
	 * loadLeaderBoardAtFirstLogin.
	 */
	public static int _highestScore = 0;
	public static int _leaderBoardId = 0;

    private static SwarmLoginListener swarmLoginListener
			= new SwarmLoginListener() {
		@Override
		public void loginCanceled() {
            System.out.println("loginCanceled ");
		}

        public void loginStarted() {
            System.out.println("loginStarted ");
         }

		@Override
		public void userLoggedIn(SwarmActiveUser user) {
            // Loading the board list on login is what lets the id-checked calls in Leaderboards do
            // any work.
            Leaderboards.loadLeaderboards();
            System.out.println("userLoggedIn ");
		}
		
		@Override
		public void userLoggedOut() {
            System.out.println("userLoggedOut ");
		}
	};

    public static void setActive(Activity context){
        Swarm.setActive(context);
        System.out.println(" setActive ");

    }

    public static void setInactive(Activity context){
        Swarm.setInactive(context);
        System.out.println(" setInactive ");
    }

    /**
     * Preloads only when Swarm is not initialized yet, so repeated calls do nothing.
     */
    public static void preInitialize(Activity context){
        if(!Swarm.isInitialized()){
            System.out.println("preloading ");
            Swarm.preload(context, SwarmConsts.App.APP_ID, SwarmConsts.App.APP_AUTH);
        }
    }

    public static void initAtStart(Activity context){
        System.out.println("initAtStart (login, "+ Swarm.isLoggedIn()+" )" + " ( isEnabled, "+Swarm.isEnabled()+")"+ " (  isInit, "+Swarm.isInitialized()+" )");
        // Initializes only for a player who is not logged in while Swarm is enabled; otherwise
        // isEnabled keeps its earlier value.
        if (!Swarm.isLoggedIn() && Swarm.isEnabled()){

            if(!Swarm.isInitialized()){
                System.out.println("init ");
                Swarm.init(context, SwarmConsts.App.APP_ID, SwarmConsts.App.APP_AUTH, swarmLoginListener);
            }else{
                Swarm.init(context, SwarmConsts.App.APP_ID, SwarmConsts.App.APP_AUTH, swarmLoginListener);
            }
            isEnabled = true;
        }
    }

	// Shows the Swarm login, initializing Swarm first if needed.
	public static void showLogin(Activity context)
	{
        // When Swarm is not initialized, this path only initializes it and does not call
        // Swarm.showLogin.
        if (!Swarm.isLoggedIn()){
            if(!Swarm.isInitialized()){
                System.out.println("showLogin init ");
                Swarm.init(context, SwarmConsts.App.APP_ID, SwarmConsts.App.APP_AUTH, swarmLoginListener);
            }else{
                System.out.println("showLogin showLogin ");
                Swarm.showLogin();
                System.out.println("showLogin showLogin22222 ");
            }
        }
	}

    /**
     * The board list loads asynchronously, but submitScoreFirstTime looks up the board by id on
     * its own, so the stored score can be submitted before that list arrives.
     */
    public static void loadLeaderBoardAtFirstLogin() {
        Leaderboards.loadLeaderboards();
        if (!isEnabled){
     	   Leaderboards.submitScoreFirstTime(_leaderBoardId,_highestScore);
        }
    }
    
    public static boolean isLoggedIn()
	{
        return Swarm.isLoggedIn();
	}
    
    public static void setScore(int gameMode,int highestScore)
	{
    	// Nothing is submitted here; the values wait for loadLeaderBoardAtFirstLogin.
    	_leaderBoardId = getLeaderBoardId(gameMode);
        _highestScore = highestScore;
    }

	// Submit score.
	public static void submitScore(int gameMode, int highestScore)
	{
		int id = getLeaderBoardId(gameMode);
        // Submission needs a known leaderboard id and a logged-in player; if either is missing,
        // the score is dropped without notice.
        if ( id!= 0){
        	if(Swarm.isLoggedIn())
				Leaderboards.submitScore(id, highestScore);
			}
        }
    
   /**
    * The id comes from GameProperty's current game mode, not from the gameMode argument; modes 1
    * and 2 both give TIMETRIAL_SCORE_ID, and any other mode gives 0, which callers treat as no
    * leaderboard.
    */
   private static int getLeaderBoardId(int gameMode){
	   int leaderboardId = 0;
	   switch(GameProperty.getInstance().getCurrentGameMode()){
		case 1:
			leaderboardId = SwarmConsts.Leaderboard.TIMETRIAL_SCORE_ID;
			break;
		case 2:
			leaderboardId = SwarmConsts.Leaderboard.TIMETRIAL_SCORE_ID;
			break;
		}
		return leaderboardId;
   }

    /*
     * this method will load the leader board score page in background
     * and list will update internally so if the leader board page is enabled  it
     * will be force loaded.
     * */
     public static void initLeaderScoreboard(int gameMode){
         int leaderboardId = getLeaderBoardId(gameMode);
         if ( leaderboardId!= 0){
             if(Swarm.isLoggedIn()) {
                 Leaderboards.loadTopPlayerPage(leaderboardId);
             }
         }
     }

   public static void setScoreList(HashMap<Integer, SwarmUserInfo> scoreData, int type ){
       // When the player is not logged in, scoreData is left exactly as the caller passed it, not
       // cleared.
       if(Swarm.isLoggedIn()) {
            Leaderboards.setLeaderboardScoreList(scoreData,type);
       }
    }

     /**
      * Only starts the fetch; read the result later through getUserPosition and
      * getPlayerInformation.
      */
     public static  void setUserPosition(int gameMode){
            int leaderboardId = getLeaderBoardId(gameMode);
            if ( leaderboardId!= 0){
                if(Swarm.isLoggedIn()) {
                    Leaderboards.setUserPosition(leaderboardId);
                }
            }
    }
    
    /**
     * Does the same checks and fetch as initLeaderScoreboard.
     */
    public static  void loadTopPosition(int gameMode){
        int leaderboardId = getLeaderBoardId(gameMode);
        if ( leaderboardId!= 0){
            if(Swarm.isLoggedIn()) {
                 Leaderboards.loadTopPlayerPage(leaderboardId);
                }
         }
     }

    public static int getUserPosition(){
        return Leaderboards.getUserPosition();
    }
    
    public static SwarmUserInfo getPlayerInformation(){
    	return Leaderboards.getPlayerInformation();
    }
    public static void resetTopPlayer(){
    	Leaderboards.resetTopPlayer();
   }

   /**
    * Clears the cached position, row and player page, so getUserPosition returns -1 until the next
    * fetch completes.
    */
   public static void resetCurrentPlayer(){
     	Leaderboards.resetCurrentPlayer();
   }
    
}
