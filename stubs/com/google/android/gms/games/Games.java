// Stand-in for Google Play Games services' Games (play-services-games is not served).
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
	public static final Api<Void> API = new Api<Void>("Games.API");
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Achievements Achievements = new Achievements();

	/** Like the real calls: the client must be connected with the Games API. */
	public static void checkClient(GoogleApiClient _client) {
		if (!_client.hasConnectedApi(API)) {
			throw new IllegalStateException("GoogleApiClient is not connected with the Games API");
		}
	}
}
