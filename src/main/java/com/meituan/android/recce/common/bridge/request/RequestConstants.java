/*
 * Groups the string constants shared by the request bridge: scheme prefixes that tell absolute
 * paths from relative ones, internal header names built from one shared prefix, the content-type
 * header name and JSON subtype, literal empty, null and undefined markers, and two payment base
 * URLs.
 */
package com.meituan.android.recce.common.bridge.request;

public final class RequestConstants {

    public static final class ProtocolAndHeaderConstants {
        public static final String httpsPrefix = "https://";
        public static final String httpPrefix = "http://";
        public static final String schemeSeparator = "://";

        /**
         * The four internal header names below derive from this prefix, so changing it renames all
         * of them.
         */
        public static final String neoHeaderPrefix = "neo_header_";

        public static final String neoHeaderAddCommon = neoHeaderPrefix + "add_common";
        public static final String neoHeaderContentType = neoHeaderPrefix + "content_type";
        public static final String neoHeaderRequestMethod = neoHeaderPrefix + "request_method";
        public static final String neoHeaderSharkLimitTime = neoHeaderPrefix + "shark_limit_time";

        public static final String contentTypeHeader = "content-type";
        /**
         * Matched as a substring of the content type, so it also covers values such as
         * application/json with a charset.
         */
        public static final String jsonMediaSubtype = "json";
    }

    public static final String emptyString = "";
    public static final String nullString = "null";
    public static final String undefinedString = "undefined";

    public static final class PayUrls {
        public static final String payUrl = "https://pay.mall.example";
        public static final String npayUrl = "https://npay.mall.example";
    }
}
