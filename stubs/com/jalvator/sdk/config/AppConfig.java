// Stand-in for the game SDK's settings (the real SDK can't be had); see the README.
// JMSDK.initInterface fills these from stubs/jmsdk.properties.
package com.jalvator.sdk.config;

public class AppConfig {

    public static String appId = "";

    public static String appKey = "";

    public static String h5GameUrl = "";

    public static String loginH5GameUrl = "";
}
