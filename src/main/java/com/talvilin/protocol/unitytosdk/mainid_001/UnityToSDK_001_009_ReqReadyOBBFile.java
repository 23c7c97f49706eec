/*
 * Builds the expected main OBB name from the installed version code and package name and places it
 * in the app's OBB folder. It answers that path together with whether a regular file is there.
 * _data is not read; only a missing OBB folder answers failure.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import android.app.Activity;

import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Answers {"obbPath":...,"isExist":1|0} for main.<versionCode>.<package>.obb in the OBB folder.
 */
public class UnityToSDK_001_009_ReqReadyOBBFile implements CKUnityCallBackInterface {

	public UnityToSDK_001_009_ReqReadyOBBFile() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求OBB文件信息");

		Activity activity = TalvilinActivity.getInstance();
		// E.g. version code 7 and package a.b give main.7.a.b.obb.
		String name = "main." + CKAppInfoMgr.getInstance().getAppVersionCode(activity) + "."
				+ CKAppInfoMgr.getInstance().getAppPackageName(activity) + ".obb";
		File obbDir = activity.getObbDir();
		// A null folder answers failure before any path is built.
		if (obbDir == null) {
			CKLogMgr.getInstance().logError("获取OBB目录失败");
			_committer.commitFail(null);
			return;
		}
		File obb = new File(obbDir, name);

		JSONObject person = new JSONObject();
		try {
			person.put("obbPath", obb.getPath());
			// isFile is false both for a missing path and for a folder with that name, so both
			// give 0.
			person.put("isExist", obb.isFile() ? 1 : 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		_committer.commitSuc(person.toString());
	}

}
