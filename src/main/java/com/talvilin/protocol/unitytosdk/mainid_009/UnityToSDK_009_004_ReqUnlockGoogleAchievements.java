/*
 * Reads an achievement id from Unity's JSON payload and passes it, with the API client held by the
 * Google game services singleton, to the achievements singleton's unlock, answering from its
 * boolean result.
 */
package com.talvilin.protocol.unitytosdk.mainid_009;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.googlegameservers.achievements.SDKGoogleGameServersByAchievements;
import com.sdk.googlegameservers.googleplus.SDKGoogleGameServersByGooglePlus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity按 {"achievementId"} 请求解锁Google成就，未连接时回复失败。
 */
public class UnityToSDK_009_004_ReqUnlockGoogleAchievements implements CKUnityCallBackInterface {

	public UnityToSDK_009_004_ReqUnlockGoogleAchievements() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求解锁Google成就 _data=", _data);

		// A payload without the key, such as {}, keeps the empty id and still reaches unlock.
		String achievementId = "";
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("achievementId")) {
				achievementId = person.getString("achievementId");
			}
		} catch (JSONException e) {
			// Unparsable JSON answers failure and returns before unlock, so Unity gets exactly one
			// reply.
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		if (SDKGoogleGameServersByAchievements.getInstance().unlock(SDKGoogleGameServersByGooglePlus.getInstance().getGoogleApiClient(), achievementId)) {
			_committer.commitSuc(null);
		} else {
			_committer.commitFail(null);
		}
	}

}
