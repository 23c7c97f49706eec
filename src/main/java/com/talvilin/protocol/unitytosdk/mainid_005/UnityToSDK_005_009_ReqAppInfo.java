/*
 * Answers Unity's app-info request with a JSON string. It holds the package name, internal version
 * code, display version and signature, each read through CKAppInfoMgr for the current
 * TalvilinActivity.
 */
package com.talvilin.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_005_009_ReqAppInfo implements CKUnityCallBackInterface {

	public UnityToSDK_005_009_ReqAppInfo() {
		
	}
	
	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// _data is never read, but a null payload or committer returns early, and then Unity gets
		// no answer.
		if(_data == null || _committer == null) {
			return;
		}
		
		CKLogMgr.getInstance().log("Unity调用获取应用信息");
		_committer.commitSuc(makeRealData());
	}
	
	public String makeRealData() {
		String packageName; // 版本包名
		int versionCode; // 对内版本号
		String showVersion;// 对外版本号
		String appSign; // 签名
		
		JSONObject person = new JSONObject();
		try {
			packageName = CKAppInfoMgr.getInstance().getAppPackageName(TalvilinActivity.getInstance());
			person.put("packageName",packageName);
			
			versionCode = CKAppInfoMgr.getInstance().getAppVersionCode(TalvilinActivity.getInstance());
			// The integer version code is stored as a string, so 12 is sent as "12".
			person.put("versionCode", "" + versionCode);
			
			showVersion = CKAppInfoMgr.getInstance().getAppVersion(TalvilinActivity.getInstance());
			person.put("showVersion", showVersion);
			
			appSign = CKAppInfoMgr.getInstance().getAppSign(TalvilinActivity.getInstance());
			person.put("appSign", appSign);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		return person.toString();
	}

}
