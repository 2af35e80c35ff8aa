/*
 * Read-only view of one network request's outcome and metadata. EMPTY is a shared instance that
 * callers can hold instead of null.
 */
package com.sankuai.meituan.kernel.net.base;

import com.meituan.robust.ChangeQuickRedirect;

public interface NetRecord {

    /**
     * Every numeric getter here returns -1 and every String getter returns the empty string, while
     * getExtra is the only one that returns null. Code reading a record should therefore treat -1
     * or "" as absent and still null-check getExtra. All methods are final and the object has no
     * state, so one instance serves all callers.
     */
    NetRecord EMPTY = new NetRecord() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final String getSessionId() {
            return "";
        }

        @Override
        public final long getLatency() {
            return -1;
        }

        @Override
        public final String getHost() {
            return "";
        }

        @Override
        public final int getStatusCode() {
            return -1;
        }

        @Override
        public final int getErrorCode() {
            return -1;
        }

        @Override
        public final String getErrorMessage() {
            return "";
        }

        @Override
        public final long getBytesSent() {
            // Bytes sent is a long here, unlike the int bytesSent in NetReportListener.
            return -1;
        }

        @Override
        public final String getProtocol() {
            return "";
        }

        @Override
        public final Object getExtra() {
            return null;
        }

        @Override
        public final String getRemoteIp() {
            return "";
        }

        @Override
        public final int getRetryCount() {
            return -1;
        }

        @Override
        public final String getUrl() {
            return "";
        }

        @Override
        public final String getMethod() {
            return "";
        }

        @Override
        public final String getRequestTag() {
            return "";
        }
    };

    String getSessionId();

    long getLatency();

    String getHost();

    int getStatusCode();

    int getErrorCode();

    String getErrorMessage();

    long getBytesSent();

    String getProtocol();

    Object getExtra();

    String getRemoteIp();

    int getRetryCount();

    String getUrl();

    String getMethod();

    String getRequestTag();
}
