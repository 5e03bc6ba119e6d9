/*
 * Hosts the game page in a WebView and exposes a JsInterface to it as "jimiJS", carrying the
 * openId and token passed in by InitActivity. A loading overlay covers the page until two seconds
 * after a page finishes; if the activity is paused at that moment, the hide is deferred until
 * onResume. showLoading makes the fade run at most once per load, and onNewIntent turns it back on
 * and reloads the game URL. The back key is handed to the JsInterface instead of finishing the
 * activity.
 */
package com.jalvator.game;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.jalvator.sdk.config.AppConfig;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class GameActivity extends BaseWebActivity {

    private static final String TAG = GameActivity.class.getSimpleName();

    private WebView webView;

    private View loading;

    private Handler handler;

    /**
     * True until a fade of the loading view starts; onNewIntent sets it back to true.
     */
    private boolean showLoading = true;

    private JsInterface jsInterface;

    /**
     * Set in onPause and cleared in onResume, so hiddenLoading knows whether it can animate now.
     */
    private boolean pause;

    /**
     * Records a hide requested while paused, so onResume can carry it out.
     */
    private boolean hidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window format is set before super.onCreate and setContentView, so it applies to the
        // window that is created for the layout.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jm_activity_game);
        handler = new Handler();
        Intent intent = getIntent();
        // These extras are put on the intent by InitActivity.loginSuccess.
        String openId = intent.getStringExtra("openId");
        String token = intent.getStringExtra("token");
        Log.i(TAG, "openId = " + openId);

        loading = findViewById(R.id.loading);

        webView = findViewById(R.id.webview);
        // webView must be assigned before this call, because initWebView reads it through
        // getWebView.
        initWebView();

        jsInterface = new JsInterface(this);
        jsInterface.setOpenId(openId);
        jsInterface.setToken(token);

        // Page scripts reach the JsInterface methods under the global name jimiJS.
        webView.addJavascriptInterface(jsInterface, "jimiJS");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The native dialog is shown and the result is confirmed at once, so the page's
                // script resumes without waiting for the user to press the button.
                new AlertDialog.Builder(view.getContext())
                        .setMessage(message)
                        .setPositiveButton(R.string.confirm, null)
                        .create()
                        .show();
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i(TAG, "onProgressChanged " + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i(TAG, "onPageStarted " + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "onPageFinished " + url);
                super.onPageFinished(view, url);
                // Each finished page load queues its own hide 2000 ms later; a second or later run
                // returns early once showLoading is false.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hiddenLoading();
                    }
                }, 2000);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                Log.i(TAG, "onReceivedSslError");
                // Cancelling aborts loading any page whose certificate fails validation, instead
                // of proceeding.
                sslErrorHandler.cancel();
            }
        });

        String url;
        // On recreation the URL comes from onSaveInstanceState, which always stores
        // AppConfig.h5GameUrl, so the login URL is not reused after a restore.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");

        } else {
            // A non-empty login URL takes priority; the plain game URL is used only when the login
            // one is null or empty.
            if (TextUtils.isEmpty(AppConfig.loginH5GameUrl)) {
                url = AppConfig.h5GameUrl;
                Log.i(TAG, "use init url");
            } else {
                url = AppConfig.loginH5GameUrl;
                Log.i(TAG, "use login url");
            }
            Log.i(TAG, "init url = " + url);
            Log.i(TAG, "login url = " + url);
        }
        Log.i(TAG, "url = " + url);
        webView.loadUrl(url);
    }

    @Override
    protected WebView getWebView() {
        return webView;
    }

    @Override
    protected void onResume() {
        pause = false;
        super.onResume();
        // Applies a hide that arrived while paused. For example, if a page finishes at t, the user
        // leaves at t+1s and the runnable fires at t+2s, it only sets hidden, and the fade plays
        // here when the user returns.
        if (hidden) {
            hidden = false;
            hiddenView(loading);
        }
    }

    @Override
    protected void onPause() {
        pause = true;
        super.onPause();
    }

    public void hiddenLoading() {
        if (pause) {
            hidden = true;
            return;
        }
        hiddenView(loading);
    }

    private void hiddenView(View view) {
        Log.i(TAG, "hiddenView");
        // False means a fade has already started for this load, so the request is dropped.
        if (!showLoading) {
            Log.i(TAG, "hiddenView showLoading = false");
            return;
        }
        if (view.getVisibility() == View.GONE) {
            Log.i(TAG, "hiddenView view GONE");
            return;
        }
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Cleared as soon as the fade starts, so a second request during the 300 ms
                // animation returns early instead of starting another.
                showLoading = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The overlay is only set to GONE once the fade has ended, so it still covers the
                // page during the 300 ms.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed hide, so it cannot run after the views have been torn down by
        // the superclass.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // Re-arms the overlay so the next onPageFinished can fade it out again; this reload uses
        // h5GameUrl and never the login URL.
        showLoading = true;
        loading.setVisibility(View.VISIBLE);
        webView.loadUrl(AppConfig.h5GameUrl);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so pressing back does not finish the activity; leaving is handled
        // through the JsInterface.
        jsInterface.exit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("url", AppConfig.h5GameUrl);
        super.onSaveInstanceState(outState);
        Log.i(TAG, "onSaveInstanceState");
    }
}
