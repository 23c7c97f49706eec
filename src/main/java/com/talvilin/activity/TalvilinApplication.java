/*
 * Application start-up hook that sets the CKLogMgr debug flag from TalvilinConfig.IS_DEBUG, then
 * passes this Application to the ad, login and user-center managers in that order.
 */
package com.talvilin.activity;

import android.app.Application;

import com.ck.lib.tool.CKLogMgr;
import com.sdk.ad.SDKADMgr;
import com.sdk.login.SDKLoginMgr;
import com.sdk.usercenter.SDKUserCenterMgr;

public class TalvilinApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();

		CKLogMgr.getInstance().setIsDebug(TalvilinConfig.IS_DEBUG);
		SDKADMgr.getinstance().applicationOnCreate(this);
		SDKLoginMgr.getInstance().applicationOnCreate(this);
		SDKUserCenterMgr.getInstance().applicationOnCreate(this);
	}
}
