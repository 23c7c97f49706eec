// Stand-in for MobTech ShareSDK's cn.sharesdk.framework.ShareSDK (not served from Maven): keeps each platform's developer info.
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, HashMap<String, Object>> _m_devInfos = new HashMap<String, HashMap<String, Object>>();

    public static void setPlatformDevInfo(String _platform, HashMap<String, Object> _info) {
        Log.i("ShareSDK", "setPlatformDevInfo " + _platform + " " + _info);
        _m_devInfos.put(_platform, new HashMap<String, Object>(_info));
    }

    public static HashMap<String, Object> getPlatformDevInfo(String _platform) {
        return _m_devInfos.get(_platform);
    }
}
