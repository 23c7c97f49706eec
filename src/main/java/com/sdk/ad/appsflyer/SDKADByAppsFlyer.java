/*
 * Wraps the AppsFlyer library behind one shared instance so game code can start attribution
 * tracking and report events. applicationOncreate is meant to run from the Application's onCreate:
 * it registers a conversion listener, initialises AppsFlyerLib with the configured dev key and
 * starts tracking. init only sets the shared logger's debug flag. process and purchase each build
 * a map of event values and hand it to trackEvent, and setUserEmail forwards an address to the
 * library. The Activity lifecycle hooks only write log lines.
 */
package com.sdk.ad.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.log.appsflyer.SDKLogMgrByAppsFlyer;

import java.util.HashMap;
import java.util.Map;

/**
 * 该类用于接入SDK的广告相关
 */

public final class  SDKADByAppsFlyer
{
    /**
     * Created eagerly when the class loads, so getInstance returns this same object to every
     * caller.
     */
    private static SDKADByAppsFlyer _m_cInstance = new SDKADByAppsFlyer();

    public static  SDKADByAppsFlyer getInstance()
    {
        if (_m_cInstance == null)
        {
            _m_cInstance = new SDKADByAppsFlyer();
        }
        return _m_cInstance;
    }

    // 初始化 AppsFlyer 并开始统计，由游戏的 application 的 oncreate 接口来调用
    public void applicationOncreate(Application _application)
    {
        // Every callback here only logs; the conversion and attribution maps are never read or
        // stored, so nothing in this class reacts to attribution results.
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener()
        {
            @Override
            public void onInstallConversionFailure(String arg0)
            {
                SDKLogMgrByAppsFlyer.getInstance().log("SDKADByAppsFlyer applicaion oncreate init listener: onInstallConversionFailure() arg0:", arg0);
            }

            @Override
            public void onInstallConversionDataLoaded(Map<String, String> arg0)
            {
                SDKLogMgrByAppsFlyer.getInstance().log("SDKADByAppsFlyer applicaion oncreate init listener: onInstallConversionDataLoaded() ");
            }

            @Override
            public void onAttributionFailure(String arg0)
            {
                SDKLogMgrByAppsFlyer.getInstance().log("SDKADByAppsFlyer applicaion oncreate init listener: onAttributionFailure() arg0:", arg0);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> arg0)
            {
                SDKLogMgrByAppsFlyer.getInstance().log("SDKADByAppsFlyer applicaion oncreate init listener: onAppOpenAttribution() ");
            }
        };
        // init runs before startTracking, so the dev key and listener are registered before
        // tracking begins; the Application context is used, not an Activity.
        AppsFlyerLib.getInstance().init(SDKADConfigByAppsFlyer.DEVKEY_STRING, conversionDataListener, _application.getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(_application);
    }

    // 这个函数用于接入SDK onCreate 接口
    public void onCreate(Bundle savedInstanceState)
    {
        // This hook and the others down to onRequestPermissionsResult only log the call; their
        // arguments are ignored.
        SDKLogMgrByAppsFlyer.getInstance().log("调用SDKADByAppsFlyer ", "onCreate");
    }

    // 这个函数用于接入SDK onStart 接口
    public void onStart()
    {
        SDKLogMgrByAppsFlyer.getInstance().log("调用SDKADByAppsFlyer ", "onStart");
    }

    // 这个函数用于接入SDK onRestart 接口
    public void onRestart()
    {
        SDKLogMgrByAppsFlyer.getInstance().log("调用SDKADByAppsFlyer ", "onRestart");
    }

    // 这个函数用于接入SDK onResume 接口
    public void onResume()
    {
        SDKLogMgrByAppsFlyer.getInstance().log("调用SDKADByAppsFlyer ", "onResume");
    }

    // 这个函数用于接入SDK onPause 接口
    public void onPause()
    {
        SDKLogMgrByAppsFlyer.getInstance().log("调用SDKADByAppsFlyer ", "onPause");
    }

    // 这个函数用于接入SDK onStop 接口
    public void onStop()
    {
        SDKLogMgrByAppsFlyer.getInstance().log("调用SDKADByAppsFlyer ", "onStop");
    }

    // 这个函数用于接入SDK onNewIntent 接口
    public void onNewIntent(Intent intent)
    {
        SDKLogMgrByAppsFlyer.getInstance().log("调用SDKADByAppsFlyer ", "onNewIntent");
    }

    // 这个函数用于接入SDK onDestroy 接口
    public void onDestroy()
    {
        SDKLogMgrByAppsFlyer.getInstance().log("调用SDKADByAppsFlyer ", "onDestroy");
    }

    // 这个函数用于接入SDK onActivityResult 接口
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        SDKLogMgrByAppsFlyer.getInstance().log("调用SDKADByAppsFlyer ", "onActivityResult");
    }

    // 这个函数用于接入SDK onRequestPermissionsResult 接口
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        SDKLogMgrByAppsFlyer.getInstance().log("调用SDKADByAppsFlyer ", "onRequestPermissionsResult");
    }

    // 初始化，设置日志调试开关
    public void init(Activity _activity , boolean _isDebug)
    {
        // The debug flag is applied before the null check, so the logging setting changes even
        // when _activity is null; the Activity is not otherwise used.
        SDKLogMgrByAppsFlyer.getInstance().setIsDebug(_isDebug);
        if (_activity == null)
        {
            SDKLogMgrByAppsFlyer.getInstance().logError("调用 SDKADByAppsFlyer init接口失败，_context == null  retrun");
            return;
        }
    }

    // 上报事件，事件名即 _type，并附带客户端版本
    public void process(Activity _activity ,String _type , String _clientVersion)
    {
        // Rejects a null Activity, version or type, and an empty type. For example, type
        // "level_up" with version "1.2.0" passes and is sent as an event named level_up with the
        // values {clientVersion: "1.2.0"}.
        if (null == _activity || null == _clientVersion || null == _type || _type.isEmpty ())
        {
            SDKLogMgrByAppsFlyer.getInstance().logError("调用 SDKADByAppsFlyer process接口失败，null == _activity || null == _clientVersion || null == _type || _type.isEmpty ()  retrun");
            return;
        }

        // The event name and the event type in this log line are the same string, both taken from
        // _type.
        SDKLogMgrByAppsFlyer.getInstance().log("调用 SDKADByAppsFlyer EventName=", _type , " EventType=" + _type);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("clientVersion", _clientVersion);
        AppsFlyerLib.getInstance().trackEvent(_activity, _type, eventValue);
    }

    /**
     * Sends an af_purchase event with revenue, content type and content id passed through as
     * strings; unlike process there are no null checks, and af_currency is always USD.
     */
    public void purchase(Activity _activity , String revenue , String contentType , String contentId){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_revenue", revenue);
        eventValue.put("af_content_type", contentType);
        eventValue.put("af_content_id", contentId);
        eventValue.put("af_currency", "USD");
        AppsFlyerLib.getInstance().trackEvent(_activity, "af_purchase", eventValue);
    }

    // 设置用户邮箱
    public void setUserEmail(String _email)
    {
        SDKLogMgrByAppsFlyer.getInstance().log("调用 SDKADByAppsFlyer setUserEmail");
        // The single address goes straight to setUserEmails with no check for null or format.
        AppsFlyerLib.getInstance().setUserEmails(_email);
    }
}
