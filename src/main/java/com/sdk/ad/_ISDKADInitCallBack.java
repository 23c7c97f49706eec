package com.sdk.ad;

/**
 * SDKADMgr.init 回调
 */
public interface _ISDKADInitCallBack {
	void onSuc();
}
