/*
 * Chains three initialisations, each started from the previous one's success callback: ads, then
 * user center, then login. Only the login step reports back, with success or failure. The ad and
 * user-center steps expose no failure callback here, so any answer depends on both of them
 * succeeding.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import android.app.Activity;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.ad.SDKADMgr;
import com.sdk.ad._ISDKADInitCallBack;
import com.sdk.login.SDKLoginMgr;
import com.sdk.login.google._ISDKLoginInitByGoogleCallBack;
import com.sdk.usercenter.SDKUserCenterMgr;
import com.sdk.usercenter._ISDKUserCenterInitCallBack;
import com.talvilin.activity.TalvilinActivity;

/**
 * Initialises ads, then the user center, then login; Unity's answer follows the login init.
 */
public class UnityToSDK_001_002_ReqInitSDK implements CKUnityCallBackInterface {

	public UnityToSDK_001_002_ReqInitSDK() {

	}

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _data) {
		// _data is never read, so only a missing committer stops the request.
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求初始化SDK");
		// Read once and captured by every nested callback, so all three steps get the same
		// activity.
		final Activity activity = TalvilinActivity.getInstance();

		SDKADMgr.getinstance().init(activity, new _ISDKADInitCallBack() {
			@Override
			public void onSuc() {
				CKLogMgr.getInstance().log("广告SDK初始化成功");
				SDKUserCenterMgr.getInstance().init(activity, new _ISDKUserCenterInitCallBack() {
					@Override
					public void onSuc() {
						CKLogMgr.getInstance().log("用户中心初始化成功");
						SDKLoginMgr.getInstance().init(activity, new _ISDKLoginInitByGoogleCallBack() {
							@Override
							public void onSuc() {
								CKLogMgr.getInstance().log("登录SDK初始化成功");
								// Success is sent only once all three steps have succeeded.
								_committer.commitSuc(null);
							}

							@Override
							public void onFail() {
								CKLogMgr.getInstance().logError("登录SDK初始化失败");
								_committer.commitFail(null);
							}
						});
					}
				});
			}
		});
	}

}
