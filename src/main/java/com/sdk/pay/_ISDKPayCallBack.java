/*
 * Callback pair for a pay request: onSuc carries a JSON result for the game, onFail carries
 * nothing.
 */
package com.sdk.pay;

import org.json.JSONObject;

/**
 * SDKPayMgr 支付相关回调，成功时带上要返回给游戏的数据
 */
public interface _ISDKPayCallBack {
	void onSuc(JSONObject _result);

	void onFail();
}
