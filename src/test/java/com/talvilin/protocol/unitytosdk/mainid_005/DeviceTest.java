/*
 * Runs the device commands of main id 5 against Robolectric shadows of the activity, alarm,
 * notification, dialog, process and StatFs services. Each test sends a command and inspects what
 * the shadows recorded: started intents, scheduled alarms, posted notifications, the shown dialog
 * or registered disk stats. The message box gives no direct reply, so its result is read with
 * lastReply after a button click.
 */
package com.talvilin.protocol.unitytosdk.mainid_005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;

import com.talvilin.UnityTestBase;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;

public class DeviceTest extends UnityTestBase {

	@Test
	public void openUrlStartsAViewIntentAndEmptyUrlFails() throws Exception {
		assertEquals(1, send(5, 1, "{\"url\":\"https://o.example/p\"}").getInt("isSuc"));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://o.example/p", view.getDataString());

		assertEquals(0, send(5, 1, "{\"url\":\"\"}").getInt("isSuc"));
		// getNextStartedActivity took the first intent off the queue, so null here proves the
		// empty url started nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void restartLaunchesTheGameInANewTaskAndEndsThisProcess() throws Exception {
		assertEquals(1, send(5, 2, "{}").getInt("isSuc"));
		Intent launch = shadowOf(activity).getNextStartedActivity();
		assertEquals(TalvilinActivity.class.getName(), launch.getComponent().getClassName());
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		// Masking with both flags checks that NEW_TASK and CLEAR_TASK are set and allows any other
		// flags.
		assertEquals(flags, launch.getFlags() & flags);
		assertTrue(activity.isFinishing());
		// ShadowProcess only records the kill, so the test keeps running and can check it.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void localPushScheduledFiredAndCleared() throws Exception {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		long before = System.currentTimeMillis();
		assertEquals(1, send(5, 4, "{\"id\":7,\"title\":\"Energy\",\"content\":\"Full\",\"delaySeconds\":60}").getInt("isSuc"));
		assertEquals(1, send(5, 4, "{\"id\":8,\"title\":\"Boss\",\"content\":\"Up\",\"delaySeconds\":120}").getInt("isSuc"));
		assertEquals(2, alarms.getScheduledAlarms().size());
		// The earliest alarm is push 7: 60 seconds gives a trigger at least 60000 ms after before,
		// and the 120000 ms bound rules out push 8.
		ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
		assertTrue(first.getTriggerAtMs() >= before + 60000 && first.getTriggerAtMs() < before + 120000);

		alarms.fireAlarm(first);
		// Idling the main looper lets the work started by the fired alarm run, so the notification
		// is posted before it is read.
		ShadowLooper.idleMainLooper();
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification id is the push id 7 from the payload.
		Notification shown = shadowOf(nm).getNotification(7);
		assertEquals("Energy", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Full", shown.extras.getString(Notification.EXTRA_TEXT));

		assertEquals(1, send(5, 8, "{}").getInt("isSuc"));
		// (5,8) leaves no alarm scheduled, including push 8, which never fired.
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	@Test
	public void messageBoxOkSucceedsAndCancelFails() throws Exception {
		// send returns null because the answer waits for a button; after the click and a looper
		// run, lastReply holds it.
		assertNull(send(5, 5, "{\"title\":\"T\",\"content\":\"C\"}"));
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("C", shadowOf(box).getMessage().toString());
		box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, lastReply().getInt("isSuc"));

		assertNull(send(5, 5, "{\"title\":\"T\",\"content\":\"C\"}"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, lastReply().getInt("isSuc"));
	}

	@Test
	public void storageSizesFromStatFs() throws Exception {
		ShadowStatFs.registerStats("/sdcard/game", 100, 60, 40);
		JSONObject data = new JSONObject(send(5, 6, "{\"path\":\"/sdcard/game\"}").getString("data"));
		// registerStats gives 100 total, 60 free and 40 available blocks; freeSize equals 40
		// blocks, so it reports available blocks, not the 60 free ones.
		assertEquals(100L * ShadowStatFs.BLOCK_SIZE, data.getLong("totalSize"));
		assertEquals(40L * ShadowStatFs.BLOCK_SIZE, data.getLong("freeSize"));
		// Without a path the command fails.
		assertEquals(0, send(5, 6, "{}").getInt("isSuc"));

		ShadowStatFs.registerStats(Environment.getDataDirectory(), 500, 300, 200);
		data = new JSONObject(send(5, 7, "{}").getString("data"));
		assertEquals(500L * ShadowStatFs.BLOCK_SIZE, data.getLong("totalSize"));
		// (5,7) takes no path and reads the data directory, here 500 blocks with 200 available.
		assertEquals(200L * ShadowStatFs.BLOCK_SIZE, data.getLong("freeSize"));
	}
}
