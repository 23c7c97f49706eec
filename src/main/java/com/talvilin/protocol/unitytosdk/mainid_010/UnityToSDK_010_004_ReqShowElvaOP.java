/*
 * Reads the same four user fields as the showElva handler and passes them to AIHelp's showElvaOP
 * screen instead, then commits success.
 */
package com.talvilin.protocol.unitytosdk.mainid_010;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.aihelp.SDKAIHelpInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_010_004_ReqShowElvaOP implements CKUnityCallBackInterface {

	public UnityToSDK_010_004_ReqShowElvaOP() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求展示运营模块界面 _data=", _data);

		_process(_committer, _data);
	}

	private void _process(CKUnityCommitter _committer, String _data) {
		String userName = "";
		String uid = "";
		String serverId = "";
		// Defaults to "0" when the key is absent. Missing userName, uid or serverId become empty
		// strings.
		String isShowConversation = "0";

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
			if (person.has("isShowConversation")) {
				isShowConversation = person.getString("isShowConversation");
			}
		} catch (JSONException e) {
			// A parse error answers failure before showElvaOP can run.
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		// The arguments follow the same order as the showElva handler. Success is committed
		// without checking any outcome.
		SDKAIHelpInterface.getInstance().showElvaOP(userName, uid, serverId, isShowConversation);

		_committer.commitSuc(null);
	}

}
