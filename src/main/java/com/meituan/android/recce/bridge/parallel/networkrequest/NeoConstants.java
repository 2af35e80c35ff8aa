/*
 * String constants shared by the request code: placeholder texts, header names, URL schemes and
 * default hosts. Each default host is built by joining the HTTPS scheme to a host name.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/** 网络请求框架使用的静态参数 */
public final class NeoConstants {
    static {
        Paladin.record(-6494766847041018131L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EMPTY = "";
    public static final String UNDEFINED = "undefined";
    /**
     * NeoRetrofitRequest uses this four-letter text as the body text when an error body is missing
     * or a body cannot be read, so the callback gets text rather than a null reference.
     */
    public static final String NULL_STRING = "null";

    public NeoConstants() {
    }

    /** 处理 header 的常量 */
    public static final class HeaderConstants {
        public static final String ADD_COMMON_HEADER = "neo_header_add_common";
        public static final String CONTENT_TYPE_HEADER_NAME = "content-type";
        /**
         * send puts a positive sharkLimitTime under this key as decimal text, e.g. 3000 becomes
         * "3000".
         */
        public static final String SHARK_LIMIT_TIME_HEADER = "neo_header_shark_limit_time";
        public static final String REQUEST_METHOD_HEADER = "neo_header_request_method";
        /**
         * Shared prefix of the neo_header_ names; NEO_CONTENT_TYPE_HEADER is built from it, giving
         * "neo_header_content_type".
         */
        public static final String HEADER_PREFIX = "neo_header_";
        public static final String NEO_CONTENT_TYPE_HEADER =
                HEADER_PREFIX + "content_type";

        public static final String JSON_TYPE = "json";

        public static final String HTTP_SCHEME = "http://";
        public static final String HTTPS_SCHEME = "https://";
        public static final String SCHEME_SEPARATOR = "://";

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /** 域名常量 */
    public static final class PayHosts {
        /** pay 主机域名 */
        public static final String PAY_HOST = HeaderConstants.HTTPS_SCHEME + "pay.payment-host.example";

        /** npay host */
        public static final String NPAY_HOST = HeaderConstants.HTTPS_SCHEME + "npay.payment-host.example";

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
