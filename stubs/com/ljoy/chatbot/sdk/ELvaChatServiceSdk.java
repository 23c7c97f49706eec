// Stand-in for AIHelp's com.ljoy.chatbot.sdk.ELvaChatServiceSdk (not served from Maven): init calls the registered
// callback; setters and show calls are logged and kept so they can be read back.
package com.ljoy.chatbot.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing appears on screen: each show call only logs and records its arguments, where the AIHelp
 * SDK opens its support screens, and init reports success at once in the calling thread instead of
 * after its own setup.
 */
public class ELvaChatServiceSdk {
    private static final String TAG = "ELvaChatServiceSdk";

    public interface OnInitializationCallback {
        void onInitialized();
    }

    private static OnInitializationCallback _m_initCallback;
    private static Activity _m_activity;
    private static String _m_appKey, _m_domain, _m_appId;
    private static String _m_name, _m_userName, _m_userId, _m_serverId;
    private static final List<String[]> _m_shows = new ArrayList<String[]>();

    public static void setOnInitializedCallback(OnInitializationCallback _callback) {
        _m_initCallback = _callback;
    }

    public static void init(Activity _activity, String _appKey, String _domain, String _appId) {
        Log.i(TAG, "init appKey=" + _appKey + " domain=" + _domain + " appId=" + _appId);
        _m_activity = _activity;
        _m_appKey = _appKey;
        _m_domain = _domain;
        _m_appId = _appId;
        // Only a callback set before init is called; one set afterwards is kept but never run.
        if (_m_initCallback != null) {
            _m_initCallback.onInitialized();
        }
    }

    public static void setName(String _name) { Log.i(TAG, "setName " + _name); _m_name = _name; }
    public static void setUserName(String _userName) { Log.i(TAG, "setUserName " + _userName); _m_userName = _userName; }
    public static void setUserId(String _userId) { Log.i(TAG, "setUserId " + _userId); _m_userId = _userId; }
    public static void setServerId(String _serverId) { Log.i(TAG, "setServerId " + _serverId); _m_serverId = _serverId; }

    private static void _show(String... _call) {
        Log.i(TAG, String.join(" ", _call));
        _m_shows.add(_call);
    }

    public static void showConversation(String _uid, String _serverId) { _show("showConversation", _uid, _serverId); }
    public static void showElva(String _userName, String _uid, String _serverId, String _flag) { _show("showElva", _userName, _uid, _serverId, _flag); }
    public static void showElvaOP(String _userName, String _uid, String _serverId, String _flag) { _show("showElvaOP", _userName, _uid, _serverId, _flag); }
    public static void showFAQs() { _show("showFAQs"); }
    public static void showFAQSection(String _sectionPublishId) { _show("showFAQSection", _sectionPublishId); }
    public static void showSingleFAQ(String _faqId) { _show("showSingleFAQ", _faqId); }

    public static Activity getActivity() { return _m_activity; }
    public static String getAppKey() { return _m_appKey; }
    public static String getDomain() { return _m_domain; }
    public static String getAppId() { return _m_appId; }
    public static String getName() { return _m_name; }
    public static String getUserName() { return _m_userName; }
    public static String getUserId() { return _m_userId; }
    public static String getServerId() { return _m_serverId; }
    // Each show call in order: the method name followed by its arguments.
    public static List<String[]> getShows() { return _m_shows; }
}
