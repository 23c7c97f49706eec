/*
 * Fans Android application and Activity lifecycle callbacks out to several third-party SDK
 * wrappers, each behind its own boolean switch held in one shared instance. Each Activity callback
 * logs its name through CKLogMgr, then calls the matching method on the YouMe, YouMe IM, Bugly and
 * AIHelp wrappers in that fixed order. applicationOnCreate reaches only Bugly. init starts YouMe,
 * YouMe IM and Bugly with the debug mode read from CKLogMgr, then reports through a callback. The
 * isOpen methods let other code read the same switches.
 */
package com.sdk.usercenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.sdk.aihelp.SDKAIHelpInterface;
import com.sdk.bugly.SDKBuglyInterface;
import com.sdk.loginenum.SDKEnumLoginType;
import com.sdk.usercenter.youme.SDKUserCenterByYouMe;
import com.sdk.usercenter.youmeim.SDKUserCenterByYouMeIM;

/**
 * Single shared entry point that forwards app and Activity lifecycle events to the YouMe, YouMe
 * IM, Bugly and AIHelp integrations. No method here changes the five enable flags, so every
 * integration whose flag starts true is always forwarded to.
 */
public class SDKUserCenterMgr {
    /**
     * Built when the class loads, and only getInstance assigns it afterwards, so getInstance hands
     * back this one object on every call.
     */
    private static SDKUserCenterMgr _m_instance = new SDKUserCenterMgr();
    public static SDKUserCenterMgr getInstance(){
        if(_m_instance == null){
            _m_instance = new SDKUserCenterMgr();
        }

        return _m_instance;
    }

    /**
     * Each of the first four flags gates both init and every lifecycle forward for its SDK.
     * Turning one off stops all calls into that SDK from this class. The ShareSDK flag gates
     * neither: (8,2) starts ShareSDK, and the flag only answers whether sharing is enabled (8,1).
     */
    private boolean _m_bOpenYouMeUserCenter = true;
    private boolean _m_bOpenYouMeIMUserCenter = true;
    private boolean _m_bOpenBuglyUserCenter = true;
    private boolean _m_bOpenAIHelpUserCenter = true;
    private boolean _m_bOpenShareSDKUserCenter = true;

    public int getSDKUserCenterAmount(SDKEnumLoginType _loginType){
        int _amount = 0;

        return _amount;
    }

    public String getSDKUserCenterMsgByIndex(int index, SDKEnumLoginType _loginType){
        String _msg = "";

        switch (index){

        }

        return _msg;
    }

    public void clickSDKUserCenterForIndex(int index, SDKEnumLoginType _loginType){
        switch (index){

        }
    }

    public boolean isOpenYouMeUserCenter() {
        return _m_bOpenYouMeUserCenter;
    }

    public boolean isOpenYouMeIMUserCenter() {
        return _m_bOpenYouMeIMUserCenter;
    }

    public boolean isOpenBuglyUserCenter(){return _m_bOpenBuglyUserCenter;}

    /**
     * The API level comes from CKDeviceInfoMgr. The lifecycle forwards and init in this class read
     * _m_bOpenAIHelpUserCenter directly and never call this method, so this version check affects
     * only outside callers.
     */
    public boolean isOpenAIHelpUserCenter(){
        // 最低支持Sdk版本
        if(CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode() < Build.VERSION_CODES.LOLLIPOP){
            // Below API 21 (Lollipop) the answer is false whatever the flag says; from 21 up the
            // flag decides. For example, API 19 gives false, and API 28 with the flag on gives
            // true.
            return false;
        }

        return _m_bOpenAIHelpUserCenter;
    }

    public boolean isOpenShareSDKUserCenter(){return _m_bOpenShareSDKUserCenter;}

    /**
     * Only Bugly receives the Application-level call; the YouMe, YouMe IM and AIHelp wrappers get
     * nothing until the Activity callbacks begin.
     */
    public void applicationOnCreate(Application _application){
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "ApplicationOnCreate");

        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().applicationOnCreate(_application);
        }
    }

    // onCreate
    public void onCreate(Activity _activity, Bundle _savedInstanceState){
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onCreate");

        // The same Activity and saved-state Bundle are passed unchanged to each enabled wrapper.
        // The Bundle is null on a first launch.
        if(_m_bOpenYouMeUserCenter){
            SDKUserCenterByYouMe.getInstance().onCreate(_activity, _savedInstanceState);
        }

        if(_m_bOpenYouMeIMUserCenter){
            SDKUserCenterByYouMeIM.getInstance().onCreate(_activity, _savedInstanceState);
        }

        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().onCreate(_activity, _savedInstanceState);
        }

        if(_m_bOpenAIHelpUserCenter){
            SDKAIHelpInterface.getInstance().onCreate(_activity, _savedInstanceState);
        }
    }

    // onStart
    public void onStart(){
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onStart");

        if(_m_bOpenYouMeUserCenter){
            SDKUserCenterByYouMe.getInstance().onStart();
        }

        if(_m_bOpenYouMeIMUserCenter){
            SDKUserCenterByYouMeIM.getInstance().onStart();
        }

        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().onStart();
        }

        if(_m_bOpenAIHelpUserCenter){
            SDKAIHelpInterface.getInstance().onStart();
        }
    }

    // onRestart
    public void onRestart(){
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onRestart");

        // Android calls onRestart before onStart when a stopped Activity comes back, so the
        // wrappers see that order only if the host forwards both, onRestart first.
        if(_m_bOpenYouMeUserCenter){
            SDKUserCenterByYouMe.getInstance().onRestart();
        }

        if(_m_bOpenYouMeIMUserCenter){
            SDKUserCenterByYouMeIM.getInstance().onRestart();
        }
        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().onRestart();
        }
        if(_m_bOpenAIHelpUserCenter){
            SDKAIHelpInterface.getInstance().onRestart();
        }
    }

    // onResume
    public void onResume(){
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onResume");

        if(_m_bOpenYouMeUserCenter){
            SDKUserCenterByYouMe.getInstance().onResume();
        }

        if(_m_bOpenYouMeIMUserCenter){
            SDKUserCenterByYouMeIM.getInstance().onResume();
        }
        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().onResume();
        }
        if(_m_bOpenAIHelpUserCenter){
            SDKAIHelpInterface.getInstance().onResume();
        }
    }

    // onPause
    public void onPause(){
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onPause");

        if(_m_bOpenYouMeUserCenter){
            SDKUserCenterByYouMe.getInstance().onPause();
        }

        if(_m_bOpenYouMeIMUserCenter){
            SDKUserCenterByYouMeIM.getInstance().onPause();
        }
        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().onPause();
        }
        if(_m_bOpenAIHelpUserCenter){
            SDKAIHelpInterface.getInstance().onPause();
        }
    }

    // onStop
    public void onStop(){
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onStop");

        if(_m_bOpenYouMeUserCenter){
            SDKUserCenterByYouMe.getInstance().onStop();
        }

        if(_m_bOpenYouMeIMUserCenter){
            SDKUserCenterByYouMeIM.getInstance().onStop();
        }

        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().onStop();
        }
        if(_m_bOpenAIHelpUserCenter){
            SDKAIHelpInterface.getInstance().onStop();
        }
    }

    // onNewIntent
    public void onNewIntent(Intent intent){
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onNewIntent");

        // The same Intent object goes to every enabled wrapper, so any change one wrapper makes to
        // it is visible to the wrappers called after it.
        if(_m_bOpenYouMeUserCenter){
            SDKUserCenterByYouMe.getInstance().onNewIntent(intent);
        }

        if(_m_bOpenYouMeIMUserCenter){
            SDKUserCenterByYouMeIM.getInstance().onNewIntent(intent);
        }

        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().onNewIntent(intent);
        }

        if(_m_bOpenAIHelpUserCenter){
            SDKAIHelpInterface.getInstance().onNewIntent(intent);
        }
    }

    // onDestroy
    public void onDestroy(){
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onDestroy");

        // Teardown keeps the same order as setup, YouMe first and AIHelp last; it is not reversed.
        if(_m_bOpenYouMeUserCenter){
            SDKUserCenterByYouMe.getInstance().onDestroy();
        }

        if(_m_bOpenYouMeIMUserCenter){
            SDKUserCenterByYouMeIM.getInstance().onDestroy();
        }

        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().onDestroy();
        }

        if(_m_bOpenAIHelpUserCenter){
            SDKAIHelpInterface.getInstance().onDestroy();
        }
    }

    // onActivityResult
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onActivityResult");

        // requestCode is not filtered here: every enabled wrapper receives every result and is
        // left to ignore codes it did not start.
        if(_m_bOpenYouMeUserCenter){
            SDKUserCenterByYouMe.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        if(_m_bOpenYouMeIMUserCenter){
            SDKUserCenterByYouMeIM.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().onActivityResult(requestCode, resultCode, data);
        }
        if(_m_bOpenAIHelpUserCenter){
            SDKAIHelpInterface.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    // onRequestPermissionsResult
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){

        CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onRequestPermissionsResult");

        // The same permissions and grantResults arrays go to each wrapper; under the Android
        // contract grantResults[i] is the outcome for permissions[i].
        if(_m_bOpenYouMeUserCenter){
            SDKUserCenterByYouMe.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        if(_m_bOpenYouMeIMUserCenter){
            SDKUserCenterByYouMeIM.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if(_m_bOpenAIHelpUserCenter){
            SDKAIHelpInterface.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts the three wrappers that take startup calls here, each with the debug flag from
     * CKLogMgr. Bugly receives no Activity. AIHelp gets no init call from this method, although
     * its lifecycle calls are forwarded.
     */
    public void init(Activity _activity, _ISDKUserCenterInitCallBack _callback){
        if(_m_bOpenYouMeUserCenter){
            SDKUserCenterByYouMe.getInstance().init(_activity, CKLogMgr.getInstance().getIsDebug());
        }

        if(_m_bOpenYouMeIMUserCenter){
            SDKUserCenterByYouMeIM.getInstance().init(_activity, CKLogMgr.getInstance().getIsDebug());
        }

        if(_m_bOpenBuglyUserCenter){
            SDKBuglyInterface.getInstance().init(CKLogMgr.getInstance().getIsDebug());
        }

        // onSuc fires synchronously once the init calls return, without checking any result from
        // them; a null callback just skips the report.
        if(_callback != null){
            _callback.onSuc();
        }
    }
}
