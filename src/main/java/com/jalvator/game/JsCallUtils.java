/*
 * Runs a JavaScript snippet in a WebView with a "javascript:" prefix. From API 19 on it goes
 * through evaluateJavascript and only logs the returned value; on older versions it is loaded as a
 * URL, with no result.
 */
package com.jalvator.game;

import android.os.Build;
import android.util.Log;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

class JsCallUtils {

    private static final String TAG = JsCallUtils.class.getSimpleName();

    static void call(WebView webView, String javascript) {
        Log.i(TAG, "call " + javascript);
        String url = "javascript:" + javascript;
        // evaluateJavascript needs API 19, so older devices fall back to loadUrl, which gives no
        // return value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.i(TAG, "result = " + value);
                }
            });
        } else {
            webView.loadUrl(url);
        }
    }

}
