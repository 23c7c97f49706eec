/*
 * Keeps the (1,6) dialog and replaces only its button hook, adding a cancel button.
 */
package com.talvilin.protocol.unitytosdk.mainid_005;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_006_ReqGameBeforeNotice;

/**
 * Shows {"title","content"} in a dialog as (1, 6) does: OK answers success, cancel answers failure.
 */
public class UnityToSDK_005_005_ReqShowMsgCallBack extends UnityToSDK_001_006_ReqGameBeforeNotice {

	@Override
	protected void _addButtons(AlertDialog.Builder _builder, final CKUnityCommitter _committer) {
		_builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				// The dialog is dismissed first, so it closes regardless of what the failure
				// answer leads to. Tapping cancel answers failure with no payload.
				_dialog.dismiss();
				_committer.commitFail(null);
			}
		});
	}
}
