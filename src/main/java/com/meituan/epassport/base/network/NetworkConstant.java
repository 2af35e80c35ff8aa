/*
 * Collects the network constants shared by the passport client: host names per deployment
 * environment, request parameter keys, and two tables indexed by the environment codes 0 to 4.
 */
package com.meituan.epassport.base.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class NetworkConstant {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1502964514356454204L);
    }

    public static final String LOGIN = "login";

    public static final String BASE_URL = "https://" + NetworkConstant.RELEASE_HOST;
    public static final String NORMAL_EPASSPORT_URL = "passport.example";
    public static final String PROTECT_EPASSPORT_URL = "protect.passport.example";
    public static final String SCHEMA_ONLINE = "https";
    public static final String SCHEMA_OFFLINE = "http";

    // 不同环境下的地址
    public static final String BETA_HOST = "beta.passport.example";
    public static final String TEST_HOST = "test.passport.example";
    public static final String DEV_HOST = "dev.passport.example";
    public static final String ST_HOST = "st.passport.example";
    public static final String RELEASE_HOST = "passport.example";

    public static final String MOBILE = "mobile";
    public static final String PTHD = "pthd";
    public static final String PART_KEY = "part_key";
    public static final String SMS_CODE = "sms_code";
    public static final String PASSWORD = "password";
    public static final String INTER_CODE = "intercode";
    public static final String DYNAMIC_BG_SOURCE = "dynamic_bg_source";
    public static final String KEY_IS_WAIMAI_LOGIN = "isWaiMaiLogin";
    public static final String PART_TYPE = "part_type";
    public static final String REMEMBER_PASSWORD = "remember_password";

    public static final int[] PROTECT_PART_TYPE = {10, 11, 12, 13};

    /**
     * These codes double as indices into hostArr and yodaEnvArr, so they must stay 0 to 4 in this
     * order.
     */
    public static final int BETA_ENV = 0;
    public static final int TEST_ENV = 1;
    public static final int DEV_ENV = 2;
    public static final int ST_ENV = 3;
    public static final int RELEASE_ENV = 4;

    /**
     * Entry order must follow the environment codes, e.g. hostArr[DEV_ENV] is hostArr[2], which is
     * DEV_HOST.
     */
    public static final String[] hostArr = {
            BETA_HOST,
            TEST_HOST,
            DEV_HOST,
            ST_HOST,
            RELEASE_HOST
    };

    /**
     * Maps each environment code to another code: index 0 gives 4, 1 gives 5, 2 gives 3, 3 gives
     * 2, and 4 gives 1.
     */
    public static final int[] yodaEnvArr = {
            RELEASE_ENV,
            RELEASE_ENV + 1,
            RELEASE_ENV - 1,
            RELEASE_ENV - 2,
            RELEASE_ENV - 3
    };
}
