/*
 * Forwards a game event report from Unity to the ad SDK layer. onCallBack logs the raw payload and
 * hands it to _process. _process reads up to 17 optional fields from the JSON string, and each
 * field keeps its default when its key is absent. It then turns the numeric eventIndex into an
 * EWCGameEventIndex constant and passes that constant, with an SDKADGameData built from the other
 * fields, to SDKADMgr.processGameEvent. The committer gets failure when the JSON cannot be read or
 * the index is past the enum's end, and success after the event is handed over.
 */
package com.talvilin.protocol.unitytosdk.mainid_004;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.ad.EWCGameEventIndex;
import com.sdk.ad.SDKADGameData;
import com.sdk.ad.SDKADMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_004_005_ReqADGameEvent implements CKUnityCallBackInterface {
	
	public UnityToSDK_004_005_ReqADGameEvent() {
		
	}
	
	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _data) {
		CKLogMgr.getInstance().log("unity调用SDK 游戏事件相关埋点 data=", _data);
		_process(_committer, _data);
	}
	
	private void _process(final CKUnityCommitter _committer, String _data) {
		// Defaults to 0, so a payload without eventIndex is reported as the first enum constant
		// rather than rejected.
		int eventIndex = 0;
		String accountId = "";
		String serverId = "";// 服务器ID
		String serverName = "";// 服务器名
		String playerId = "";// 角色ID	
		String playerName = "";// 角色名	
		String playerLevel = "";// 角色等级	
		String partName = "";// 工会名	
		String vipLevel = "";// VIP等级	
		String gem = "";// 水晶
		String silver = ""; // 白银
		String createRoleTime = "";// 创建角色时间	
		// Unlike the other fields, achievedLevel defaults to "0" instead of an empty string.
		String achievedLevel = "0";// 达成等级	
		String sdkProductId = "";// SDK商品ID	
		String rmbMoney = "";// 金额
		String usMoney = "";// 美元金额
		String extInfo = "";// 其他信息
	
		try {
			// A JSONException from malformed text, or from a value that cannot be read as the
			// requested type (for example eventIndex given as "abc"), goes to the catch before any
			// SDK call.
			JSONObject person = new JSONObject(_data);
			if (person.has("eventIndex")) {
				eventIndex = person.getInt("eventIndex");
			}
			if (person.has("accountId")) {
				accountId = person.getString("accountId");
			}
			if(person.has("serverId")) {
				serverId = person.getString("serverId");
			}
			if(person.has("serverName")) {
				serverName = person.getString("serverName");
			}
			if(person.has("playerId")) {
				playerId = person.getString("playerId");
			}
			if(person.has("playerName")) {
				playerName = person.getString("playerName");
			}
			if(person.has("playerLevel")) {
				playerLevel = person.getString("playerLevel");
			}
			if(person.has("partName")) {
				partName = person.getString("partName");
			}
			if(person.has("vipLevel")) {
				vipLevel = person.getString("vipLevel");
			}
			if(person.has("gem")) {
				gem = person.getString("gem");
			}
			if(person.has("silver")) {
				silver = person.getString("silver");
			}
			if(person.has("createRoleTime")) {
				createRoleTime = person.getString("createRoleTime");
			}
			if(person.has("achievedLevel")) {
				achievedLevel = person.getString("achievedLevel");
			}
			if(person.has("sdkProductId")) {
				sdkProductId = person.getString("sdkProductId");
			}
			if(person.has("rmbMoney")) {
				rmbMoney = person.getString("rmbMoney");
			}
			if(person.has("usMoney")) {
				usMoney = person.getString("usMoney");
			}
			if(person.has("extInfo")) {
				extInfo = person.getString("extInfo");
			}
		} catch (JSONException e) {
			// Failure is committed with null, and the return skips event dispatch entirely.
			_committer.commitFail(null);
            e.printStackTrace();
            return;
		}
		
		// eventIndex is an ordinal into EWCGameEventIndex, so the enum's declaration order must
		// match Unity's numbering. With 7 constants, only 0 to 6 pass; a larger index is logged
		// and fails.
		if(EWCGameEventIndex.values().length > eventIndex) {
			EWCGameEventIndex eventType = EWCGameEventIndex.values()[eventIndex];
			
			// Every argument is a String passed by position, so two swapped arguments would still
			// compile. The order must follow the SDKADGameData constructor exactly.
			SDKADGameData gameData = new SDKADGameData(accountId, serverId, serverName, 
					playerId, playerName, playerLevel, partName, vipLevel, 
					 gem, silver, createRoleTime, achievedLevel, sdkProductId, rmbMoney, usMoney, extInfo);
			
			SDKADMgr.getinstance().processGameEvent(eventType, gameData);
			
			// Success carries an empty string and is committed as soon as processGameEvent
			// returns.
			_committer.commitSuc("");
		} else {
			// The log includes the rejected index so a mismatch between the enum and Unity's
			// numbering can be traced. Failure here carries an empty string, not null.
			CKLogMgr.getInstance().logError("SDK埋点失败原因 EWCGameEventIndex 埋点枚举没有跟Unity同步 eventIndex=", ""+eventIndex);
			_committer.commitFail("");
		}
	}

}
