/*
 * Every lookup of the app's own package goes through _getPackageInfo, which queries PackageManager
 * with the given flags. When the package cannot be found, it logs the error and returns null. The
 * version getters and getAppSign check for that null and answer 0 or an empty string, so none of
 * them throws for a missing package.
 */
package com.ck.lib.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * Reads the app's name, package, versions and signature from PackageManager.
 */
public class CKAppInfoMgr {

	private static CKAppInfoMgr _m_cInstance = new CKAppInfoMgr();

	public static CKAppInfoMgr getInstance() {
		if (_m_cInstance == null) {
			_m_cInstance = new CKAppInfoMgr();
		}
		return _m_cInstance;
	}

	public String getAppName(Context _context) {
		return _context.getApplicationInfo().loadLabel(_context.getPackageManager()).toString();
	}

	public String getAppPackageName(Context _context) {
		return _context.getPackageName();
	}

	public int getAppVersionCode(Context _context) {
		PackageInfo info = _getPackageInfo(_context, 0);
		// versionCode is the plain int field, and 0 doubles as the lookup-failure answer.
		return info == null ? 0 : info.versionCode;
	}

	public String getAppVersion(Context _context) {
		PackageInfo info = _getPackageInfo(_context, 0);
		return info == null ? "" : info.versionName;
	}

	/**
	 * The MD5 of the first signing certificate as upper-case hex, or "" when there is none.
	 */
	public String getAppSign(Context _context) {
		// With flags 0 the signatures array is not filled in, so GET_SIGNATURES is required here.
		PackageInfo info = _getPackageInfo(_context, PackageManager.GET_SIGNATURES);
		if (info == null || info.signatures == null || info.signatures.length == 0) {
			return "";
		}
		try {
			StringBuilder sign = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray())) {
				// Each signed byte prints as two upper-case hex digits, e.g. byte -1 gives FF, so
				// the 16-byte MD5 digest becomes a 32-character string.
				sign.append(String.format("%02X", b));
			}
			return sign.toString();
		} catch (Exception e) {
			CKLogMgr.getInstance().logError("获取应用签名失败 ", e.toString());
			return "";
		}
	}

	private PackageInfo _getPackageInfo(Context _context, int _flags) {
		try {
			return _context.getPackageManager().getPackageInfo(_context.getPackageName(), _flags);
		} catch (PackageManager.NameNotFoundException e) {
			CKLogMgr.getInstance().logError("获取应用信息失败 ", e.toString());
			return null;
		}
	}
}
