/*
 * Reads the product id from Unity's JSON and starts a purchase through SDKPayMgr on the main
 * activity. The result arrives later in the callback: success commits the pay manager's JSON, and
 * failure commits an empty string. JSON that cannot be parsed fails at once, before any purchase
 * starts.
 */
package com.talvilin.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;
import com.sdk.pay._ISDKPayCallBack;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buys {"sdkProductId"} through Google Play; answers {"sdkProductId","gameOrderId","purchaseToken"}
 * or failure.
 */
public class UnityToSDK_003_002_ReqBuyGoods implements CKUnityCallBackInterface {

	public UnityToSDK_003_002_ReqBuyGoods() {

	}

	/**
	 * The committer is final so the anonymous callback can still use it after onCallBack has
	 * returned.
	 */
	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求SDK购买商品 _data=", _data);

		// Without an "sdkProductId" key, the empty string is passed to buy, and the pay manager
		// decides what happens.
		String sdkProductId = "";
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("sdkProductId")) {
				sdkProductId = person.getString("sdkProductId");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		SDKPayMgr.getInstance().buy(TalvilinActivity.getInstance(), sdkProductId, new _ISDKPayCallBack() {
			@Override
			public void onSuc(JSONObject _result) {
				CKLogMgr.getInstance().log("SDK购买成功：" + _result.toString());
				_committer.commitSuc(_result.toString());
			}

			@Override
			public void onFail() {
				CKLogMgr.getInstance().log("SDK购买失败");
				_committer.commitFail("");
			}
		});
	}

}
