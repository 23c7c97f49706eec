/*
 * Wraps the AIHelp customer-service SDK, ELvaChatServiceSdk, behind one shared instance. init
 * stores the Activity, registers an initialization callback and starts the SDK. The flag
 * _m_bIsInit becomes true only when the SDK reports it is initialized; the caller's callback then
 * gets onSuc, or it gets onFail if starting the SDK throws. setInfo and every show method check
 * that flag first and log an error when it is false. The show methods also return silently when no
 * Activity is stored, and otherwise post the SDK call to that Activity's UI thread.
 */
package com.sdk.aihelp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ljoy.chatbot.sdk.ELvaChatServiceSdk;
import com.log.aihelp.SDKLogMgrByAIHelp;

/**
 * 该类用于接入SDK的客服相关
 */

public class SDKAIHelpInterface
{
    private static SDKAIHelpInterface _m_cInstance = new SDKAIHelpInterface();
    /**
     * Set true only from the SDK's onInitialized callback and reset to false when init throws; it
     * gates setInfo and all the show methods.
     */
    private boolean _m_bIsInit = false;

    public SDKAIHelpInterface()
    {
        _m_bIsInit = false;
    }

    public static SDKAIHelpInterface getInstance()
    {
        if (_m_cInstance == null)
        {
            _m_cInstance = new SDKAIHelpInterface();
        }
        return _m_cInstance;
    }

    /**
     * Saved by init before the SDK starts, and kept even if starting then fails; the show methods
     * use it to reach the UI thread.
     */
    private Activity _m_activity = null;

    // 这个函数用于接入SDK onCreate 接口
    public void onCreate(Activity _activity, Bundle _savedInstanceState)
    {
        // This hook and the other lifecycle hooks only log; their arguments are ignored.
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface ", "onCreate");
    }

    // 这个函数用于接入SDK onStart 接口
    public void onStart()
    {
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface ", "onStart");
    }

    // 这个函数用于接入SDK onRestart 接口
    public void onRestart()
    {
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface ", "onRestart");
    }

    // 这个函数用于接入SDK onResume 接口
    public void onResume()
    {
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface ", "onResume");
    }

    // 这个函数用于接入SDK onPause 接口
    public void onPause()
    {
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface ", "onPause");
    }

    // 这个函数用于接入SDK onStop 接口
    public void onStop()
    {
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface ", "onStop");
    }

    // 这个函数用于接入SDK onNewIntent 接口
    public void onNewIntent(Intent intent)
    {
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface ", "onNewIntent");
    }

    // 这个函数用于接入SDK onDestroy 接口
    public void onDestroy()
    {
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface ", "onDestroy");
    }

    // 这个函数用于接入SDK onActivityResult 接口
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data)
    {
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface ", "onActivityResult");
    }

    // 这个函数用于接入SDK onRequestPermissionsResult 接口
    public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults)
    {
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface ", "onRequestPermissionsResult");
    }

    /**
     * Reads the flag, which stays false from the call to init until the SDK invokes onInitialized.
     */
    public boolean isInitAiHelp(){
        return this._m_bIsInit;
    }
    // 初始化，成功后回调 _callback.onSuc()，失败回调 _callback.onFail()
    public void init(Activity _activity, final _ISDKInitByAIHelpCallBack _callback,boolean _isDebug)
    {
        SDKLogMgrByAIHelp.getInstance().setIsDebug(_isDebug);
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface ", "init");
        // A null callback stops init before any Activity is stored or the SDK is started, because
        // neither onSuc nor onFail could be delivered.
        if(_callback == null){
            SDKLogMgrByAIHelp.getInstance().logError("调用AIHelp初始化接口失败 _callback == null return");
            return;
        }

        // 已初始化则直接返回
        if (_m_bIsInit)
        {
            // Once initialized, a second init neither calls the callback again nor replaces the
            // stored Activity.
            return;
        }

        _m_activity = _activity;

        // The catch covers only exceptions thrown during these two calls; onFail is called nowhere
        // else.
        try{
            // 设置初始化回调
            ELvaChatServiceSdk.setOnInitializedCallback(new ELvaChatServiceSdk.OnInitializationCallback(){
                // 初始化成功后，可以调用 ELvaChatServiceSdk.showConversation, ELvaChatServiceSdk.showElva.等方法
                @Override
                public void onInitialized() {
                    // The flag is set before onSuc, so the caller may use setInfo and the show
                    // methods from inside onSuc.
                    _m_bIsInit = true;
                    _callback.onSuc();
                }
            });
            // ELvaChatServiceSdk.init初始化成功后，会接收到 onInitialized() 回调
            ELvaChatServiceSdk.init(_activity, SDKConfigByAIHelp.APPKEY, SDKConfigByAIHelp.DOMAIN, SDKConfigByAIHelp.APPID);
        }catch(Exception e){
            SDKLogMgrByAIHelp.getInstance().logError("调用AIHelp初始化接口失败 " + e.toString());
            _m_bIsInit = false;
            _callback.onFail();
        }
    }

    // 在使用ELvaChatServiceSdk.showElva,ELvaChatServiceSdk.showElvaOP打开Elva聊天界面的时候;
    // 需要先调用本方法,将用户们信息传给AiHelp服务器
    public void setInfo(String _gameName,String _userName,String _uid,String _serverId)
    {
        // Before initialization the user details are dropped, not queued, so this must be called
        // again after onSuc.
        if(!_m_bIsInit){
            SDKLogMgrByAIHelp.getInstance().logError("调用setInfo方法失败，AiHelp还没有初始化");
            return;
        }
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKAIHelpInterface setInfo GameName=",_gameName," UserName=",_userName," UID=",_uid," serverId=",_serverId);
        ELvaChatServiceSdk.setName(_gameName); // 设置游戏
        ELvaChatServiceSdk.setUserName(_userName); // 设置用户名称
        ELvaChatServiceSdk.setUserId(_uid); // 设置用户ID
        ELvaChatServiceSdk.setServerId(_serverId); //设置服务器ID
    }

    /**
     * 打开机器人客服聊天界面
     * 需要在初始化成功后才能调用
     */
    public void showConversation(final String _uid, final String _serverId)
    {
        if(!_m_bIsInit){
            SDKLogMgrByAIHelp.getInstance().logError("调用showConversation方法失败，AiHelp还没有初始化");
            return;
        }
        // No log is written here, for example when init was given a null Activity.
        if (this._m_activity == null){
            return;
        }
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKShowElvaByAIHelp showConversation启动机器人客服聊天界面");

        // 切到UI线程调用
        this._m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs later on the UI thread, using the _uid and _serverId values captured when
                // showConversation was called.
                ELvaChatServiceSdk.showConversation(_uid,_serverId);
            }
        });
    }

    /**
     * 打开机器人客服聊天界面,需要先调用setInfo
     * 需要在初始化成功后才能调用
     * _userName 要显示在聊天界面的名称
     * _uid = 用户Id
     * _serverId = 区服Id
     */
    public void showElva(final String _userName, final String _uid, final String _serverId, final String _showConversationFlag)
    {
        // Same guards as showConversation; _showConversationFlag is passed unchanged to the SDK.
        if(!_m_bIsInit){
            SDKLogMgrByAIHelp.getInstance().logError("调用showElva方法失败，AiHelp还没有初始化");
            return;
        }
        if (this._m_activity == null){
            return;
        }
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKShowElvaByAIHelp showElva启动机器人客服聊天界面");

        // 切到UI线程调用
        this._m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ELvaChatServiceSdk.showElva(_userName,_uid,_serverId,_showConversationFlag);
            }
        });
    }

    /**
     * 打开运营模块界面
     * 需要在初始化成功后才能调用
     */
    public void showElvaOP(final String _userName, final String _uid, final String _serverId, final String _showConversationFlag)
    {
        // Same guards and UI-thread hop as showElva, but opens the operations view through
        // showElvaOP.
        if(!_m_bIsInit){
            SDKLogMgrByAIHelp.getInstance().logError("调用showElvaOP方法失败，AiHelp还没有初始化");
            return;
        }
        if (this._m_activity == null){
            return;
        }
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKShowElvaOPByAIHelp showElvaOP启动运营模块界面");

        // 切到UI线程调用
        this._m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ELvaChatServiceSdk.showElvaOP(_userName,_uid,_serverId,_showConversationFlag);
            }
        });
    }

    /**
     * 展示所有的FAQ
     * 需要在初始化成功后才能调用
     */
    public void showFAQs()
    {
        // Takes no arguments and shows the full FAQ list once both guards pass.
        if(!_m_bIsInit){
            SDKLogMgrByAIHelp.getInstance().logError("调用showFAQs方法失败，AiHelp还没有初始化");
            return;
        }
        if (this._m_activity == null){
            return;
        }
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKShowFAQsByAIHelp ", "showFAQs展示FAQ列表");

        // 切到UI线程调用
        this._m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ELvaChatServiceSdk.showFAQs();
            }
        });
    }

    /**
     * 展示某一分类里的所有FAQ
     * 需要在初始化成功后才能调用
     */
    public void showFAQSection(String _sectionPublishId)
    {
        if(!_m_bIsInit){
            SDKLogMgrByAIHelp.getInstance().logError("调用showFAQSection方法失败，AiHelp还没有初始化");
            return;
        }
        if (this._m_activity == null){
            return;
        }
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKShowFAQsByAIHelp ", "showFAQSection展示某一分类里的所有FAQ");

        // 切到UI线程调用
        this._m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // _sectionPublishId is not declared final, but the inner class can capture it
                // because it is never reassigned.
                ELvaChatServiceSdk.showFAQSection(_sectionPublishId);
            }
        });
    }

    /**
     * 展示单条FAQ
     * 需要在初始化成功后才能调用
     */
    public void showSingleFAQ(String _faqId)
    {
        if(!_m_bIsInit){
            SDKLogMgrByAIHelp.getInstance().logError("调用showSingleFAQ方法失败，AiHelp还没有初始化");
            return;
        }
        if (this._m_activity == null){
            return;
        }
        SDKLogMgrByAIHelp.getInstance().log("调用 SDKShowFAQsByAIHelp ", "showSingleFAQ展示单条FAQ");

        // 切到UI线程调用
        this._m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Like showFAQSection, captures an effectively final parameter and passes it
                // unchanged to the SDK.
                ELvaChatServiceSdk.showSingleFAQ(_faqId);
            }
        });
    }
}
