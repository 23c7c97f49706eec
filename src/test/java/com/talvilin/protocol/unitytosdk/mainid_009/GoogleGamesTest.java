/*
 * Checks the Google games commands of main id 9 against the scores and achievement ids that Games
 * records. Score submits with (9,8) need (9,6) first. Achievement unlocks with (9,4), and their
 * screen with (9,3), need (9,2) first. The screens open as VIEW_LEADERBOARDS and VIEW_ACHIEVEMENTS
 * intents.
 */
package com.talvilin.protocol.unitytosdk.mainid_009;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.Games;
import com.sdk.googlegameservers.googleplus.SDKGoogleGameServersByGooglePlus;
import com.talvilin.UnityTestBase;

import org.junit.Before;
import org.junit.Test;

public class GoogleGamesTest extends UnityTestBase {

	@Before
	public void fresh() throws Exception {
		reset(SDKGoogleGameServersByGooglePlus.class);
	}

	@Test
	public void scoreFromUnityReachesTheLeaderboard() throws Exception {
		assertEquals(1, send(9, 6, "{}").getInt("isSuc"));
		assertEquals(1, send(9, 8, "{\"leaderboardId\":\"lb_a\",\"score\":\"1500\"}").getInt("isSuc"));
		// The score arrives as the string 1500 and is recorded as the long 1500 under its
		// leaderboard id.
		assertEquals(Long.valueOf(1500), Games.Leaderboards.getSubmittedScores().get("lb_a"));

		assertEquals(1, send(9, 7, "{}").getInt("isSuc"));
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void badScoreAndScoreBeforeInitAnswerFailure() throws Exception {
		// Sent before (9,6), so it fails and lb_b gets no score.
		assertEquals(0, send(9, 8, "{\"leaderboardId\":\"lb_b\",\"score\":\"10\"}").getInt("isSuc"));
		assertFalse(Games.Leaderboards.getSubmittedScores().containsKey("lb_b"));

		send(9, 6, "{}");
		// After (9,6), a score that is not a number still fails and submits nothing.
		assertEquals(0, send(9, 8, "{\"leaderboardId\":\"lb_b\",\"score\":\"abc\"}").getInt("isSuc"));
		assertFalse(Games.Leaderboards.getSubmittedScores().containsKey("lb_b"));
	}

	@Test
	public void unlockReachesAchievementsOnceConnected() throws Exception {
		assertEquals(0, send(9, 4, "{\"achievementId\":\"ach_a\"}").getInt("isSuc"));
		assertEquals(0, send(9, 3, "{}").getInt("isSuc"));

		assertEquals(1, send(9, 2, "{}").getInt("isSuc"));
		assertEquals(1, send(9, 4, "{\"achievementId\":\"ach_a\"}").getInt("isSuc"));
		assertTrue(Games.Achievements.getUnlockedIds().contains("ach_a"));

		assertEquals(1, send(9, 3, "{}").getInt("isSuc"));
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivity().getAction());
	}
}
