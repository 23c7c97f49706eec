/*
 * Reuses the (2,2) login and only sets its auto flag to true.
 */
package com.talvilin.protocol.unitytosdk.mainid_002;

/**
 * Unity请求自动登录：与登录相同，只是走Google自动登录。
 */
public class UnityToSDK_002_001_ReqAutoLogin extends UnityToSDK_002_002_ReqLogin {

	public UnityToSDK_002_001_ReqAutoLogin() {
		_m_bIsAuto = true;
	}

}
