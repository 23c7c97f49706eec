// Stand-in for Google Play services' GoogleApiClient (one stand-in for all of Google Play services, whose games part is not served):
// connect() reports connected to the ConnectionCallbacks (and does nothing while connected); the added APIs are kept.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashSet;
import java.util.Set;

/**
 * Unlike Play services, where connect() returns at once and onConnected comes later, connect()
 * here calls onConnected(null) before it returns and never fails, so the Context, the failure
 * listener and any API options are ignored.
 */
public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private final ConnectionCallbacks _m_cCallbacks;
	private final Set<Api<?>> _m_setApis;
	private boolean _m_bIsConnected = false;

	private GoogleApiClient(ConnectionCallbacks _callbacks, Set<Api<?>> _apis) {
		_m_cCallbacks = _callbacks;
		_m_setApis = _apis;
	}

	public void connect() {
		if (_m_bIsConnected) {
			return;
		}
		Log.i("GoogleApiClient", "connect " + _m_setApis);
		_m_bIsConnected = true;
		if (_m_cCallbacks != null) {
			_m_cCallbacks.onConnected(null);
		}
	}

	public void disconnect() {
		Log.i("GoogleApiClient", "disconnect");
		_m_bIsConnected = false;
	}

	public boolean isConnected() {
		return _m_bIsConnected;
	}

	public boolean hasConnectedApi(Api<?> _api) {
		return _m_bIsConnected && _m_setApis.contains(_api);
	}

	public static final class Builder {
		private final ConnectionCallbacks _m_cCallbacks;
		private final Set<Api<?>> _m_setApis = new HashSet<Api<?>>();

		public Builder(Context _context, ConnectionCallbacks _callbacks, OnConnectionFailedListener _failedListener) {
			_m_cCallbacks = _callbacks;
		}

		public Builder addApi(Api<?> _api) {
			_m_setApis.add(_api);
			return this;
		}

		public <O> Builder addApi(Api<O> _api, O _options) {
			_m_setApis.add(_api);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(_m_cCallbacks, _m_setApis);
		}
	}
}
