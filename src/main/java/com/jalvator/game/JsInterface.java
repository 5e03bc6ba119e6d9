/*
 * Connects the JavaScript in the game's WebView to the JMSDK for payment, account switching, exit,
 * role data reporting and handing login data to the page. Methods marked @JavascriptInterface run
 * on the WebView's bridge thread, not the UI thread, so most of them post their SDK work to the UI
 * thread with runOnUiThread. The activity is held only weakly. Each entry point reads it again
 * before posting and again inside the runnable, and returns silently once it is gone. The openid
 * and token must be stored through the setters before the page asks for them, or it receives empty
 * strings.
 */
package com.jalvator.game;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.jalvator.sdk.common.ApiListenerInfo;
import com.jalvator.sdk.common.ExitListener;
import com.jalvator.sdk.common.JMSDK;
import com.jalvator.sdk.common.UserApiListenerInfo;
import com.jalvator.sdk.config.AppConfig;
import com.jalvator.sdk.model.PaymentInfo;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

class JsInterface {

    private static final String TAG = "JsInterface";

    /**
     * Weak so that this bridge, which the WebView keeps, does not keep a finished activity alive;
     * every use must be null-checked.
     */
    private WeakReference<GameActivity> reference;
    /**
     * Both start as empty strings rather than null, so getUserInfo always has values to put into
     * its JSON, even before the setters are called.
     */
    private String openId = "";
    private String token = "";

    JsInterface(GameActivity activity) {
        this.reference = new WeakReference<>(activity);

        // The SDK logout callback is moved onto the UI thread because logoutSuccess starts and
        // finishes activities. The reference is checked both when posting and when running, since
        // the activity can be collected in between.
        JMSDK.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object data) {
                GameActivity activity = reference.get();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GameActivity activity = reference.get();
                        if (activity == null) {
                            return;
                        }
                        logoutSuccess(activity);
                    }
                });
            }
        });
    }

    void setOpenId(String openId) {
        this.openId = openId;
    }

    void setToken(String token) {
        this.token = token;
    }

    /**
     * Expects a JSON object string. Missing keys become "" through optString. If parsing fails,
     * the exception is only printed, every field stays "", and the empty amount check below ends
     * the call.
     */
    @JavascriptInterface
    public void showPay(String data) {
        String productName = "";
        String amount = "";
        String orderId = "";
        String roleName = "";
        String roleId = "";
        String level = "";
        String power = "";
        String vipLevel = "";
        String gender = "";
        String balance = "";
        String serverId = "";
        String serverName = "";
        String ext = "";
        try {
            JSONObject object = new JSONObject(data);
            productName = object.optString("productName");
            amount = object.optString("amount");
            orderId = object.optString("orderId");
            roleName = object.optString("roleName");
            roleId = object.optString("roleId");
            level = object.optString("level");
            power = object.optString("power");
            vipLevel = object.optString("vipLevel");
            gender = object.optString("gender");
            balance = object.optString("balance");
            serverId = object.optString("serverId");
            serverName = object.optString("serverName");
            ext = object.optString("ext");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "showPay productName=" + productName +
                "\namount=" + amount +
                "\norderId=" + orderId +
                "\nroleName=" + roleName +
                "\nroleId=" + roleId +
                "\nlevel=" + level +
                "\npower=" + power +
                "\nvipLevel=" + vipLevel +
                "\ngender=" + gender +
                "\nbalance=" + balance +
                "\nserverId=" + serverId +
                "\nserverName=" + serverName +
                "\next=" + ext);

        // Only amount is required. Every other field may be empty and is passed to PaymentInfo
        // unchanged, so a request like {"amount":"6"} still reaches the SDK.
        if (TextUtils.isEmpty(amount)) {
            Log.w(TAG, "amount is null");
            return;
        }

        GameActivity activity = reference.get();
        if (activity == null) {
            return;
        }
        // Built on the bridge thread and declared final so that the UI-thread runnable can capture
        // it.
        final PaymentInfo payInfo = new PaymentInfo();
        // App id and key come from AppConfig, not from the page. Further down, serverId is stored
        // as the server number, serverName as the zone name and productName as the order name.
        payInfo.setAppid(AppConfig.appId);
        payInfo.setAppKey(AppConfig.appKey);
        payInfo.setAmount(amount);
        payInfo.setCporderid(orderId);
        payInfo.setBalance(balance);
        payInfo.setGender(gender);
        payInfo.setPower(power);
        payInfo.setLevel(level);
        payInfo.setRoleid(roleId);
        payInfo.setRolename(roleName);
        payInfo.setViplevel(vipLevel);
        payInfo.setServerno(serverId);
        payInfo.setZoneName(serverName);
        payInfo.setExt(ext);
        payInfo.setOrdername(productName);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameActivity activity = reference.get();
                if (activity == null) {
                    return;
                }
                // Goes to the private overload with the fresh activity, not the one read before
                // posting.
                showPay(activity, payInfo);
            }
        });
    }

    /**
     * Separate from the JavaScript-facing overload, which parses and validates first. This one
     * only hands the finished PaymentInfo to JMSDK.payment and must be called on the UI thread.
     */
    private void showPay(Activity activity, PaymentInfo info) {
        JMSDK.payment(activity, info, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object data) {

            }
        });
    }

    /**
     * Takes no arguments from the page. It only posts the SDK account switch to the UI thread with
     * the same two null checks.
     */
    @JavascriptInterface
    public void switchAccount() {
        Log.i(TAG, "switchAccount");
        GameActivity activity = reference.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameActivity activity = reference.get();
                if (activity == null) {
                    return;
                }
                JMSDK.switchAccount(activity);
            }
        });
    }

    /**
     * Starts the SDK exit flow. The game closes only if the SDK reports success through exitGame's
     * listener.
     */
    @JavascriptInterface
    public void exit() {
        Log.i(TAG, "exit");
        GameActivity activity = reference.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameActivity activity = reference.get();
                if (activity == null) {
                    return;
                }
                exitGame(activity);
            }
        });
    }

    /**
     * On success the page is notified first and InitActivity.exit() is called after it. On failure
     * the event is only logged, so the game keeps running.
     */
    private void exitGame(GameActivity activity) {
        JMSDK.exit(activity, new ExitListener() {

            @Override
            public void ExitSuccess(String data) {
                Log.i(TAG, "exit success");
                GameActivity activity = reference.get();
                if (activity == null) {
                    return;
                }
                // Runs the page's window.jimiJS.onExit() through the activity's WebView before
                // InitActivity.exit() is called.
                JsCallUtils.call(activity.getWebView(), "window.jimiJS.onExit()");
                InitActivity.exit();
            }

            @Override
            public void fail(String fail) {
                Log.i(TAG, "exit failure");
            }
        });
    }

    /**
     * Unlike showPay, no field is required. A JSON parse failure still forwards all-empty strings
     * to the SDK.
     */
    @JavascriptInterface
    public void setExtData(String data) {
        if (data == null) {
            Log.i(TAG, "setExtData null");
            return;
        }
        String type = "";
        String roleId = "";
        String roleName = "";
        String level = "";
        String gender = "";
        String serverId = "";
        String serverName = "";
        String balance = "";
        String power = "";
        String vipLevel = "";
        String roleCTime = "";
        String roleLevelMTime = "";
        String ext = "";
        try {
            JSONObject object = new JSONObject(data);
            type = object.optString("type");
            roleId = object.optString("roleId");
            roleName = object.optString("roleName");
            level = object.optString("level");
            gender = object.optString("gender");
            serverId = object.optString("serverId");
            serverName = object.optString("serverName");
            balance = object.optString("balance");
            power = object.optString("power");
            vipLevel = object.optString("vipLevel");
            roleCTime = object.optString("roleCTime");
            roleLevelMTime = object.optString("roleLevelMTime");
            ext = object.optString("ext");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "setExtData type=" + type +
                "\nroleId=" + roleId +
                "\nroleName=" + roleName +
                "\nlevel=" + level +
                "\ngender=" + gender +
                "\nserverId=" + serverId +
                "\nserverName=" + serverName +
                "\nbalance=" + balance +
                "\npower=" + power +
                "\nvipLevel=" + vipLevel +
                "\nroleCTime=" + roleCTime +
                "\nroleLevelMTime=" + roleLevelMTime +
                "\next=" + ext);

        // This call is not posted to the UI thread. JMSDK.setExtData is called directly on the
        // bridge thread.
        GameActivity activity = reference.get();
        if (activity == null) {
            return;
        }
        JMSDK.setExtData(activity
                , type
                , roleId
                , roleName
                , level
                , gender
                , serverId
                , serverName
                , balance
                , power
                , vipLevel
                , roleCTime
                , roleLevelMTime
                , ext);
    }

    /**
     * Returns its result synchronously to the calling script. For example, openId "abc" and token
     * "t1" give {"openid":"abc","game_token":"t1"}, and both values are "" if the setters were
     * never called.
     */
    @JavascriptInterface
    public String getUserInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("openid", this.openId);
            object.put("game_token", this.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        // the game token is kept out of the log
        Log.i(TAG, "getUserInfo openid=" + this.openId);
        return data;
    }

    /**
     * Posts the activity's hiddenLoading to the UI thread, after the same two null checks used by
     * the other bridge methods.
     */
    @JavascriptInterface
    public void hiddenLoading() {
        Log.i(TAG, "hiddenLoading");
        GameActivity activity = reference.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameActivity activity = reference.get();
                if (activity == null) {
                    return;
                }
                activity.hiddenLoading();
            }
        });
    }

    /**
     * InitActivity's record of its first instance is cleared and InitActivity is started before
     * this activity finishes, so after logout the user lands on the init screen.
     */
    private void logoutSuccess(Activity activity) {
        InitActivity.exit();
        activity.startActivity(new Intent(activity, InitActivity.class));
        activity.finish();
    }
}
