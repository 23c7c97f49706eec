/*
 * Stores the order id Unity sends in SDKPayMgr and answers success with an empty string. Nothing
 * else is sent back.
 */
package com.talvilin.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the game's order id {"gameOrderId"} for the next purchase's answer.
 */
public class UnityToSDK_003_003_ReqGameOrderId implements CKUnityCallBackInterface {

	public UnityToSDK_003_003_ReqGameOrderId() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity下发游戏订单号 _data=", _data);

		// A missing "gameOrderId" passes the empty string to setGameOrderId.
		String gameOrderId = "";
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("gameOrderId")) {
				gameOrderId = person.getString("gameOrderId");
			}
		} catch (JSONException e) {
			// A parse failure fails the call and never reaches setGameOrderId, so whatever the pay
			// manager holds is left as it was.
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		SDKPayMgr.getInstance().setGameOrderId(gameOrderId);
		_committer.commitSuc("");
	}

}
