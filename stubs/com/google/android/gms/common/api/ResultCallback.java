// Stand-in for Google Play services' ResultCallback (one stand-in for all of Google Play services, whose games part is not served).
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
	void onResult(R result);
}
