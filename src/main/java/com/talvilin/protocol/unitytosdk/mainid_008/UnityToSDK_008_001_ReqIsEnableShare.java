/*
 * Answers Unity's share-status request: onCallBack ignores the data Unity sends and commits
 * success with the JSON from makeRealData, which reads SDKUserCenterMgr's share flag each time it
 * is called.
 */
package com.talvilin.protocol.unitytosdk.mainid_008;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.usercenter.SDKUserCenterMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells Unity whether the ShareSDK share feature is open, as {"isEnable":1} or {"isEnable":0}.
 */
public class UnityToSDK_008_001_ReqIsEnableShare implements CKUnityCallBackInterface {

	public UnityToSDK_008_001_ReqIsEnableShare() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// With no committer there is nothing to reply through, so the request is dropped
		// unanswered.
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求SDK是否启用分享功能");
		_committer.commitSuc(makeRealData());
	}

	public String makeRealData() {
		int isEnable = 0;

		if (SDKUserCenterMgr.getInstance().isOpenShareSDKUserCenter()) {
			isEnable = 1;
		}

		CKLogMgr.getInstance().log("获取当前分享功能是否启用 isEnable = " + isEnable);

		JSONObject person = new JSONObject();

		try {
			person.put("isEnable", isEnable);
		} catch (JSONException e) {
			// If put threw, the object stays empty and Unity would receive {}.
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回结果：" + person.toString());
		return person.toString();
	}

}
