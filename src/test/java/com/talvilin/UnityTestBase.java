package com.talvilin;

import com.ck.lib.unity.access.manager.CKUnityCallBackMgr;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/** Starts the real activity and plays Unity's part: sends requests and reads the replies Unity receives. */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityTestBase {
	protected ActivityController<TalvilinActivity> controller;
	protected TalvilinActivity activity;

	@Before
	public void startActivity() {
		controller = Robolectric.buildActivity(TalvilinActivity.class).setup();
		activity = controller.get();
	}

	protected JSONObject send(int mainId, int subId, String data) throws Exception {
		ShadowLog.clear();
		CKUnityCallBackMgr.getInstance().unityCallSDK(mainId, subId, data);
		ShadowLooper.idleMainLooper();
		return lastReply();
	}

	/** The last reply Unity received since the last send, or null. */
	protected static JSONObject lastReply() throws Exception {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		if (logs.isEmpty()) {
			return null;
		}
		String msg = logs.get(logs.size() - 1).msg;
		return new JSONObject(msg.substring(msg.indexOf(' ') + 1));
	}

	/** Drops the singletons of these classes so that getInstance() builds fresh ones. */
	protected static void reset(Class<?>... singletons) throws Exception {
		for (Class<?> c : singletons) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
	}
}
