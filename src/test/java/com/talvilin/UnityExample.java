package com.talvilin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ck.lib.tool.permissions.CKPermissionsMgrTest;
import com.ck.lib.unity.access.manager.CKUnityCallBackMgr;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

/**
 * Not a test: plays Unity's part (mvn test -Dtest=UnityExample). It starts the real
 * TalvilinActivity, sends each line "mainId subId json" of the file named by -Drequests
 * (default example/requests.txt) through the entry Unity calls, and prints what each request
 * logged, Unity's replies first, then each screen and dialog it opened. A line "result {extras}"
 * answers the screen that the last request opened, as that screen would, with RESULT_OK and those
 * extras; "permission grant|deny" answers Android's permission screen; "button positive|negative"
 * presses that button of the dialog on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() throws Exception {
		ShadowEnvironment.addExternalDir("ext"); // a shared storage volume, as a device has
		TalvilinActivity activity = Robolectric.buildActivity(TalvilinActivity.class).setup().get();
		AlertDialog dialog = null;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("requests", "example/requests.txt")))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("Unity -> SDK: " + line);
			ShadowLog.clear();
			if (line.startsWith("result ")) {
				JSONObject extras = new JSONObject(line.substring(7));
				Intent data = new Intent();
				for (Iterator<String> keys = extras.keys(); keys.hasNext();) {
					String key = keys.next();
					Object value = extras.get(key);
					if (value instanceof Integer) {
						data.putExtra(key, (Integer) value);
					} else {
						data.putExtra(key, value.toString());
					}
				}
				ShadowActivity screen = shadowOf(activity);
				screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
			} else if (line.startsWith("permission ")) {
				String asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
				boolean grant = line.endsWith("grant");
				if (grant) {
					shadowOf(activity.getApplication()).grantPermissions(asked);
				}
				CKPermissionsMgrTest.answer(activity, asked, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
			} else if (line.startsWith("button ")) {
				ShadowAlertDialog.getLatestAlertDialog().getButton(line.endsWith("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			} else {
				String[] parts = line.split("\\s+", 3);
				CKUnityCallBackMgr.getInstance().unityCallSDK(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), parts.length > 2 ? parts[2] : "");
			}
			ShadowLooper.idleMainLooper();
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
				System.out.println("  SDK -> Unity: " + item.msg);
			}
			for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
				if (!item.tag.equals("Unity")) {
					System.out.println("  log " + item.tag + ": " + item.msg);
				}
			}
			for (Intent screen; (screen = shadowOf(activity).getNextStartedActivity()) != null;) {
				Intent chosen = screen.getParcelableExtra(Intent.EXTRA_INTENT);
				System.out.println("  screen: " + screen.toUri(0) + (chosen == null ? "" : " choosing " + chosen.toUri(0)));
			}
			AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
			if (latest != null && latest != dialog && latest.isShowing()) {
				dialog = latest;
				System.out.println("  dialog: title=" + shadowOf(dialog).getTitle() + " message=" + shadowOf(dialog).getMessage()
						+ " buttons=" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "|" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
			}
		}
	}
}
