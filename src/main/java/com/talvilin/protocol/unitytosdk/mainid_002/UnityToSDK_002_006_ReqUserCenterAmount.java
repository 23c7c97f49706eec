/*
 * Answers how many user-center entries exist for the current login type, as SDKUserCenterMgr
 * reports them. The request data is ignored.
 */
package com.talvilin.protocol.unitytosdk.mainid_002;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.login.SDKLoginMgr;
import com.sdk.usercenter.SDKUserCenterMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity请求用户中心条目数量，回复 {"amount":N}。
 */
public class UnityToSDK_002_006_ReqUserCenterAmount implements CKUnityCallBackInterface {

	public UnityToSDK_002_006_ReqUserCenterAmount() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// With no committer there is no answer to give, so the call returns.
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求用户中心数量");

		// The count depends on the login type, so it can differ between login methods. It is
		// passed through unchanged, zero included.
		int amount = SDKUserCenterMgr.getInstance().getSDKUserCenterAmount(SDKLoginMgr.getInstance().getLoginType());

		JSONObject person = new JSONObject();
		try {
			person.put("amount", amount);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		_committer.commitSuc(person.toString());
	}

}
