/*
 * Answers with a JSON object built from the login manager's current login type, turned into a
 * string, and the configured app id; _data is ignored.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.login.SDKLoginMgr;
import com.talvilin.activity.TalvilinConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the SDK config as {"loginType":...,"googleAppId":...}.
 */
public class UnityToSDK_001_004_ReqSDKConfig implements CKUnityCallBackInterface {

	public UnityToSDK_001_004_ReqSDKConfig() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求SDK配置");

		JSONObject person = new JSONObject();
		try {
			// Read at request time, so it reflects whatever login type the manager holds at that
			// moment.
			person.put("loginType", SDKLoginMgr.getInstance().getLoginType().toString());
			person.put("googleAppId", TalvilinConfig.GOOGLE_APP_ID);
		} catch (JSONException e) {
			// A failed put is only printed; the partly filled object is still sent as success.
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		_committer.commitSuc(person.toString());
	}

}
