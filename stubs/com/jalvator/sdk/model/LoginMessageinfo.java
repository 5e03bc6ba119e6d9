// Stand-in for the game SDK's sign-in answer (the real SDK can't be had); see the README.
package com.jalvator.sdk.model;

public class LoginMessageinfo {

    private final String result;
    private final String openid;
    private final String gametoken;

    public LoginMessageinfo(String result, String openid, String gametoken) {
        this.result = result;
        this.openid = openid;
        this.gametoken = gametoken;
    }

    public String getResult() {
        return result;
    }

    public String getOpenid() {
        return openid;
    }

    public String getGametoken() {
        return gametoken;
    }
}
