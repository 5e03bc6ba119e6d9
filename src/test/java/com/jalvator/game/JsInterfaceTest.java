/*
 * Calls the JsInterface registered as jimiJS directly, as the page would, on a GameActivity
 * reached through launcher and sign-in. What the bridge passed on is read back from JMSDK's logged
 * calls.
 */
package com.jalvator.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jalvator.sdk.config.AppConfig;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The page's side of the jimiJS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class JsInterfaceTest {

    private GameActivity game;

    private JsInterface jimiJS;

    @Before
    public void signIn() {
        Launch.newProcess();
        game = Launch.game().get();
        jimiJS = Launch.jimiJS(game);
    }

    /**
     * Counts logged payment orders only; JMSDK's follow-up "payment not made" line does not start
     * with "payment {".
     */
    private int paymentCount() {
        int count = 0;
        for (String call : Launch.sdkCalls()) {
            count += call.startsWith("payment {") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void showPaySendsThePagesOrderWithTheAppsIdAndKeyOnlyWithAnAmount() {
        // The page's keys are renamed for PaymentInfo: productName to ordername, orderId to
        // cporderid, serverId to serverno and serverName to zoneName. appid and appKey come from
        // AppConfig. PaymentInfo keeps fields in insertion order, so the expected text also fixes
        // the order in which the bridge sets them.
        jimiJS.showPay("{\"productName\":\"60 gems\",\"amount\":\"6\",\"orderId\":\"o-1\","
                + "\"roleName\":\"hero\",\"roleId\":\"r-1\",\"level\":\"10\",\"power\":\"999\","
                + "\"vipLevel\":\"2\",\"gender\":\"f\",\"balance\":\"50\",\"serverId\":\"s-1\","
                + "\"serverName\":\"east\",\"ext\":\"x\"}");
        assertTrue(Launch.sdkCalls().contains("payment {appid=" + AppConfig.appId
                + ", appKey=" + AppConfig.appKey + ", amount=6, cporderid=o-1, balance=50, gender=f,"
                + " power=999, level=10, roleid=r-1, rolename=hero, viplevel=2, serverno=s-1,"
                + " zoneName=east, ext=x, ordername=60 gems}"));

        // An order without an amount, and one with malformed JSON, both send nothing and throw
        // nothing out of showPay, so the count stays at 1.
        jimiJS.showPay("{\"productName\":\"60 gems\"}");
        jimiJS.showPay("{\"amount\":");
        assertEquals(1, paymentCount());
    }

    @Test
    public void setExtDataSendsTheRoleAndDropsNull() {
        jimiJS.setExtData("{\"type\":\"levelUp\",\"roleId\":\"r-1\",\"roleName\":\"hero\","
                + "\"level\":\"11\",\"gender\":\"f\",\"serverId\":\"s-1\",\"serverName\":\"east\","
                + "\"balance\":\"50\",\"power\":\"999\",\"vipLevel\":\"2\",\"roleCTime\":\"1700000000\","
                + "\"roleLevelMTime\":\"1700000100\",\"ext\":\"x\"}");
        // A null argument logs nothing, so the last call is still the full one before it.
        jimiJS.setExtData(null);
        List<String> calls = Launch.sdkCalls();
        assertEquals("setExtData type=levelUp roleId=r-1 roleName=hero level=11 gender=f"
                + " serverId=s-1 serverName=east balance=50 power=999 vipLevel=2"
                + " roleCTime=1700000000 roleLevelMTime=1700000100 ext=x", calls.get(calls.size() - 1));
    }

    @Test
    public void getUserInfoGivesTheSignedInUser() {
        // The signed-in openid and game token are returned as JSON, the token under the key
        // game_token.
        assertEquals("{\"openid\":\"local-openid\",\"game_token\":\"local-game-token\"}", jimiJS.getUserInfo());
    }

    @Test
    public void switchAccountLandsOnTheEntryScreenWhichSignsInAgain() {
        // Lets the main looper run what the launch posted before the switch.
        Launch.idleFor(50);
        // JMSDK.switchAccount calls the kept user listener's onLogout, and that is expected to
        // finish the game and start the entry screen again.
        jimiJS.switchAccount();
        assertTrue(game.isFinishing());
        Activity entry = Launch.next(game).get();
        assertTrue(entry instanceof InitActivity);
        assertFalse(entry.isFinishing());
        assertTrue(Launch.next(entry).get() instanceof GameActivity);
    }

    @Test
    public void backPressExitsThroughTheSdkAndTellsThePage() {
        // JMSDK.exit confirms at once, so the page hears onExit, InitActivity's record is cleared
        // and the game finishes.
        game.onBackPressed();
        assertEquals("javascript:window.jimiJS.onExit()", shadowOf(Launch.page(game)).getLastEvaluatedJavascript());
        assertNull(ReflectionHelpers.getStaticField(InitActivity.class, "mActivity"));
        assertTrue(game.isFinishing());
    }
}
