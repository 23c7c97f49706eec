/*
 * logError joins its arguments and writes at error level whatever the flag. Both log overloads
 * write at verbose level only when the flag is on, and drop null or empty input. A single string
 * picks the String overload; other argument counts use varargs, which concatenates in order, e.g.
 * log("a=", "1") prints "a=1".
 */
package com.log.appsflyer;

import android.util.Log;

/**
 * Process-wide singleton with a fixed tag. The debug flag starts off, so only logError output
 * appears until setIsDebug(true) is called.
 */
public class SDKLogMgrByAppsFlyer {

	private String _m_sLogTag = "sdklog";
	private boolean _m_bIsDebug = false;
	private static SDKLogMgrByAppsFlyer _m_instance = new SDKLogMgrByAppsFlyer();

	public static SDKLogMgrByAppsFlyer getInstance() {
		if (SDKLogMgrByAppsFlyer._m_instance == null) {
			SDKLogMgrByAppsFlyer._m_instance = new SDKLogMgrByAppsFlyer();
		}
		return SDKLogMgrByAppsFlyer._m_instance;
	}

	public void setIsDebug(boolean _isDebug) {
		_m_bIsDebug = _isDebug;
	}

	public void logError(String... _logs) {
		if(_logs == null || _logs.length < 1) {
			return;
		}
		String log = "";
		for(int i = 0; i < _logs.length; i++) {
			// A null element is appended as the text "null" by string concatenation.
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
