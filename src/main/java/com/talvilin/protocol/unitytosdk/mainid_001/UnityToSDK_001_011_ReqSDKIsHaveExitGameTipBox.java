/*
 * Answers whether the SDK has its own exit prompt, using the fixed TalvilinConfig flag. The
 * request data is ignored, and every call that has a committer commits success.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells Unity whether the SDK has its own exit box, as {"isHave":1} or {"isHave":0}.
 */
public class UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox implements CKUnityCallBackInterface {

	public UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// Without a committer there is nowhere to send the answer, so the call ends silently.
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求SDK是否有退出游戏提示框");

		JSONObject person = new JSONObject();
		try {
			// The boolean goes out as 1 or 0 rather than true or false, so Unity reads an int.
			person.put("isHave", TalvilinConfig.IS_HAVE_EXIT_TIP_BOX ? 1 : 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		_committer.commitSuc(person.toString());
	}

}
