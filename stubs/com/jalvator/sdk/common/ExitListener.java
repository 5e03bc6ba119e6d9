// Stand-in for the game SDK's exit callback (the real SDK can't be had); see the README.
package com.jalvator.sdk.common;

public interface ExitListener {

    void ExitSuccess(String data);

    void fail(String fail);
}
