/*
 * Holds two fixed lists of cookie names and cookie domains as shared constants.
 */
package com.meituan.android.cookiemanager.consts;

import com.meituan.android.paladin.Paladin;

import java.util.Arrays;
import java.util.List;

public final class CookieConstants {

    static {
        Paladin.record(9154175612961820987L);
    }

    /**
     * Arrays.asList returns a fixed-size list, so calling add or remove on these constants throws
     * UnsupportedOperationException.
     */
    public static final List<String> COOKIE_NAMES = Arrays.asList(
            "latlng", "cityid", "token", "mt_c_token", "token", "uuid", "network"
    );
    public static final List<String> COOKIE_DOMAINS = Arrays.asList(
            ".mainsite.example", ".partnersite.example", ".internalsite.example"
    );
}
