/*
 * Opens a web address from Unity in whichever app handles ACTION_VIEW for it, started from the
 * main activity. Every outcome is answered with no payload: unparsable JSON, an empty url and a
 * failing start all fail, and anything else succeeds.
 */
package com.talvilin.protocol.unitytosdk.mainid_005;

import android.content.Intent;
import android.net.Uri;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens {"url"} with ACTION_VIEW; an empty url or no app to open it answers failure.
 */
public class UnityToSDK_005_001_ReqOpenUrl implements CKUnityCallBackInterface {

	public UnityToSDK_005_001_ReqOpenUrl() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求打开网址 _data=", _data);

		String url = "";
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("url")) {
				url = person.getString("url");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		// A missing "url" key also ends up here, because the default is the empty string.
		if (url.isEmpty()) {
			CKLogMgr.getInstance().logError("打开网址失败 url为空");
			_committer.commitFail(null);
			return;
		}

		// startActivity throws ActivityNotFoundException when no app can handle the intent. Any
		// exception is caught and answered as failure.
		try {
			TalvilinActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			CKLogMgr.getInstance().logError("打开网址失败 url=", url);
			_committer.commitFail(null);
			return;
		}
		_committer.commitSuc(null);
	}

}
