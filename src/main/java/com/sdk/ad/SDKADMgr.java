/*
 * Routes app lifecycle callbacks and game events to two ad-attribution back ends, AppsFlyer and
 * the Facebook ad wrapper, through one shared instance. Lifecycle calls from the Application and
 * Activity are logged and forwarded only to AppsFlyer, while Facebook is reached only from
 * processGameEvent. A boolean field gates each back end, and every forwarding call checks its flag
 * first.
 */
package com.sdk.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.talvilin.activity.TalvilinActivity;
import com.sdk.ad.appsflyer.SDKADByAppsFlyer;
import com.sdk.ad.facebook.SDKADByFacebookAD;

public class SDKADMgr {

	/**
	 * Created eagerly when the class loads, so getinstance returns this object, and the flags
	 * below are shared by all callers.
	 */
	private static SDKADMgr _m_cInstance = new SDKADMgr();
	
	/**
	 * Both flags start true and nothing shown changes them, so turning a back end off means
	 * editing these initializers.
	 */
	private boolean _m_bIsOpenAppsFlyer=true;//AppsFlyer开关
	private boolean _m_bIsOpenFacebookAD=true;//facebook 开关
	
	public boolean getIsOpenAppsFlyer(){ return _m_bIsOpenAppsFlyer; }
	
	public static SDKADMgr getinstance() {
		if (_m_cInstance == null) {
			_m_cInstance = new SDKADMgr();
		}
		return _m_cInstance;
	}
	
	public void applicationOnCreate(Application _application){
		CKLogMgr.getInstance().log("调用SDKADMgr ","application OnCreate");
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().applicationOncreate(_application);
		}
	}
	
	public void onCreate(Activity _activity,Bundle savedInstanceState){
		
		CKLogMgr.getInstance().log("调用SDKADMgr ","onCreate");
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().onCreate(savedInstanceState);
		}
	}
	
	public void onStart(){
		
		CKLogMgr.getInstance().log("调用SDKADMgr ","onStart");
		
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().onStart();
		}
	}
	
	public void onRestart(){
		
		CKLogMgr.getInstance().log("调用SDKADMgr ","onRestart");
		
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().onRestart();
		}
	}
	
	public void onResume(){
		
		CKLogMgr.getInstance().log("调用SDKADMgr ","onResume");
		
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().onResume();
		}
	}
	
	public void onPause(){
		
		CKLogMgr.getInstance().log("调用SDKADMgr ","onPause");
		
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().onPause();
		}
	}
	
	public void onStop(){
		
		CKLogMgr.getInstance().log("调用SDKADMgr ","onStop");
		
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().onStop();
		}
	}
	
	public void onNewIntent(Intent intent){
		
		CKLogMgr.getInstance().log("调用SDKADMgr ","onNewIntent");
		
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().onNewIntent(intent);
		}
	}
	
	public void onDestroy(){
		
		CKLogMgr.getInstance().log("调用SDKADMgr ","onDestroy");
		
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().onDestroy();
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data){

		CKLogMgr.getInstance().log("调用SDKADMgr ","onActivityResult");
		
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		
		CKLogMgr.getInstance().log("调用SDKADMgr ","onRequestPermissionsResult");
		
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
	
	/**
	 * Calls onSuc synchronously right after starting AppsFlyer, even when AppsFlyer is switched
	 * off, and has no failure path; the debug flag from CKLogMgr is passed on to AppsFlyer.
	 */
	public void init(Activity _activity,_ISDKADInitCallBack _callback){
		
		if(_m_bIsOpenAppsFlyer)
		{
			SDKADByAppsFlyer.getInstance().init(_activity,CKLogMgr.getInstance().getIsDebug());
		}
		
		if(_callback!=null){
			_callback.onSuc();
		}
	}
	
	/**
	 * A null event type is ignored without logging.
	 */
	public void processTalvilinPHPEvent(Activity _activity, EWCGTalvilinPHPEventIndex _adType) {
		
		if(_adType!=null){
			
			CKLogMgr.getInstance().log("调用SDKADMgr _adType=",_adType.toString());
			
			if(_m_bIsOpenAppsFlyer)
			{
				
				// The name is the value from getValue plus a suffix for six listed types, e.g.
				// CREATEROLE with value 3 becomes "3_af_create_role"; any other type is sent as
				// the bare value, such as "3".
				String eventName = String.valueOf(_adType.getValue());
				
				if( _adType==EWCGTalvilinPHPEventIndex.DECOMPRESSION_GAMERES_SUC ){
					eventName += "_af_unpack_done";
				}
				else if( _adType==EWCGTalvilinPHPEventIndex.CREATEROLE ){
					eventName += "_af_create_role";
				}
				else if( _adType==EWCGTalvilinPHPEventIndex.GUIDE_FINISH ){
					eventName += "_af_tutorial_complete";
				}
				else if( _adType==EWCGTalvilinPHPEventIndex.SDKPAY_SUC ){
					eventName += "_af_purchase";
				}
				else if( _adType==EWCGTalvilinPHPEventIndex.SDKPAY_FAIL ){
					eventName += "_af_purchase_canceled";
				}
				else if(_adType==EWCGTalvilinPHPEventIndex.UPDATE_LEVEL){
					eventName += "_af_level";
				}
				
				SDKADByAppsFlyer.getInstance().process(_activity,eventName,CKDeviceInfoMgr.getInstance().getAppVersionName(_activity));
			}
		}
	}
	
	public void processGameEvent(EWCGameEventIndex _adType, SDKADGameData _adGameData){
		// The null check must come before the switch, since switching on a null enum throws
		// NullPointerException; null data is also rejected because the create-role, level and
		// purchase branches read from it.
		if(_adGameData==null||_adType==null){
			CKLogMgr.getInstance().logError("调用SDKADMgr processGameEvent get null , return");
			return ;
		}
		
		CKLogMgr.getInstance().log("调用SDKADMgr processGameEvent _adType=",_adType.toString());
		
		// Login, logout and achieved-level events send nothing, but they are listed so they do not
		// reach the default error log.
		switch (_adType) {
		
			//登陆成功
			case GE_LOGINGAMESERVERSUC:{
				
			} break;
			
			//登出
			case GE_LOGOUT:{
				
				
			} break;
			
			//创建角色
			case GE_CREATEROLE:{
				
				if(_m_bIsOpenFacebookAD)
				{
					SDKADByFacebookAD.getInstance().eventCompletedRegistration(_adGameData.getAccountId());
				}
			} break;
			
			//升到某等级时执行
			case GE_UPLEVEL:{
				
				if(_m_bIsOpenFacebookAD)
				{
					// Parsing and re-stringifying normalizes the level, e.g. "007" becomes "7"; a
					// null or non-integer level throws NumberFormatException out of this method.
					int level=Integer.parseInt(_adGameData.getPlayerLevel());
					SDKADByFacebookAD.getInstance().eventAchievedLevel(String.valueOf(level));
				}
				
			} break;
			
			//完成教程
			case GE_COMPLETEDTUTORIAL:{
				
				if(_m_bIsOpenFacebookAD)
				{
					SDKADByFacebookAD.getInstance().eventCompletedTutorial();
				}
			} break;
			
			//成就关卡
			case GE_ACHIEVEDLEVEL:{
				
			} break;
			
			//付费成功后调用
			case GE_PURCHASED:{
				
				if(_m_bIsOpenFacebookAD)
				{
					// A null, empty or non-numeric money string throws here, and the AppsFlyer
					// purchase below is then skipped; "4.99" parses to 4.99f.
					SDKADByFacebookAD.getInstance().eventPurchased(Float.parseFloat(_adGameData.getUSMoney()), "Google", _adGameData.getSdkProductId() );
				}
				
				
				if(_m_bIsOpenAppsFlyer)
				{
					// AppsFlyer receives the unparsed money string and the activity from
					// TalvilinActivity, not one supplied by the caller.
					SDKADByAppsFlyer.getInstance().purchase( TalvilinActivity.getInstance(), _adGameData.getUSMoney(), "Google Wallet" , _adGameData.getSdkProductId() );
				}
			} break;
			
			// Event types not listed above end here and are only logged as errors.
			default:{
				CKLogMgr.getInstance().logError("调用SDKADMgr processGameEvent switch default");
			} break;
		}
	}
}
