package com.jalvator.game;

import android.os.Build;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Subclasses must return a WebView from getWebView no later than their own onCreate finishes,
 * because onResume and onPause use it without a null check.
 */
public abstract class BaseWebActivity extends BaseActivity {

    protected String charSet = "UTF-8";

    protected void initWebView() {
        WebView webView = getWebView();
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        // charSet is read only here, so a subclass must change it before initWebView runs.
        settings.setDefaultTextEncodingName(charSet);
        settings.setLoadWithOverviewMode(true);//设置加载进来的页面自适应手机屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The autoplay setting needs API 17 or later; on older devices media still waits for a
        // user gesture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        int cacheMode = getCacheMode();
        // -1 keeps the default policy; any value besides 1 and 2 leaves the cache mode untouched.
        if (cacheMode != -1) {
            switch (cacheMode) {
                case 1:
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    settings.setAppCacheEnabled(true);
                    break;
                case 2:
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    settings.setDatabaseEnabled(false);
                    settings.setAppCacheEnabled(false);
                    // Mode 2 also wipes cache and history that earlier sessions left on disk.
                    webView.clearCache(true);
                    webView.clearHistory();
                    break;
                default:
                    break;
            }
        } else {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
    }

    @Override
    protected void onResume() {
        WebView webView = getWebView();
        // The WebView is resumed before the SDK and framework see onResume, the reverse of
        // onPause.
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
            // The view is detached from its parent before destroy; the cast assumes it still has a
            // ViewGroup parent.
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * @return -1 使用默认缓存策略
     * 1 优先使用缓存
     * 2 不使用缓存
     */
    protected int getCacheMode() {
        return -1;
    }

    protected abstract WebView getWebView();

}
