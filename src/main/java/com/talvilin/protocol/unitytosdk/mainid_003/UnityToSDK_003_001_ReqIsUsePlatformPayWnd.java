/*
 * Answers whether payment uses the platform pay window, read from SDKPayMgr at call time. The
 * request data is ignored, and every call with a committer gets success.
 */
package com.talvilin.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells Unity whether payment uses Google Play's own pay window, as {"isUse":1} or {"isUse":0}.
 */
public class UnityToSDK_003_001_ReqIsUsePlatformPayWnd implements CKUnityCallBackInterface {

	public UnityToSDK_003_001_ReqIsUsePlatformPayWnd() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// A missing committer means no answer can be sent, so the call returns.
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求SDK是否使用平台支付界面");

		JSONObject person = new JSONObject();
		try {
			// The value is sent as 1 or 0, so Unity parses an int.
			person.put("isUse", SDKPayMgr.getInstance().getIsUsePlatformPayWnd() ? 1 : 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		_committer.commitSuc(person.toString());
	}

}
