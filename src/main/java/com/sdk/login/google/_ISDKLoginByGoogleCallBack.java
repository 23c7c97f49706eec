/*
 * Implemented by callers of SDKLoginMgr.login to receive the sign-in result.
 */
package com.sdk.login.google;

import org.json.JSONObject;

/**
 * Google登录回调：onSuc 带应用ID和登录JSON {"id","token"}
 */
public interface _ISDKLoginByGoogleCallBack
{
	void onSuc(String _appId, JSONObject _loginJson);

	void onFail();
}
