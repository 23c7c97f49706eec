/*
 * Schedules one-shot alarms whose broadcast comes back to onReceive, which turns the intent extras
 * into a notification with the same id. Each id is kept as a string in a private preferences set:
 * schedule adds it, onReceive removes it, and cancelAll walks the set and then drops it. The id is
 * also the PendingIntent request code for both the alarm and the tap action, which keeps different
 * ids apart and lets a repeated id replace the earlier one.
 */
package com.talvilin.activity;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.ck.lib.tool.CKLogMgr;

import java.util.HashSet;
import java.util.Set;

/**
 * Local push: schedule() sets an alarm that wakes this receiver, which posts the notification;
 * the scheduled ids are kept in SharedPreferences so cancelAll() can clear them.
 */
public class TalvilinLocalPushReceiver extends BroadcastReceiver {
	private static final String PREFS_NAME = "talvilin_local_push";
	private static final String KEY_IDS = "ids";
	private static final String CHANNEL_ID = "talvilin_local_push";
	private static final String EXTRA_ID = "id";
	private static final String EXTRA_TITLE = "title";
	private static final String EXTRA_CONTENT = "content";

	@Override
	public void onReceive(Context _context, Intent _intent) {
		// Defaults to 0 when the extra is missing.
		int id = _intent.getIntExtra(EXTRA_ID, 0);
		String title = _intent.getStringExtra(EXTRA_TITLE);
		String content = _intent.getStringExtra(EXTRA_CONTENT);
		CKLogMgr.getInstance().log("本地推送到时 id=" + id, " title=", title);
		// Removed before posting, so cancelAll no longer looks for an alarm that has already
		// fired.
		_removeId(_context, id);

		NotificationManager manager = (NotificationManager) _context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From API 26 a channel is required. Creating a channel id that already exists does no
		// harm, so it is done on every fire, using the app label as the channel name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					_context.getApplicationInfo().loadLabel(_context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(_context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(_context);
		}
		builder.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(title)
				.setContentText(content)
				.setAutoCancel(true);
		// Tapping opens the app's launcher activity; if the package has none, the notification
		// gets no tap action.
		Intent launch = _context.getPackageManager().getLaunchIntentForPackage(_context.getPackageName());
		if (launch != null) {
			builder.setContentIntent(PendingIntent.getActivity(_context, id, launch, _flags(PendingIntent.FLAG_UPDATE_CURRENT)));
		}
		// Posting under an id that is already shown replaces that notification.
		manager.notify(id, builder.build());
	}

	/** Schedules (or replaces) the notification with this id, delaySeconds from now. */
	public static void schedule(Context _context, int _id, String _title, String _content, long _delaySeconds) {
		Intent intent = new Intent(_context, TalvilinLocalPushReceiver.class);
		intent.putExtra(EXTRA_ID, _id);
		intent.putExtra(EXTRA_TITLE, _title);
		intent.putExtra(EXTRA_CONTENT, _content);
		AlarmManager alarm = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
		// Negative delays clamp to 0 and fire at once; e.g. 90 seconds becomes now + 90000 ms. The
		// same id and FLAG_UPDATE_CURRENT make this PendingIntent match any earlier one for the
		// id, so AlarmManager replaces that alarm.
		alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + Math.max(0, _delaySeconds) * 1000,
				PendingIntent.getBroadcast(_context, _id, intent, _flags(PendingIntent.FLAG_UPDATE_CURRENT)));

		// Adding an id that is already stored leaves the set unchanged.
		Set<String> ids = _getIds(_context);
		ids.add(String.valueOf(_id));
		_prefs(_context).edit().putStringSet(KEY_IDS, ids).apply();
	}

	/** Cancels every notification schedule() set that has not fired yet. */
	public static void cancelAll(Context _context) {
		AlarmManager alarm = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
		// Each stored string came from String.valueOf(int), so parseInt gets the original id back.
		for (String id : _getIds(_context)) {
			// Rebuilt with the same component and request code but no extras; extras play no part
			// in PendingIntent matching, so this finds the scheduled one. FLAG_NO_CREATE returns
			// null instead of creating one when nothing matches.
			PendingIntent pending = PendingIntent.getBroadcast(_context, Integer.parseInt(id),
					new Intent(_context, TalvilinLocalPushReceiver.class), _flags(PendingIntent.FLAG_NO_CREATE));
			if (pending != null) {
				alarm.cancel(pending);
				// Cancelling the PendingIntent as well means a later FLAG_NO_CREATE lookup for
				// this id returns null.
				pending.cancel();
			}
		}
		// Drops every tracked id at once, including ids for which no PendingIntent was found.
		_prefs(_context).edit().remove(KEY_IDS).apply();
	}

	private static void _removeId(Context _context, int _id) {
		Set<String> ids = _getIds(_context);
		ids.remove(String.valueOf(_id));
		_prefs(_context).edit().putStringSet(KEY_IDS, ids).apply();
	}

	private static Set<String> _getIds(Context _context) {
		// Copies the stored set, because Android forbids modifying the instance getStringSet
		// returns; callers then change the copy and write it back.
		return new HashSet<String>(_prefs(_context).getStringSet(KEY_IDS, new HashSet<String>()));
	}

	private static SharedPreferences _prefs(Context _context) {
		return _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static int _flags(int _flag) {
		// Adds FLAG_IMMUTABLE from API 23, where it exists; e.g. FLAG_UPDATE_CURRENT |
		// FLAG_IMMUTABLE there, and FLAG_UPDATE_CURRENT alone below.
		return _flag | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
	}
}
