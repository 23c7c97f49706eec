/*
 * Stores string values in a private SharedPreferences file through a lazily created singleton. The
 * context passed on the first getInstance call fixes the file; later arguments are ignored.
 * setValue logs only the key and writes with apply, so the new value is readable at once while the
 * disk write finishes in the background.
 */
package com.localSave.google;

import android.content.Context;
import android.content.SharedPreferences;

import com.log.google.SDKLogMgrByGoogle;

/**
 * Google登录信息本地保存（SharedPreferences）
 */
public final class SDKLocalSaveMgrByGoogle
{
	private static SDKLocalSaveMgrByGoogle 			_m_instance 				= null;
	private SharedPreferences 							_m_cPreferences;
	
	private final static String 						LocalSaveName 				= "SDKLocalSaveByGoogle";
	
	public static SDKLocalSaveMgrByGoogle getInstance(Context _context)
	{
		if(_m_instance == null)
		{
			_m_instance = new SDKLocalSaveMgrByGoogle(_context);
		}
		return _m_instance;
	}
	
	private SDKLocalSaveMgrByGoogle(Context _context)
	{
		_m_cPreferences = _context.getApplicationContext().getSharedPreferences(LocalSaveName, Context.MODE_PRIVATE);
	}
	
	public void setValue(String _key, String _value)
	{
		SDKLogMgrByGoogle.getInstance().log("Google本地保存 key=", _key);
		_m_cPreferences.edit().putString(_key, _value).apply();
	}
	
	public String getValue(String _key, String _default)
	{
		return _m_cPreferences.getString(_key, _default);
	}
}
