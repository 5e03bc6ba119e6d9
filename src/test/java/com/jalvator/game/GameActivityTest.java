/*
 * Robolectric tests that reach GameActivity the way a user does, through the launcher, init and
 * sign-in, and then inspect the system WebView that the X5 view wraps through its shadow. They
 * cover the page settings for each cache policy, which URL loads first and after recreation, when
 * the loading cover hides, JS alerts and SSL errors, and the forwarding of lifecycle calls to
 * JMSDK. JMSDK calls are checked through the lines JMSDK logs. Each test starts from fresh
 * InitActivity statics and clears the login URL property afterwards, because JMSDK.initInterface
 * reads that property into AppConfig.loginH5GameUrl.
 */
package com.jalvator.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalvator.sdk.config.AppConfig;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Uses the X5 constant for cache-first loading; the test expects the wrapped system WebView to
     * end up with the framework's LOAD_CACHE_ELSE_NETWORK, so the mode must come through
     * unchanged.
     */
    public static class CacheFirstGame extends GameActivity {
        @Override
        protected int getCacheMode() {
            return com.tencent.smtt.sdk.WebSettings.LOAD_CACHE_ELSE_NETWORK;
        }
    }

    /**
     * With LOAD_NO_CACHE the test also expects database storage to be off and the cache and
     * history to be cleared.
     */
    public static class NoCacheGame extends GameActivity {
        @Override
        protected int getCacheMode() {
            return com.tencent.smtt.sdk.WebSettings.LOAD_NO_CACHE;
        }
    }

    /**
     * Without this reset, an earlier test's init flag and recorded activity would make the
     * launcher screen finish at once, as the second-launch test in InitActivityTest shows.
     */
    @Before
    public void newProcess() {
        Launch.newProcess();
    }

    @After
    public void clearSettings() {
        // System properties last for the whole JVM, so a login URL left set here would change the
        // first page of later tests.
        System.clearProperty("jmsdk.loginH5GameUrl");
    }

    @Test
    public void webViewIsSetUpForTheGameWithEachCachePolicy() {
        GameActivity game = Launch.game().get();
        WebSettings settings = Launch.page(game).getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertFalse(settings.supportZoom());
        assertFalse(settings.getBuiltInZoomControls());
        assertEquals("UTF-8", settings.getDefaultTextEncodingName());
        // A plain GameActivity, which does not override getCacheMode, is expected to keep the
        // default mode.
        assertEquals(WebSettings.LOAD_DEFAULT, settings.getCacheMode());

        // The subclasses are started with the same intent the entry screen sent, so only the cache
        // policy differs between them.
        Intent intent = game.getIntent();
        WebView cacheFirst = Launch.page(Robolectric.buildActivity(CacheFirstGame.class, intent).setup().get());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, cacheFirst.getSettings().getCacheMode());
        // Only the no-cache policy clears the cache.
        assertFalse(shadowOf(cacheFirst).wasClearCacheCalled());

        WebView noCache = Launch.page(Robolectric.buildActivity(NoCacheGame.class, intent).setup().get());
        assertEquals(WebSettings.LOAD_NO_CACHE, noCache.getSettings().getCacheMode());
        assertFalse(noCache.getSettings().getDatabaseEnabled());
        assertTrue(shadowOf(noCache).wasClearCacheCalled());
        assertTrue(shadowOf(noCache).wasClearHistoryCalled());
    }

    @Test
    public void loginUrlWinsAndRecreationLoadsTheSavedGameUrl() {
        // When a login URL is set, it is loaded before h5GameUrl.
        System.setProperty("jmsdk.loginH5GameUrl", "http://localhost:8080/login.html");
        ActivityController<GameActivity> controller = Launch.game();
        assertEquals("http://localhost:8080/login.html", shadowOf(Launch.page(controller.get())).getLastLoadedUrl());

        // After recreation the activity loads AppConfig.h5GameUrl instead of the login URL again.
        controller.recreate();
        assertEquals(AppConfig.h5GameUrl, shadowOf(Launch.page(controller.get())).getLastLoadedUrl());
    }

    @Test
    public void coverHidesTwoSecondsAfterThePageAndShowsAgainOnNewIntent() {
        System.setProperty("jmsdk.loginH5GameUrl", "http://localhost:8080/login.html");
        ActivityController<GameActivity> controller = Launch.game();
        GameActivity game = controller.get();
        View loading = game.findViewById(R.id.loading);
        WebView page = Launch.page(game);
        // The shadow WebView fires no page callbacks by itself, so the test calls the client
        // directly to start the cover's timer.
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://localhost:8080/login.html");
        // 1900 ms after the page finishes, the cover still shows. After 1000 ms more, 2900 ms in
        // all, it is gone, so the hide falls due between the two: the two-second mark.
        Launch.idleFor(1900);
        assertEquals(View.VISIBLE, loading.getVisibility());
        Launch.idleFor(1000);
        assertEquals(View.GONE, loading.getVisibility());

        // A new intent shows the cover again and loads h5GameUrl in the same WebView.
        controller.newIntent(new Intent());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(AppConfig.h5GameUrl, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void pageHideWhilePausedWaitsForResume() {
        ActivityController<GameActivity> controller = Launch.game();
        View loading = controller.get().findViewById(R.id.loading);
        controller.pause();
        // The page asks to hide the cover while the activity is paused; a second later the cover
        // still shows, so the request was held rather than run.
        Launch.jimiJS(controller.get()).hiddenLoading();
        Launch.idleFor(1000);
        assertEquals(View.VISIBLE, loading.getVisibility());

        // Once resumed, the held request hides the cover within 1000 ms.
        controller.resume();
        Launch.idleFor(1000);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void alertShowsAConfirmedDialogAndSslErrorsAreCancelled() {
        WebView page = Launch.page(Launch.game().get());
        // A one-element array lets the anonymous receiver hand its result back to the test.
        final boolean[] confirmed = {false};
        JsResult result = new JsResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult completed) {
                confirmed[0] = completed.getResult();
            }
        });
        // Returning true means the app shows the alert itself. Confirmed is already true before
        // any button is pressed, so the result is confirmed as soon as the dialog is shown.
        assertTrue(shadowOf(page).getWebChromeClient().onJsAlert(page, AppConfig.h5GameUrl, "gift sent", result));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("gift sent", shadowOf(dialog).getMessage().toString());
        assertEquals("confirm", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertTrue(confirmed[0]);

        final boolean[] cancelled = {false};
        // This handler only records cancel(); the client is expected to cancel on an untrusted
        // certificate rather than call proceed().
        shadowOf(page).getWebViewClient().onReceivedSslError(page, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://localhost/"));
        assertTrue(cancelled[0]);
    }

    @Test
    public void lifecycleReachesTheSdkAndTheWebView() {
        ActivityController<GameActivity> controller = Launch.game();
        GameActivity game = controller.get();
        // The X5 view is kept before destroy so that its parent can still be checked afterwards.
        com.tencent.smtt.sdk.WebView webView = game.getWebView();
        WebView page = Launch.page(game);
        // The chain passes through restart and a new intent as well, so every forwarded callback
        // runs at least once.
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        // Request code 7 with result -1 (RESULT_OK); JMSDK is expected to log it as
        // "onActivityResult <activity> 7 -1".
        shadowOf(game).callOnActivityResult(7, -1, null);
        controller.pause().stop().destroy();

        List<String> calls = Launch.sdkCalls();
        // JMSDK logs each call as its name plus the activity's toString, so these checks match
        // this game instance only.
        for (String call : new String[]{"onCreate", "onResume", "onPause", "onStop", "onRestart", "onDestroy"}) {
            assertTrue(call, calls.contains(call + " " + game));
        }
        assertTrue(calls.contains("onActivityResult " + game + " 7 -1"));
        // Two empty intents give the same toString, so a fresh Intent matches the logged one.
        assertTrue(calls.contains("onNewIntent " + new Intent()));
        assertTrue(shadowOf(page).wasOnResumeCalled());
        assertTrue(shadowOf(page).wasOnPauseCalled());
        assertTrue(shadowOf(page).wasDestroyCalled());
        // After destroy the X5 view must be detached from its parent.
        assertNull(webView.getParent());
    }
}
