// Stand-in for Google Play services' GoogleSignInResult (one stand-in for all of Google Play services, whose games part is not served).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
	private final GoogleSignInAccount _m_cAccount;
	private final Status _m_cStatus;

	public GoogleSignInResult(GoogleSignInAccount _account, Status _status) {
		_m_cAccount = _account;
		_m_cStatus = _status;
	}

	public boolean isSuccess() {
		return _m_cStatus.isSuccess();
	}

	public GoogleSignInAccount getSignInAccount() {
		return _m_cAccount;
	}

	public Status getStatus() {
		return _m_cStatus;
	}
}
