/*
 * Initializes the ShareSDK user center when Unity asks, passing the current activity and the log
 * manager's debug flag, then commits success.
 */
package com.talvilin.protocol.unitytosdk.mainid_008;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;
import com.sdk.usercenter.sharesdk.SDKUserCenterByShareSDK;

public class UnityToSDK_008_002_ReqInitShareSDK implements CKUnityCallBackInterface {

	public UnityToSDK_008_002_ReqInitShareSDK() {
		
	}
	
	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// _data is not read, but a null value still ends the call without any answer to Unity.
		if(_data == null || _committer == null) {
			return;
		}
		
		CKLogMgr.getInstance().log("Unity请求初始化Share");
		SDKUserCenterByShareSDK.getInstance().init(TalvilinActivity.getInstance(), CKLogMgr.getInstance().getIsDebug(), true, true, true);
		
		// Success is committed right after init returns, and no outcome of init is checked.
		_committer.commitSuc(null);
	}
}
