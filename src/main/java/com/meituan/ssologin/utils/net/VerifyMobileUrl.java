/*
 * Builds the mobile-verification URL by joining the current SSO environment's base URL,
 * verifyMobilePath and a fixed os=android query.
 */
package com.meituan.ssologin.utils.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.SsoEnvironment;

public final class VerifyMobileUrl {

    static {
        Paladin.record(1415524174003482610L);
    }

    /**
     * Public and non-final, so reassigning it changes every URL built afterwards; it is appended
     * directly after the base URL with no separator added.
     */
    public static String verifyMobilePath = "dc/pass/forget/verify-mobile";

    private static String getVerifyMobileUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append(SsoEnvironment.getEnvironment().getSsoBaseUrl())
                .append(verifyMobilePath)
                .append("?os=android");
        return builder.toString();
    }

}
