/*
 * Drives CKPermissionsMgr through a full check: dangerous permissions not yet granted are asked
 * one at a time through Android's request screen, then the overlay permission through a tip dialog
 * and Settings, with the outcome counted in _m_results. Each test starts with camera granted,
 * audio and contacts denied and overlays off, so a check of all four faces two prompts and the
 * Settings step.
 */
package com.ck.lib.tool.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.ck.sdklib.R;
import com.talvilin.UnityTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

public class CKPermissionsMgrTest extends UnityTestBase {
	private static final String CAMERA = Manifest.permission.CAMERA;
	private static final String AUDIO = Manifest.permission.RECORD_AUDIO;
	private static final String CONTACTS = Manifest.permission.READ_CONTACTS;
	/**
	 * JUnit builds a new test instance per test, so both counts start at zero each time.
	 */
	private final int[] _m_results = new int[2]; // [onSuc count, onFail count]

	@Before
	public void freshManagers() throws Exception {
		// Dropping the danger and system singletons keeps a pending chain from one test out of the
		// next.
		reset(CKPermissionsDangerMgr.class, CKPermissionsSystemMgr.class);
		shadowOf(activity.getApplication()).grantPermissions(CAMERA);
		shadowOf(activity.getApplication()).denyPermissions(AUDIO, CONTACTS);
		ShadowSettings.setCanDrawOverlays(false);
	}

	private void check(boolean _isShowTip) {
		CKPermissionsMgr.getInstance().checkPermission(activity, new String[]{CAMERA, AUDIO, CONTACTS},
				new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, _isShowTip, new _ICKPermissionsCallBack() {
			public void onSuc() { _m_results[0]++; }
			public void onFail() { _m_results[1]++; }
		});
		// Runs work posted to the main looper so prompts and callbacks have happened before the
		// asserts.
		ShadowLooper.idleMainLooper();
	}

	private void answer(String _permission, int _result) {
		// Each prompt is one request with code 5001 for a single permission; camera is granted and
		// skipped, so the first prompt is audio.
		assertEquals(5001, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertEquals(_permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		if (_result == PackageManager.PERMISSION_GRANTED) {
			// Granting in the shadow first makes later self-checks see the permission as Android
			// would.
			shadowOf(activity.getApplication()).grantPermissions(_permission);
		}
		answer(activity, _permission, _result);
	}

	/** Answers the pending permission request the way Android does: as the result of its request screen. */
	public static void answer(Activity _activity, String _permission, int _result) {
		// The request screen was started for result; the reply uses the extras keys Android's
		// screen returns, one name and one result.
		Intent request = shadowOf(_activity).getNextStartedActivityForResult().intent;
		Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{_permission})
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{_result});
		shadowOf(_activity).receiveResult(request, Activity.RESULT_OK, data);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void dangerAskedOneByOneInOrderThenSystemThroughSettings() throws Exception {
		check(false);
		answer(AUDIO, PackageManager.PERMISSION_GRANTED);
		answer(CONTACTS, PackageManager.PERMISSION_GRANTED);
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.cklib_syspermissions_tip), shadowOf(tip).getMessage().toString());
		// Both prompts are answered, yet nothing is reported until the system step ends.
		assertEquals(0, _m_results[0] + _m_results[1]);

		tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
		// Overlays must be allowed before onReStart, which re-checks on return from Settings and
		// then reports success.
		ShadowSettings.setCanDrawOverlays(true);
		CKPermissionsMgr.getInstance().onReStart();
		assertEquals(1, _m_results[0]);
		assertEquals(0, _m_results[1]);
	}

	@Test
	public void denialEndsTheChainAndOffersSettings() throws Exception {
		check(true);
		answer(AUDIO, PackageManager.PERMISSION_DENIED);
		assertEquals(0, _m_results[0]);
		assertEquals(1, _m_results[1]);
		// Still audio: the chain stopped after the first denial and contacts was never asked.
		assertEquals(AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.cklib_permissions_denied_tip), shadowOf(tip).getMessage().toString());
		assertTrue(tip.isShowing());
	}

	@Test
	public void secondCheckAfterSuccessWaitsForSettingsAgain() throws Exception {
		shadowOf(activity.getApplication()).grantPermissions(AUDIO, CONTACTS);
		ShadowSettings.setCanDrawOverlays(true);
		check(false);
		// All granted up front: success comes during check, with no prompt or dialog.
		assertEquals(1, _m_results[0]);

		ShadowSettings.setCanDrawOverlays(false);
		// The same manager must check again rather than reuse the earlier success, so the count
		// reaches 2 only after Settings and onReStart.
		check(false);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		ShadowSettings.setCanDrawOverlays(true);
		CKPermissionsMgr.getInstance().onReStart();
		assertEquals(2, _m_results[0]);
	}

	@Test
	public void emptyDangerListAnswersItsOwnCaller() {
		final int[] mine = new int[1];
		CKPermissionsDangerMgr.getInstance().checkPermission(activity, new String[0], true, new _ICKPermissionsDangerCallBack() {
			public void onSuc() { mine[0]++; }
			public void onFail() { }
		});
		// An empty list calls this callback at once, without idling the looper.
		assertEquals(1, mine[0]);
	}

	@Test
	public void belowApi23AllIsGrantedWithoutAsking() throws Exception {
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
		try {
			check(true);
		} finally {
			// Restored in finally so later tests see the real level even if check throws.
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		assertEquals(1, _m_results[0]);
		assertEquals(0, _m_results[1]);
		// Below API 23 nothing is requested at all.
		assertNull(shadowOf(activity).getLastRequestedPermission());
	}
}
