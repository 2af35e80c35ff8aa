/*
 * Groups fixed values for downloads: Network holds HTTP status codes and header names used when
 * reading responses and requesting byte ranges, and DownloadTaskStatusCode holds the result codes
 * a download task reports.
 */
package com.dianping.starman.util;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class Constant {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("4c44b525bfd03455866c94bf8eb55337");
    }

    public static class Network {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final int NETWORK_STATUS = 200;
        public static final String ETAG_HEADER = "etag";
        public static final String EXPIRES_HEADER = "Expires";
        public static final String IF_MATCH_HEADER = "If-Match";
        public static final String LAST_MODIFYED_HEADER = "Last-Modified";
        public static final String CONTENT_LENGTH_HEADER = "Content-Length";
        /**
         * In HTTP a Range value takes the form bytes=start-end, so BYTE_KEY_HEADER is its prefix;
         * bytes=1024- asks for everything from byte 1024 on.
         */
        public static final String RANGE_KEY_HEADER = "Range";
        public static final String BYTE_KEY_HEADER = "bytes=";
        public static final String BREAK_HEADER = "Content-Range";
        /**
         * HTTP 206 Partial Content answers a satisfied Range request; 301 and 302 are redirects
         * whose target arrives in the Location header.
         */
        public static final int BREAK_STATUS = 206;
        public static final int PERMANENT_REDIRECT = 301;
        public static final int TEMPORARY_REDIRECT = 302;
        public static final String REDIRECT_URL_HEADER = "Location";
    }

    public static class DownloadTaskStatusCode {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Success reuses HTTP 200, while the failures run as distinct negatives from -10000 down
         * to -10011, so the two ranges cannot collide.
         */
        public static final int SUCCESS = 200;
        public static final int MUST_WIFI_FAIL = -10000;
        public static final int USER_CANCEL_FAIL = -10001;
        public static final int TASK_TIMEOUT_FAIl = -10002;
        public static final int NET_REQUEST_FAIL = -10003;
        public static final int RE_DOWNLOAD_CANCEL_FAIL = -10004;
        public static final int CERT_PATH_INVALID_FAIL = -10005;
        public static final int REQUEST_SOCKET_TIMEOUT_FAIL = -10006;
        public static final int REQUEST_NETWORK_UNKNOWN_FAIL = -10007;
        public static final int FILE_RANGE_ERROR = -10008;
        public static final int DUPLICATE_REQUEST_FAIL = -10009;
        public static final int FILE_INFO_SAVE_FAIL = -10010;
        public static final int FILE_STREAM_WRITE_FAIL = -10011;
    }
}
