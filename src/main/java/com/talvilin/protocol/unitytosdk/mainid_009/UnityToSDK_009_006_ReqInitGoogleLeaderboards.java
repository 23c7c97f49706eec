/*
 * Adds nothing to the achievements init handler, so this request runs the very same Google
 * services init.
 */
package com.talvilin.protocol.unitytosdk.mainid_009;

/**
 * Unity请求初始化Google游戏服务（排行榜），与成就的初始化相同。
 */
public class UnityToSDK_009_006_ReqInitGoogleLeaderboards extends UnityToSDK_009_002_ReqInitGoogleAchievements {

	public UnityToSDK_009_006_ReqInitGoogleLeaderboards() {

	}

}
