// Stand-in for Google Play services' Status (one stand-in for all of Google Play services, whose games part is not served).
package com.google.android.gms.common.api;

public class Status {
	public static final int SUCCESS = 0;

	private final int _m_iStatusCode;

	public Status(int _statusCode) {
		_m_iStatusCode = _statusCode;
	}

	public int getStatusCode() {
		return _m_iStatusCode;
	}

	public boolean isSuccess() {
		return _m_iStatusCode <= SUCCESS;
	}

	@Override
	public String toString() {
		return "Status{statusCode=" + _m_iStatusCode + "}";
	}
}
