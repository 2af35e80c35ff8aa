/*
 * Holds string keys for report maps and Babel tags, grouped as constants inside annotation types
 * that serve as namespaces.
 */
package com.meituan.android.hades.impl.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class LibReportParamsKey {
    public static  ChangeQuickRedirect changeQuickRedirect;
    /**
     * SOURCE retention drops any use of these as annotations at compile time; the String constants
     * stay usable as plain constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BABEL_TAG {
        String JSON_PARSE_FAIL = "mt-hades-storage-json-parse-fail";//数据解析失败的tag
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DEVICE {
        String DEVICE_BRAND = "deviceBrand";//设备品牌
        String DEVICE_LEVEL = "deviceLevel";//注：是Log上报的设备等级分
        //harmony专用
        String IS_OHOS = "isOhos";
        String OHOS_VERSION = "ohOsVersion";

        String HAS_LOCATION_PERMISSION = "hasLocationPermission";
        String ACCESS_LOCATION = "accessLocation";
        //vivo专用
        String VIVO_LAUNCH_TYPE = "desktopType";
        String OS_VER = "osVersionName";
    }
    static {
        Paladin.record(9078207428918246597L);
    }
}
