/*
 * Supplies settings for numbered levels in two modes through one shared ILevelSettings instance
 * that reads the manager's levelCount and levelMode, so getLevel sets the count and loadNextLevel
 * advances it on that same object. Start time and required score grow linearly with the count, and
 * each level change sends a help text through IWinUpdater, which also receives the progress ratio
 * computed in iWin.
 */
package com.t4t.jellydashmania;

public class LevelManager {

	public enum LEVELMOD { SCORE_FOR_TIME, ONE_COLOR };
	
	/**
	 * Base values and per-level increments for getStartTime and getNeedScore, per mode.
	 */
	private static final float COEF_FOR_TIME_ONE_COLOR = 1.2f;
	private static final float START_TIME_FOR_ONE_COLOR = 45;
	private static final float COEF_FOR_SCORE_ONE_COLOR = 2;
	private static final int START_SCORE_FOR_ONE_COLOR = 15;
	
	private static final float COEF_FOR_TIME = 1.2f;
	private static final float START_TIME_FOR_TIME = 45;
	private static final float COEF_FOR_SCORE = 800;
	private static final int START_SCORE_FOR_TIME = 3000;
	
	public static final int SCORE_MODE_DEF_TIME = 60;
	public static final int ONE_COLOR_DEF_BLOCKS = 100;
	public static final int ONE_COLOR_DEF_TIME = 60;

	private int levelCount;
	private LEVELMOD levelMode;
	private final IWinUpdater winUpdater;
	
	public LevelManager(LEVELMOD mod, IWinUpdater winUpdater) {
		this.winUpdater = winUpdater;
		this.levelMode = mod;
	}
	
	private int getLevelCount() { return levelCount; }
	private LEVELMOD getLevelMode() { return levelMode; }

	/**
	 * Single instance returned to every caller; its methods read levelCount at call time, so
	 * results change as soon as the count does.
	 */
	ILevelSettings levelSettings = new ILevelSettings() {
		
		@Override
		public LEVELMOD getMode() { return getLevelMode(); }
		
		// One colour: no remaining time reports 0 and loses; otherwise ratio = startTime /
		// (startTime - remaining), e.g. start 45 with 15 left gives 1.5 and wins. Score for time:
		// ratio = score / needScore, e.g. 2400 of 3000 gives 0.8 and loses. The ratio is reported
		// before the result returns.
		@Override
		public boolean iWin(int score, float _remainingTime) {
			boolean win = true;
			
			LEVELMOD mode = getLevelMode();
			
			switch (mode) {
			case ONE_COLOR:
				int starttime = getStartTime();
				if (_remainingTime <= 0) { 
					winUpdater.update(levelCount, 0);
					win = false; 
				} else { 
					float pers = starttime / (starttime - _remainingTime);
					winUpdater.update(levelCount, pers); 
					if (pers < 1) win = false; 
				}
				break;
			case SCORE_FOR_TIME:
				float pers = (float) score / getNeedScore();
				winUpdater.update(levelCount, pers);
				if (pers < 1) win = false;
				break;	
			default: win = false;
				break;
			}
			
			return win;
		}
		
		// Adds the increment once per level count, then truncates, e.g. count 3 in either mode: 45
		// + 3 × 1.2 = 48.6, returned as 48.
		@Override
		public int getStartTime() {
			float t = 0;
			float coef = 0;
			
			switch (getLevelMode()) {
			case ONE_COLOR:
				t = START_TIME_FOR_ONE_COLOR;
				coef = COEF_FOR_TIME_ONE_COLOR;
				break;
			case SCORE_FOR_TIME:
				t = START_TIME_FOR_TIME;
				coef = COEF_FOR_TIME;
				break;
			default:
				break;
			}

			
			for(int i = 0; i < getLevelCount(); i++)
				t = t + coef;
			return (int)t;
		}
		
		// Same linear rule, e.g. count 2: score mode 3000 + 2 × 800 = 4600, one-colour 15 + 2 × 2
		// = 19.
		@Override
		public int getNeedScore() {
			float need = 0;
			float coef = 0;
			
			switch (getLevelMode()) {
			case ONE_COLOR:
				need = START_SCORE_FOR_ONE_COLOR; 
				coef = COEF_FOR_SCORE_ONE_COLOR;
				break;
			case SCORE_FOR_TIME:
				need = START_SCORE_FOR_TIME; 
				coef = COEF_FOR_SCORE; 
				break;
			default:
				break;
			}
			
			for(int i = 0; i < getLevelCount(); i++)
				need = need + coef;
			return (int)need;
		}
		
		public boolean backToMenu() { return false; };
		
		// Raises the shared count in place, shows the new level's help, and returns this same
		// object.
		@Override
		public ILevelSettings loadNextLevel() {
			levelCount++;
			showHelp();
			return this;
		}
	};
	
	/**
	 * Sets the count directly, shows that level's help and returns the shared settings.
	 */
	public ILevelSettings getLevel(int count) {
		levelCount = count;
		showHelp();
		return levelSettings;
	}
	
	/**
	 * Builds the help text from the current count's required score and start time, so it must run
	 * after the count changes.
	 */
	private void showHelp() {
		switch (getLevelMode()) {
		case SCORE_FOR_TIME:
			int needScore = levelSettings.getNeedScore();
			int startTime = levelSettings.getStartTime();
			winUpdater.showHelp("Score minimum " + needScore + " points in " + startTime + " seconds");
			break;
		case ONE_COLOR:
			needScore = levelSettings.getNeedScore();
			startTime = levelSettings.getStartTime();
			winUpdater.showHelp("Score minimum " + needScore + " equal jellies in " + startTime + " seconds");
			break;
		default:
			break;
		}
	}

	public interface IWinUpdater {
		void update(int level, float percent);
		void showHelp(String text);
	}
}
