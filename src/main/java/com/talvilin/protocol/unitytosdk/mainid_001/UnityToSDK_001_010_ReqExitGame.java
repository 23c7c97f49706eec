/*
 * Answers success right away, before any dialog or exit, so the game side hears back even though
 * the process ends afterwards. On the UI thread it either exits at once or, when the config flag
 * is on, shows a confirm box whose OK button exits. The box has no other button; a back press
 * closes it and leaves the game running.
 */
package com.talvilin.protocol.unitytosdk.mainid_001;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ck.sdklib.R;
import com.talvilin.activity.TalvilinActivity;
import com.talvilin.activity.TalvilinConfig;

/**
 * Answers the exit request, then (after the SDK's own confirm box when it has one) finishes the
 * activity and ends the process.
 */
public class UnityToSDK_001_010_ReqExitGame implements CKUnityCallBackInterface {

	public UnityToSDK_001_010_ReqExitGame() {

	}

	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求退出游戏");
		// Sent before exiting because the process is killed afterwards, leaving no chance to
		// answer later.
		_committer.commitSuc(null);

		final Activity activity = TalvilinActivity.getInstance();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The flag is a compile-time constant, so only one branch is ever live in a given
				// build.
				if (!TalvilinConfig.IS_HAVE_EXIT_TIP_BOX) {
					exitGame(activity);
					return;
				}
				new AlertDialog.Builder(activity)
						.setMessage(activity.getString(R.string.cklib_quit))
						.setPositiveButton(activity.getString(R.string.cklib_ok), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								_dialog.dismiss();
								exitGame(activity);
							}
						})
						.show();
			}
		});
	}

	/**
	 * Finishes the activity and kills this process.
	 */
	public static void exitGame(Activity _activity) {
		CKLogMgr.getInstance().log("结束游戏进程");
		_activity.finish();
		// finish alone leaves the process alive; killing this process's own pid ends it at once,
		// so nothing after this call runs.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
