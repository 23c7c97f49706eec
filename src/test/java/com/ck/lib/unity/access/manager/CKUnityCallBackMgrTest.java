/*
 * Checks the reply envelope Unity receives from the dispatch entry: mainId and subId echoed, isSuc
 * as 1 or 0, and the handler's data as a nested JSON string.
 */
package com.ck.lib.unity.access.manager;

import static org.junit.Assert.assertEquals;

import com.talvilin.UnityTestBase;

import org.json.JSONObject;
import org.junit.Test;

public class CKUnityCallBackMgrTest extends UnityTestBase {

	@Test
	public void registeredPairReachesItsHandlerAndItsReplyReachesUnity() throws Exception {
		JSONObject reply = send(5, 9, "{}");
		assertEquals(5, reply.getInt("mainId"));
		assertEquals(9, reply.getInt("subId"));
		assertEquals(1, reply.getInt("isSuc"));
		JSONObject info = new JSONObject(reply.getString("data"));
		assertEquals("com.talvilin", info.getString("packageName"));
		// versionCode arrives as text, as the app info handler sends it.
		assertEquals("1", info.getString("versionCode"));
		assertEquals("1.0", info.getString("showVersion"));
	}

	@Test
	public void unregisteredPairAnswersFailure() throws Exception {
		// No handler answers 6/1, yet a failure reply still comes back.
		JSONObject reply = send(6, 1, "{}");
		assertEquals(6, reply.getInt("mainId"));
		assertEquals(1, reply.getInt("subId"));
		assertEquals(0, reply.getInt("isSuc"));
	}
}
