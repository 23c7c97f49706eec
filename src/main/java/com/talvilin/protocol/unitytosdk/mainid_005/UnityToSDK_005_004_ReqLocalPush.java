/*
 * Reads a notification's id, title, content and delay from Unity and passes them to
 * TalvilinLocalPushReceiver.schedule with the main activity. Success is answered once scheduling
 * returns, and unparsable JSON fails.
 */
package com.talvilin.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;
import com.talvilin.activity.TalvilinLocalPushReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schedules a local notification {"id","title","content","delaySeconds"}; the same id replaces
 * the earlier one.
 */
public class UnityToSDK_005_004_ReqLocalPush implements CKUnityCallBackInterface {

	public UnityToSDK_005_004_ReqLocalPush() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求本地推送 _data=", _data);

		// Each field is optional, and a missing one keeps these defaults. So {} schedules id 0
		// with empty text and zero delay, and {"id":2,"delaySeconds":60} keeps title and content
		// empty.
		int id = 0;
		String title = "";
		String content = "";
		long delaySeconds = 0;
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("id")) {
				id = person.getInt("id");
			}
			if (person.has("title")) {
				title = person.getString("title");
			}
			if (person.has("content")) {
				content = person.getString("content");
			}
			if (person.has("delaySeconds")) {
				// The delay is read as a long, so values beyond the int range are kept.
				delaySeconds = person.getLong("delaySeconds");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		TalvilinLocalPushReceiver.schedule(TalvilinActivity.getInstance(), id, title, content, delaySeconds);
		_committer.commitSuc(null);
	}

}
