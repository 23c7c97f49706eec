package com.ck.lib.tool;

import android.util.Log;

/**
 * The project's own logger. The debug flag starts off, so only logError output appears until
 * setIsDebug(true) is called; the SDK wrappers take their debug flag from getIsDebug().
 */
public class CKLogMgr {

	private String _m_sLogTag = "cklog";
	private boolean _m_bIsDebug = false;
	private static CKLogMgr _m_instance = new CKLogMgr();

	public static CKLogMgr getInstance() {
		if (CKLogMgr._m_instance == null) {
			CKLogMgr._m_instance = new CKLogMgr();
		}
		return CKLogMgr._m_instance;
	}

	public void setIsDebug(boolean _isDebug) {
		_m_bIsDebug = _isDebug;
	}

	public boolean getIsDebug() {
		return _m_bIsDebug;
	}

	public void logError(String... _logs) {
		if(_logs == null || _logs.length < 1) {
			return;
		}
		String log = "";
		for(int i = 0; i < _logs.length; i++) {
			log += _logs[i];
		}
		Log.e(_m_sLogTag, log);
	}

	public void log(String... _logs) {
		if(_m_bIsDebug == false){
			return;
		}
		if(_logs == null || _logs.length < 1) {
			return;
		}
		String log = "";
		for(int i = 0; i < _logs.length; i++) {
			log += _logs[i];
		}
		Log.v(_m_sLogTag, log);
	}

	public void log(String _log) {
		if(_m_bIsDebug == false){
			return;
		}
		if(_log == null || _log.length() < 1) {
			return;
		}
		Log.v(_m_sLogTag, _log);
	}
}
