/*
 * Sets up the WebView that a subclass returns from getWebView and ties it to the activity
 * lifecycle. The subclass must have the view in place before calling initWebView, and before
 * onResume and onPause run, since those read it without a null check. The cache policy comes from
 * the overridable getCacheMode. On destroy the view is detached and destroyed before the base
 * lifecycle forwarding runs.
 */
package com.jalvator.game;

import android.os.Build;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public abstract class BaseWebActivity extends BaseActivity {

    protected String charSet = "UTF-8";

    /**
     * Reads the view through getWebView, so the subclass field must already be assigned when this
     * is called; charSet must be set before this point to take effect.
     */
    protected void initWebView() {
        WebView webView = getWebView();
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName(charSet);
        settings.setLoadWithOverviewMode(true);//设置加载进来的页面自适应手机屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMediaPlaybackRequiresUserGesture only exists from API 17 on, so older devices keep
        // requiring a gesture before media plays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        int cacheMode = getCacheMode();
        // LOAD_DEFAULT keeps the default policy; any mode besides LOAD_CACHE_ELSE_NETWORK and
        // LOAD_NO_CACHE leaves the cache mode untouched.
        if (cacheMode != WebSettings.LOAD_DEFAULT) {
            switch (cacheMode) {
                case WebSettings.LOAD_CACHE_ELSE_NETWORK:
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    settings.setAppCacheEnabled(true);
                    break;
                case WebSettings.LOAD_NO_CACHE:
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    settings.setDatabaseEnabled(false);
                    settings.setAppCacheEnabled(false);
                    // LOAD_NO_CACHE also wipes cache and history that earlier sessions left on
                    // disk.
                    webView.clearCache(true);
                    webView.clearHistory();
                    break;
                default:
                    break;
            }
        } else {
            // Reached only for LOAD_DEFAULT, which sets that mode explicitly.
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
    }

    @Override
    protected void onResume() {
        WebView webView = getWebView();
        // The WebView is resumed before super.onResume, so it is already running when the SDK's
        // onResume is called.
        webView.onResume();
        //恢复被pauseTimers暂停的定时器
        webView.resumeTimers();
        super.onResume();
    }

    @Override
    protected void onPause() {
        WebView webView = getWebView();
        webView.onPause();
        //调用onPause()无法停止JavaScript。
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        WebView webView = getWebView();
        if (webView != null) {
            // The view is removed from its parent before destroy so the destroyed view is not left
            // in the layout; this assumes the parent is a ViewGroup and is not null.
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * @return WebSettings.LOAD_DEFAULT 使用默认缓存策略
     * WebSettings.LOAD_CACHE_ELSE_NETWORK 优先使用缓存
     * WebSettings.LOAD_NO_CACHE 不使用缓存
     */
    protected int getCacheMode() {
        return WebSettings.LOAD_DEFAULT;
    }

    protected abstract WebView getWebView();

}
