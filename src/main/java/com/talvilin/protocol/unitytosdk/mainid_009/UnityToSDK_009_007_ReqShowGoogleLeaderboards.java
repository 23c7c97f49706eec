/*
 * Asks the leaderboards singleton to show its screen on the current activity with the API client
 * held by the Google game services singleton, replying from show's boolean result with no data.
 */
package com.talvilin.protocol.unitytosdk.mainid_009;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.googlegameservers.googleplus.SDKGoogleGameServersByGooglePlus;
import com.sdk.googlegameservers.leaderboards.SDKGoogleGameServersByLeaderboards;
import com.talvilin.activity.TalvilinActivity;

/**
 * Unity请求展示Google排行榜界面，未连接时回复失败。
 */
public class UnityToSDK_009_007_ReqShowGoogleLeaderboards implements CKUnityCallBackInterface {

	public UnityToSDK_009_007_ReqShowGoogleLeaderboards() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求展示Google排行榜界面");

		// The reply follows show at once, so it reports whether the screen could open, not what
		// the user chose.
		if (SDKGoogleGameServersByLeaderboards.getInstance().show(TalvilinActivity.getInstance(), SDKGoogleGameServersByGooglePlus.getInstance().getGoogleApiClient())) {
			_committer.commitSuc(null);
		} else {
			_committer.commitFail(null);
		}
	}

}
