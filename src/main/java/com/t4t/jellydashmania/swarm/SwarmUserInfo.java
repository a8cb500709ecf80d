/*
 * Holds one leaderboard row: rank, whole-number score, display name and whether it belongs to the
 * signed-in player.
 */
package com.t4t.jellydashmania.swarm;

public class SwarmUserInfo {
    public int _rank = -1;
    public int _score = 0;
    public String _username = "";
    public boolean _currentUser =false;
    public SwarmUserInfo(int rank, float score, String username, boolean currentUser){
        _rank = rank;
        // The cast truncates toward zero, so a score of 1234.9 is stored as 1234.
        _score = (int)score;
        // A null or empty name is stored unchanged, so _username can end up null.
        if(username == null || username.length() <= 0){
            _username = username;
        }else{
            // Names longer than 15 characters keep only their first 15.
            if(username.length() > 15){
                _username = username.substring(0,15);
            }else{
                _username = username;
            }
        }
        _currentUser = currentUser;
    }
}
