package com.meituan.ssologin;

/**
 * Second-factor authorization in progress: the client, TGC and auth style recorded when the
 * server answered an SSO request with "auth", copied into the following login requests while
 * enabledFlag is set.
 */
public final class LoginAuthState {
    public static boolean enabledFlag;
    public static String clientId;
    public static String tgc;
    public static String authStyle;

    private LoginAuthState() {
    }
}
