/*
 * Deletes the file at the requested path. It answers success when nothing is left there, and
 * failure when the JSON is malformed, the path is empty or delete returns false.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Deletes the file at {"path"}; success once no file is left there (also when there was none).
 */
public class UnityToSDK_001_008_ReqDeleteFile implements CKUnityCallBackInterface {

	public UnityToSDK_001_008_ReqDeleteFile() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求删除文件 _data=", _data);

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

		// A missing path field leaves the empty default and fails here.
		if (path.isEmpty()) {
			CKLogMgr.getInstance().logError("删除文件失败 path为空");
			_committer.commitFail(null);
			return;
		}

		File file = new File(path);
		// A path that does not exist skips delete and succeeds. File.delete removes only empty
		// folders, so a non-empty folder answers failure.
		if (file.exists() && !file.delete()) {
			CKLogMgr.getInstance().logError("删除文件失败 path=", path);
			_committer.commitFail(null);
			return;
		}

		_committer.commitSuc(null);
	}

}
