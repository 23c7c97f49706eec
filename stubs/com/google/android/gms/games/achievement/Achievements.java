// Stand-in for Google Play Games services' Achievements (play-services-games is not served):
// unlocked achievement ids are kept and can be read back.
package com.google.android.gms.games.achievement;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.LinkedHashSet;
import java.util.Set;

public class Achievements {
	private final Set<String> _m_setUnlocked = new LinkedHashSet<String>();

	public void unlock(GoogleApiClient _client, String _id) {
		Games.checkClient(_client);
		Log.i("GamesAchievements", "unlock " + _id);
		_m_setUnlocked.add(_id);
	}

	public Intent getAchievementsIntent(GoogleApiClient _client) {
		Games.checkClient(_client);
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS").setPackage("com.google.android.play.games");
	}

	public Set<String> getUnlockedIds() {
		return _m_setUnlocked;
	}
}
