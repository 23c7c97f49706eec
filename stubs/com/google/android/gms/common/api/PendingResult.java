// Stand-in for Google Play services' PendingResult (one stand-in for all of Google Play services, whose games part is not served): the result is known at once.
package com.google.android.gms.common.api;

public class PendingResult<R> {
	private final R _m_cResult;

	public PendingResult(R _result) {
		_m_cResult = _result;
	}

	public void setResultCallback(ResultCallback<? super R> _callback) {
		_callback.onResult(_m_cResult);
	}
}
