/*
 * Holds the app key, domain and app id that SDKAIHelpInterface.init passes to
 * ELvaChatServiceSdk.init; the fields are mutable, not final.
 */
package com.sdk.aihelp;

/**
 * 该类用于存放配置相关信息
 */

public class SDKConfigByAIHelp
{
    public static String APPKEY = "YOUR_AIHELP_APP_KEY";
    public static String DOMAIN = "YOUR_AIHELP_DOMAIN";
    public static String APPID = "YOUR_AIHELP_APP_ID";
}
