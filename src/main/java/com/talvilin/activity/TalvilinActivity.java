/*
 * Acts as the host activity and as the static handle the protocol handlers use to reach it. Each
 * lifecycle callback calls super first, then hands the same event to the ad, user-center and login
 * managers in that order. Restart events and permission results also go to the permission manager,
 * last. onCreate publishes the instance before any manager runs, so code reached from those calls
 * can already use getInstance.
 */
package com.talvilin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.permissions.CKPermissionsMgr;
import com.sdk.ad.SDKADMgr;
import com.sdk.login.SDKLoginMgr;
import com.sdk.usercenter.SDKUserCenterMgr;
import com.talvilin.protocol.TalvilinProtocolMgr;

/**
 * The game's activity: it forwards every lifecycle call to the SDK managers and registers the
 * Unity protocol handlers when it is created.
 */
public class TalvilinActivity extends Activity {

	/**
	 * Null until onCreate runs. It is set in onCreate and not reset in onDestroy.
	 */
	private static TalvilinActivity _m_dInstance = null;

	/**
	 * Returns null before the first onCreate, so handlers calling it earlier get null.
	 */
	public static TalvilinActivity getInstance() {
		return _m_dInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before the managers and regProtocol run, so handlers registered below see a
		// non-null instance.
		_m_dInstance = this;
		CKLogMgr.getInstance().log("调用TalvilinActivity ", "onCreate");

		SDKADMgr.getinstance().onCreate(this, savedInstanceState);
		SDKUserCenterMgr.getInstance().onCreate(this, savedInstanceState);
		SDKLoginMgr.getInstance().onCreate(this, savedInstanceState);

		// Protocol handlers are registered last, after all three managers have received onCreate.
		TalvilinProtocolMgr.getInstance().regProtocol();
	}

	@Override
	protected void onStart() {
		super.onStart();
		SDKADMgr.getinstance().onStart();
		SDKUserCenterMgr.getInstance().onStart();
		SDKLoginMgr.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SDKADMgr.getinstance().onRestart();
		SDKUserCenterMgr.getInstance().onRestart();
		SDKLoginMgr.getInstance().onRestart();
		// Besides permission results, restart is the only event the permission manager receives
		// here.
		CKPermissionsMgr.getInstance().onReStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKADMgr.getinstance().onResume();
		SDKUserCenterMgr.getInstance().onResume();
		SDKLoginMgr.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKADMgr.getinstance().onPause();
		SDKUserCenterMgr.getInstance().onPause();
		SDKLoginMgr.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKADMgr.getinstance().onStop();
		SDKUserCenterMgr.getInstance().onStop();
		SDKLoginMgr.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SDKADMgr.getinstance().onDestroy();
		SDKUserCenterMgr.getInstance().onDestroy();
		SDKLoginMgr.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKADMgr.getinstance().onNewIntent(intent);
		SDKUserCenterMgr.getInstance().onNewIntent(intent);
		SDKLoginMgr.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKADMgr.getinstance().onActivityResult(requestCode, resultCode, data);
		SDKUserCenterMgr.getInstance().onActivityResult(requestCode, resultCode, data);
		// Of the three managers, only login also receives the activity along with the result.
		SDKLoginMgr.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		SDKADMgr.getinstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
		SDKUserCenterMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
		SDKLoginMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The permission manager gets the result after the three SDK managers.
		CKPermissionsMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
