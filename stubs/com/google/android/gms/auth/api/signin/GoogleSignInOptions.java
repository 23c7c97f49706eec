// Stand-in for Google Play services' GoogleSignInOptions (one stand-in for all of Google Play services, whose games part is not served).
package com.google.android.gms.auth.api.signin;

/**
 * Keeps only the server client id and the email flag, and requestIdToken here takes any id, null
 * or empty included, where Play services rejects an empty one.
 */
public class GoogleSignInOptions {
	public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

	private final String _m_sServerClientId;
	private final boolean _m_bRequestEmail;

	private GoogleSignInOptions(String _serverClientId, boolean _requestEmail) {
		_m_sServerClientId = _serverClientId;
		_m_bRequestEmail = _requestEmail;
	}

	public static final class Builder {
		private String _m_sServerClientId;
		private boolean _m_bRequestEmail;

		public Builder(GoogleSignInOptions _options) {
			_m_sServerClientId = _options._m_sServerClientId;
			_m_bRequestEmail = _options._m_bRequestEmail;
		}

		public Builder requestIdToken(String _serverClientId) {
			_m_sServerClientId = _serverClientId;
			return this;
		}

		public Builder requestEmail() {
			_m_bRequestEmail = true;
			return this;
		}

		public GoogleSignInOptions build() {
			return new GoogleSignInOptions(_m_sServerClientId, _m_bRequestEmail);
		}
	}
}
