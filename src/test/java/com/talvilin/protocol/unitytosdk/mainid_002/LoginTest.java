/*
 * Plays Google sign-in against the real activity: each login request starts the sign-in screen for
 * result, signIn answers it, and the reply Unity receives is checked, along with the bind flag,
 * the single retry on status 8 and behaviour across background and stop.
 */
package com.talvilin.protocol.unitytosdk.mainid_002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.localSave.google.SDKLocalSaveMgrByGoogle;
import com.sdk.login.google.SDKLoginByGoogle;
import com.sdk.login.google.SDKLoginConfigByGoogle;
import com.sdk.login.google._ISDKLogoutByGoogleCallBack;
import com.talvilin.UnityTestBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

public class LoginTest extends UnityTestBase {

	@Before
	public void fresh() throws Exception {
		// A fresh local save manager starts unbound, so the first bind query answers {"isBind":0}.
		reset(SDKLocalSaveMgrByGoogle.class);
	}

	/** The Google sign-in screen the login started, answered as the user would. */
	private void signIn(int resultCode, Intent result) {
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// Fails the test if the next screen started for result is not the sign-in screen.
		assertEquals(GoogleSignInApi.ACTION_SIGN_IN, started.intent.getAction());
		shadowOf(activity).receiveResult(started.intent, resultCode, result);
	}

	private static Intent status(int code) {
		return new Intent().putExtra(GoogleSignInApi.EXTRA_STATUS, code);
	}

	@Test
	public void loginAnswersUnityWithTheSignedInAccountAndBindsIt() throws Exception {
		assertEquals("{\"isBind\":0}", send(2, 10, "{}").getString("data"));

		// Login replies only after the sign-in screen returns, hence null here.
		assertNull(send(2, 2, "{}"));
		signIn(Activity.RESULT_OK, new Intent().putExtra(GoogleSignInApi.EXTRA_ACCOUNT_ID, "g-42")
				.putExtra(GoogleSignInApi.EXTRA_ID_TOKEN, "tok-42"));

		JSONObject reply = lastReply();
		assertEquals(2, reply.getInt("subId"));
		assertEquals(1, reply.getInt("isSuc"));
		JSONObject login = new JSONObject(reply.getString("data"));
		assertEquals("g-42", login.getString("id"));
		assertEquals("tok-42", login.getString("token"));
		// appId is the keystore app id constant from the login config.
		assertEquals(SDKLoginConfigByGoogle.GoogleAppID_TalvilinKeyStore, login.getString("appId"));
		assertEquals("GOOGLE", login.getString("loginType"));

		// A successful login flips the bind flag to 1.
		assertEquals("{\"isBind\":1}", send(2, 10, "{}").getString("data"));
	}

	@Test
	public void failedSignInAnswersFailureAndStatus8RetriesOnce() throws Exception {
		send(2, 1, "{}");
		// A cancelled sign-in screen answers failure.
		signIn(Activity.RESULT_CANCELED, null);
		assertEquals(0, lastReply().getInt("isSuc"));

		send(2, 2, "{}");
		signIn(Activity.RESULT_OK, status(12501));
		// Status 12501 fails without a retry.
		assertEquals(0, lastReply().getInt("isSuc"));

		// status 8: the sign-in screen is shown once more; a second 8 fails
		send(2, 2, "{}");
		signIn(Activity.RESULT_OK, status(8));
		// No reply yet: the first status 8 reopens the sign-in screen.
		assertNull(lastReply());
		signIn(Activity.RESULT_OK, status(8));
		assertEquals(0, lastReply().getInt("isSuc"));

		// each new login gets its retry again, and the retry can succeed (bind guest)
		send(2, 11, "{}");
		// 2/11 gets its own retry, and the reply carries its subId 11.
		signIn(Activity.RESULT_OK, status(8));
		signIn(Activity.RESULT_OK, new Intent().putExtra(GoogleSignInApi.EXTRA_ACCOUNT_ID, "g-7"));
		JSONObject reply = lastReply();
		assertEquals(11, reply.getInt("subId"));
		assertEquals("g-7", new JSONObject(reply.getString("data")).getString("id"));
	}

	@Test
	public void loginAfterBackgroundAndBackAnswersOnceAndInitIsNotAnsweredAgain() throws Exception {
		reset(SDKLoginByGoogle.class);
		assertNull(send(1, 2, "{}"));
		SDKLoginByGoogle.getInstance().onCreate(activity, null);
		assertEquals(1, lastReply().getInt("isSuc"));

		ShadowLog.clear();
		// A full background and return sends nothing, so init is answered only once.
		controller.pause().stop().restart().start().resume();
		assertNull(lastReply());

		assertNull(send(2, 2, "{}"));
		signIn(Activity.RESULT_OK, new Intent().putExtra(GoogleSignInApi.EXTRA_ACCOUNT_ID, "g-9"));
		// The sign-in result yields exactly one reply.
		assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
		assertEquals("g-9", new JSONObject(lastReply().getString("data")).getString("id"));
	}

	@Test
	public void loginAndLogoutWhileStoppedAnswerFailure() throws Exception {
		controller.pause().stop();
		// While stopped, login fails at once.
		assertEquals(0, send(2, 2, "{}").getInt("isSuc"));

		final int[] logout = new int[2]; // [onSuc count, onFail count]
		SDKLoginByGoogle.getInstance().logout(activity, new _ISDKLogoutByGoogleCallBack() {
			public void onSuc() { logout[0]++; }
			public void onFail() { logout[1]++; }
		});
		ShadowLooper.idleMainLooper();
		assertEquals(0, logout[0]);
		// Logout while stopped reports failure once and never success.
		assertEquals(1, logout[1]);
	}
}
