/*
 * Eagerly created singleton that logs every lifecycle hook through its own logger, ignoring all
 * arguments. init is the only method that changes state, by setting that logger's debug flag
 * before it logs. Log calls made before init run under whatever flag the logger already holds, so
 * init should come first.
 */
package com.sdk.usercenter.youmeim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.log.youmeim.SDKLogMgrByYouMeIM;

/**
 * YouMe IM 用户中心接入：转发生命周期并输出日志
 */
public class SDKUserCenterByYouMeIM {

    /**
     * Built at class load; getInstance re-creates it only if this field is ever set to null.
     */
    private static SDKUserCenterByYouMeIM _m_cInstance = new SDKUserCenterByYouMeIM();

    public static SDKUserCenterByYouMeIM getInstance() {
        if(_m_cInstance == null) {
            _m_cInstance = new SDKUserCenterByYouMeIM();
        }
        return _m_cInstance;
    }

    /**
     * Neither the activity nor the bundle is used; each hook just records its own name.
     */
    public void onCreate(Activity _activity,Bundle savedInstanceState){
        SDKLogMgrByYouMeIM.getInstance().log("调用 SDKUserCenterByYouMeIM ","onCreate" );
    }
    public void onStart(){
        SDKLogMgrByYouMeIM.getInstance().log("调用 SDKUserCenterByYouMeIM ","onStart" );
    }
    public void onRestart(){
        SDKLogMgrByYouMeIM.getInstance().log("调用 SDKUserCenterByYouMeIM ","onRestart" );
    }
    public void onResume(){
        SDKLogMgrByYouMeIM.getInstance().log("调用 SDKUserCenterByYouMeIM ","onResume" );
    }

    public void onPause(){
        SDKLogMgrByYouMeIM.getInstance().log("调用 SDKUserCenterByYouMeIM ","onPause" );
    }
    public void onStop(){
        SDKLogMgrByYouMeIM.getInstance().log("调用 SDKUserCenterByYouMeIM ","onStop" );
    }

    public void onNewIntent(Intent intent){
        SDKLogMgrByYouMeIM.getInstance().log("调用 SDKUserCenterByYouMeIM ","onNewIntent" );
    }
    public void onDestroy(){
        SDKLogMgrByYouMeIM.getInstance().log("调用 SDKUserCenterByYouMeIM ","onDestroy" );
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        SDKLogMgrByYouMeIM.getInstance().log("调用 SDKUserCenterByYouMeIM ","onActivityResult" );
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        SDKLogMgrByYouMeIM.getInstance().log("调用 SDKUserCenterByYouMeIM ","onRequestPermissionsResult" );
    }

    public void init(Activity _activity, boolean _isDebug)
    {
        //声明Log输出状态
        SDKLogMgrByYouMeIM.getInstance().setIsDebug(_isDebug);
        // Runs after setIsDebug, so this line is handled under the flag just given.
        SDKLogMgrByYouMeIM.getInstance().log("调用 SDKUserCenterByYouMeIM ","init" );
    }
}
