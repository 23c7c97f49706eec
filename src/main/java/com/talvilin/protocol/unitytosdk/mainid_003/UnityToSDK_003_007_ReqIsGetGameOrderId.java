/*
 * Answers whether a game order id is needed before buying, read from SDKPayMgr at call time. The
 * request data is ignored, and any call with a committer commits success.
 */
package com.talvilin.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells Unity whether it must send a game order id before buying, as {"isGet":1} or {"isGet":0}.
 */
public class UnityToSDK_003_007_ReqIsGetGameOrderId implements CKUnityCallBackInterface {

	public UnityToSDK_003_007_ReqIsGetGameOrderId() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// A missing committer leaves nowhere to answer, so the call returns.
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求SDK购买前是否需要游戏订单号");

		JSONObject person = new JSONObject();
		try {
			// The flag is sent as 1 or 0, so Unity parses an int.
			person.put("isGet", SDKPayMgr.getInstance().getIsGetGameOrderId() ? 1 : 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		_committer.commitSuc(person.toString());
	}

}
