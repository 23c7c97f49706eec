/*
 * Drives the pay commands of main id 3 through send and checks the replies against BillingClient,
 * which here refuses every purchase unless setTestPaid allowed it. The order id sent with (3,3) is
 * attached to the next successful (3,2) purchase. The bought product stays owned until (3,6) hands
 * it over, so the calls must come in that order.
 */
package com.talvilin.protocol.unitytosdk.mainid_003;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;
import com.sdk.pay.SDKPayMgr;
import com.talvilin.UnityTestBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class PayTest extends UnityTestBase {

	@Before
	public void fresh() throws Exception {
		reset(SDKPayMgr.class);
	}

	@Test
	public void switchesAnswerGooglePlaysWay() throws Exception {
		// Each of the three queries answers 1, each under its own key.
		assertEquals("{\"isUse\":1}", send(3, 1, "{}").getString("data"));
		assertEquals("{\"isHave\":1}", send(3, 4, "{}").getString("data"));
		assertEquals("{\"isGet\":1}", send(3, 7, "{}").getString("data"));
	}

	@Test
	public void purchaseBillingRefusesFails() throws Exception {
		assertEquals(1, send(3, 3, "{\"gameOrderId\":\"order-1\"}").getInt("isSuc"));
		// Nothing called setTestPaid for gem_unpaid, so billing cancels the purchase and the reply
		// fails.
		assertEquals(0, send(3, 2, "{\"sdkProductId\":\"gem_unpaid\"}").getInt("isSuc"));
	}

	@Test
	public void paidPurchaseAnswersTokenAndCheckPayHandsItOverOnce() throws Exception {
		BillingClient.setTestPaid("gem_100", "token-100");
		send(3, 3, "{\"gameOrderId\":\"order-7\"}");
		JSONObject reply = send(3, 2, "{\"sdkProductId\":\"gem_100\"}");
		assertEquals(1, reply.getInt("isSuc"));
		JSONObject bought = new JSONObject(reply.getString("data"));
		assertEquals("gem_100", bought.getString("sdkProductId"));
		assertEquals("order-7", bought.getString("gameOrderId"));
		assertEquals("token-100", bought.getString("purchaseToken"));

		// Owned until (3,6) consumes it: a second buy is refused.
		assertEquals(0, send(3, 2, "{\"sdkProductId\":\"gem_100\"}").getInt("isSuc"));

		// The first (3,6) returns the owned purchase with its token and the second finds none, so
		// a purchase is handed over only once.
		assertEquals("{\"purchases\":[{\"sdkProductId\":\"gem_100\",\"purchaseToken\":\"token-100\"}]}",
				send(3, 6, "{}").getString("data"));
		assertEquals("{\"purchases\":[]}", send(3, 6, "{}").getString("data"));
	}

	@Test
	public void pricesComeFromBillingElseFromTheGame() throws Exception {
		send(1, 12, "{\"goods\":[{\"goodsId\":1,\"sdkProductId\":\"p1\",\"price\":\"0.99\"},"
				+ "{\"goodsId\":2,\"sdkProductId\":\"p2\",\"price\":\"4.99\"}]}");
		BillingClient.setTestPrice("p1", "HK$7.80");

		// p1 takes Play's HK$7.80, while p2, which billing has no price for, keeps the 4.99 the
		// game sent with (1,12); the goods list therefore has to be sent before (3,5).
		assertEquals("{\"prices\":[{\"sdkProductId\":\"p1\",\"price\":\"HK$7.80\"},{\"sdkProductId\":\"p2\",\"price\":\"4.99\"}]}",
				send(3, 5, "{}").getString("data"));
	}
}
