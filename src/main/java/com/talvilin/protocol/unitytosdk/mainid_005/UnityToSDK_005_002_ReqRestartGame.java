/*
 * Restarts the app. It fetches the package's launch intent from the package manager, starts it in
 * a new, cleared task, then calls the (1,10) exit routine. The request data is ignored.
 */
package com.talvilin.protocol.unitytosdk.mainid_005;

import android.app.Activity;
import android.content.Intent;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.activity.TalvilinActivity;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_010_ReqExitGame;

/**
 * Restarts the game: starts the app's launch intent in a fresh task, then ends this process.
 */
public class UnityToSDK_005_002_ReqRestartGame implements CKUnityCallBackInterface {

	public UnityToSDK_005_002_ReqRestartGame() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求重启游戏");

		Activity activity = TalvilinActivity.getInstance();
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		// getLaunchIntentForPackage returns null when the package has no launcher activity. In
		// that case failure is answered and nothing is restarted.
		if (intent == null) {
			CKLogMgr.getInstance().logError("重启游戏失败 没有找到启动Intent");
			_committer.commitFail(null);
			return;
		}

		// Success is committed first, before the new task is started and the exit routine runs.
		_committer.commitSuc(null);
		// FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK, so both are
		// set to start from an empty task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
		UnityToSDK_001_010_ReqExitGame.exitGame(activity);
	}

}
