/*
 * Answers whether the SDK supplies display prices, read from SDKPayMgr at call time. The request
 * data is ignored, and any call with a committer commits success.
 */
package com.talvilin.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells Unity whether the SDK gives the prices to show, as {"isHave":1} or {"isHave":0}.
 */
public class UnityToSDK_003_004_ReqIsHaveSDKShowPrice implements CKUnityCallBackInterface {

	public UnityToSDK_003_004_ReqIsHaveSDKShowPrice() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// A null committer leaves nothing to answer to, so the call returns.
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求SDK是否提供商品显示价格");

		JSONObject person = new JSONObject();
		try {
			// The flag is sent as 1 or 0, so Unity parses an int.
			person.put("isHave", SDKPayMgr.getInstance().getIsHaveSDKShowPrice() ? 1 : 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		_committer.commitSuc(person.toString());
	}

}
