/*
 * Shows the AIHelp FAQ list when Unity asks, ignoring the payload, and commits success.
 */
package com.talvilin.protocol.unitytosdk.mainid_010;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.aihelp.SDKAIHelpInterface;

public class UnityToSDK_010_005_ReqShowFAQs implements CKUnityCallBackInterface {

	public UnityToSDK_010_005_ReqShowFAQs() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// A null _data is accepted here because it is only logged.
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求展示FAQ列表 _data=", _data);

		SDKAIHelpInterface.getInstance().showFAQs();

		// Success is committed right after showFAQs returns.
		_committer.commitSuc(null);
	}

}
