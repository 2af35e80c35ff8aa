package com.meituan.msc.extern;

/**
 * The host's login state as the MSC engine sees it: whether a user is logged in and the token.
 */
public interface MSCUserCenter {

    boolean isLogin();

    String getToken();

    /**
     * Same as {@link #isLogin()}; some callers use this name.
     */
    default boolean isLoggedIn() {
        return isLogin();
    }
}
