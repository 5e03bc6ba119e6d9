/*
 * Adds the JMSDK.onCreate forward to the Base2Activity lifecycle forwarding, after the framework's
 * onCreate has run.
 */
package com.jalvator.game;

import android.os.Bundle;

import com.jalvator.sdk.common.JMSDK;

public abstract class BaseActivity extends Base2Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JMSDK.onCreate(this);
    }

}
