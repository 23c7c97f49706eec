/*
 * Passed through SDKLoginMgr.init to report whether Google login setup finished.
 */
package com.sdk.login.google;

/**
 * Google登录初始化回调
 */
public interface _ISDKLoginInitByGoogleCallBack
{
	void onSuc();

	void onFail();
}
