// Stand-in for the game SDK's user callback (the real SDK can't be had); see the README.
package com.jalvator.sdk.common;

public interface UserApiListenerInfo {

    void onLogout(Object data);
}
