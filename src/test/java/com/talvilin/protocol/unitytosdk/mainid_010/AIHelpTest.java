/*
 * Checks main id 10 against what ELvaChatServiceSdk records. (10,2) passes the activity and
 * SDKConfigByAIHelp.APPKEY. (10,6) passes the user name, uid and server id, plus the app name from
 * CKAppInfoMgr. (10,3) records a showElva call, but one sent before (10,2) answers success and
 * records nothing.
 */
package com.talvilin.protocol.unitytosdk.mainid_010;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ck.lib.tool.CKAppInfoMgr;
import com.ljoy.chatbot.sdk.ELvaChatServiceSdk;
import com.sdk.aihelp.SDKAIHelpInterface;
import com.sdk.aihelp.SDKConfigByAIHelp;
import com.talvilin.UnityTestBase;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AIHelpTest extends UnityTestBase {

    @Before
    public void freshAIHelp() throws Exception {
        reset(SDKAIHelpInterface.class);
    }

    @Test
    public void initSetUserInfoThenShowElvaReachesTheSdk() throws Exception {
        assertEquals(1, send(10, 2, "{}").getInt("isSuc"));
        assertSame(activity, ELvaChatServiceSdk.getActivity());
        assertEquals(SDKConfigByAIHelp.APPKEY, ELvaChatServiceSdk.getAppKey());

        assertEquals(1, send(10, 6, "{\"userName\":\"Ann\",\"uid\":\"u1\",\"serverId\":\"s9\"}").getInt("isSuc"));
        assertEquals(CKAppInfoMgr.getInstance().getAppName(activity), ELvaChatServiceSdk.getName());
        assertArrayEquals(new String[]{"Ann", "u1", "s9"},
                new String[]{ELvaChatServiceSdk.getUserName(), ELvaChatServiceSdk.getUserId(), ELvaChatServiceSdk.getServerId()});

        assertEquals(1, send(10, 3, "{\"userName\":\"Ann\",\"uid\":\"u1\",\"serverId\":\"s9\",\"isShowConversation\":\"1\"}").getInt("isSuc"));
        List<String[]> shows = ELvaChatServiceSdk.getShows();
        // Each recorded show holds showElva, user name, uid, server id and the isShowConversation
        // flag; only the last entry is checked, so earlier entries do not matter.
        assertArrayEquals(new String[]{"showElva", "Ann", "u1", "s9", "1"}, shows.get(shows.size() - 1));
    }

    @Test
    public void showElvaBeforeInitAnswersSuccessButReachesNothing() throws Exception {
        // Comparing counts keeps the check independent of shows recorded by earlier tests.
        int before = ELvaChatServiceSdk.getShows().size();
        assertEquals(1, send(10, 3, "{\"uid\":\"u2\"}").getInt("isSuc"));
        assertEquals(before, ELvaChatServiceSdk.getShows().size());
    }
}
