/*
 * Parses an entry index from Unity and has SDKUserCenterMgr act on that user-center entry for the
 * current login type, then answers success with no payload. JSON that cannot be parsed answers
 * failure instead.
 */
package com.talvilin.protocol.unitytosdk.mainid_002;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.login.SDKLoginMgr;
import com.sdk.usercenter.SDKUserCenterMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity按 {"index":N} 点击用户中心条目。
 */
public class UnityToSDK_002_008_ReqProcessUserCenterByIndex implements CKUnityCallBackInterface {

	public UnityToSDK_002_008_ReqProcessUserCenterByIndex() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求点击用户中心条目 _data=", _data);

		// A missing "index" falls back to 0, so {} acts on the same entry as {"index":0}.
		int index = 0;
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("index")) {
				index = person.getInt("index");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		// Success is committed as soon as this call returns, so the answer does not wait for
		// anything the click starts.
		SDKUserCenterMgr.getInstance().clickSDKUserCenterForIndex(index, SDKLoginMgr.getInstance().getLoginType());

		_committer.commitSuc(null);
	}

}
