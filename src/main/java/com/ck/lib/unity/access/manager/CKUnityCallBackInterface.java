package com.ck.lib.unity.access.manager;

/**
 * A handler for one Unity request, registered under its main id and sub id.
 */
public interface CKUnityCallBackInterface {
	void onCallBack(CKUnityCommitter _committer, String _data);
}
