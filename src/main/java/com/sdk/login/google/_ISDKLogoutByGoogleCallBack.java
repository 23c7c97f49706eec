/*
 * Two-outcome callback for Google sign-out: onSuc or onFail.
 */
package com.sdk.login.google;

/**
 * Google注销回调
 */
public interface _ISDKLogoutByGoogleCallBack
{
	void onSuc();

	void onFail();
}
