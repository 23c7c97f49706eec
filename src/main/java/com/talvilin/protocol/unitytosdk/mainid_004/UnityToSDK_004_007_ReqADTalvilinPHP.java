/*
 * Maps Unity's integer event index to the EWCGTalvilinPHPEventIndex constant with the same value
 * and has SDKADMgr process it. The numbering must match on both sides, and an index with no
 * constant answers failure.
 */
package com.talvilin.protocol.unitytosdk.mainid_004;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.ad.EWCGTalvilinPHPEventIndex;
import com.sdk.ad.SDKADMgr;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the Talvilin PHP event whose value is {"eventIndex"}; a value no event has fails.
 */
public class UnityToSDK_004_007_ReqADTalvilinPHP implements CKUnityCallBackInterface {

	public UnityToSDK_004_007_ReqADTalvilinPHP() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("unity调用SDK PHP埋点事件 data=", _data);

		// A missing "eventIndex" leaves 0, which succeeds only if some constant has the value 0.
		int eventIndex = 0;
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("eventIndex")) {
				eventIndex = person.getInt("eventIndex");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		// This is a linear scan over all constants, and the first one whose getValue matches wins.
		// For example, eventIndex 3 picks the constant whose value is 3.
		for (EWCGTalvilinPHPEventIndex eventType : EWCGTalvilinPHPEventIndex.values()) {
			if (eventType.getValue() == eventIndex) {
				SDKADMgr.getinstance().processTalvilinPHPEvent(TalvilinActivity.getInstance(), eventType);
				_committer.commitSuc("");
				return;
			}
		}

		// This is reached only when no constant matched, and the error log carries the index so it
		// can be compared with Unity's side.
		CKLogMgr.getInstance().logError("SDK埋点失败原因 EWCGTalvilinPHPEventIndex 埋点枚举没有跟Unity同步 eventIndex=", "" + eventIndex);
		_committer.commitFail("");
	}

}
