/*
 * Reads versionCode and url from the request and compares the code with the installed app's
 * version code. A higher code opens the url in a viewer. Whenever the request parses, the answer
 * is success carrying isUpdate; malformed JSON answers failure.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Compares Unity's newest versionCode with the app's; a newer one opens the update url and
 * answers {"isUpdate":1}, otherwise {"isUpdate":0}.
 */
public class UnityToSDK_001_003_ReqUpdateSDK implements CKUnityCallBackInterface {

	public UnityToSDK_001_003_ReqUpdateSDK() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求检查更新 _data=", _data);

		// Defaults of 0 and an empty url mean a request without these fields reports no update.
		int versionCode = 0;
		String url = "";
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("versionCode")) {
				versionCode = person.getInt("versionCode");
			}
			if (person.has("url")) {
				url = person.getString("url");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		Activity activity = TalvilinActivity.getInstance();
		int isUpdate = 0;
		// Strictly greater: with 12 installed, a request for 13 gives isUpdate 1, while 12 or 11
		// gives 0.
		if (versionCode > CKAppInfoMgr.getInstance().getAppVersionCode(activity)) {
			isUpdate = 1;
			// An empty url still reports isUpdate 1, just without opening anything.
			if (!url.isEmpty()) {
				try {
					// If opening fails (e.g. no app handles the url), it is only logged and the
					// answer is still isUpdate 1.
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					CKLogMgr.getInstance().logError("打开更新地址失败 url=", url);
				}
			}
		}

		JSONObject person = new JSONObject();
		try {
			person.put("isUpdate", isUpdate);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		_committer.commitSuc(person.toString());
	}

}
