/*
 * Reports the Android SDK level the device runs and the level the app targets. The version-name
 * query goes to CKAppInfoMgr, so it answers "" when package info cannot be read.
 */
package com.ck.lib.tool;

import android.content.Context;
import android.os.Build;

public class CKDeviceInfoMgr {

	private static CKDeviceInfoMgr _m_cInstance = new CKDeviceInfoMgr();

	public static CKDeviceInfoMgr getInstance() {
		if (_m_cInstance == null) {
			_m_cInstance = new CKDeviceInfoMgr();
		}
		return _m_cInstance;
	}

	public int getDeviceAndroidSDKVersionCode() {
		return Build.VERSION.SDK_INT;
	}

	public int getTargetSDKVersionCode(Context _context) {
		return _context.getApplicationInfo().targetSdkVersion;
	}

	public String getAppVersionName(Context _context) {
		return CKAppInfoMgr.getInstance().getAppVersion(_context);
	}
}
