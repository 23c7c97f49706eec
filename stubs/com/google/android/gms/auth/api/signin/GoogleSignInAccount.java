// Stand-in for Google Play services' GoogleSignInAccount (one stand-in for all of Google Play services, whose games part is not served).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	private final String _m_sId;
	private final String _m_sIdToken;

	public GoogleSignInAccount(String _id, String _idToken) {
		_m_sId = _id;
		_m_sIdToken = _idToken;
	}

	public String getId() {
		return _m_sId;
	}

	public String getIdToken() {
		return _m_sIdToken;
	}
}
