package com.talvilin.protocol.unitytosdk.mainid_005;

import com.talvilin.protocol.unitytosdk.mainid_001.UnityToSDK_001_001_ReqPermissions;

/**
 * The in-game permission request: the same request and answers as (1,1).
 */
public class UnityToSDK_005_003_ReqPermissions extends UnityToSDK_001_001_ReqPermissions {

	public UnityToSDK_005_003_ReqPermissions() {

	}

}
