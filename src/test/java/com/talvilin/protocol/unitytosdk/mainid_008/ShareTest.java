/*
 * Checks main id 8. (8,1) reports sharing enabled, and (8,2) sets up MobSDK with the activity and
 * app key and registers a VKontakte application id with ShareSDK. (8,3) opens the system chooser
 * around an ACTION_SEND intent.
 */
package com.talvilin.protocol.unitytosdk.mainid_008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.sharesdk.framework.ShareSDK;
import com.mob.MobSDK;
import com.talvilin.UnityTestBase;

import org.json.JSONObject;
import org.junit.Test;

public class ShareTest extends UnityTestBase {

    @Test
    public void enableInitAndShareReachTheChooser() throws Exception {
        assertEquals("{\"isEnable\":1}", send(8, 1, "{}").getString("data"));

        assertEquals(1, send(8, 2, "{}").getInt("isSuc"));
        assertSame(activity, MobSDK.getContext());
        assertEquals("YOUR_MOB_APP_KEY", MobSDK.getAppkey());
        assertEquals("YOUR_VK_APPLICATION_ID", ShareSDK.getPlatformDevInfo("VKontakte").get("ApplicationId"));

        JSONObject reply = send(8, 3, "{\"title\":\"Hi\",\"content\":\"Join me\",\"shareUrl\":\"https://t.example\"}");
        assertEquals(1, reply.getInt("isSuc"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Hi", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the content, then a newline, then the share URL.
        assertEquals("Join me\nhttps://t.example", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unparsablePayloadFailsAndSharesNothing() throws Exception {
        // A payload that is not valid JSON fails the reply, and the null check shows that no
        // chooser was started.
        assertEquals(0, send(8, 3, "{title:").getInt("isSuc"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
