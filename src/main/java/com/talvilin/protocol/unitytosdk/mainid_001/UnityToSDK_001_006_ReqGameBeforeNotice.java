/*
 * Parses title and content from the request, then on the UI thread shows a dialog that back
 * presses and outside taps cannot close. It answers success only when OK is pressed. Malformed
 * JSON answers failure at once, and missing fields show as empty text. _addButtons is a protected
 * hook, called before show, where a subclass can add buttons.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the pre-game notice {"title","content"} with an OK button; success once it is closed.
 */
public class UnityToSDK_001_006_ReqGameBeforeNotice implements CKUnityCallBackInterface {

	public UnityToSDK_001_006_ReqGameBeforeNotice() {

	}

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求显示游戏公告 _data=", _data);

		String title = "";
		String content = "";
		try {
			JSONObject person = new JSONObject(_data);
			if (person.has("title")) {
				title = person.getString("title");
			}
			if (person.has("content")) {
				content = person.getString("content");
			}
		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		// Copied into finals so the anonymous Runnable can capture them.
		final Activity activity = TalvilinActivity.getInstance();
		final String finalTitle = title;
		final String finalContent = content;
		// Built inside runOnUiThread because Android views must be created on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Because of setCancelable(false), the only ways out are OK and any button
				// _addButtons adds.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setCancelable(false)
						.setTitle(finalTitle)
						.setMessage(finalContent)
						.setPositiveButton(activity.getString(R.string.cklib_ok), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								_dialog.dismiss();
								// The answer is sent from the UI thread, after the dialog has
								// closed.
								_committer.commitSuc(null);
							}
						});
				// Called after OK is set and before show, so anything added appears in the same
				// dialog.
				_addButtons(builder, _committer);
				builder.show();
			}
		});
	}

	/**
	 * The notice has only its OK button; (5, 5) adds a cancel button here.
	 */
	protected void _addButtons(AlertDialog.Builder _builder, CKUnityCommitter _committer) {
	}

}
