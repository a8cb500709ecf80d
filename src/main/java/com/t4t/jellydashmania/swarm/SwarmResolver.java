/*
 * Declares the platform-neutral contract the game uses for Swarm login, score submission and
 * leaderboard reads. Leaderboard rows come back as SwarmUserInfo values in maps keyed by position.
 */
package com.t4t.jellydashmania.swarm;

import java.util.HashMap;

public interface SwarmResolver {
	/**
	 * Values for the type argument of setScoreList, choosing which score list to copy.
	 */
	public static final int SCORE_LIST_ALL = 1;
	public static final int SCORE_LIST_FRIENDS = 2;
	public static final int SCORE_LIST_USER =3;
	
	public void initializeSwarm();
	public void loadSwarmAtInitial();
	public void showSwarmLoginPage();
	public boolean isSwarmLogin();
	public void submitSwarmScore(int gameMode,  int highestScore);
	public void loadLeaderBoardAtFirstLogin();
	public void setScore(int gameMode,  int highestScore);
	public void initLeaderScoreboard(int gameMode);
	public void setScoreList(HashMap<Integer, SwarmUserInfo> scoreData, int type);
	public void setUserPosition(int gameMode);
	public int getUserPosition();
	public SwarmUserInfo getPlayerInformation();
	public void resetTopPlayer();
	public void resetCurrentPlayer();
}
