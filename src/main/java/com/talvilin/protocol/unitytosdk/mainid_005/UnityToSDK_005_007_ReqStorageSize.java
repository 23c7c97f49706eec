/*
 * Answers the total and free bytes of the internal data directory by reusing the (5,6) helper. The
 * request data is ignored.
 */
package com.talvilin.protocol.unitytosdk.mainid_005;

import android.os.Environment;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

/**
 * Answers {"totalSize":..,"freeSize":..} in bytes for the internal storage.
 */
public class UnityToSDK_005_007_ReqStorageSize implements CKUnityCallBackInterface {

	public UnityToSDK_005_007_ReqStorageSize() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求获取内部存储空间");
		// Environment.getDataDirectory gives the data partition's directory, so the helper always
		// receives a non-empty path here.
		UnityToSDK_005_006_ReqStorageSizeByPath.commitSize(_committer, Environment.getDataDirectory().getPath());
	}

}
