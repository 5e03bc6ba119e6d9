package com.jalvator.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jalvator.sdk.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher opens the entry screen, which initialises the SDK, signs in and hands
 * over to the game page.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSignsInAndOpensTheGamePage() {
        Launch.newProcess();
        Activity entry = Launch.launcher().get();
        assertTrue(entry instanceof InitActivity);
        Activity game = Launch.next(entry).get();
        assertTrue(game instanceof GameActivity);
        Launch.idleFor(50);
        assertTrue(entry.isFinishing());
        assertEquals(AppConfig.h5GameUrl, shadowOf(Launch.page((GameActivity) game)).getLastLoadedUrl());
    }
}
