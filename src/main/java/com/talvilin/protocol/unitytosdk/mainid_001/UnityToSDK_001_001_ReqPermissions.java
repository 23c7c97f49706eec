/*
 * Parses a JSON request with optional permissions, systemPermissions and isShowTip fields. It
 * passes both lists to the permission manager and answers through the committer from that
 * callback, so the answer comes later. Missing arrays become empty, a missing isShowTip counts as
 * 1, and malformed JSON answers failure at once without any check.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.permissions.CKPermissionsMgr;
import com.ck.lib.tool.permissions._ICKPermissionsCallBack;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the danger permissions, then the system permissions Unity lists, and answers from the
 * check's callback.
 */
public class UnityToSDK_001_001_ReqPermissions implements CKUnityCallBackInterface {

	public UnityToSDK_001_001_ReqPermissions() {

	}

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _data) {
		// With no data or no committer there is nothing to parse or answer, so the request is
		// dropped without a reply.
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求授权 _data=", _data);

		String[] permissions = new String[0];
		String[] systemPermissions = new String[0];
		int isShowTip = 1;

		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("permissions")) {
				permissions = _toArray(person.getJSONArray("permissions"));
			}
			if (person.has("systemPermissions")) {
				systemPermissions = _toArray(person.getJSONArray("systemPermissions"));
			}
			if (person.has("isShowTip")) {
				isShowTip = person.getInt("isShowTip");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		// The committer is final so the callback can answer after this method has returned.
		CKPermissionsMgr.getInstance().checkPermission(TalvilinActivity.getInstance(), permissions, systemPermissions,
				isShowTip == 1, new _ICKPermissionsCallBack() {

			@Override
			public void onSuc() {
				CKLogMgr.getInstance().log("SDK返回授权成功");
				_committer.commitSuc(null);
			}

			@Override
			public void onFail() {
				CKLogMgr.getInstance().log("SDK返回授权失败");
				_committer.commitFail(null);
			}
		});
	}

	/**
	 * Copies a JSON array into strings; non-string entries are turned into their string form, and
	 * any JSONException reaches the caller's catch, which answers failure.
	 */
	private String[] _toArray(JSONArray _array) throws JSONException {
		String[] result = new String[_array.length()];
		for (int i = 0; i < _array.length(); i++) {
			result[i] = _array.getString(i);
		}
		return result;
	}

}
