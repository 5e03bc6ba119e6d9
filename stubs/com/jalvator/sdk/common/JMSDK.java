// Stand-in for the game SDK's entry point (the maker's sign-in and billing service, which can't be
// had); see the README. It answers at once from stubs/jmsdk.properties, logs every call, and never
// takes a payment.
package com.jalvator.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.jalvator.sdk.config.AppConfig;
import com.jalvator.sdk.model.LoginMessageinfo;
import com.jalvator.sdk.model.PaymentInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class JMSDK {

    private static final String TAG = "JMSDK";

    private static final Properties SETTINGS = new Properties();

    private static UserApiListenerInfo userListener;

    static {
        try (InputStream in = JMSDK.class.getResourceAsStream("/jmsdk.properties")) {
            SETTINGS.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("jmsdk.properties can't be read", e);
        }
    }

    /**
     * A setting of jmsdk.properties, or the system property "jmsdk." + key when that is set.
     */
    private static String setting(String key) {
        return System.getProperty("jmsdk." + key, SETTINGS.getProperty(key, ""));
    }

    public static void initInterface(Context context, int gameId, String gameKey, InitListener listener) {
        Log.i(TAG, "initInterface " + context);
        AppConfig.appId = setting("appId");
        AppConfig.appKey = setting("appKey");
        AppConfig.h5GameUrl = setting("h5GameUrl");
        AppConfig.loginH5GameUrl = setting("loginH5GameUrl");
        if (TextUtils.isEmpty(AppConfig.h5GameUrl)) {
            listener.fail("h5GameUrl is not set");
        } else {
            listener.Success("init success");
        }
    }

    public static void login(Activity activity, int type, String extra, ApiListenerInfo listener) {
        String openid = setting("openid");
        String result = TextUtils.isEmpty(openid) ? "fail" : "success";
        Log.i(TAG, "login " + activity + " result = " + result + " openid = " + openid);
        listener.onSuccess(new LoginMessageinfo(result, openid, setting("gametoken")));
    }

    public static void payment(Activity activity, PaymentInfo info, ApiListenerInfo listener) {
        Log.i(TAG, "payment " + info);
        // Billing answers unpaid: the listener hears of no payment.
        Log.i(TAG, "payment not made: unpaid");
    }

    public static void setExtData(Context context, String type, String roleId, String roleName,
                                  String level, String gender, String serverId, String serverName,
                                  String balance, String power, String vipLevel, String roleCTime,
                                  String roleLevelMTime, String ext) {
        Log.i(TAG, "setExtData type=" + type + " roleId=" + roleId + " roleName=" + roleName
                + " level=" + level + " gender=" + gender + " serverId=" + serverId
                + " serverName=" + serverName + " balance=" + balance + " power=" + power
                + " vipLevel=" + vipLevel + " roleCTime=" + roleCTime
                + " roleLevelMTime=" + roleLevelMTime + " ext=" + ext);
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        Log.i(TAG, "setUserListener");
        userListener = listener;
    }

    /**
     * Signs the user out: the kept user listener hears onLogout.
     */
    public static void switchAccount(Activity activity) {
        Log.i(TAG, "switchAccount " + activity);
        if (userListener != null) {
            userListener.onLogout(null);
        }
    }

    /**
     * The exit is confirmed at once, and the game is then ended.
     */
    public static void exit(Activity activity, ExitListener listener) {
        Log.i(TAG, "exit " + activity);
        listener.ExitSuccess("exit");
        activity.finish();
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart " + activity);
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity);
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity);
    }

    public static void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + activity + " " + requestCode + " " + resultCode);
    }
}
