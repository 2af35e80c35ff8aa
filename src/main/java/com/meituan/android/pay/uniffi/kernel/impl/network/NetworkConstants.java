/*
 * Shared constants for the request layer: the method codes that NetworkRequest.execute checks and
 * the header key that carries the time limit.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class NetworkConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7281320925164735415L);
    }

    public static final String headerPrefix = "neo_header_";

    /**
     * execute accepts only these two values; any other method ends in METHOD_NOT_GET_OR_POST.
     */
    public static final int methodGet = 0;
    public static final int methodPost = 1;
    // 请求方式
    public static final String requestMethodHeader = "neo_header_request_method";
    // Shark 传输超时时间
    public static final String sharkLimitTimeHeader = "neo_header_shark_limit_time";
}
