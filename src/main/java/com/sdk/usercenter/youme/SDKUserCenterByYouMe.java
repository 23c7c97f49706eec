/*
 * Eagerly created singleton whose lifecycle hooks and init only write a log line through the
 * shared logger. None of the activity, bundle, intent, request or result arguments is read, so
 * callers can forward events in any order without side effects.
 */
package com.sdk.usercenter.youme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;

/**
 * YouMe 用户中心接入：转发生命周期并输出日志
 */
public class SDKUserCenterByYouMe {

    /**
     * Created at class load, so the null branch in getInstance only runs if this field is ever set
     * to null.
     */
    private static SDKUserCenterByYouMe _m_cInstance = new SDKUserCenterByYouMe();

    public static SDKUserCenterByYouMe getInstance() {
        if(_m_cInstance == null) {
            _m_cInstance = new SDKUserCenterByYouMe();
        }
        return _m_cInstance;
    }

    public void onCreate(Activity _activity,Bundle savedInstanceState){
        CKLogMgr.getInstance().log("调用 SDKUserCenterByYouMe ","onCreate" );
    }
    public void onStart(){
        CKLogMgr.getInstance().log("调用 SDKUserCenterByYouMe ","onStart" );
    }
    public void onRestart(){
        CKLogMgr.getInstance().log("调用 SDKUserCenterByYouMe ","onRestart" );
    }
    public void onResume(){
        CKLogMgr.getInstance().log("调用 SDKUserCenterByYouMe ","onResume" );
    }

    public void onPause(){
        CKLogMgr.getInstance().log("调用 SDKUserCenterByYouMe ","onPause" );
    }
    public void onStop(){
        CKLogMgr.getInstance().log("调用 SDKUserCenterByYouMe ","onStop" );
    }

    public void onNewIntent(Intent intent){
        CKLogMgr.getInstance().log("调用 SDKUserCenterByYouMe ","onNewIntent" );
    }
    public void onDestroy(){
        CKLogMgr.getInstance().log("调用 SDKUserCenterByYouMe ","onDestroy" );
    }

    /**
     * requestCode, resultCode and data are ignored; only the call itself is recorded.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        CKLogMgr.getInstance().log("调用 SDKUserCenterByYouMe ","onActivityResult" );
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        CKLogMgr.getInstance().log("调用 SDKUserCenterByYouMe ","onRequestPermissionsResult" );
    }

    /**
     * The debug flag only ends up in the log text here; this method changes no logger state,
     * unlike the IM variant's init.
     */
    public void init(Activity _activity, boolean _isDebug)
    {
        // 调试开关由CKLogMgr统一管理
        CKLogMgr.getInstance().log("调用 SDKUserCenterByYouMe ","init isDebug=" + _isDebug );
    }
}
