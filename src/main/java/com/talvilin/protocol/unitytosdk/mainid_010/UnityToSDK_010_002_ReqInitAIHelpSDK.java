/*
 * Starts AIHelp initialization for Unity and answers from the SDK's own callback instead of
 * returning at once.
 */
package com.talvilin.protocol.unitytosdk.mainid_010;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;
import com.sdk.aihelp.SDKAIHelpInterface;
import com.sdk.aihelp._ISDKInitByAIHelpCallBack;

public class UnityToSDK_010_002_ReqInitAIHelpSDK implements CKUnityCallBackInterface {

	public UnityToSDK_010_002_ReqInitAIHelpSDK() {
		
	}
	
	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _data) {
		// _data is ignored, so only a null committer ends the call early.
		if( _committer == null) {
			return;
		}
		
		CKLogMgr.getInstance().log("Unity请求初始化AIHelpSDK");
		// The anonymous callback captures the final committer. Unity's answer therefore comes only
		// when init calls onSuc or onFail, and if neither runs, Unity gets no reply.
		SDKAIHelpInterface.getInstance().init(TalvilinActivity.getInstance(), new _ISDKInitByAIHelpCallBack() {
			
			@Override
			public void onSuc() {
				_committer.commitSuc(null);
			}
			
			@Override
			public void onFail() {
				_committer.commitFail(null);
			}

		}, CKLogMgr.getInstance().getIsDebug());
	}

}
