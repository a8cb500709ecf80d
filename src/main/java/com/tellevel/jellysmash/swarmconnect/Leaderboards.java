/*
 * Caches Swarm leaderboard data in static state for the game to poll. loadLeaderboards fills a map
 * of boards by id, and most other calls do nothing until that map holds the requested id. Score
 * requests are asynchronous: gotScoresCBTop fills topScorePage with the first all-time page, and
 * gotScoresCB fills userScorePage plus the current player's rank and row from the page around that
 * player. Readers such as setLeaderboardScoreList and getUserPosition only copy or return what the
 * last callback stored, so they see empty or -1 values until a fetch completes.
 */
package com.tellevel.jellysmash.swarmconnect;

import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmLeaderboard;
import com.swarmconnect.SwarmLeaderboardScore;
import com.t4t.jellydashmania.swarm.SwarmResolver;
import com.t4t.jellydashmania.swarm.SwarmUserInfo;

import java.util.HashMap;
import java.util.List;

public class Leaderboards
{
	/**
	 * Filled only by loadLeaderboards; submitScore, showLeaderboard, loadTopPlayerPage and
	 * setUserPosition check this map first and silently skip an unknown id.
	 */
	private static final HashMap<Integer, SwarmLeaderboard> swarmLeaderboards
        = new HashMap<Integer, SwarmLeaderboard>();

	/**
	 * Read inside the submit callbacks to know which board to refresh, so it must be set before
	 * the request is made.
	 */
	private static int _mLeaderboardId = -1;
	/**
	 * Kept static because the anonymous callback in submitScoreFirstTime reads it after this
	 * method has returned.
	 */
	private static int current_score = 0;

	private static final HashMap<Integer, SwarmUserInfo> userScorePage = new HashMap<Integer, SwarmUserInfo>();
    /**
     * -1 means the signed-in player was not found on the last fetched page.
     */
    private static int _currentPlayerPosition = -1;
    private static SwarmUserInfo _currentPlayer = null;
    private static SwarmLeaderboard.GotScoresCB gotScoresCB
			= new SwarmLeaderboard.GotScoresCB() {
		@Override
		public void gotScores(int page, List<SwarmLeaderboardScore> scores) {
            // A null list keeps the previous page and position; a non-null list, even an empty
            // one, replaces them.
            if(scores != null){
                userScorePage.clear();
                int i = -1;
                _currentPlayerPosition = -1;
                _currentPlayer = null;
                for(SwarmLeaderboardScore score : scores){
                    boolean currentUser = false;
                    // A row is matched to the signed-in player by user id, and its rank becomes
                    // the cached position.
                    if (score.user.userId == Swarm.user.userId) {
                        _currentPlayerPosition = score.rank;
                        currentUser = true;
                    }
                    int rank = score.rank;
                    float playerScore = score.score;
                    String playerName = score.user.username;
                    if (playerName == null || playerName.length() < 1)
                        playerName = score.user.userId + "";
                    SwarmUserInfo playerInfo = new SwarmUserInfo(rank, playerScore, playerName, currentUser);
                    if(currentUser){
                        _currentPlayer = playerInfo;
                    }
                    // i starts at -1 and is incremented before each put, so keys run 0, 1, 2 in
                    // the order the server returned the rows.
                    i++;
                    userScorePage.put(i,playerInfo);
                }
            }
		}
	};
	
	private static final HashMap<Integer, SwarmUserInfo> topScorePage = new HashMap<Integer, SwarmUserInfo>();
    private static SwarmLeaderboard.GotScoresCB gotScoresCBTop
			= new SwarmLeaderboard.GotScoresCB() {
		@Override
		public void gotScores(int page, List<SwarmLeaderboardScore> scores) {
            // Each row is flagged as not the current user, even if the signed-in player is on this
            // page.
            if(scores != null){
                topScorePage.clear();
                int i = -1;
                System.out.println("GotScoresCB " +scores.size());
                for(SwarmLeaderboardScore score : scores){
                    int rank = score.rank;
                    float playerScore = score.score;
                    String playerName = score.user.username;
                    if (playerName == null || playerName.length() < 1)
                        playerName = score.user.userId + "";
                    System.out.println("player( " +rank+ " , " + playerScore + " , " + playerName + " )" );
                    SwarmUserInfo playerInfo = new SwarmUserInfo(rank, playerScore, playerName, false);
                    i++;
                    topScorePage.put(i,playerInfo);
                }
            }
		}
	};

	public static void loadLeaderboards()
	{
		SwarmLeaderboard.getLeaderboardsList(new SwarmLeaderboard.GotLeaderboardsListCB()
		{
			@Override
			public void gotList(List<SwarmLeaderboard> leaderboards)
			{
				if(leaderboards != null)
				{
                    swarmLeaderboards.clear();
					for(SwarmLeaderboard leaderBoard : leaderboards)
					{
						swarmLeaderboards.put(leaderBoard.id, leaderBoard);
					}
				}
			}
		});
	}
	

	/**
	 * The board must already be in swarmLeaderboards; after the server confirms the score, the
	 * cached top page is cleared and fetched again so it includes the new score.
	 */
	public static void submitScore(int leaderboardId, int score)
	{ 
		
		System.out.println("Leaderboards submitScore score " +score);
		
		if(swarmLeaderboards.containsKey(leaderboardId))
		{
		   _mLeaderboardId = leaderboardId;
			SwarmLeaderboard leaderboard = swarmLeaderboards.get(leaderboardId);
			System.out.println("Leaderboards submitScore success ");
			if(leaderboard != null)
			{
                SwarmLeaderboard.submitScore(leaderboardId,score,"",
                        new SwarmLeaderboard.SubmitScoreCB() {
                            public void scoreSubmitted(int rank) {
                                topScorePage.clear();
                                loadTopPlayerPage(_mLeaderboardId);
                            }
                        });
			}
		}
	}
	
	/**
	 * Fetches the board by id itself instead of reading swarmLeaderboards, so it works before
	 * loadLeaderboards has finished.
	 */
	public static void submitScoreFirstTime(int leaderboardId, int score)
	{
        current_score = score;
		_mLeaderboardId = leaderboardId;
        SwarmLeaderboard.getLeaderboardById(leaderboardId, new SwarmLeaderboard.GotLeaderboardCB() {
            public void gotLeaderboard(SwarmLeaderboard board) {
                if(board != null){
                     board.submitScore(current_score);
                    // This refresh still needs the board in swarmLeaderboards; if the list has not
                    // arrived yet, no top page is loaded.
                    loadTopPlayerPage(_mLeaderboardId);
                }

            }
        });
	}
	
	public static void showLeaderboard(int leaderboardId)
	{
        if(swarmLeaderboards.containsKey(leaderboardId)){
		    SwarmLeaderboard leaderboard = swarmLeaderboards.get(leaderboardId);
		    if(leaderboard != null)
			    SwarmLeaderboard.showLeaderboard(leaderboardId);
        }
	}

   public static void initLeaderboard(){
      if(Swarm.isLoggedIn()){
          loadLeaderboards();
      }
   }

    /**
     * Requests page 0 of all-time scores across all users; the result reaches topScorePage through
     * gotScoresCBTop.
     */
    public static void loadTopPlayerPage(int leaderboardId){
        if(swarmLeaderboards.containsKey(leaderboardId)) {
            System.out.println("loadTopPlayerPage s");
            SwarmLeaderboard leaderboard = swarmLeaderboards.get(leaderboardId);
            leaderboard.getPageOfScores(0, SwarmLeaderboard.DateRange.ALL, SwarmLeaderboard.SocialScope.ALL,gotScoresCBTop);
         }
    }

    /**
     * The page arrives through gotScoresCB, so the value returned is whatever
     * _currentPlayerPosition holds when the request call returns, -1 unless the callback has
     * already run.
     */
    public static int setUserPosition(int leaderboardId){
        if(swarmLeaderboards.containsKey(leaderboardId)) {
            SwarmLeaderboard leaderboard = swarmLeaderboards.get(leaderboardId);
             _currentPlayerPosition = -1;
             _currentPlayer = null;
            leaderboard.getPageOfScoresForCurrentUser(SwarmLeaderboard.DateRange.ALL,gotScoresCB);
         }
        return _currentPlayerPosition;
    }

     public static int getUserPosition(){
         return _currentPlayerPosition;
     }

    public static SwarmUserInfo getPlayerInformation(){
        return _currentPlayer;
    }

    /**
     * The caller's map is always cleared; only SCORE_LIST_ALL copies rows, for example keys 0 to 2
     * when topScorePage holds three rows, and other types leave it empty.
     */
    public static void setLeaderboardScoreList( HashMap<Integer, SwarmUserInfo> scoreData, int type){
                /*
                * check the type and assign the correct score list data type
                *
                * */
               scoreData.clear();
               if(type == SwarmResolver.SCORE_LIST_ALL){
                   int total = topScorePage.size();
                   for(int i=0 ; i< total ;i++){
                       scoreData.put(i, topScorePage.get(i));
                   }
               }
    }

    /**
     * The next setLeaderboardScoreList call yields an empty list until a new top page arrives.
     */
    public static void resetTopPlayer(){
        topScorePage.clear();
    }

    public static void resetCurrentPlayer(){
        _currentPlayerPosition = -1;
        _currentPlayer = null;
        userScorePage.clear();
    }

}
