/*
 * SDKGoogleGameServersByGooglePlus.init calls onSuc once the Games client is connected, and onFail
 * otherwise.
 */
package com.sdk.googlegameservers.googleplus;

/**
 * Google游戏服务初始化回调
 */
public interface _ISDKGoogleGameServersInitCallBack
{
	void onSuc();

	void onFail();
}
