/*
 * Uses the same flow as guest binding, which is a non-automatic (2,2) login.
 */
package com.talvilin.protocol.unitytosdk.mainid_002;

/**
 * Unity请求强制游客绑定：与游客绑定相同的流程。
 */
public class UnityToSDK_002_012_ReqForcedBindGuest extends UnityToSDK_002_011_ReqBindGuest {

	public UnityToSDK_002_012_ReqForcedBindGuest() {

	}

}
