/*
 * Entry screen that initialises JMSDK, then starts the SDK login and, on a "success" result, opens
 * GameActivity with the openId and token and finishes itself. init is static, so once it has
 * succeeded a recreated screen skips straight to login; doing blocks overlapping init calls. The
 * static mActivity detects a second instance, which forwards its intent to JMSDK and closes at
 * once. SDK callbacks reach the activity only through a WeakReference, and UI changes are posted
 * to the UI thread.
 */
package com.jalvator.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvator.sdk.common.ApiListenerInfo;
import com.jalvator.sdk.common.InitListener;
import com.jalvator.sdk.common.JMSDK;
import com.jalvator.sdk.config.AppConfig;
import com.jalvator.sdk.model.LoginMessageinfo;

import java.lang.ref.WeakReference;

public class InitActivity extends Base2Activity {

    private static final String TAG = InitActivity.class.getSimpleName();

    private TextView tip;

    private WeakReference<Activity> reference;

    /**
     * Static, so a successful init carries over to later instances in the same process.
     */
    private static boolean init;

    /**
     * Set while an init call is in flight, so taps on login during that time are ignored.
     */
    private boolean doing;

    /**
     * Back and exit() set it to null; finishing after a login does not, so it keeps referring to
     * the finished instance, and a later launch takes the duplicate branch until one of those
     * clears it.
     */
    private static Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // A duplicate hands its intent to the SDK and closes without a transition animation;
        // JMSDK.onCreate is only called on the other branch, since this class extends
        // Base2Activity.
        if (mActivity != null && !mActivity.equals(this)) {
            Log.i(TAG, "Warning!Reduplicate game activity was detected.Activity will finish immediately.");
            JMSDK.onNewIntent(getIntent());
            overridePendingTransition(0, 0);
            finish();
        } else {
            Log.i(TAG, "onCreate new");
            JMSDK.onCreate(this);
            setContentView(R.layout.jm_activity_init);
            mActivity = this;
            View login = findViewById(R.id.login);
            tip = findViewById(R.id.tip);
            login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doInit();
                }
            });
            // SDK callbacks read the activity through this reference and stop if it has been
            // cleared.
            reference = new WeakReference<Activity>(this);
            setTipText();
            doInit();
        }
    }

    /**
     * Chooses the prompt from the static init flag: click_to_login when init has succeeded,
     * otherwise the init prompt.
     */
    private void setTipText() {
        if (init) {
            tip.setText(R.string.click_to_login);
        } else {
            tip.setText(R.string.init);
        }
    }

    /**
     * Login is attempted directly only after a successful init; otherwise init runs first and its
     * success callback starts the login.
     */
    private void doInit() {
        if (!init) {
            init();
        } else {
            showLogin();
        }
    }

    private void init() {
        Log.i(TAG, "init");
        if (doing) {
            Log.i(TAG, "init doing");
            return;
        }
        doing = true;
        tip.setText(R.string.init);
        JMSDK.initInterface(InitActivity.this,
                0,
                null,
                new InitListener() {

                    @Override
                    public void Success(String msg) {
                        Log.i(TAG, "init success url = " + AppConfig.h5GameUrl);
                        // The flags are set before the activity check, so they are still updated
                        // if the activity has already been collected.
                        init = true;
                        doing = false;
                        Activity activity = reference.get();
                        if (activity == null) {
                            return;
                        }
                        // The UI work is posted through runOnUiThread, which keeps it on the main
                        // thread whatever thread the SDK uses for this callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setTipText();
                                showLogin();
                            }
                        });
                    }

                    @Override
                    public void fail(final String msg) {
                        doing = false;
                        Log.w(TAG, "init failure");
                        Activity activity = reference.get();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the click_to_login prompt so a tap retries; init is still
                                // false, so that tap runs init again.
                                tip.setText(R.string.click_to_login);
                                Toast.makeText(getApplicationContext(), R.string.init_failure, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }


    private void showLogin() {
        Log.i(TAG, "showLogin");
        final Activity activity = reference.get();
        if (activity == null) {
            Log.i(TAG, "activity is null");
            return;
        }
        // The SDK receives the activity held by the weak reference, and it is read again inside
        // the callback.
        JMSDK.login(activity, 0, null, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                Activity activity = reference.get();
                if (activity == null) {
                    return;
                }
                // Only a LoginMessageinfo whose result equals "success" continues; a null object
                // or any other result is only logged, leaving this screen open for another tap.
                if (obj != null) {
                    LoginMessageinfo loginMessageinfo = (LoginMessageinfo) obj;
                    String result = loginMessageinfo.getResult();
                    if (TextUtils.equals(result, "success")) {
                        Log.i(TAG, "login success");
                        String openId = loginMessageinfo.getOpenid();
                        String token = loginMessageinfo.getGametoken();
                        loginSuccess(openId, token);
                        return;
                    }
                }
                Log.i(TAG, "login failure");
            }
        });
    }

    private void loginSuccess(String openId, String token) {
        Activity activity = reference.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GameActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("token", token);
        activity.startActivity(intent);
        // Finishes this screen 50 ms after starting GameActivity, rather than in the same step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = reference.get();
                if (activity == null) {
                    return;
                }
                activity.finish();
            }
        }, 50);
    }

    @Override
    public void onBackPressed() {
        // Cleared so that a later launch is not treated as a duplicate of this instance.
        mActivity = null;
        super.onBackPressed();
    }

    /**
     * Static, so it can clear the tracked instance without holding a reference to the activity.
     */
    public static void exit() {
        mActivity = null;
    }

}
