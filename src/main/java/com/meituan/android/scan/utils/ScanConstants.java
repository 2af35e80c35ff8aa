/*
 * Constants for the scan page: integer type codes, a request-code offset, keys for result extras,
 * on/off states, URLs and a preview channel name. It holds no logic.
 */
package com.meituan.android.scan.utils;

import com.meituan.android.paladin.Paladin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述 扫一扫页面相关的一些常量
 */
public final class ScanConstants {

    static {
        Paladin.record(8947893982275696825L);
    }

    public static final int typeDefault = 0;
    public static final int typeAlternate = 1;

    public static final int requestCodeOffset = 10000;

    /**
     * CLASS retention keeps TraceCode in the class files but makes it invisible to reflection at
     * runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface TraceCode {
    }

    // 存放识别结果对应的扫码结果类型
    public static final String resultTypeKey = "result_type";

    public static final String resultUrlKey = "result_url";

    // 跟扫码相关的请求的tracebody
    public static final String resultTraceBodyKey = "result_tracebody";
    // 跟打开扫一扫页面相关的页面标识
    public static final String currentModeKey = "cureent_mode";

    /**
     * On/off states are stored as the strings "0" and "1", not as booleans.
     */
    public static final String stateOff = "0";
    public static final String stateOn = "1";

    /**
     * The URL ends with an empty b parameter, so a value is meant to be appended directly after
     * it.
     */
    public static final String downloadPageUrl = "http://www.rideapp.example/download/app.html?b=";
    public static final String defaultTitle = "";
    public static final String defaultSubtitle = "";
    public static final String weixinQrUrl = "http://weixin.qq.com/q";
    public static final String emptyUrl = "";

    public static final String previewChannel = "mbc-preview";
}
