/*
 * Submits a score to a Google Play Games leaderboard and opens the all-leaderboards screen. Both
 * use a GoogleApiClient from the caller. Each method refuses a null or unconnected client, logging
 * an error and returning false. true means only that the request was handed to Games.
 */
package com.sdk.googlegameservers.leaderboards;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.log.googlegameservices.SDKLogMgrByGoogleGameServers;

/**
 * Google排行榜：提交分数、展示排行榜界面。
 */
public final class SDKGoogleGameServersByLeaderboards
{
	private static SDKGoogleGameServersByLeaderboards 	_m_cInstance 				= new SDKGoogleGameServersByLeaderboards();
	/**
	 * Request code for startActivityForResult; it comes back in the activity's onActivityResult.
	 */
	private final static int 							LeaderboardsCode 			= 9004;
	
	public static SDKGoogleGameServersByLeaderboards getInstance()
	{
		if(_m_cInstance == null)
		{
			_m_cInstance = new SDKGoogleGameServersByLeaderboards();
		}
		return _m_cInstance;
	}
	
	public boolean submitScore(GoogleApiClient _client, long _score, String _leaderboardId)
	{
		if(_client == null || !_client.isConnected())
		{
			SDKLogMgrByGoogleGameServers.getInstance().logError("提交Google排行榜分数失败 Google游戏服务未连接");
			return false;
		}
		SDKLogMgrByGoogleGameServers.getInstance().log("提交Google排行榜分数 leaderboardId=", _leaderboardId, " score=", String.valueOf(_score));
		// The submit outcome is not observed; the score is a long and the leaderboard is chosen by
		// its id.
		Games.Leaderboards.submitScore(_client, _leaderboardId, _score);
		return true;
	}
	
	public boolean show(Activity _activity, GoogleApiClient _client)
	{
		if(_activity == null || _client == null || !_client.isConnected())
		{
			SDKLogMgrByGoogleGameServers.getInstance().logError("展示Google排行榜失败 Google游戏服务未连接");
			return false;
		}
		_activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(_client), LeaderboardsCode);
		return true;
	}
}
