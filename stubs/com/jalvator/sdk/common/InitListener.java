// Stand-in for the game SDK's init callback (the real SDK can't be had); see the README.
package com.jalvator.sdk.common;

public interface InitListener {

    void Success(String msg);

    void fail(String msg);
}
