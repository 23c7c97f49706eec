/*
 * Looks up the text of one user-center entry for the current login type and answers it as msg. Bad
 * JSON in the request answers failure.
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
 * Unity按 {"index":N} 请求用户中心条目文字，回复 {"msg":"..."}。
 */
public class UnityToSDK_002_007_ReqUserCenterMsgByIndex implements CKUnityCallBackInterface {

	public UnityToSDK_002_007_ReqUserCenterMsgByIndex() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求用户中心条目 _data=", _data);

		// This defaults to 0, so a request without "index" reads the entry at index 0. For
		// example, {} gives the same answer as {"index":0}.
		int index = 0;
		JSONObject person = new JSONObject();
		try {
			JSONObject req = new JSONObject(_data);
			if (req.has("index")) {
				index = req.getInt("index");
			}
			// The put is inside the try, so a JSONException here also answers failure.
			person.put("msg", SDKUserCenterMgr.getInstance().getSDKUserCenterMsgByIndex(index, SDKLoginMgr.getInstance().getLoginType()));
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		_committer.commitSuc(person.toString());
	}

}
