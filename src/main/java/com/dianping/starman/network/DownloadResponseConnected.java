/*
 * Holds the outcome of one connection attempt and classifies it by status code as success, partial
 * content usable for resuming, or redirect.
 */
package com.dianping.starman.network;

import com.dianping.starman.action.DownloadConnectionAction;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DownloadResponseConnected implements DownloadConnectionAction.Connected {

    private int statusCode;
    private InputStream inputStream;
    private Map<String, List<String>> map;

    public DownloadResponseConnected(int statusCode, InputStream inputStream, Map<String, List<String>> map) {
        this.statusCode = statusCode;
        this.inputStream = inputStream;
        this.map = map;
    }

    @Override
    public int getResponseCode() {
        return statusCode;
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public Map<String, List<String>> getResponseHeader() {
        return map;
    }

    @Override
    public boolean isNetworkValid() {
        // Integer division groups the 2xx range: 206 / 100 = 2 passes, 304 / 100 = 3 does not; a
        // null stream fails the check too.
        return statusCode / 100 == 2 && inputStream != null;
    }

    @Override
    public boolean isBreakPointValid() {
        // Resuming needs both a 206 and a Content-Range header; a 200 means the server sent the
        // whole body instead.
        return statusCode == 206 && map.containsKey("Content-Range");
    }

    @Override
    public boolean isRedirectValid() {
        // Only 301 and 302 count; other 3xx codes such as 307 return false.
        return statusCode == 301 || statusCode == 302;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("statusCode : ").append(statusCode);
        if (map != null && !map.isEmpty()) {
            Set<Map.Entry<String, List<String>>> set = map.entrySet();
            for (Map.Entry<String, List<String>> entry : set) {
                String key = entry.getKey();
                List<String> value = entry.getValue();
                // Only the first value of each header is printed, and headers with no values are
                // skipped.
                if (value == null || value.isEmpty()) {
                    continue;
                }
                buffer.append(" ").append(key).append(" > ").append(value.get(0));
            }
        }
        return buffer.toString();
    }

}
