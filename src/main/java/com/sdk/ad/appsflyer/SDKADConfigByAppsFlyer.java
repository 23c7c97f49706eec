/*
 * Holds the AppsFlyer dev key that SDKADByAppsFlyer passes to AppsFlyerLib.init.
 */
package com.sdk.ad.appsflyer;

/**
 * 该类用于存放配置相关信息
 */

public class SDKADConfigByAppsFlyer {
    public static final String DEVKEY_STRING = "YOUR_APPSFLYER_DEV_KEY";
}
