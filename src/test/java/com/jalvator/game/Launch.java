package com.jalvator.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: starts the app as Android's launcher does, and the game screen from the intent that
 * the entry screen starts.
 */
final class Launch {

    private Launch() {
    }

    /**
     * Forgets what an earlier test left in InitActivity's statics, as a new process would.
     */
    static void newProcess() {
        ReflectionHelpers.setStaticField(InitActivity.class, "init", false);
        ReflectionHelpers.setStaticField(InitActivity.class, "mActivity", null);
    }

    /**
     * Builds the manifest's launcher activity from the launcher intent and lets the main looper run.
     */
    static ActivityController<? extends Activity> launcher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activityClass(intent), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Builds and starts the activity that the given one started last.
     */
    static ActivityController<? extends Activity> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(intent), intent).setup();
    }

    /**
     * The game screen, reached from the launcher through init and sign-in.
     */
    static ActivityController<GameActivity> game() {
        newProcess();
        @SuppressWarnings("unchecked")
        ActivityController<GameActivity> game =
                (ActivityController<GameActivity>) next(launcher().get());
        return game;
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
