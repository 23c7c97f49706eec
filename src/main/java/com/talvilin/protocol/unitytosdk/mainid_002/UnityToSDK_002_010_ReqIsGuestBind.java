/*
 * Reports whether a Google uid is stored locally. It reads the uid through SDKLocalSaveMgrByGoogle
 * under the key the Google login uses, and the request data is ignored.
 */
package com.talvilin.protocol.unitytosdk.mainid_002;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.localSave.google.SDKLocalSaveMgrByGoogle;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity请求游客是否已绑定，回复 {"isBind":1|0}：本地是否保存了Google账号。
 */
public class UnityToSDK_002_010_ReqIsGuestBind implements CKUnityCallBackInterface {

	/** SDKLoginByGoogle 登录成功时保存uid用的key */
	private final static String GoogleLoginKeyUID = "SDKLoginByGoogleUID";

	public UnityToSDK_002_010_ReqIsGuestBind() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// Without a committer nothing can be answered, so the call returns.
		if (_committer == null) {
			return;
		}

		String uid = SDKLocalSaveMgrByGoogle.getInstance(TalvilinActivity.getInstance()).getValue(GoogleLoginKeyUID, "");
		// A null or zero-length uid counts as not bound (0). Any stored uid, even a single
		// character, counts as bound (1).
		int isBind = (uid == null || uid.length() < 1) ? 0 : 1;

		CKLogMgr.getInstance().log("Unity请求游客是否绑定 isBind = " + isBind);

		JSONObject person = new JSONObject();
		try {
			person.put("isBind", isBind);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		_committer.commitSuc(person.toString());
	}

}
