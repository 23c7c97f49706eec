/*
 * Unlocks a Google Play Games achievement and opens the achievements screen, both with a
 * GoogleApiClient the caller passes in. Each method first requires a non-null, connected client;
 * otherwise it logs an error and returns false. A true result only means the request was handed to
 * Games.
 */
package com.sdk.googlegameservers.achievements;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.log.googlegameservices.SDKLogMgrByGoogleGameServers;

/**
 * Google成就：解锁成就、展示成就界面。
 */
public final class SDKGoogleGameServersByAchievements
{
	private static SDKGoogleGameServersByAchievements 	_m_cInstance 				= new SDKGoogleGameServersByAchievements();
	/**
	 * Request code for startActivityForResult; the activity's onActivityResult receives it when
	 * the achievements screen closes.
	 */
	private final static int 							AchievementsCode 			= 9003;
	
	public static SDKGoogleGameServersByAchievements getInstance()
	{
		if(_m_cInstance == null)
		{
			_m_cInstance = new SDKGoogleGameServersByAchievements();
		}
		return _m_cInstance;
	}
	
	public boolean unlock(GoogleApiClient _client, String _achievementId)
	{
		if(_client == null || !_client.isConnected())
		{
			SDKLogMgrByGoogleGameServers.getInstance().logError("解锁Google成就失败 Google游戏服务未连接");
			return false;
		}
		SDKLogMgrByGoogleGameServers.getInstance().log("解锁Google成就 achievementId=", _achievementId);
		// The unlock call's outcome is not observed here.
		Games.Achievements.unlock(_client, _achievementId);
		return true;
	}
	
	public boolean show(Activity _activity, GoogleApiClient _client)
	{
		if(_activity == null || _client == null || !_client.isConnected())
		{
			SDKLogMgrByGoogleGameServers.getInstance().logError("展示Google成就失败 Google游戏服务未连接");
			return false;
		}
		_activity.startActivityForResult(Games.Achievements.getAchievementsIntent(_client), AchievementsCode);
		return true;
	}
}
