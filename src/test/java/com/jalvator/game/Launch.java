package com.jalvator.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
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
        @SuppressWarnings("unchecked")
        ActivityController<GameActivity> game =
                (ActivityController<GameActivity>) next(launcher().get());
        return game;
    }

    /**
     * Lets the main looper run the tasks that fall due within the given time.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The system WebView that the X5 WebView of the game screen wraps.
     */
    static WebView page(GameActivity game) {
        return (WebView) game.getWebView().getView();
    }

    /**
     * The jimiJS object that the game screen registered for its page.
     */
    static JsInterface jimiJS(GameActivity game) {
        return (JsInterface) shadowOf(page(game)).getJavascriptInterface("jimiJS");
    }

    /**
     * What the game SDK stand-in was asked, in order.
     */
    static List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JMSDK")) {
            calls.add(item.msg);
        }
        return calls;
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
