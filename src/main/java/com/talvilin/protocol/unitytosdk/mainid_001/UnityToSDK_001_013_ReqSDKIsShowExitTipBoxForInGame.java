/*
 * Answers whether the exit prompt should show while in game, using the fixed TalvilinConfig flag.
 * The request data is ignored, and any call with a committer commits success.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells Unity whether to show the exit box in game, as {"isShow":1} or {"isShow":0}.
 */
public class UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame implements CKUnityCallBackInterface {

	public UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// A null committer leaves no way to answer, so the call returns at once.
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求游戏内是否显示退出提示框");

		JSONObject person = new JSONObject();
		try {
			// The flag is sent as 1 or 0 instead of a boolean, so Unity parses an int.
			person.put("isShow", TalvilinConfig.IS_SHOW_EXIT_TIP_BOX_IN_GAME ? 1 : 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		_committer.commitSuc(person.toString());
	}

}
