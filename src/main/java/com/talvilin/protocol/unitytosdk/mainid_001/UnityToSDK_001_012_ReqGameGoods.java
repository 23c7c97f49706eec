/*
 * Parses Unity's goods list and stores it in SDKPayMgr for later pay calls. A parse failure
 * answers failure; otherwise the answer is success with no payload.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the game's goods list {"goods":[{"goodsId","sdkProductId","price"}]} to SDKPayMgr.
 */
public class UnityToSDK_001_012_ReqGameGoods implements CKUnityCallBackInterface {

	public UnityToSDK_001_012_ReqGameGoods() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// Both the data and the committer are needed, and a null in either ends the call without
		// any answer.
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity下发游戏商品列表 _data=", _data);

		// This stays empty when the "goods" key is missing, so {} sets an empty list instead of
		// failing.
		JSONArray goods = new JSONArray();
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("goods")) {
				goods = person.getJSONArray("goods");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		SDKPayMgr.getInstance().setGoods(goods);
		_committer.commitSuc(null);
	}

}
