/*
 * Copies a file packed in the APK's assets to a path on disk and reports where it landed. The
 * request must name both fileName and savePath; when savePath is an existing folder, the last part
 * of the asset's name is appended to it. _copy first creates any missing parent folders, then
 * streams the asset through an 8 KB buffer and closes both streams even on error.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the APK asset fileName to savePath (into it when savePath is a folder) and answers
 * {"path":...}; a missing asset or a failed write answers failure.
 */
public class UnityToSDK_001_007_ReqReadyStreamingAssetFile implements CKUnityCallBackInterface {

	public UnityToSDK_001_007_ReqReadyStreamingAssetFile() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求拷贝StreamingAssets文件 _data=", _data);

		String fileName = "";
		String savePath = "";
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("fileName")) {
				fileName = person.getString("fileName");
			}
			if (person.has("savePath")) {
				savePath = person.getString("savePath");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		// Empty values, including fields missing from the JSON, fail before any file is touched.
		if (fileName.isEmpty() || savePath.isEmpty()) {
			CKLogMgr.getInstance().logError("拷贝文件失败 fileName或savePath为空");
			_committer.commitFail(null);
			return;
		}

		File target = new File(savePath);
		// E.g. fileName data/a.bin and savePath /x/dir give /x/dir/a.bin. A savePath that is not
		// an existing folder is used as the file path itself and overwritten.
		if (target.isDirectory()) {
			target = new File(target, new File(fileName).getName());
		}

		try {
			// A missing asset makes open throw IOException, so it answers failure just like a
			// failed write.
			_copy(fileName, target);
		} catch (IOException e) {
			CKLogMgr.getInstance().logError("拷贝文件失败 fileName=", fileName, " savePath=", target.getPath());
			e.printStackTrace();
			_committer.commitFail(null);
			return;
		}

		JSONObject person = new JSONObject();
		try {
			// Reports the resolved path, which differs from savePath when a folder was given.
			person.put("path", target.getPath());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity：" + person.toString());
		_committer.commitSuc(person.toString());
	}

	private void _copy(String _fileName, File _target) throws IOException {
		// The asset is opened first, so a missing asset leaves no empty target file behind.
		InputStream in = TalvilinActivity.getInstance().getAssets().open(_fileName);
		try {
			File parent = _target.getParentFile();
			// If the folders cannot be made, the FileOutputStream constructor throws and the copy
			// fails.
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			OutputStream out = new FileOutputStream(_target);
			try {
				byte[] buffer = new byte[8192];
				int read;
				// read returns -1 at the end. Only the bytes read are written, so the last partial
				// buffer adds no padding.
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

}
