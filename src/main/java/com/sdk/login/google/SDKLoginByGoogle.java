/*
 * Wraps Google Sign-In for a host Activity through one shared GoogleApiClient. onCreate builds and
 * connects the client, and its connection callbacks set the init state that init() reads: init
 * either answers at once or holds its callback until the connection resolves. login chooses
 * between _autoLogin, which launches the sign-in intent directly, and _login, which signs out
 * first and then launches it. Both store the login callback and start the sign-in activity with
 * GoogleLoginCode, so the host must forward onActivityResult, which ends in _loginSuccess or
 * _loginFail. onStart and onStop reconnect and disconnect the client, and the other lifecycle
 * hooks only log.
 */
package com.sdk.login.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.localSave.google.SDKLocalSaveMgrByGoogle;
import com.log.google.SDKLogMgrByGoogle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google登录封装。
 */
public final class SDKLoginByGoogle
{
	/**
	 * Created eagerly, so the null check in getInstance only matters if this field is cleared. All
	 * state below belongs to this one instance and is shared by every caller.
	 */
	private static SDKLoginByGoogle 				_m_cInstance 				= new SDKLoginByGoogle();
	/**
	 * Set true only in onConnected and never reset, not even by onStop's disconnect. login, logout
	 * and onActivityResult refuse to act while it is false.
	 */
	private boolean 									_m_bIsInit 					= false;
	private GoogleApiClient 							_mGoogleApiClient;
	/**
	 * Allows one automatic retry when sign-in returns status code 8. login re-arms it before each
	 * attempt, and the retry branch clears it.
	 */
	private boolean 									_m_bIsTryLogin 				= true;
	/**
	 * Receives the outcome of the latest sign-in. A later login overwrites it, and it is not
	 * cleared after _loginSuccess or _loginFail use it.
	 */
	private _ISDKLoginByGoogleCallBack 				_m_cLoginCallBack;
	/**
	 * 0 means the connection is pending, 1 means connected, 2 means the connection failed. A later
	 * onConnected can still move it from 2 to 1.
	 */
	private byte 										_m_bInitState 				= 0;
	/**
	 * Held only while the state is 0. A second init call during that time replaces the first
	 * callback, so the first one never fires.
	 */
	private _ISDKLoginInitByGoogleCallBack 			_m_dLoginInitCallBack 		= null;
	
	private final static String 						GoogleLoginKeyUID 			= "SDKLoginByGoogleUID";
	private final static String 						GoogleLoginKeyToken 		= "SDKLoginByGoogleToken";
	/**
	 * Request code that tags the sign-in activity; onActivityResult ignores every other code.
	 */
	private final static int 							GoogleLoginCode 				= 1009;
	
	public static SDKLoginByGoogle getInstance()
	{
		if(_m_cInstance == null)
		{
			_m_cInstance = new SDKLoginByGoogle();
		}
		return _m_cInstance;
	}
	
	public void onCreate(Activity _activity, Bundle savedInstanceState)
	{
		SDKLogMgrByGoogle.getInstance().log("调用SDKLoginByGoogle ", "onCreate 初始化Google SDK");
		
		if(_activity == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google onCreate接口失败，null == _activity ");
			return;
		}
		
		// Asks for an ID token for the configured client ID, plus the email. That token is what
		// _loginSuccess stores and passes on.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        		.requestIdToken(SDKLoginConfigByGoogle.GoogleAppID_TalvilinKeyStore)
                .requestEmail()
                .build();
		_mGoogleApiClient = new GoogleApiClient.Builder(_activity, new GoogleApiClient.ConnectionCallbacks()
		{
			@Override
			public void onConnectionSuspended(int cause)
			{
				SDKLogMgrByGoogle.getInstance().log("Google登录，初始化 连接暂停");
			}

			@Override
			public void onConnected(Bundle connectionHint)
			{
				SDKLogMgrByGoogle.getInstance().log("Google登录，初始化 连接成功");
				// The flags are set before the init callback runs, so the callback can call login
				// straight away without hitting the "not initialised" check.
				_m_bIsInit = true;
				_m_bInitState = 1;
				if(_m_dLoginInitCallBack != null)
				{
					_m_dLoginInitCallBack.onSuc();
					_m_dLoginInitCallBack = null;
				}
			}
		}, new GoogleApiClient.OnConnectionFailedListener()
		{
			@Override
			public void onConnectionFailed(ConnectionResult result)
			{
				SDKLogMgrByGoogle.getInstance().log("Google登录，初始化 连接失败");
				// A failed connection leaves _m_bIsInit false, so later login and logout calls
				// fail at their init check.
				_m_bInitState = 2;
				if(_m_dLoginInitCallBack != null)
				{
					_m_dLoginInitCallBack.onFail();
					_m_dLoginInitCallBack = null;
				}
			}
		}).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
		
		if(_mGoogleApiClient != null)
		{
			_mGoogleApiClient.connect();
		}
		else
		{
			SDKLogMgrByGoogle.getInstance().log("Google登录 没有调用 _mGoogleApiClient.connect 有问题");
		}
	}

	public void onStart()
	{
		SDKLogMgrByGoogle.getInstance().log("调用SDKLoginByGoogle ", "onStart");
		// onStop disconnected the client: connect it again on the way back from the background.
		if(_mGoogleApiClient != null && !_mGoogleApiClient.isConnected())
		{
			_mGoogleApiClient.connect();
		}
	}
	
	public void onRestart() 
	{
		SDKLogMgrByGoogle.getInstance().log("调用SDKLoginByGoogle ", "onRestart");
	}
	
	public void onResume()
	{
		SDKLogMgrByGoogle.getInstance().log("调用SDKLoginByGoogle ", "onResume");
	}
	
	public void onPause()
	{
		SDKLogMgrByGoogle.getInstance().log("调用SDKLoginByGoogle ", "onPause");
	}
	
	public void onStop()
	{
		SDKLogMgrByGoogle.getInstance().log("调用SDKLoginByGoogle ", "onStop");
		// Pairs with the reconnect in onStart. While the client is disconnected, _m_bIsInit stays
		// true, but logout and _login fail at their isConnected checks.
		if(_mGoogleApiClient != null)
		{
			_mGoogleApiClient.disconnect();
		}
	}
	
	public void onDestroy()
	{
		SDKLogMgrByGoogle.getInstance().log("调用SDKLoginByGoogle ", "onDestroy");
	}
	
	public void onActivityResult(Activity _activity, int requestCode, int resultCode, Intent data)
	{
		SDKLogMgrByGoogle.getInstance().log("调用SDKLoginByGoogle ", "onActivityResult");
		// Results that arrive before the first successful connection are dropped without notifying
		// any callback.
		if(_m_bIsInit == false)
		{
			return;
		}
		
		if (requestCode == GoogleLoginCode)
		{
			// A null result fails immediately. A non-null failure may be retried once (see below).
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
			if (result != null && result.isSuccess())
			{
			    GoogleSignInAccount acct = result.getSignInAccount();
			    String GoogleID = acct.getId();
			    String IdToken = acct.getIdToken();
			    _loginSuccess(_activity, GoogleID, IdToken);
			}
			else
			{
				if (result == null)
				{
					_loginFail();
					return;
				}
				SDKLogMgrByGoogle.getInstance().log("Google登录onActivityResult 登录失败：", result.getStatus().toString());
				// 状态码为8时重新发起一次登录
				if (_m_bIsTryLogin == true && result.getStatus().getStatusCode() == 8)
				{
					// Cleared before relaunching, so a second code-8 failure goes to _loginFail
					// instead of looping. The retry keeps the stored login callback, so the caller
					// still gets a single answer.
					_m_bIsTryLogin = false;
					Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(_mGoogleApiClient);
					_activity.startActivityForResult(signInIntent, GoogleLoginCode);
				}
				else
				{
					_loginFail();
				}
			}
		}
	}
	
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		SDKLogMgrByGoogle.getInstance().log("调用SDKLoginByGoogle ", "onRequestPermissionsResult");
	}
	
	public void onNewIntent(Intent intent)
	{
		SDKLogMgrByGoogle.getInstance().log("调用SDKLoginByGoogle ", "onNewIntent");
	}
	
	public void init(Activity _activity, boolean _isDebug, _ISDKLoginInitByGoogleCallBack _callback)
	{
		SDKLogMgrByGoogle.getInstance().setIsDebug(_isDebug);
		
		if(_callback == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google初始化接口失败 null == _callback return");
			return;
		}
		
		// For example, if init runs before onConnected, the callback is stored and fires later. If
		// it runs after onConnected, onSuc fires at once. If it runs after a connection failure,
		// onFail fires at once.
		if(_m_bInitState == 0)
		{
			_m_dLoginInitCallBack = _callback;
		}
		else if(_m_bInitState == 1)
		{
			_callback.onSuc();
		}
		else
		{
			_callback.onFail();
		}
	}
	
	public void login(Activity _activity, boolean _isAuto, _ISDKLoginByGoogleCallBack _callBack)
	{
		if(_callBack == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google登录接口失败  CallBack == null");
			return;
		}
		if(_activity == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google登录接口失败 null == _activity return");
			_callBack.onFail();
			return;
		}
		if(_m_bIsInit == false)
		{
			SDKLogMgrByGoogle.getInstance().logError("Google没有初始化");
			_callBack.onFail();
			return;
		}
		
		// Re-armed here so each new login gets its own code-8 retry.
		_m_bIsTryLogin = true;
		if(_isAuto)
		{
			_autoLogin(_activity, _callBack);
		}
		else
		{
			_login(_activity, _callBack);
		}
	}
	
	public void logout(Activity _activity, _ISDKLogoutByGoogleCallBack _callBack)
	{
		if(_callBack == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google注销账号接口失败 callback == null");
			return;
		}
		if(_activity == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google注销接口失败 null == _activity return");
			_callBack.onFail();
			return;
		}
		if(_m_bIsInit == false)
		{
			SDKLogMgrByGoogle.getInstance().logError("Google没有初始化");
			_callBack.onFail();
			return;
		}
		
		SDKLogMgrByGoogle.getInstance().log("调用Google注销账号接口");
		// The client calls are posted to the UI thread, so the callback arrives asynchronously
		// even when the client turns out to be disconnected.
		_activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// The logout callback fires only after signOut reports its status, whatever that
				// status is. While the client is not connected (after onStop, before it reconnects)
				// the logout fails.
				if (_mGoogleApiClient.isConnected())
				{
				    Auth.GoogleSignInApi.signOut(_mGoogleApiClient).setResultCallback
				    (
				    	new ResultCallback<Status>()
				        {
				            @Override
				            public void onResult(Status status)
				            {
				            	_callBack.onSuc();
				            }
				        }
				    );
				}
				else
				{
					_callBack.onFail();
				}
			}
		});
	}
	
	/**
	 * Repeats the guards in login because this method only reaches the client through the posted
	 * Runnable.
	 */
	private void _login(Activity _activity, _ISDKLoginByGoogleCallBack _callBack)
	{
		if(_callBack == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google登录接口失败  CallBack == null");
			return;
		}
		if(_activity == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google登录接口失败 null == _activity return");
			_callBack.onFail();
			return;
		}
		if(_m_bIsInit == false)
		{
			SDKLogMgrByGoogle.getInstance().logError("Google没有初始化");
			_callBack.onFail();
			return;
		}
		
		SDKLogMgrByGoogle.getInstance().log("调用Google登录接口");
		
		// Stored before the Runnable is posted, so onActivityResult can find it when the sign-in
		// activity returns.
		_m_cLoginCallBack = _callBack;
		
		_activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (_mGoogleApiClient.isConnected())
				{
				    // The sign-out status is ignored: the sign-in intent is launched once sign-out
				    // reports, whatever it returned.
				    Auth.GoogleSignInApi.signOut(_mGoogleApiClient).setResultCallback(new ResultCallback<Status>()
				    {
				        @Override
				        public void onResult(Status status)
				        {
				        	Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(_mGoogleApiClient);
							_activity.startActivityForResult(signInIntent, GoogleLoginCode);
				        }
				    });
				}
				else
				{
					// Not connected (after onStop, before it reconnects): no sign-in can start.
					_callBack.onFail();
				}
			}
		});
	}
	
	/**
	 * Unlike _login, this method neither signs out first nor checks isConnected before building
	 * the intent.
	 */
	private void _autoLogin(Activity _activity, _ISDKLoginByGoogleCallBack _callBack)
	{
		if(_callBack == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google自动登录接口失败 callback == null");
			return;
		}
		if(_activity == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google自动登录接口失败 null == _activity return");
			_callBack.onFail();
			return;
		}
		if(_m_bIsInit == false)
		{
			SDKLogMgrByGoogle.getInstance().logError("Google没有初始化");
			_callBack.onFail();
			return;
		}
		
		SDKLogMgrByGoogle.getInstance().log("调用Google自动登录接口");
		
		_m_cLoginCallBack = _callBack;
		_activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(_mGoogleApiClient);
				_activity.startActivityForResult(signInIntent, GoogleLoginCode);
			}
		});
	}
	
	/**
	 * Reports to the stored login callback rather than to a parameter, so it answers whichever
	 * login ran last.
	 */
	private void _loginSuccess(Activity _activity, final String _uid, final String _accessToken)
	{
		if(_m_cLoginCallBack == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google登录成功接口失败");
			return;
		}
		if(_activity == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google登录成功接口失败 null == _activity return");
			_m_cLoginCallBack.onFail();
			return;
		}
		if(_m_bIsInit == false)
		{
			SDKLogMgrByGoogle.getInstance().logError("Google没有初始化");
			_m_cLoginCallBack.onFail();
			return;
		}
		
		SDKLogMgrByGoogle.getInstance().log("Google SDK登录成功 uid=", _uid);
		// The uid and token are saved before the callback runs, including when JSON building later
		// fails.
		SDKLocalSaveMgrByGoogle.getInstance(_activity).setValue(GoogleLoginKeyUID, _uid);
		SDKLocalSaveMgrByGoogle.getInstance(_activity).setValue(GoogleLoginKeyToken, _accessToken);

		JSONObject loginJson = new JSONObject();
		try
		{
			loginJson.put("id", _uid);
			loginJson.put("token", _accessToken);
			// The caller receives the configured client ID together with a JSON object holding the
			// "id" and "token" keys.
			_m_cLoginCallBack.onSuc(SDKLoginConfigByGoogle.GoogleAppID_TalvilinKeyStore, loginJson);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			SDKLogMgrByGoogle.getInstance().logError("调用Google登录成功接口失败 异常：", e.toString());
			_m_cLoginCallBack.onFail();
		}
	}
	
	/**
	 * Called for a null result, or for a failed result once the code-8 retry has been used or does
	 * not apply. It does nothing but log if no login has stored a callback.
	 */
	private void _loginFail()
	{
		if(_m_cLoginCallBack == null)
		{
			SDKLogMgrByGoogle.getInstance().logError("调用Google登录失败回调 失败 callback == null");
			return;
		}
		_m_cLoginCallBack.onFail();
	}
}
