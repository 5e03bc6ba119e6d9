package com.jalvator.game;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Records an uncaught exception to the log and to crash.log in the app's files directory, then
 * hands it on to the handler that was installed before, so the app still dies as it would have.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = CrashHandler.class.getSimpleName();

    private final File logFile;

    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(File logFile, Thread.UncaughtExceptionHandler previous) {
        this.logFile = logFile;
        this.previous = previous;
    }

    static void logWhenCrash(Context context) {
        File logFile = new File(context.getFilesDir(), "crash.log");
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashHandler(logFile, Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "crash in thread " + thread.getName(), throwable);
        try (PrintWriter writer = new PrintWriter(new FileWriter(logFile, true))) {
            writer.println(new Date() + " thread " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            Log.e(TAG, "crash log not written", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
