package com.talvilin.protocol.unitytosdk.mainid_009;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.googlegameservers.googleplus.SDKGoogleGameServersByGooglePlus;
import com.sdk.googlegameservers.leaderboards.SDKGoogleGameServersByLeaderboards;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity提交Google排行榜内容
 *
 */
public class UnityToSDK_009_008_ReqSubmitScoreGoogleLeaderboards implements CKUnityCallBackInterface {

	public UnityToSDK_009_008_ReqSubmitScoreGoogleLeaderboards() {
		
	}
	
	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if(_data == null || _committer == null) {
			return;
		}
		
		CKLogMgr.getInstance().log("Unity提交Google排行榜分数 _data=", _data);
		
		_process(_committer, _data);
	}
	
	/**
	 * score arrives as a JSON string and is parsed to a long, so "1500" becomes 1500L. Both fields
	 * default to empty strings when absent; a score that is missing or no whole number answers
	 * failure.
	 */
	private void _process(CKUnityCommitter _committer, String _data) {
		String leaderboardId = "";
		String score = "";
		long lScore = 0;
		
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("leaderboardId")) {
				leaderboardId = person.getString("leaderboardId");
			}
			if (person.has("score")) {
				score = person.getString("score");
			}
			lScore = Long.parseLong(score);
		} catch (JSONException | NumberFormatException e) {
			_committer.commitFail(null);
            e.printStackTrace();
            return;
		}
		
		CKLogMgr.getInstance().log("提交Google排行榜分数 leaderboardId=", leaderboardId, " score=", score);
	
		// The API client is read from the Google Plus wrapper at call time rather than kept here.
		// Success is committed only when submitScore sent the score: before the Play Games client
		// connects, it drops the score and Unity gets failure.
		if (SDKGoogleGameServersByLeaderboards.getInstance().submitScore(SDKGoogleGameServersByGooglePlus.getInstance().getGoogleApiClient(), lScore, leaderboardId)) {
			_committer.commitSuc(null);
		} else {
			_committer.commitFail(null);
		}
	}

}
