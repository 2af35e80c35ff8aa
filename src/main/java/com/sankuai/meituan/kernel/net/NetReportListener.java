/*
 * Receives per-request metrics as flat values, plus a tag with its list of origin strings;
 * INetFactory.getConfig returns one.
 */
package com.sankuai.meituan.kernel.net;

import java.util.List;

public interface NetReportListener {
    void onRequestReport(long latency, String host, int statusCode, int retryCount, int protocol, int bytesSent, int bytesReceived, int errorCode, String errorMessage, String carbonCode, int cached);

    void onTagsReport(String tag, List<String> origin);
}
