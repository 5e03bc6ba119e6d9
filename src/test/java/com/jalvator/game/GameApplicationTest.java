/*
 * Checks GameApplication, which Robolectric creates and starts before each test. The start must
 * install CrashHandler as the default handler, initialise the X5 environment and install MultiDex,
 * the last of which shows as a "MultiDex" log line. A crash on another thread must be written to
 * crash.log in the files directory and then passed on to the handler that was default before.
 */
package com.jalvator.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

    @Test
    public void startInstallsCrashLoggingX5AndMultiDex() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof GameApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertTrue(QbSdk.getIsInitX5Environment());
        boolean multiDexInstalled = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MultiDex")) {
            // Any one MultiDex log item reading "install done" is enough.
            multiDexInstalled |= item.msg.equals("install done");
        }
        assertTrue(multiDexInstalled);
    }

    @Test
    public void uncaughtExceptionIsRecordedThenHandedOn() throws Exception {
        final List<Throwable> handedOn = new ArrayList<>();
        // Set before onCreate runs again, so the CrashHandler made there keeps this handler as its
        // previous one.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handedOn.add(throwable);
            }
        });
        Application application = RuntimeEnvironment.getApplication();
        // A second onCreate installs a new CrashHandler on top of the test's handler.
        application.onCreate();
        final IllegalStateException crash = new IllegalStateException("game crashed");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw crash;
            }
        });
        thread.start();
        // The uncaught handler runs on the dying thread, so join() returns only after the log is
        // written and the exception passed on.
        thread.join();

        assertEquals(1, handedOn.size());
        // Identity check: the very same exception object is passed on, not a wrapper.
        assertTrue(handedOn.get(0) == crash);
        File log = new File(application.getFilesDir(), "crash.log");
        String recorded = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // printStackTrace starts with "class: message", which is the line matched here; the file
        // is opened for appending, so earlier text does not affect the check.
        assertTrue(recorded.contains("java.lang.IllegalStateException: game crashed"));
    }
}
