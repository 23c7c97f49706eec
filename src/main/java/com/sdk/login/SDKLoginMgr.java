/*
 * Front for login used by the host activity. Every lifecycle, result and permission hook is
 * forwarded unchanged to the SDKLoginByGoogle singleton, and so are init and login. The login type
 * starts as GOOGLE and has no setter. No method here branches on it, so the Google path is the
 * only one taken.
 */
package com.sdk.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;
import com.sdk.login.google.SDKLoginByGoogle;
import com.sdk.login.google._ISDKLoginByGoogleCallBack;
import com.sdk.login.google._ISDKLoginInitByGoogleCallBack;
import com.sdk.loginenum.SDKEnumLoginType;

/**
 * 登录管理：把生命周期、初始化和登录转给当前登录方式（Google）。
 */
public class SDKLoginMgr
{
	private static SDKLoginMgr 						_m_cInstance 				= new SDKLoginMgr();
	private SDKEnumLoginType 							_m_eLoginType 				= SDKEnumLoginType.GOOGLE;
	
	public static SDKLoginMgr getInstance()
	{
		if(_m_cInstance == null)
		{
			_m_cInstance = new SDKLoginMgr();
		}
		return _m_cInstance;
	}
	
	public SDKEnumLoginType getLoginType()
	{
		return _m_eLoginType;
	}
	
	/**
	 * Only logs; nothing is forwarded at application creation.
	 */
	public void applicationOnCreate(Application _application)
	{
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "applicationOnCreate");
	}
	
	public void onCreate(Activity _activity, Bundle _savedInstanceState)
	{
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onCreate");
		SDKLoginByGoogle.getInstance().onCreate(_activity, _savedInstanceState);
	}
	
	/**
	 * The host activity must call each forwarding method from its matching override for the Google
	 * backend to see that event.
	 */
	public void onStart()
	{
		SDKLoginByGoogle.getInstance().onStart();
	}
	
	public void onRestart()
	{
		SDKLoginByGoogle.getInstance().onRestart();
	}
	
	public void onResume()
	{
		SDKLoginByGoogle.getInstance().onResume();
	}
	
	public void onPause()
	{
		SDKLoginByGoogle.getInstance().onPause();
	}
	
	public void onStop()
	{
		SDKLoginByGoogle.getInstance().onStop();
	}
	
	public void onDestroy()
	{
		SDKLoginByGoogle.getInstance().onDestroy();
	}
	
	public void onNewIntent(Intent _intent)
	{
		SDKLoginByGoogle.getInstance().onNewIntent(_intent);
	}
	
	public void onActivityResult(Activity _activity, int _requestCode, int _resultCode, Intent _data)
	{
		SDKLoginByGoogle.getInstance().onActivityResult(_activity, _requestCode, _resultCode, _data);
	}
	
	public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults)
	{
		SDKLoginByGoogle.getInstance().onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
	}
	
	public void init(Activity _activity, _ISDKLoginInitByGoogleCallBack _callback)
	{
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "init");
		// The Google backend takes the debug flag from CKLogMgr, so CKLogMgr.setIsDebug must be
		// called before init for the setting to apply there.
		SDKLoginByGoogle.getInstance().init(_activity, CKLogMgr.getInstance().getIsDebug(), _callback);
	}
	
	public void login(Activity _activity, boolean _isAuto, _ISDKLoginByGoogleCallBack _callback)
	{
		CKLogMgr.getInstance().log("调用SDKLoginMgr login isAuto=", String.valueOf(_isAuto));
		// _isAuto and the callback pass through untouched; SDKLoginByGoogle decides what an
		// automatic login does.
		SDKLoginByGoogle.getInstance().login(_activity, _isAuto, _callback);
	}
}
