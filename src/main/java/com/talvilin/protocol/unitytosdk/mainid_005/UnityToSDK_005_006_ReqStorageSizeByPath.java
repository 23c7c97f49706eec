/*
 * Reads a path from Unity and answers the size of the filesystem holding it through commitSize.
 * That helper is public and static because (5,7) also calls it with the internal data directory.
 * Unparsable JSON fails before commitSize runs.
 */
package com.talvilin.protocol.unitytosdk.mainid_005;

import android.os.StatFs;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers {"totalSize":..,"freeSize":..} in bytes for the storage holding {"path"}.
 */
public class UnityToSDK_005_006_ReqStorageSizeByPath implements CKUnityCallBackInterface {

	public UnityToSDK_005_006_ReqStorageSizeByPath() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求获取指定路径存储空间 _data=", _data);

		// A missing "path" leaves the empty string, which commitSize rejects.
		String path = "";
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("path")) {
				path = person.getString("path");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		commitSize(_committer, path);
	}

	/**
	 * freeSize is the space this app may still use (StatFs available bytes). An empty or
	 * unreadable path answers failure.
	 */
	public static void commitSize(CKUnityCommitter _committer, String _path) {
		// The helper checks the path itself because callers other than onCallBack reach it
		// directly.
		if (_path == null || _path.isEmpty()) {
			CKLogMgr.getInstance().logError("获取存储空间失败 path为空");
			_committer.commitFail(null);
			return;
		}

		JSONObject person = new JSONObject();
		try {
			// StatFs throws IllegalArgumentException for a path it cannot stat, and catching
			// Exception turns that into a failure answer. totalSize covers the whole filesystem,
			// so a 64000000000-byte partition with 10000000000 bytes open to this app gives
			// {"totalSize":64000000000,"freeSize":10000000000}.
			StatFs statFs = new StatFs(_path);
			person.put("totalSize", statFs.getTotalBytes());
			person.put("freeSize", statFs.getAvailableBytes());
		} catch (Exception e) {
			CKLogMgr.getInstance().logError("获取存储空间失败 path=", _path);
			_committer.commitFail(null);
			return;
		}

		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		_committer.commitSuc(person.toString());
	}

}
