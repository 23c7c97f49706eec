/*
 * Holds one snapshot of a player's account, server, character, currency and purchase details as
 * strings, which SDKADMgr.processGameEvent reads, parsing the level and US money fields as
 * numbers. The constructor sets every field once and there are no setters, so a changed value
 * means building a new instance.
 */
package com.sdk.ad;

public class SDKADGameData {
	
	private String _m_sAccountId;			//游戏账号ID
	private String _m_sServerId;			// 服务器ID
	private String _m_sServerName;			//服务器名字
	private String _m_sPlayerId;			// 玩家ID
	private String _m_sPlayerName;			// 玩家名字
	private String _m_sPlayerLevel;			// 玩家等级
	private String _m_sPartName;			// 阵营
	private String _m_sVipLevel;			// Vip等级
	private String _m_sGem;					// 宝石数量
	private String _m_sSilver;				// 银币数量
	private String _m_sCreateRoleTime;		// 创建角色时间
	private String _m_sAchievedLevel;		// 成就关卡
	/**
	 * The empty-string defaults here and on the two money fields never survive construction,
	 * because the constructor assigns every field; a null argument leaves null.
	 */
	private String _m_sSdkProductId="";		//sdk product ID
	private String _m_sRMBMoney="";			//人民币数量
	private String _m_sUSMoney="";			//美元数量
	private String _m_sExtInfo;             //扩展信息
	
	
	/**
	 * All sixteen parameters are Strings taken by position, so the compiler cannot catch two
	 * swapped arguments; the argument order must follow the field list above.
	 */
	public SDKADGameData(String _accountId, String _serverId, String _serverName
			, String _playerId, String _playerName, String _playerLevel, String _partName
			, String _vipLevel, String _gem, String _silver, String _createRoleTime
			, String _achievedLevel,  String _sdkProductId, String _rmbMoney, String _usMoney,String _extInfo){
		
		_m_sAccountId=_accountId;
		_m_sServerId=_serverId;
		_m_sServerName=_serverName;
		_m_sPlayerId=_playerId;
		_m_sPlayerName=_playerName;
		_m_sPlayerLevel=_playerLevel;
		_m_sPartName=_partName;
		_m_sVipLevel=_vipLevel;
		_m_sGem=_gem;
		_m_sSilver=_silver;
		_m_sCreateRoleTime=_createRoleTime;
		_m_sAchievedLevel=_achievedLevel;
		_m_sSdkProductId=_sdkProductId;
		_m_sRMBMoney=_rmbMoney;
		_m_sUSMoney=_usMoney;
		_m_sExtInfo=_extInfo;
	}
	
	
	
	
	public String getAccountId() {
		return _m_sAccountId;
	}


	public String getServerId() {
		return _m_sServerId;
	}


	public String getServerName() {
		return _m_sServerName;
	}


	public String getPlayerId() {
		return _m_sPlayerId;
	}


	public String getPlayerName() {
		return _m_sPlayerName;
	}


	public String getPlayerLevel() {
		return _m_sPlayerLevel;
	}


	public String getPartName() {
		return _m_sPartName;
	}


	public String getVipLevel() {
		return _m_sVipLevel;
	}


	public String getGem() {
		return _m_sGem;
	}


	public String getSilver() {
		return _m_sSilver;
	}


	public String getCreateRoleTime() {
		return _m_sCreateRoleTime;
	}


	public String getAchievedLevel() {
		return _m_sAchievedLevel;
	}


	public String getSdkProductId() {
		return _m_sSdkProductId;
	}


	public String getRMBMoney() {
		return _m_sRMBMoney;
	}


	/**
	 * Returned unchanged; SDKADMgr parses it with Float.parseFloat for purchase events, so there
	 * it must hold a plain decimal such as "4.99".
	 */
	public String getUSMoney() {
		return _m_sUSMoney;
	}

	public String getExtInfo(){ return _m_sExtInfo; }
}
