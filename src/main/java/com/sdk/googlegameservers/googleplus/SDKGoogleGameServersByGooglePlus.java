/*
 * Owns the one GoogleApiClient with the Games API, which the achievements and leaderboards helpers
 * need connected. init applies the debug flag and checks its arguments. It then reuses a client
 * that is already connected, or else builds a new one and starts connecting. The outcome arrives
 * later: onSuc from onConnected or onFail from onConnectionFailed. The achievements and
 * leaderboards flags start true and this class has no setter for them.
 */
package com.sdk.googlegameservers.googleplus;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.log.googlegameservices.SDKLogMgrByGoogleGameServers;

/**
 * Google游戏服务：持有连接了Games API的GoogleApiClient，以及成就/排行榜开关。
 */
public final class SDKGoogleGameServersByGooglePlus
{
	private static SDKGoogleGameServersByGooglePlus 	_m_cInstance 				= new SDKGoogleGameServersByGooglePlus();
	private GoogleApiClient 							_m_cGoogleApiClient 		= null;
	private boolean 									_m_bIsOpenAchievements 		= true;
	private boolean 									_m_bIsOpenLeaderboards 		= true;
	
	public static SDKGoogleGameServersByGooglePlus getInstance()
	{
		if(_m_cInstance == null)
		{
			_m_cInstance = new SDKGoogleGameServersByGooglePlus();
		}
		return _m_cInstance;
	}
	
	public GoogleApiClient getGoogleApiClient()
	{
		return _m_cGoogleApiClient;
	}
	
	public boolean isOpenAchievements()
	{
		return _m_bIsOpenAchievements;
	}
	
	public boolean isOpenLeaderboards()
	{
		return _m_bIsOpenLeaderboards;
	}
	
	public void init(Activity _activity, boolean _isDebug, final _ISDKGoogleGameServersInitCallBack _callback)
	{
		// Applied first so every log line later in this method follows the caller's setting.
		SDKLogMgrByGoogleGameServers.getInstance().setIsDebug(_isDebug);
		
		// With no callback there is nothing to report to, so init returns without connecting.
		if(_callback == null)
		{
			SDKLogMgrByGoogleGameServers.getInstance().logError("调用Google游戏服务初始化失败 null == _callback");
			return;
		}
		if(_activity == null)
		{
			SDKLogMgrByGoogleGameServers.getInstance().logError("调用Google游戏服务初始化失败 null == _activity");
			_callback.onFail();
			return;
		}
		// 已连接则直接成功
		if(_m_cGoogleApiClient != null && _m_cGoogleApiClient.isConnected())
		{
			// An already connected client answers success at once and no new connection is made.
			_callback.onSuc();
			return;
		}
		
		SDKLogMgrByGoogleGameServers.getInstance().log("调用Google游戏服务初始化");
		// A client that exists but is not connected is replaced by a freshly built one.
		_m_cGoogleApiClient = new GoogleApiClient.Builder(_activity, new GoogleApiClient.ConnectionCallbacks()
		{
			@Override
			public void onConnected(Bundle connectionHint)
			{
				SDKLogMgrByGoogleGameServers.getInstance().log("Google游戏服务 连接成功");
				_callback.onSuc();
			}
			
			@Override
			public void onConnectionSuspended(int cause)
			{
				SDKLogMgrByGoogleGameServers.getInstance().log("Google游戏服务 连接暂停");
			}
		}, new GoogleApiClient.OnConnectionFailedListener()
		{
			@Override
			public void onConnectionFailed(ConnectionResult result)
			{
				SDKLogMgrByGoogleGameServers.getInstance().logError("Google游戏服务 连接失败");
				_callback.onFail();
			}
		}).addApi(Games.API).build();
		// connect returns immediately; the result comes only through the two listeners above.
		_m_cGoogleApiClient.connect();
	}
}
