/*
 * Asks SDKLoginMgr to log in on the main activity and sends the result to Unity when its callback
 * runs. On success, appId and loginType are added to the login JSON before it is committed. Any
 * failure commits failure with no payload. Subclasses change only the auto flag, which is read
 * when each call starts.
 */
package com.talvilin.protocol.unitytosdk.mainid_002;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.login.SDKLoginMgr;
import com.sdk.login.google._ISDKLoginByGoogleCallBack;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity请求登录：成功回复 {"id","token","appId","loginType"}，失败回复失败。
 */
public class UnityToSDK_002_002_ReqLogin implements CKUnityCallBackInterface {

	/**
	 * This is read on every call, and the auto-login subclass sets it to true in its constructor.
	 */
	protected boolean _m_bIsAuto = false;

	public UnityToSDK_002_002_ReqLogin() {

	}

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _data) {
		if (_committer == null) {
			return;
		}

		CKLogMgr.getInstance().log("Unity请求登录 isAuto=", String.valueOf(_m_bIsAuto));

		SDKLoginMgr.getInstance().login(TalvilinActivity.getInstance(), _m_bIsAuto, new _ISDKLoginByGoogleCallBack() {

			@Override
			public void onSuc(String _appId, JSONObject _loginJson) {
				try {
					// These lines change the JSON the login manager handed over. If adding a key
					// fails, nothing partial is sent and the call answers failure instead.
					_loginJson.put("appId", _appId);
					_loginJson.put("loginType", SDKLoginMgr.getInstance().getLoginType().toString());
				} catch (JSONException e) {
					e.printStackTrace();
					_committer.commitFail(null);
					return;
				}

				CKLogMgr.getInstance().log("SDK返回登录结果：" + _loginJson.toString());
				_committer.commitSuc(_loginJson.toString());
			}

			@Override
			public void onFail() {
				_committer.commitFail(null);
			}
		});
	}

}
