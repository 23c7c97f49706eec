/*
 * Passes the player's identity from Unity to AIHelp. It reads userName, uid and serverId from JSON
 * and calls setInfo together with the app name from CKAppInfoMgr.
 */
package com.talvilin.protocol.unitytosdk.mainid_010;

import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;
import com.sdk.aihelp.SDKAIHelpInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_010_006_ReqSetUserInfo implements CKUnityCallBackInterface {

	public UnityToSDK_010_006_ReqSetUserInfo() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求AIHelp设置用户信息 _data=", _data);

		_process(_committer, _data);
	}

	private void _process(CKUnityCommitter _committer, String _data) {
		String userName = "";
		String uid = "";
		// Missing keys leave empty strings, so {"uid":"42"} sets only the uid.
		String serverId = "";

		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("userName")) {
				userName = person.getString("userName");
			}
			if (person.has("uid")) {
				uid = person.getString("uid");
			}
			if (person.has("serverId")) {
				serverId = person.getString("serverId");
			}
		} catch (JSONException e) {
			// A JSON error answers failure, and setInfo is not called.
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		// The first argument is the app's name read from the current activity, not a value from
		// the payload.
		SDKAIHelpInterface.getInstance().setInfo(CKAppInfoMgr.getInstance().getAppName(TalvilinActivity.getInstance()),
				userName, uid, serverId);

		// Success is committed once setInfo returns.
		_committer.commitSuc(null);
	}

}
