// Stand-in for MobTech's com.mob.MobSDK (not served from Maven): keeps the context, app key and secret given to init.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {
    private static Context _m_context;
    private static String _m_appKey;
    private static String _m_appSecret;

    public static void init(Context _context, String _appKey, String _appSecret) {
        Log.i("MobSDK", "init appKey=" + _appKey);
        _m_context = _context;
        _m_appKey = _appKey;
        _m_appSecret = _appSecret;
    }

    public static Context getContext() {
        return _m_context;
    }

    public static String getAppkey() {
        return _m_appKey;
    }

    public static String getAppSecret() {
        return _m_appSecret;
    }
}
