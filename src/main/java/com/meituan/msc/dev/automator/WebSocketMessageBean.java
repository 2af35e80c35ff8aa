/*
 * Holds automator WebSocket messages: an id, app id and method name, plus a Data payload covering
 * a result code and message, a value, a URL, mock info and app id lists, and a batch check-update
 * URL. @Keep retains these classes and fields through code shrinking.
 */
package com.meituan.msc.dev.automator;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Automator message exchanged over WebSocket.
 */

@Keep
public class WebSocketMessageBean {

    public String id;
    public String appId;
    public String method;
    public Data params;

    @Keep
    public static class Data {
        public int code;
        public String message;

        public String value;

        public String url;

        public List<MockDDDInfoData> infos;
        public List<String> appIds;
        public String batchCheckUpdateUrl;

        @Override
        public String toString() {
            return "Data{" +
                    "code=" + code +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

    @Keep
    public static class MockDDDInfoData {
        public String appId;
        public String url;
        public long cacheTimeout;
    }


    @Override
    public String toString() {
        // Nests the payload through Data.toString, so only its code and message appear.
        return "WebSocketMessageBean{" +
                "id='" + id + '\'' +
                ", appId='" + appId + '\'' +
                ", method='" + method + '\'' +
                ", params=" + params +
                '}';
    }
}
