/*
 * Stand-in for Google Play services' GoogleSignInApi (one stand-in for all of Google Play services, whose games part is not served).
 * getSignInIntent() gives the Intent of the sign-in screen (action ACTION_SIGN_IN). What the screen
 * returns is read by getSignInResultFromIntent() from these extras of the result Intent:
 *   "googleSignInAccountId" (String)  the account id: present means signed in;
 *   "googleSignInIdToken"   (String)  the id token of that account;
 *   "googleSignInStatus"    (int)     the failure status code (e.g. 8 INTERNAL_ERROR, 12501 cancelled).
 * A null Intent or one with neither account id nor status gives a null result.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
	public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
	public static final String EXTRA_ACCOUNT_ID = "googleSignInAccountId";
	public static final String EXTRA_ID_TOKEN = "googleSignInIdToken";
	public static final String EXTRA_STATUS = "googleSignInStatus";

	public Intent getSignInIntent(GoogleApiClient _client) {
		Log.i("GoogleSignIn", "getSignInIntent");
		return new Intent(ACTION_SIGN_IN).setPackage("com.google.android.gms");
	}

	public GoogleSignInResult getSignInResultFromIntent(Intent _data) {
		if (_data == null) {
			return null;
		}
		if (_data.hasExtra(EXTRA_ACCOUNT_ID)) {
			GoogleSignInAccount acct = new GoogleSignInAccount(_data.getStringExtra(EXTRA_ACCOUNT_ID), _data.getStringExtra(EXTRA_ID_TOKEN));
			return new GoogleSignInResult(acct, new Status(Status.SUCCESS));
		}
		if (_data.hasExtra(EXTRA_STATUS)) {
			return new GoogleSignInResult(null, new Status(_data.getIntExtra(EXTRA_STATUS, 8)));
		}
		return null;
	}

	public PendingResult<Status> signOut(GoogleApiClient _client) {
		Log.i("GoogleSignIn", "signOut");
		return new PendingResult<Status>(new Status(Status.SUCCESS));
	}
}
