/*
 * Drives InitActivity through Launch and steers JMSDK through system properties: an empty
 * h5GameUrl makes init fail, and an empty openid makes sign-in report "fail". The tests check that
 * a failed init can be retried with a tap, that a failed sign-in starts nothing, and that a second
 * launch closes while a first is recorded.
 */
package com.jalvator.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    @Before
    public void newProcess() {
        Launch.newProcess();
    }

    @After
    public void clearSettings() {
        System.clearProperty("jmsdk.h5GameUrl");
        System.clearProperty("jmsdk.openid");
    }

    @Test
    public void initFailureInvitesATapThatRetriesInit() {
        // The empty property overrides the properties file, so initInterface sees no h5GameUrl and
        // calls fail.
        System.setProperty("jmsdk.h5GameUrl", "");
        Activity entry = Launch.launcher().get();
        assertEquals("click to login", ((TextView) entry.findViewById(R.id.tip)).getText().toString());
        assertEquals("init failure", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // With the property cleared, the file's URL applies again, so the tap's retry succeeds.
        System.clearProperty("jmsdk.h5GameUrl");
        entry.findViewById(R.id.login).performClick();
        // Two initInterface calls for this screen: one at launch and one from the tap.
        assertEquals(2, Collections.frequency(Launch.sdkCalls(), "initInterface " + entry));
        assertTrue(Launch.next(entry).get() instanceof GameActivity);
    }

    @Test
    public void signInOtherThanSuccessStartsNothing() {
        // An empty openid makes JMSDK answer with result "fail", though it still calls the
        // listener's onSuccess.
        System.setProperty("jmsdk.openid", "");
        Activity entry = Launch.launcher().get();
        // 50 ms lets any posted start run before the checks.
        Launch.idleFor(50);
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertFalse(entry.isFinishing());
    }

    @Test
    public void secondLaunchClosesAtOnceUntilBackPressClearsTheRecord() {
        Activity first = Launch.launcher().get();
        // While the first screen is recorded, the second finishes at once. It only hands its
        // intent to JMSDK.onNewIntent and never reaches JMSDK.onCreate.
        Activity second = Launch.launcher().get();
        assertTrue(second.isFinishing());
        assertTrue(Launch.sdkCalls().contains("onNewIntent " + second.getIntent()));
        assertTrue(Launch.sdkCalls().contains("onCreate " + first));
        assertFalse(Launch.sdkCalls().contains("onCreate " + second));

        // Back press on the first screen clears the record, so a third launch stays open.
        first.onBackPressed();
        Activity third = Launch.launcher().get();
        assertFalse(third.isFinishing());
        // init runs once per process: the third screen goes straight to sign-in
        assertFalse(Launch.sdkCalls().contains("initInterface " + third));
        assertTrue(Launch.next(third).get() instanceof GameActivity);
    }
}
