package com.ck.lib.unity.access.manager;

import com.ck.lib.tool.CKLogMgr;

import java.util.HashMap;

/**
 * Keeps the handler of each (main id, sub id) pair and hands Unity's requests to it.
 */
public class CKUnityCallBackMgr {

	private static CKUnityCallBackMgr _m_dInstance = new CKUnityCallBackMgr();
	private HashMap<String, CKUnityCallBackInterface> _m_mCallBacks = new HashMap<String, CKUnityCallBackInterface>();

	public static CKUnityCallBackMgr getInstance() {
		if (_m_dInstance == null) {
			_m_dInstance = new CKUnityCallBackMgr();
		}
		return _m_dInstance;
	}

	/**
	 * A later registration of the same pair replaces the earlier handler.
	 */
	public void regCallBack(int _mainId, int _subId, CKUnityCallBackInterface _callBack) {
		_m_mCallBacks.put(_mainId + "_" + _subId, _callBack);
	}

	/**
	 * The method Unity calls. An unregistered pair logs an error and answers failure.
	 */
	public void unityCallSDK(int _mainId, int _subId, String _data) {
		CKLogMgr.getInstance().log("Unity调用SDK mainId=" + _mainId + " subId=" + _subId + " data=", _data);
		CKUnityCommitter committer = new CKUnityCommitter(_mainId, _subId);
		CKUnityCallBackInterface callBack = _m_mCallBacks.get(_mainId + "_" + _subId);
		if (callBack == null) {
			CKLogMgr.getInstance().logError("Unity调用SDK失败，协议没有注册 mainId=" + _mainId + " subId=" + _subId);
			committer.commitFail(null);
			return;
		}
		callBack.onCallBack(committer, _data);
	}
}
