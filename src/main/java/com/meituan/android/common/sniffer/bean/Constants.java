package com.meituan.android.common.sniffer.bean;

/**
 * Sniffer 上报用的常量。
 */
public final class Constants {

    /** 未单独申请业务名时使用的业务名。 */
    public static final String DEFAULT_BUSINESS = "default";

    private Constants() {
    }
}
