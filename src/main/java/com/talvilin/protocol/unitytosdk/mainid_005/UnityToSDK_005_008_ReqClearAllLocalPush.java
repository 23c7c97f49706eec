/*
 * Cancels the scheduled local notifications through TalvilinLocalPushReceiver.cancelAll on the
 * main activity and answers success with no payload. The request data is ignored.
 */
package com.talvilin.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;
import com.talvilin.activity.TalvilinLocalPushReceiver;

/**
 * Cancels every local notification (5,4) scheduled that has not fired yet.
 */
public class UnityToSDK_005_008_ReqClearAllLocalPush implements CKUnityCallBackInterface {

	public UnityToSDK_005_008_ReqClearAllLocalPush() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求清除所有本地推送");
		// Success is committed as soon as cancelAll returns, without checking whether anything was
		// cleared.
		TalvilinLocalPushReceiver.cancelAll(TalvilinActivity.getInstance());
		_committer.commitSuc(null);
	}

}
