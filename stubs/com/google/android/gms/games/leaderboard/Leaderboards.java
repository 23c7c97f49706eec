// Stand-in for Google Play Games services' Leaderboards (play-services-games is not served):
// submitted scores are kept (last score per leaderboard id) and can be read back.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.LinkedHashMap;
import java.util.Map;

public class Leaderboards {
	private final Map<String, Long> _m_mapScores = new LinkedHashMap<String, Long>();

	public void submitScore(GoogleApiClient _client, String _leaderboardId, long _score) {
		Games.checkClient(_client);
		Log.i("GamesLeaderboards", "submitScore " + _leaderboardId + " " + _score);
		_m_mapScores.put(_leaderboardId, _score);
	}

	public Intent getAllLeaderboardsIntent(GoogleApiClient _client) {
		Games.checkClient(_client);
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS").setPackage("com.google.android.play.games");
	}

	public Map<String, Long> getSubmittedScores() {
		return _m_mapScores;
	}
}
