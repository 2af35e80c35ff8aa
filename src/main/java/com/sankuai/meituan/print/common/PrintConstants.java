/*
 * Holds shared request parameter names and two mode values as constants.
 */
package com.sankuai.meituan.print.common;

import com.meituan.android.paladin.Paladin;

public final class PrintConstants {
    static {
        Paladin.record(6628427984795041002L);
    }

    /**
     * Interface fields are implicitly public static final, so each entry is a compile-time
     * constant that names one request parameter key. For example, timestamp maps to the key ts.
     */
    public static interface RequestParams {
        String appId = "appid";
        String secret = "secret";
        String extend = "extend";
        String timestamp = "ts";
        String sign = "sign";
        String templateIds = "templateIds";
        String wmPoiId = "wmPoiId";
        String terminal = "terminal";  // 终端类型参数名
        String merchantType = "merchantType";   // 商户类型参数名
        String appVersion = "appVersion";   // App版本号参数名
        String version = "version";   // 版本号参数名
        String cityId = "cityId"; //城市id
    }

    public static interface ModeConstants {
        int modeOne = 1;
        int modeTwo = 2;
    }
}
