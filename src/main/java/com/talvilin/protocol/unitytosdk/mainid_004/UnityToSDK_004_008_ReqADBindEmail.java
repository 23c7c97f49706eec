/*
 * Passes the email from Unity to SDKADByAppsFlyer as the user email, but only when SDKADMgr
 * reports AppsFlyer as on. Success is answered either way; only unparsable JSON fails.
 */
package com.talvilin.protocol.unitytosdk.mainid_004;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.ad.SDKADMgr;
import com.sdk.ad.appsflyer.SDKADByAppsFlyer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gives AppsFlyer the player's {"email"} as its user email, when AppsFlyer is on.
 */
public class UnityToSDK_004_008_ReqADBindEmail implements CKUnityCallBackInterface {

	public UnityToSDK_004_008_ReqADBindEmail() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("unity调用SDK 绑定邮箱");

		// A missing "email" key leaves the empty string, which is still set when AppsFlyer is on.
		String email = "";
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("email")) {
				email = person.getString("email");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		// When AppsFlyer is off, the email is read but not used, and the call still succeeds.
		if (SDKADMgr.getinstance().getIsOpenAppsFlyer()) {
			SDKADByAppsFlyer.getInstance().setUserEmail(email);
		}

		_committer.commitSuc("");
	}

}
