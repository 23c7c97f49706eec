/*
 * Registers the game's request handlers with the shared CKUnityCallBackMgr singleton, keying each
 * one by a main id and a sub id. Main ids 1, 2, 3, 4, 5, 8, 9 and 10 get handlers, and each
 * handler's class name repeats its pair as three-digit groups, so
 * UnityToSDK_003_006_ReqSDKCheckPay sits under (3, 6). One instance of this class is created when
 * the class loads and getInstance hands it out; regProtocol is its only working method and keeps
 * nothing between calls.
 */
package com.talvilin.protocol;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackMgr;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_001_ReqPermissions;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_002_ReqInitSDK;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_003_ReqUpdateSDK;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_004_ReqSDKConfig;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_005_ReqDownloadPHPUrlForLogin;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_006_ReqGameBeforeNotice;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_007_ReqReadyStreamingAssetFile;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_008_ReqDeleteFile;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_009_ReqReadyOBBFile;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_010_ReqExitGame;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_012_ReqGameGoods;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame;
import com.talvilin.protocol.unitytosdk.mainid_002.UnityToSDK_002_001_ReqAutoLogin;
import com.talvilin.protocol.unitytosdk.mainid_002.UnityToSDK_002_002_ReqLogin;
import com.talvilin.protocol.unitytosdk.mainid_002.UnityToSDK_002_006_ReqUserCenterAmount;
import com.talvilin.protocol.unitytosdk.mainid_002.UnityToSDK_002_007_ReqUserCenterMsgByIndex;
import com.talvilin.protocol.unitytosdk.mainid_002.UnityToSDK_002_008_ReqProcessUserCenterByIndex;
import com.talvilin.protocol.unitytosdk.mainid_002.UnityToSDK_002_010_ReqIsGuestBind;
import com.talvilin.protocol.unitytosdk.mainid_002.UnityToSDK_002_011_ReqBindGuest;
import com.talvilin.protocol.unitytosdk.mainid_002.UnityToSDK_002_012_ReqForcedBindGuest;
import com.talvilin.protocol.unitytosdk.mainid_003.UnityToSDK_003_001_ReqIsUsePlatformPayWnd;
import com.talvilin.protocol.unitytosdk.mainid_003.UnityToSDK_003_002_ReqBuyGoods;
import com.talvilin.protocol.unitytosdk.mainid_003.UnityToSDK_003_003_ReqGameOrderId;
import com.talvilin.protocol.unitytosdk.mainid_003.UnityToSDK_003_004_ReqIsHaveSDKShowPrice;
import com.talvilin.protocol.unitytosdk.mainid_003.UnityToSDK_003_005_ReqSDKShowPrice;
import com.talvilin.protocol.unitytosdk.mainid_003.UnityToSDK_003_006_ReqSDKCheckPay;
import com.talvilin.protocol.unitytosdk.mainid_003.UnityToSDK_003_007_ReqIsGetGameOrderId;
import com.talvilin.protocol.unitytosdk.mainid_004.UnityToSDK_004_005_ReqADGameEvent;
import com.talvilin.protocol.unitytosdk.mainid_004.UnityToSDK_004_006_ReqADTalvilinSDK;
import com.talvilin.protocol.unitytosdk.mainid_004.UnityToSDK_004_007_ReqADTalvilinPHP;
import com.talvilin.protocol.unitytosdk.mainid_004.UnityToSDK_004_008_ReqADBindEmail;
import com.talvilin.protocol.unitytosdk.mainid_005.UnityToSDK_005_001_ReqOpenUrl;
import com.talvilin.protocol.unitytosdk.mainid_005.UnityToSDK_005_002_ReqRestartGame;
import com.talvilin.protocol.unitytosdk.mainid_005.UnityToSDK_005_003_ReqPermissions;
import com.talvilin.protocol.unitytosdk.mainid_005.UnityToSDK_005_004_ReqLocalPush;
import com.talvilin.protocol.unitytosdk.mainid_005.UnityToSDK_005_005_ReqShowMsgCallBack;
import com.talvilin.protocol.unitytosdk.mainid_005.UnityToSDK_005_006_ReqStorageSizeByPath;
import com.talvilin.protocol.unitytosdk.mainid_005.UnityToSDK_005_007_ReqStorageSize;
import com.talvilin.protocol.unitytosdk.mainid_005.UnityToSDK_005_008_ReqClearAllLocalPush;
import com.talvilin.protocol.unitytosdk.mainid_005.UnityToSDK_005_009_ReqAppInfo;
import com.talvilin.protocol.unitytosdk.mainid_008.UnityToSDK_008_001_ReqIsEnableShare;
import com.talvilin.protocol.unitytosdk.mainid_008.UnityToSDK_008_002_ReqInitShareSDK;
import com.talvilin.protocol.unitytosdk.mainid_008.UnityToSDK_008_003_ReqShare;
import com.talvilin.protocol.unitytosdk.mainid_009.UnityToSDK_009_001_ReqIsEnableGoogleAchievements;
import com.talvilin.protocol.unitytosdk.mainid_009.UnityToSDK_009_002_ReqInitGoogleAchievements;
import com.talvilin.protocol.unitytosdk.mainid_009.UnityToSDK_009_003_ReqShowGoogleAchievements;
import com.talvilin.protocol.unitytosdk.mainid_009.UnityToSDK_009_004_ReqUnlockGoogleAchievements;
import com.talvilin.protocol.unitytosdk.mainid_009.UnityToSDK_009_005_ReqIsEnableGoogleLeaderboards;
import com.talvilin.protocol.unitytosdk.mainid_009.UnityToSDK_009_006_ReqInitGoogleLeaderboards;
import com.talvilin.protocol.unitytosdk.mainid_009.UnityToSDK_009_007_ReqShowGoogleLeaderboards;
import com.talvilin.protocol.unitytosdk.mainid_009.UnityToSDK_009_008_ReqSubmitScoreGoogleLeaderboards;
import com.talvilin.protocol.unitytosdk.mainid_010.UnityToSDK_010_001_ReqIsEnableAIHelp;
import com.talvilin.protocol.unitytosdk.mainid_010.UnityToSDK_010_002_ReqInitAIHelpSDK;
import com.talvilin.protocol.unitytosdk.mainid_010.UnityToSDK_010_003_ReqShowElva;
import com.talvilin.protocol.unitytosdk.mainid_010.UnityToSDK_010_004_ReqShowElvaOP;
import com.talvilin.protocol.unitytosdk.mainid_010.UnityToSDK_010_005_ReqShowFAQs;
import com.talvilin.protocol.unitytosdk.mainid_010.UnityToSDK_010_006_ReqSetUserInfo;

/**
 * The only field is the singleton reference; every registration goes straight to
 * CKUnityCallBackMgr and nothing is kept here.
 */
public class TalvilinProtocolMgr {
	/**
	 * Built eagerly in the static initializer, so getInstance finds it non-null on a normal first
	 * call.
	 */
	private static TalvilinProtocolMgr _m_dInstance = new TalvilinProtocolMgr();
	/**
	 * Returns the shared instance, creating a new one only if the field is still null at that
	 * point.
	 */
	public static TalvilinProtocolMgr getInstance(){
		if(_m_dInstance == null){
			_m_dInstance = new TalvilinProtocolMgr();
		}
		return _m_dInstance;
	}
	/**
	 * Makes one regCallBack call per handler, 58 in all: 13 under main id 1, 8 under 2, 7 under 3,
	 * 4 under 4, 9 under 5, 3 under 8, 8 under 9 and 6 under 10. Each line fetches the manager
	 * through getInstance again and constructs a fresh handler, so a second run hands new objects
	 * to the same 58 pairs. To add a handler, import its class and add one line whose two numbers
	 * match the digit groups in its name.
	 */
	public void regProtocol(){
		// Logged once per call, before any handler is registered.
		CKLogMgr.getInstance().log("调用注册SDK协议接口");

		// SDK处理协议注册
		CKUnityCallBackMgr.getInstance().regCallBack(1, 1, new UnityToSDK_001_001_ReqPermissions());
		// Main id 1 runs without gaps from sub id 1 to 13, with the (1, 1) entry just above under
		// the existing comment.
		CKUnityCallBackMgr.getInstance().regCallBack(1, 2, new UnityToSDK_001_002_ReqInitSDK());
		CKUnityCallBackMgr.getInstance().regCallBack(1, 3, new UnityToSDK_001_003_ReqUpdateSDK());
		CKUnityCallBackMgr.getInstance().regCallBack(1, 4, new UnityToSDK_001_004_ReqSDKConfig());
		CKUnityCallBackMgr.getInstance().regCallBack(1, 5, new UnityToSDK_001_005_ReqDownloadPHPUrlForLogin());
		CKUnityCallBackMgr.getInstance().regCallBack(1, 6, new UnityToSDK_001_006_ReqGameBeforeNotice());
		CKUnityCallBackMgr.getInstance().regCallBack(1, 7, new UnityToSDK_001_007_ReqReadyStreamingAssetFile());
		CKUnityCallBackMgr.getInstance().regCallBack(1, 8, new UnityToSDK_001_008_ReqDeleteFile());
		CKUnityCallBackMgr.getInstance().regCallBack(1, 9, new UnityToSDK_001_009_ReqReadyOBBFile());
		CKUnityCallBackMgr.getInstance().regCallBack(1, 10, new UnityToSDK_001_010_ReqExitGame());
		CKUnityCallBackMgr.getInstance().regCallBack(1, 11, new UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox());
		CKUnityCallBackMgr.getInstance().regCallBack(1, 12, new UnityToSDK_001_012_ReqGameGoods());
		CKUnityCallBackMgr.getInstance().regCallBack(1, 13, new UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame());
		
		
		// Main id 2 registers sub ids 1, 2, 6, 7, 8, 10, 11 and 12; sub ids 3 to 5 and 9 get no
		// handler in this method, so a new class could take one of those slots without clashing
		// with a pair used here.
		CKUnityCallBackMgr.getInstance().regCallBack(2, 1, new UnityToSDK_002_001_ReqAutoLogin());
		CKUnityCallBackMgr.getInstance().regCallBack(2, 2, new UnityToSDK_002_002_ReqLogin());
		CKUnityCallBackMgr.getInstance().regCallBack(2, 6, new UnityToSDK_002_006_ReqUserCenterAmount());
		CKUnityCallBackMgr.getInstance().regCallBack(2, 7, new UnityToSDK_002_007_ReqUserCenterMsgByIndex());
		CKUnityCallBackMgr.getInstance().regCallBack(2, 8, new UnityToSDK_002_008_ReqProcessUserCenterByIndex());
		CKUnityCallBackMgr.getInstance().regCallBack(2, 10, new UnityToSDK_002_010_ReqIsGuestBind());
		CKUnityCallBackMgr.getInstance().regCallBack(2, 11, new UnityToSDK_002_011_ReqBindGuest());
		CKUnityCallBackMgr.getInstance().regCallBack(2, 12, new UnityToSDK_002_012_ReqForcedBindGuest());
		
		// Main id 3 covers sub ids 1 through 7 in order, each built as a fresh object like the
		// rest.
		CKUnityCallBackMgr.getInstance().regCallBack(3, 1, new UnityToSDK_003_001_ReqIsUsePlatformPayWnd());
		CKUnityCallBackMgr.getInstance().regCallBack(3, 2, new UnityToSDK_003_002_ReqBuyGoods());
		CKUnityCallBackMgr.getInstance().regCallBack(3, 3, new UnityToSDK_003_003_ReqGameOrderId());
		CKUnityCallBackMgr.getInstance().regCallBack(3, 4, new UnityToSDK_003_004_ReqIsHaveSDKShowPrice());
		CKUnityCallBackMgr.getInstance().regCallBack(3, 5, new UnityToSDK_003_005_ReqSDKShowPrice());
		CKUnityCallBackMgr.getInstance().regCallBack(3, 6, new UnityToSDK_003_006_ReqSDKCheckPay());
		CKUnityCallBackMgr.getInstance().regCallBack(3, 7, new UnityToSDK_003_007_ReqIsGetGameOrderId());
		
		// Main id 4 starts at sub id 5 and runs to 8; sub ids 1 to 4 are not registered in this
		// method.
		CKUnityCallBackMgr.getInstance().regCallBack(4, 5, new UnityToSDK_004_005_ReqADGameEvent());
		CKUnityCallBackMgr.getInstance().regCallBack(4, 6, new UnityToSDK_004_006_ReqADTalvilinSDK());
		CKUnityCallBackMgr.getInstance().regCallBack(4, 7, new UnityToSDK_004_007_ReqADTalvilinPHP());
		CKUnityCallBackMgr.getInstance().regCallBack(4, 8, new UnityToSDK_004_008_ReqADBindEmail());
		
		// Main id 5 takes sub ids 1 through 9; UnityToSDK_005_003_ReqPermissions is a different
		// class from UnityToSDK_001_001_ReqPermissions, imported from the mainid_005 package, so
		// the two pairs get separate handler objects.
		CKUnityCallBackMgr.getInstance().regCallBack(5, 1, new UnityToSDK_005_001_ReqOpenUrl());
		CKUnityCallBackMgr.getInstance().regCallBack(5, 2, new UnityToSDK_005_002_ReqRestartGame());
		CKUnityCallBackMgr.getInstance().regCallBack(5, 3, new UnityToSDK_005_003_ReqPermissions());
		CKUnityCallBackMgr.getInstance().regCallBack(5, 4, new UnityToSDK_005_004_ReqLocalPush());
		CKUnityCallBackMgr.getInstance().regCallBack(5, 5, new UnityToSDK_005_005_ReqShowMsgCallBack());
		CKUnityCallBackMgr.getInstance().regCallBack(5, 6, new UnityToSDK_005_006_ReqStorageSizeByPath());
		CKUnityCallBackMgr.getInstance().regCallBack(5, 7, new UnityToSDK_005_007_ReqStorageSize());
		CKUnityCallBackMgr.getInstance().regCallBack(5, 8, new UnityToSDK_005_008_ReqClearAllLocalPush());
		CKUnityCallBackMgr.getInstance().regCallBack(5, 9, new UnityToSDK_005_009_ReqAppInfo());
		
		// Main ids 6 and 7 get no entries here; main id 8 holds three, sub ids 1 to 3.
		CKUnityCallBackMgr.getInstance().regCallBack(8, 1, new UnityToSDK_008_001_ReqIsEnableShare());
		CKUnityCallBackMgr.getInstance().regCallBack(8, 2, new UnityToSDK_008_002_ReqInitShareSDK());
		CKUnityCallBackMgr.getInstance().regCallBack(8, 3, new UnityToSDK_008_003_ReqShare());
		
		// Main id 9 holds sub ids 1 to 8, with the four achievement classes at 1 to 4 and the four
		// leaderboard classes at 5 to 8; for example
		// UnityToSDK_009_008_ReqSubmitScoreGoogleLeaderboards is registered under (9, 8).
		CKUnityCallBackMgr.getInstance().regCallBack(9, 1, new UnityToSDK_009_001_ReqIsEnableGoogleAchievements());
		CKUnityCallBackMgr.getInstance().regCallBack(9, 2, new UnityToSDK_009_002_ReqInitGoogleAchievements());
		CKUnityCallBackMgr.getInstance().regCallBack(9, 3, new UnityToSDK_009_003_ReqShowGoogleAchievements());
		CKUnityCallBackMgr.getInstance().regCallBack(9, 4, new UnityToSDK_009_004_ReqUnlockGoogleAchievements());
		CKUnityCallBackMgr.getInstance().regCallBack(9, 5, new UnityToSDK_009_005_ReqIsEnableGoogleLeaderboards());
		CKUnityCallBackMgr.getInstance().regCallBack(9, 6, new UnityToSDK_009_006_ReqInitGoogleLeaderboards());
		CKUnityCallBackMgr.getInstance().regCallBack(9, 7, new UnityToSDK_009_007_ReqShowGoogleLeaderboards());
		CKUnityCallBackMgr.getInstance().regCallBack(9, 8, new UnityToSDK_009_008_ReqSubmitScoreGoogleLeaderboards());
		
		// Main id 10 is the last group, sub ids 1 to 6; a further group would follow the same
		// pattern of imports from its mainid package plus one regCallBack line per sub id.
		CKUnityCallBackMgr.getInstance().regCallBack(10, 1, new UnityToSDK_010_001_ReqIsEnableAIHelp());
		CKUnityCallBackMgr.getInstance().regCallBack(10, 2, new UnityToSDK_010_002_ReqInitAIHelpSDK());
		CKUnityCallBackMgr.getInstance().regCallBack(10, 3, new UnityToSDK_010_003_ReqShowElva());
		CKUnityCallBackMgr.getInstance().regCallBack(10, 4, new UnityToSDK_010_004_ReqShowElvaOP());
		CKUnityCallBackMgr.getInstance().regCallBack(10, 5, new UnityToSDK_010_005_ReqShowFAQs());
		CKUnityCallBackMgr.getInstance().regCallBack(10, 6, new UnityToSDK_010_006_ReqSetUserInfo());
		
	}
}
