/*
 * Answers a fixed JSON object holding the configured login address, without reading _data.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the login PHP address as {"url":...}.
 */
public class UnityToSDK_001_005_ReqDownloadPHPUrlForLogin implements CKUnityCallBackInterface {

	public UnityToSDK_001_005_ReqDownloadPHPUrlForLogin() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求登录PHP地址");

		JSONObject person = new JSONObject();
		try {
			// The address is a compile-time constant, so every request gets the same answer.
			person.put("url", TalvilinConfig.LOGIN_PHP_URL);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		// Reported as success whether or not the put above succeeded.
		_committer.commitSuc(person.toString());
	}

}
