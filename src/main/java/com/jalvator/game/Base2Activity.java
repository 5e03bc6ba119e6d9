/*
 * Forwards each of these Activity lifecycle callbacks, plus onNewIntent and onActivityResult, to
 * the matching JMSDK static method, always after the framework's own handling has run. Subclasses
 * that override these methods must call super so the SDK still sees every callback. onCreate is
 * not forwarded here; subclasses add it themselves.
 */
package com.jalvator.game;

import android.app.Activity;
import android.content.Intent;

import com.jalvator.sdk.common.JMSDK;

public abstract class Base2Activity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        JMSDK.onResume(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JMSDK.onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JMSDK.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JMSDK.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JMSDK.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Unlike the other forwards, only the intent is passed, not this activity.
        JMSDK.onNewIntent(newIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JMSDK.onActivityResult(this, requestCode, resultCode, data);
    }
}
