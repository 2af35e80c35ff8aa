/*
 * Holds shared constants for the network layer: host names per environment, URL schemes, form and
 * query field names, and the part types that route requests to the protected host.
 */
package com.meituan.epassport.libcore.network;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

public class NetworkConstant {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("4d1d49810344507a13d2fbebd7eb08c0");
    }

    /**
     * EPassportEnvInterceptor.adjustHost compares the account's part type against these values,
     * and a match selects PROTECT_EPASSPORT_URL.
     */
    public static final int[] PROTECT_PART_TYPE = new int[]{10, 11, 12, 13};

    public static final String DEV_HOST             = "fepassport.dev.example";
    public static final String TEST_HOST            = "fepassport.test.example";
    public static final String ST_HOST              = "fepassport.st.example";
    public static final String RELEASE_HOST         = "epassport.example";
    public static final String BETA_HOST            = "epassport.beta.example";

    public static final String PROTECT_EPASSPORT_URL   = "epassport-protect.example";
    public static final String NORMAL_EPASSPORT_URL    = "epassport.example";

    public static final String SCHEMA_OFFLINE = "http";
    public static final String SCHEMA_ONLINE  = "https";

    /**
     * Five hosts in a fixed order; the labels on yodaEnvArr follow the same order, so one index
     * picks a host and its matching number.
     */
    public static final String[] hostArr = new String[]{
            BETA_HOST,
            TEST_HOST,
            DEV_HOST,
            ST_HOST,
            RELEASE_HOST
    };

    public static final int[] yodaEnvArr = new int[]{
            4,   // beta
            5,   // test
            3,   // dev
            2,   // st
            1    // release
    };

    public static final String BASE_URL = SCHEMA_ONLINE + "://" + RELEASE_HOST;

    public static final String MOBILE = "mobile";
    public static final String INTER_CODE = "intercode";

    public static final String LOGIN = "login";
    public static final String PASSWORD = "password";

    public static final String SMS_CODE = "sms_code";

    public static final String REMEMBER_PASSWORD = "remember_password";

    public static final String PART_TYPE = "part_type";
    public static final String PART_KEY = "part_key";

    public static final String DYNAMIC_BG_SOURCE = "dynamic_bg_source";

    /**
     * ParamsInterceptor looks for a form field with this name, drops it from the body and uses its
     * presence to switch the appkey and secret.
     */
    public static final String KEY_IS_WAIMAI_LOGIN = "isWaiMaiLogin";
}
