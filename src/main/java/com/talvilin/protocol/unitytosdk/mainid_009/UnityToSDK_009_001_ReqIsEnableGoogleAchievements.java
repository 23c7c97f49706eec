/*
 * Handles a query that needs no payload: it reads the achievements switch on the Google game
 * services singleton, encodes it as an int and always commits success, building the JSON inline
 * rather than in a separate method.
 */
package com.talvilin.protocol.unitytosdk.mainid_009;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.googlegameservers.googleplus.SDKGoogleGameServersByGooglePlus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity请求是否启用Google成就，回复 {"isEnable":1|0}。
 */
public class UnityToSDK_009_001_ReqIsEnableGoogleAchievements implements CKUnityCallBackInterface {

	public UnityToSDK_009_001_ReqIsEnableGoogleAchievements() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// _data is never read, so a null payload still gets a reply; only a null committer goes
		// unanswered.
		if (_committer == null) {
			return;
		}

		int isEnable = SDKGoogleGameServersByGooglePlus.getInstance().isOpenAchievements() ? 1 : 0;

		CKLogMgr.getInstance().log("Unity请求是否启用Google成就 isEnable = " + isEnable);

		JSONObject person = new JSONObject();
		try {
			person.put("isEnable", isEnable);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// If put throws, the empty object {} is still sent as success.
		_committer.commitSuc(person.toString());
	}

}
