/*
 * Holds the Bugly app ID passed to crash report initialisation.
 */
package com.sdk.bugly;

public class SDKBuglyConfig {
    public static String APPID = "YOUR_BUGLY_APP_ID";
}
