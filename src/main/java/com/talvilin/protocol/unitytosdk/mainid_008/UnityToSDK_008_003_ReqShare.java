/*
 * Opens the share screen for Unity. It reads title, content, shareUrl and localImageUrl from a
 * JSON payload and passes them to SDKUserCenterByShareSDK.showShare with the current activity,
 * then commits success.
 */
package com.talvilin.protocol.unitytosdk.mainid_008;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;
import com.sdk.usercenter.sharesdk.SDKUserCenterByShareSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_008_003_ReqShare implements CKUnityCallBackInterface {

	public UnityToSDK_008_003_ReqShare() {
		
	}
	
	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if(_data == null || _committer == null) {
			return;
		}
		
		CKLogMgr.getInstance().log("Unity请求分享 _data=", _data);
		
		_process(_committer, _data);
	}
	
	private void _process(CKUnityCommitter _committer, String _data) {
		// Each field defaults to an empty string, so a payload such as {"title":"Hi"} shares with
		// empty content, URL and image.
		String title = "";
		String content = "";
		String shareUrl = "";
		String localImageUrl = "";
		
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("title")) {
				title = person.getString("title");
			}
			if (person.has("content")) {
				content = person.getString("content");
			}
			if (person.has("shareUrl")) {
				shareUrl = person.getString("shareUrl");
			}
			if (person.has("localImageUrl")) {
				localImageUrl = person.getString("localImageUrl");
			}
		} catch (JSONException e) {
			// Unreadable JSON answers failure and never opens the share screen.
			_committer.commitFail(null);
            e.printStackTrace();
            return;
		}
		
		SDKUserCenterByShareSDK.getInstance().showShare(TalvilinActivity.getInstance(), title, content, shareUrl, localImageUrl);
		
		// Success is sent once showShare returns, whatever the user then does in the share UI.
		_committer.commitSuc(null);
	}

}
