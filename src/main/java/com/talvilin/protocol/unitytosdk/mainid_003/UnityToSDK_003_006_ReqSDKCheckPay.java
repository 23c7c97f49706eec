/*
 * Asks SDKPayMgr to check for pending payments and sends the outcome to Unity once its callback
 * runs. The request data is ignored.
 */
package com.talvilin.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;
import com.sdk.pay._ISDKPayCallBack;

import org.json.JSONObject;

/**
 * Answers the owned, unconsumed Google Play purchases {"purchases":[{"sdkProductId","purchaseToken"}]} and consumes them.
 */
public class UnityToSDK_003_006_ReqSDKCheckPay implements CKUnityCallBackInterface {

	public UnityToSDK_003_006_ReqSDKCheckPay() {

	}

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求SDK检查未完成的支付");

		// Nothing is answered before the callback runs. Success commits the result JSON's text and
		// failure commits an empty string, so Unity tells them apart by the kind of commit, not by
		// the payload.
		SDKPayMgr.getInstance().checkPay(new _ISDKPayCallBack() {
			@Override
			public void onSuc(JSONObject _result) {
				CKLogMgr.getInstance().log("SDK返回Unity：" + _result.toString());
				_committer.commitSuc(_result.toString());
			}

			@Override
			public void onFail() {
				_committer.commitFail("");
			}
		});
	}

}
