package com.talvilin.protocol.unitytosdk.mainid_005;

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
 * Shows {"title","content"} in a dialog: OK answers success, cancel answers failure.
 */
public class UnityToSDK_005_005_ReqShowMsgCallBack implements CKUnityCallBackInterface {

	public UnityToSDK_005_005_ReqShowMsgCallBack() {

	}

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _data) {
		if (_data == null || _committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求显示提示框 _data=", _data);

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

		final Activity activity = TalvilinActivity.getInstance();
		final String finalTitle = title;
		final String finalContent = content;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
						.setCancelable(false)
						.setTitle(finalTitle)
						.setMessage(finalContent)
						.setPositiveButton(activity.getString(R.string.cklib_ok), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								_dialog.dismiss();
								_committer.commitSuc(null);
							}
						})
						.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								_dialog.dismiss();
								_committer.commitFail(null);
							}
						})
						.show();
			}
		});
	}

}
