/*
 * Starts Google game services on the current activity, passing the log manager's debug flag, and
 * answers Unity only from the init callback, so onCallBack returns without replying and the answer
 * arrives later.
 */
package com.talvilin.protocol.unitytosdk.mainid_009;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.googlegameservers.googleplus.SDKGoogleGameServersByGooglePlus;
import com.sdk.googlegameservers.googleplus._ISDKGoogleGameServersInitCallBack;
import com.talvilin.activity.TalvilinActivity;

/**
 * Unity请求初始化Google游戏服务（成就），连接成功回复成功，失败回复失败。
 */
public class UnityToSDK_009_002_ReqInitGoogleAchievements implements CKUnityCallBackInterface {

	public UnityToSDK_009_002_ReqInitGoogleAchievements() {

	}

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求初始化Google游戏服务");

		SDKGoogleGameServersByGooglePlus.getInstance().init(TalvilinActivity.getInstance(), CKLogMgr.getInstance().getIsDebug(), new _ISDKGoogleGameServersInitCallBack() {

			@Override
			public void onSuc() {
				// Neither outcome carries data; Unity sees only success or failure.
				_committer.commitSuc(null);
			}

			@Override
			public void onFail() {
				_committer.commitFail(null);
			}
		});
	}

}
