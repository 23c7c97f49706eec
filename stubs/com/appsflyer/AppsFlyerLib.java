// Stand-in for AppsFlyer 4.x's com.appsflyer.AppsFlyerLib (the AppsFlyer SDK is not served from Maven): logs what it
// would send and keeps the user emails and the tracked events so they can be read back.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static AppsFlyerLib _m_cInstance = new AppsFlyerLib();

    private String _m_sDevKey;
    private String[] _m_aUserEmails = new String[0];
    private final List<String> _m_lEventNames = new ArrayList<String>();
    private final List<Map<String, Object>> _m_lEventValues = new ArrayList<Map<String, Object>>();

    public static AppsFlyerLib getInstance() {
        if (_m_cInstance == null) {
            _m_cInstance = new AppsFlyerLib();
        }
        return _m_cInstance;
    }

    /**
     * The conversion listener is ignored and never called; the real AppsFlyer keeps it for
     * attribution callbacks.
     */
    public AppsFlyerLib init(String _devKey, AppsFlyerConversionListener _listener, Context _context) {
        Log.i(TAG, "init devKey=" + _devKey);
        _m_sDevKey = _devKey;
        return this;
    }

    /**
     * Only logs; the real call starts session tracking and sends data to AppsFlyer.
     */
    public void startTracking(Application _application) {
        Log.i(TAG, "startTracking devKey=" + _m_sDevKey + " package=" + _application.getPackageName());
    }

    public void trackEvent(Context _context, String _eventName, Map<String, Object> _eventValues) {
        Log.i(TAG, "trackEvent " + _eventName + " " + _eventValues);
        _m_lEventNames.add(_eventName);
        _m_lEventValues.add(_eventValues == null ? null : new HashMap<String, Object>(_eventValues));
    }

    public void setUserEmails(String... _emails) {
        Log.i(TAG, "setUserEmails count=" + _emails.length);
        _m_aUserEmails = _emails.clone();
    }

    public String[] getUserEmails() {
        return _m_aUserEmails.clone();
    }

    public List<String> getEventNames() {
        return new ArrayList<String>(_m_lEventNames);
    }

    public List<Map<String, Object>> getEventValues() {
        return new ArrayList<Map<String, Object>>(_m_lEventValues);
    }
}
