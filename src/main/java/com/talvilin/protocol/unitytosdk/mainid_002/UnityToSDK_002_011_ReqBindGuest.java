/*
 * Inherits the (2,2) login with the auto flag left false.
 */
package com.talvilin.protocol.unitytosdk.mainid_002;

/**
 * Unity请求游客绑定：走非自动的Google登录，回复与登录相同。
 */
public class UnityToSDK_002_011_ReqBindGuest extends UnityToSDK_002_002_ReqLogin {

	public UnityToSDK_002_011_ReqBindGuest() {

	}

}
