// Stand-in for Google Play services' Api (one stand-in for all of Google Play services, whose games part is not served): names an API a client adds.
package com.google.android.gms.common.api;

public final class Api<O> {
	private final String _m_sName;

	public Api(String _name) {
		_m_sName = _name;
	}

	@Override
	public String toString() {
		return _m_sName;
	}
}
