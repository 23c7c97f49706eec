/*
 * Runs the mainId 1 requests end to end through UnityTestBase.send, checking each reply Unity
 * receives together with its side effects: permission prompts, a browser intent, copied and
 * deleted files, the OBB path and the exit box. A null reply from send means the request is still
 * waiting on something outside the call.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.ck.lib.tool.permissions.CKPermissionsMgrTest;
import com.sdk.login.google.SDKLoginByGoogle;
import com.talvilin.UnityTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

public class StartupTest extends UnityTestBase {

	@Test
	public void permissionsAnswerFromTheCheckGrantedOrDenied() throws Exception {
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// Camera is already granted, so the reply is immediate and no prompt is shown.
		assertEquals(1, send(1, 1, "{\"permissions\":[\"" + Manifest.permission.CAMERA + "\"],\"isShowTip\":0}").getInt("isSuc"));
		assertNull(shadowOf(activity).getLastRequestedPermission());

		shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
		String asked = Manifest.permission.RECORD_AUDIO;
		// Audio is denied, so the request waits on Android's prompt and replies only once that is
		// answered, here with failure.
		assertNull(send(5, 3, "{\"permissions\":[\"" + asked + "\"],\"isShowTip\":0}"));
		assertEquals(asked, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		CKPermissionsMgrTest.answer(activity, asked, PackageManager.PERMISSION_DENIED);
		assertEquals(0, lastReply().getInt("isSuc"));

		// Unparsable JSON fails at once.
		assertEquals(0, send(1, 1, "{permissions:").getInt("isSuc"));
	}

	@Test
	public void initAnswersOnceLoginInitSucceeds() throws Exception {
		// A fresh login singleton has not run onCreate, so the init request stays unanswered until
		// it does.
		reset(SDKLoginByGoogle.class);
		assertNull(send(1, 2, "{}"));
		SDKLoginByGoogle.getInstance().onCreate(activity, null);
		assertEquals(1, lastReply().getInt("isSuc"));
	}

	@Test
	public void updateOpensTheUrlOnlyForANewerVersionCode() throws Exception {
		// The app's own versionCode is 1, so 1 is not newer: isUpdate 0 and no screen; 2 is newer
		// and opens the url.
		assertEquals("{\"isUpdate\":0}", send(1, 3, "{\"versionCode\":1,\"url\":\"https://u.example\"}").getString("data"));
		assertNull(shadowOf(activity).getNextStartedActivity());

		assertEquals("{\"isUpdate\":1}", send(1, 3, "{\"versionCode\":2,\"url\":\"https://u.example\"}").getString("data"));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://u.example", view.getDataString());
	}

	@Test
	public void assetCopiedToTheSavePath() throws Exception {
		File dir = activity.getFilesDir();
		JSONObject reply = send(1, 7, "{\"fileName\":\"streaming.txt\",\"savePath\":\"" + dir + "\"}");
		File copy = new File(dir, "streaming.txt");
		// The reply path is savePath joined with fileName.
		assertEquals(copy.getPath(), new JSONObject(reply.getString("data")).getString("path"));
		assertEquals("streaming asset\n", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
		// A missing asset fails and leaves no file behind at the save path.
		assertEquals(0, send(1, 7, "{\"fileName\":\"missing.bin\",\"savePath\":\"" + dir + "/m.bin\"}").getInt("isSuc"));
		assertFalse(new File(dir, "m.bin").exists());
	}

	@Test
	public void deleteRemovesTheFile() throws Exception {
		File copy = new File(activity.getFilesDir(), "old.bin");
		new FileOutputStream(copy).close();
		assertEquals(1, send(1, 8, "{\"path\":\"" + copy + "\"}").getInt("isSuc"));
		assertFalse(copy.exists());
		// Without a path key the delete fails.
		assertEquals(0, send(1, 8, "{}").getInt("isSuc"));
	}

	@Test
	public void obbPathAndExistence() throws Exception {
		// Gives the OBB directory a volume; the expected name follows
		// main.<versionCode>.<package>.obb, with versionCode 1.
		ShadowEnvironment.addExternalDir("ext"); // a shared storage volume, as a device has
		File obb = new File(activity.getObbDir(), "main.1.com.talvilin.obb");
		JSONObject data = new JSONObject(send(1, 9, "{}").getString("data"));
		assertEquals(obb.getPath(), data.getString("obbPath"));
		assertEquals(0, data.getInt("isExist"));
		obb.getParentFile().mkdirs();
		new FileOutputStream(obb).close();
		assertEquals(1, new JSONObject(send(1, 9, "{}").getString("data")).getInt("isExist"));
	}

	@Test
	public void exitAnswersThenFinishesAfterTheConfirmBox() throws Exception {
		assertEquals("{\"isHave\":1}", send(1, 11, "{}").getString("data"));
		// Unity gets success at once, before the user chooses in the box.
		assertEquals(1, send(1, 10, "{}").getInt("isSuc"));
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(box.isShowing());
		assertFalse(activity.isFinishing());

		box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
		// Only the positive button finishes the activity and kills the process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
