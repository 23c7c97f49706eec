/*
 * Asks the achievements singleton to show its screen on the current activity with the API client
 * held by the Google game services singleton, and answers from show's boolean result with no data.
 */
package com.talvilin.protocol.unitytosdk.mainid_009;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.googlegameservers.googleplus.SDKGoogleGameServersByGooglePlus;
import com.sdk.googlegameservers.achievements.SDKGoogleGameServersByAchievements;
import com.talvilin.activity.TalvilinActivity;

/**
 * Unity请求展示Google成就界面，未连接时回复失败。
 */
public class UnityToSDK_009_003_ReqShowGoogleAchievements implements CKUnityCallBackInterface {

	public UnityToSDK_009_003_ReqShowGoogleAchievements() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求展示Google成就界面");

		// The reply is sent right after show returns, so it says whether the screen could open,
		// not what the user did there.
		if (SDKGoogleGameServersByAchievements.getInstance().show(TalvilinActivity.getInstance(), SDKGoogleGameServersByGooglePlus.getInstance().getGoogleApiClient())) {
			_committer.commitSuc(null);
		} else {
			_committer.commitFail(null);
		}
	}

}
