/*
 * Sends the event commands of main id 4 and reads the results back from the events AppsFlyerLib
 * records and from the Facebook app-events log that Robolectric captures. Setup resets both
 * trackers and turns on Facebook debug with APP_EVENTS logging, which facebookLog depends on.
 * (4,5) covers game events, (4,7) events named with their index in front, (4,6) events named by
 * the game and (4,8) the user email.
 */
package com.talvilin.protocol.unitytosdk.mainid_004;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.sdk.ad.facebook.SDKADByFacebookAD;
import com.talvilin.UnityTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

public class ADTest extends UnityTestBase {

	@Before
	public void fresh() throws Exception {
		reset(AppsFlyerLib.class, SDKADByFacebookAD.class);
		FacebookSdk.setIsDebugEnabled(true);
		FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
	}

	@After
	public void quietFacebook() {
		// setIsDebugEnabled is static, so leaving it on would carry Facebook logging into later
		// tests.
		FacebookSdk.setIsDebugEnabled(false);
	}

	private static String lastName() {
		List<String> names = AppsFlyerLib.getInstance().getEventNames();
		// Gives null when nothing has been tracked yet.
		return names.isEmpty() ? null : names.get(names.size() - 1);
	}

	private static Map<String, Object> lastValues() {
		List<Map<String, Object>> values = AppsFlyerLib.getInstance().getEventValues();
		// Expects at least one recorded event; on an empty list get(-1) throws.
		return values.get(values.size() - 1);
	}

	private static String facebookLog() {
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookSDK.AppEvents")) {
			// Messages are joined with newlines so that contains can search every app-events entry
			// at once.
			all.append(item.msg).append('\n');
		}
		return all.toString();
	}

	@Test
	public void purchaseEventReachesFacebookAndAppsFlyer() throws Exception {
		// eventIndex 6 is the purchase: AppsFlyer gets af_purchase with the revenue as the string
		// 4.99, while Facebook logs _valueToSum as the unquoted number 4.99.
		assertEquals(1, send(4, 5, "{\"eventIndex\":6,\"usMoney\":\"4.99\",\"sdkProductId\":\"gem_500\"}").getInt("isSuc"));

		assertEquals("af_purchase", lastName());
		assertEquals("4.99", lastValues().get("af_revenue"));
		assertEquals("gem_500", lastValues().get("af_content_id"));
		assertEquals("USD", lastValues().get("af_currency"));

		String fb = facebookLog();
		assertTrue(fb, fb.contains("fb_mobile_purchase"));
		assertTrue(fb, fb.contains("\"_valueToSum\":4.99"));
		assertTrue(fb, fb.contains("\"fb_content_id\":\"gem_500\""));
		assertTrue(fb, fb.contains("\"fb_currency\":\"USD\""));
	}

	@Test
	public void levelUpSendsTheParsedLevelAndRejectsBadInput() throws Exception {
		assertEquals(1, send(4, 5, "{\"eventIndex\":3,\"playerLevel\":\"007\"}").getInt("isSuc"));
		// playerLevel 007 is parsed as a number and sent back as text, so Facebook logs fb_level 7
		// without the leading zeros.
		assertTrue(facebookLog().contains("\"fb_level\":\"7\""));

		// A level that is no number throws out of processGameEvent, so Unity gets no reply.
		assertThrows(NumberFormatException.class, () -> send(4, 5, "{\"eventIndex\":3,\"playerLevel\":\"7a\"}"));
		assertNull(lastReply());

		// Seven events: 7 is past the enum.
		assertEquals(0, send(4, 5, "{\"eventIndex\":7}").getInt("isSuc"));
	}

	@Test
	public void phpEventSendsItsSuffixedNameAndUnknownValuesFail() throws Exception {
		assertEquals(1, send(4, 7, "{\"eventIndex\":5}").getInt("isSuc"));
		assertEquals("5_af_create_role", lastName());
		assertEquals("1.0", lastValues().get("clientVersion"));

		assertEquals(1, send(4, 7, "{\"eventIndex\":9}").getInt("isSuc"));
		assertEquals("9_af_level", lastName());

		// Counting before and after shows that the unknown index 3 tracked nothing, not only that
		// its reply failed.
		int before = AppsFlyerLib.getInstance().getEventNames().size();
		assertEquals(0, send(4, 7, "{\"eventIndex\":3}").getInt("isSuc"));
		assertEquals(before, AppsFlyerLib.getInstance().getEventNames().size());
	}

	@Test
	public void namedEventAndEmailReachAppsFlyer() throws Exception {
		// The eventName is tracked exactly as given, with the same clientVersion value as the
		// (4,7) events.
		assertEquals(1, send(4, 6, "{\"eventName\":\"open_shop\"}").getInt("isSuc"));
		assertEquals("open_shop", lastName());
		assertEquals("1.0", lastValues().get("clientVersion"));

		assertEquals(1, send(4, 8, "{\"email\":\"ann@example.com\"}").getInt("isSuc"));
		// The single email arrives as a one-element array.
		assertArrayEquals(new String[]{"ann@example.com"}, AppsFlyerLib.getInstance().getUserEmails());
	}
}
