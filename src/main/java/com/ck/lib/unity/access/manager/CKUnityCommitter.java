/*
 * Each committer holds the main and sub ids of one Unity request. commitSuc and commitFail both
 * call _commit with isSuc 1 or 0. _commit builds the JSON reply, logs it when debugging is on, and
 * hands it to UnitySendMessage.
 */
package com.ck.lib.unity.access.manager;

import com.ck.lib.tool.CKLogMgr;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers one Unity request: {"mainId":..,"subId":..,"isSuc":1|0,"data":".."} sent to Unity's
 * receiving object. A null data is sent as "".
 */
public class CKUnityCommitter {

	/**
	 * UnitySendMessage delivers by name, so these two strings must match a GameObject and its
	 * method on the Unity side.
	 */
	public static final String UNITY_OBJECT_NAME = "SDKCallBackMgr";
	public static final String UNITY_METHOD_NAME = "onSDKCallBack";

	private int _m_iMainId;
	private int _m_iSubId;

	public CKUnityCommitter(int _mainId, int _subId) {
		_m_iMainId = _mainId;
		_m_iSubId = _subId;
	}

	public void commitSuc(String _data) {
		_commit(1, _data);
	}

	public void commitFail(String _data) {
		_commit(0, _data);
	}

	private void _commit(int _isSuc, String _data) {
		JSONObject person = new JSONObject();
		try {
			person.put("mainId", _m_iMainId);
			person.put("subId", _m_iSubId);
			person.put("isSuc", _isSuc);
			person.put("data", _data == null ? "" : _data);
		} catch (JSONException e) {
			// A put failure is only printed; the reply is still sent with whichever fields were
			// set.
			e.printStackTrace();
		}
		CKLogMgr.getInstance().log("SDK回调Unity：", person.toString());
		UnityPlayer.UnitySendMessage(UNITY_OBJECT_NAME, UNITY_METHOD_NAME, person.toString());
	}
}
