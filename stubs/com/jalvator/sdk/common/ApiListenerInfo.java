// Stand-in for the game SDK's result callback (the real SDK can't be had); see the README.
package com.jalvator.sdk.common;

public interface ApiListenerInfo {

    void onSuccess(Object obj);
}
