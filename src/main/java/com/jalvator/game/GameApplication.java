/*
 * Sets up the application process: MultiDex is installed while the base context is attached, then
 * onCreate registers the crash logger and starts initialising the smtt WebView environment. The
 * init callback only logs its results, so nothing waits for the environment to finish
 * initialising.
 */
package com.jalvator.game;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public class GameApplication extends Application {

    private static final String TAG = GameApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first, so the crash logger is already in place while the WebView environment
        // starts up.
        CrashHandler.logWhenCrash(getApplicationContext());
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d(TAG, "onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, " onCoreInitFinished");
            }
        };
        // Uses the application context so no activity is held by the initialisation.
        QbSdk.initX5Environment(getApplicationContext(), callback);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, loads the secondary dex files before any application
        // code in them runs.
        MultiDex.install(this);
    }
}
