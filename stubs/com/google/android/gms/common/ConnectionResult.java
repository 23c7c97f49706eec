// Stand-in for Google Play services' ConnectionResult (one stand-in for all of Google Play services, whose games part is not served).
package com.google.android.gms.common;

public class ConnectionResult {
	private final int _m_iErrorCode;

	public ConnectionResult(int _errorCode) {
		_m_iErrorCode = _errorCode;
	}

	public int getErrorCode() {
		return _m_iErrorCode;
	}
}
