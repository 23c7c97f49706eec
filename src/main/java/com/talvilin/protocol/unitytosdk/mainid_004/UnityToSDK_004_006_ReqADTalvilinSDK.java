/*
 * Reads an event name from Unity and, only when SDKADMgr reports AppsFlyer as on, passes it to
 * SDKADByAppsFlyer together with the app's version name. Success is answered whether or not the
 * event was sent; only unparsable JSON fails.
 */
package com.talvilin.protocol.unitytosdk.mainid_004;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.ad.SDKADMgr;
import com.sdk.ad.appsflyer.SDKADByAppsFlyer;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends Unity's named event {"eventName"} to AppsFlyer with the app version, when AppsFlyer is on.
 */
public class UnityToSDK_004_006_ReqADTalvilinSDK implements CKUnityCallBackInterface {

	public UnityToSDK_004_006_ReqADTalvilinSDK() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("unity调用SDK 埋点事件 data=", _data);

		// A missing "eventName" keeps the empty string, which is still passed on if AppsFlyer is
		// on.
		String eventName = "";
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("eventName")) {
				eventName = person.getString("eventName");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		if (SDKADMgr.getinstance().getIsOpenAppsFlyer()) {
			// The same activity is the context both for the event and for reading the version
			// name.
			TalvilinActivity activity = TalvilinActivity.getInstance();
			SDKADByAppsFlyer.getInstance().process(activity, eventName,
					CKDeviceInfoMgr.getInstance().getAppVersionName(activity));
		}

		_committer.commitSuc("");
	}

}
