/*
 * Walks a list of special permissions (draw-over-other-apps and modify-system-settings), asking
 * for the first one not granted. It shows a dialog that cannot be cancelled and opens that
 * permission's system settings page. checkPermission stores the activity, the callback and the
 * array in singleton fields and starts the walk. onReStart must then be called when the activity
 * comes back from settings. It re-checks the pending permission and either shows a denial dialog
 * or moves to the next missing one. Once none is missing, it reports success through the callback.
 */
package com.ck.lib.tool.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.ChuckLogMgr;
import com.ck.sdklib.R;

final class CKPermissionsSystemMgr
{

	//----------------------------------------------------------------------------
	//	Global attribute
	//----------------------------------------------------------------------------
	//单例
	private static CKPermissionsSystemMgr _m_instance = new CKPermissionsSystemMgr();
	//Activity
	private Activity _m_activity;
	//对话框
	private AlertDialog _m_dialog = null;
	//请求的权限
	private String _m_permissions[] = null;
	//系统权限ICKPermissionsSystemCallBack回调接口
	private _ICKPermissionsSystemCallBack _m_ckPermissionsSystemCallBack;
	//标记是否正在监听动态权限是否开启
	private boolean _m_bIsWaiting = false;
	//当前正在返回授权系统的权限
	private String _m_sAuthorizingPermission = "";
	//标记所有的权限是否已经都授权成功
	private boolean _m_bIsPermissionsSuc = false;


	//----------------------------------------------------------------------------
	//	Init class
	//----------------------------------------------------------------------------
	public static CKPermissionsSystemMgr getInstance()
	{
		// The field is set when the class loads, so this branch only runs if the field has been
		// cleared.
		if( null == _m_instance )
		{
			_m_instance = new CKPermissionsSystemMgr();
		}
		return _m_instance;
	}

	/**
	 * Meant to be called when the activity restarts after a settings screen. Does nothing once
	 * every permission has succeeded, until checkPermission starts a new check.
	 */
	public void onReStart()
	{
		// The success flag is set by _onReqPermissionsSucCallBack, so restarts after a completed
		// check are ignored until checkPermission clears it.
		if( false == _m_bIsPermissionsSuc )
		{
			//用户没有全部同意，需要跳转到设置开启
			if(_m_bIsWaiting)
			{
				// The flag is cleared first, so a later restart with no new trip to settings falls
				// into the dialog-dismiss branch instead of checking again.
				_m_bIsWaiting = false;
				//判断_m_sAuthorizingPermission是否已经成功
				if(!_isExist(_m_sAuthorizingPermission))
				{
					ChuckLogMgr.getInstance().log( "用户拒绝授权该系统权限permission： ", _m_sAuthorizingPermission );
					_onRejectPermissionCallBack(_m_sAuthorizingPermission);
				}
				else
				{
					//继续获取尚未开启权限
					String oPermission = _getUnExistPermissions();

					// An empty entry in the array fails _isExist and is returned here, so this
					// check treats it as nothing left to request.
					if( null !=oPermission && !oPermission.isEmpty()  )
					{
						//继续获取没有授权的系统权限
						_reqPermissions(oPermission);
					}
					else
					{
						ChuckLogMgr.getInstance().log( "没有找到还没授权的权限，返回授权成功" );
						//授权成功回调
						_onReqPermissionsSucCallBack();
					}
				}
			}
			else
			{
				//用户全部同意直接隐藏dialog
				String oPermission = _getUnExistPermissions();
				// When nothing was pending, a dialog is closed only if every permission now
				// passes; no success callback is sent on this path.
				if( null != _m_dialog && null == oPermission )
				{
					_m_dialog.dismiss();
					_m_dialog = null;
				}
			}
		}//_m_bIsPermissionsSuc
	}


	//----------------------------------------------------------------------------
	//	Global function
	//----------------------------------------------------------------------------
	/**
	 * 检测权限是否开启
	 */
	public void checkPermission(Activity _activity, String[] _permissionsArray, boolean _isShowTip, _ICKPermissionsSystemCallBack _callBack)
	{
		//初始化eventListener
		if( null == _callBack )
		{
			// With no callback there is nowhere to report a result, so the call only logs.
			ChuckLogMgr.getInstance().logError( "调用CKPermissionsSystemMgr checkPermission接口失败，null == _callBack return " );
			return ;
		}
		else if( null == _activity )
		{
			ChuckLogMgr.getInstance().logError( "调用CKPermissionsSystemMgr checkPermission接口失败，null== _activity return" );
			_callBack.onFail();
			return ;
		}
		//如果没有配置系统权限，则直接回调
		if(null == _permissionsArray || 0 == _permissionsArray.length)
		{
			ChuckLogMgr.getInstance().log( "调用CKPermissionsSystemMgr checkPermission接口,判断没有配置系统权限，则直接回调授权成功" );
			// The callback is stored first so the success helper can reach it; the activity and
			// array from any earlier call stay as they were.
			_m_ckPermissionsSystemCallBack = _callBack;
			//授权成功
			_onReqPermissionsSucCallBack();
			return ;
		}
		//初始化
		_m_activity = _activity;
		_m_ckPermissionsSystemCallBack = _callBack;
		_m_permissions = _permissionsArray;
		// Clearing the flag lets onReStart react again for this new check.
		_m_bIsPermissionsSuc = false;

		//判断是否开启监听权限
		ChuckLogMgr.getInstance().log( "调用检查系统权限接口" );
		//判断当前Android sdk版本 小于23 则不需要授权，直接返回授权成功
		if( CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode() < Build.VERSION_CODES.M )
		{
			// Below API 23 (M), no grant is requested and success is reported straight away.
			ChuckLogMgr.getInstance().log( "判断当前Android sdk版本 小于23 则不需要授权，直接返回授权成功 sdk版本=", String.valueOf(CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode()) );
			//授权成功
			_onReqPermissionsSucCallBack();
			return ;
		}
		//获取没有授权的系统权限
		String oPermission = _getUnExistPermissions();

		// Null means every entry passed _isExist.
		if( null == oPermission )
		{
			ChuckLogMgr.getInstance().log( "没有找到还没授权的权限，返回授权成功" );
			//授权成功回调
			_onReqPermissionsSucCallBack();
		}
		else
		{
			//获取没有授权的系统权限
			_reqPermissions( oPermission );
		}
	}//checkPermission


	//----------------------------------------------------------------------------
	//	Local function
	//----------------------------------------------------------------------------
	/**
	 * 检测权限是否开启
	 */
	private boolean _isExist(String _permissions)
	{
		// The result starts true and each branch can only lower it.
		boolean bRet = true;

		if( null == _permissions || _permissions.isEmpty() )
		{
			bRet = false;
		}
		else if(android.Manifest.permission.SYSTEM_ALERT_WINDOW.equals(_permissions))
		{
			// Overlay permission is read through the activity's base context.
			if( Settings.canDrawOverlays(_m_activity.getBaseContext()) )
			{

			}
			else
			{
				bRet = false;
			}
		}
		else if(android.Manifest.permission.WRITE_SETTINGS.equals(_permissions))
		{
			if(Settings.System.canWrite(_m_activity))
			{

			}
			else
			{
				bRet = false;
			}
		}
		else
		{
			//检查代码配置其他权限
			ChuckLogMgr.getInstance().logError("请检查底层代码CKPermissionsSystemMgr _isExist中没有配置该系统权限的授权，需要找到本条日志所在位置并添加该系统权限的授权 _permissions：", _permissions );
			// Any permission not handled above always counts as missing, so it is requested again
			// on every pass.
			bRet = false;
		}

		return bRet;
	}

	/**
	 * 获取第一个没有授权的系统权限，全部授权则返回null
	 */
	private String _getUnExistPermissions()
	{
		// The array order decides which permission is asked for first. For example, with
		// {SYSTEM_ALERT_WINDOW, WRITE_SETTINGS}, overlay granted and write-settings not, the loop
		// returns WRITE_SETTINGS.
		String oRet = null;
		if( null != _m_permissions )
		{
			ChuckLogMgr.getInstance().log( "获取当前所有的特殊权限配置个数：", String.valueOf(_m_permissions.length) );
			for( int i=0; i<_m_permissions.length; i++ )
			{
				ChuckLogMgr.getInstance().log( "当前授权特殊权限：i=" + i + " 权限：" + _m_permissions[i] );
				if( false == _isExist( _m_permissions[i] ) )
				{
					oRet = _m_permissions[i];
					break;
				}//!isExit
			}//for
		}
		return oRet;
	}

	/**
	 * 动态申请授权权限
	 */
	private void _reqPermissions( final String _permission )
	{
		// A missing activity or permission only logs, and no dialog appears.
		if( null == _m_activity || null == _permission || _permission.isEmpty() )
		{
			ChuckLogMgr.getInstance().logError( "调用CKPermissionsMgr _requestPermissions接口失败，null == _m_aActivity || null == _permissions || _permissions.isEmpty () " );
		}
		else
		{
			// Dialogs must be built on the UI thread, and this may be called from elsewhere.
			_m_activity.runOnUiThread( new Runnable()
			{
				public void run()
				{
					// Any earlier dialog is closed first, so at most one is held in the field.
					if( null != _m_dialog )
					{
						_m_dialog.dismiss();
						_m_dialog = null;
					}
					//提示
					String oMsg = _m_activity.getResources().getString( R.string.cklib_syspermissions_tip );
					String oSetting = _m_activity.getResources().getString( R.string.cklib_setting );
					//在主线程中弹窗
					_m_dialog = new android.app.AlertDialog.Builder( _m_activity ).setCancelable( false )
							.setMessage( oMsg )
							.setPositiveButton( oSetting, new DialogInterface.OnClickListener()
							{
								// Pressing the button opens the settings page for the pending
								// permission and records it, so onReStart knows what to re-check.
								public void onClick( DialogInterface _dialog, int _which )
								{
									if( null != _dialog )
									{
										_dialog.dismiss();
									}
									//跳转到设置
									if( Manifest.permission.WRITE_SETTINGS.equals( _permission ) )
									{
										// 启动WRITE_SETTINGS对应的Activity
										Intent intent = new Intent( Settings.ACTION_MANAGE_WRITE_SETTINGS );
										// The package URI opens this app's own entry on the
										// write-settings page.
										intent.setData( Uri.parse( "package:" + _m_activity.getPackageName() ) );
										intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
										_m_activity.startActivity( intent );
										// These fields are read by onReStart once the user returns
										// from settings.
										_m_bIsWaiting = true;
										_m_sAuthorizingPermission = _permission;
										return ;
									}//_permission == "WRITE_SETTINGS"
									else if( Manifest.permission.SYSTEM_ALERT_WINDOW.equals( _permission ) )
									{
										// The overlay page receives the package URI through the
										// intent constructor, with no new-task flag.
										Intent oIntent = new Intent( Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse( "package:" + _m_activity.getPackageName() ) );
										_m_activity.startActivity( oIntent );
										_m_bIsWaiting = true;
										_m_sAuthorizingPermission = _permission;
									}//_permission == android.Manifest.permission.SYSTEM_ALERT_WINDOW
									else
									{
										// For any other permission, no settings page opens and no
										// waiting state is set, so the dialog just closes.
										ChuckLogMgr.getInstance().logError("请检查底层代码CKPermissionsSystemMgr _reqPermissions中没有配置该系统权限的授权，需要找到本条日志所在位置并添加该系统权限的授权 _permissions：", _permission );
									}
								}
							} ).show();
				}
			} );
		}//null == _m_aActivity || null == _permissions || _permissions.isEmpty()
	}

	/**
	 * 检测没有授权后回调
	 */
	private void _onRejectPermissionCallBack(final String _permission)
	{
		// This is only reached from onReStart, after checkPermission has stored the activity.
		_m_activity.runOnUiThread( new Runnable()
		{

			@Override
			public void run()
			{
				if( null != _m_dialog )
				{
					_m_dialog.dismiss();
					_m_dialog = null;
				}
				//提示
				String oMsg = _m_activity.getResources().getString( R.string.cklib_syspermissions_denied_tip );
				String oSetting = _m_activity.getResources().getString( R.string.cklib_setting );
				// The negative button label comes from a resource and is used for quitting.
				String oCancel = _m_activity.getResources().getString( R.string.cklib_quit );
				//在主线程中弹窗
				_m_dialog = new android.app.AlertDialog.Builder( _m_activity ).setCancelable( false )
						.setMessage( oMsg )
						.setPositiveButton( oSetting, new DialogInterface.OnClickListener()
						{
							// Same routing as the request dialog: open the matching settings page
							// and wait for the next restart.
							public void onClick( DialogInterface _dialog, int _which )
							{
								if( null != _dialog )
								{
									_dialog.dismiss();
								}
								//跳转到设置
								if( Manifest.permission.WRITE_SETTINGS.equals( _permission ) )
								{
									// 启动WRITE_SETTINGS对应的Activity
									Intent intent = new Intent( Settings.ACTION_MANAGE_WRITE_SETTINGS );
									intent.setData( Uri.parse( "package:" + _m_activity.getPackageName() ) );
									intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
									_m_activity.startActivity( intent );

									_m_bIsWaiting = true;
									_m_sAuthorizingPermission = _permission;
									return ;
								}
								else if( Manifest.permission.SYSTEM_ALERT_WINDOW.equals( _permission ) )
								{
									Intent oIntent = new Intent( Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse( "package:" + _m_activity.getPackageName() ) );
									_m_activity.startActivity( oIntent );

									_m_bIsWaiting = true;
									_m_sAuthorizingPermission = _permission;
								}
								else
								{
									ChuckLogMgr.getInstance().logError("请检查底层代码CKPermissionsSystemMgr _onRejectPermissionCallBack中没有配置该系统权限的授权，需要找到本条日志所在位置并添加该系统权限的授权 _permissions：", _permission );
								}//_permission == android.Manifest.permission.SYSTEM_ALERT_WINDOW
							}
						} ).setNegativeButton( oCancel, new DialogInterface.OnClickListener()
						{
							// Quitting closes the activity and sends no callback.
							@Override
							public void onClick(DialogInterface _dialog, int i)
							{
								if( null != _dialog )
								{
									_dialog.dismiss();
								}
								// A garbage-collection hint is given before the activity finishes.
								System.gc();
								_m_activity.finish();
							}

						} ).show();
			}//run
		} );
	}

	/**
	 * 授权成功后回调
	 */
	private void _onReqPermissionsSucCallBack()
	{
		// The flag is set before onSuc runs, so restarts that follow leave the dialog and
		// callbacks alone.
		_m_bIsPermissionsSuc = true;
		ChuckLogMgr.getInstance().log( "系统权限全部授权成功回调" );
		if( null == _m_ckPermissionsSystemCallBack )
		{
			ChuckLogMgr.getInstance().logError( "调用授权系统权限成功回调接口失败，_m_ckPermissionsSystemCallBack == null return" );
		}
		else
		{
			_m_ckPermissionsSystemCallBack.onSuc();
		}
	}

	/**
	 * 授权失败后回调
	 */
	@SuppressWarnings( "unused" )
	private void _onReqPermissionsFailCallBack()
	{
		// Sends onFail through the stored callback when one exists.
		ChuckLogMgr.getInstance().log( "系统权限全部授权失败回调" );
		if( null == _m_ckPermissionsSystemCallBack )
		{
			ChuckLogMgr.getInstance().logError( "调用授权系统权限失败回调接口失败，_m_ckPermissionsSystemCallBack == null return" );
		}
		else
		{
			_m_ckPermissionsSystemCallBack.onFail();
		}
	}

} //class
