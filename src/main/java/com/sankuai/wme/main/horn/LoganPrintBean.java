/*
 * Describes which parts of network traffic to log, as a list of per-URL entries each carrying
 * on/off flags for request body and headers, response body, code, headers, business code and trace
 * id. MainHornManager reads it under the waimaie_logan key and passes it to RequestHeaderUtil on
 * each change. @Keep holds the class and its field names through code shrinking, so config keys
 * still map onto them.
 */
package com.sankuai.wme.main.horn;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class LoganPrintBean {

    /**
     * May be null when the config carries no list; the getter returns it as is, so callers must
     * check.
     */
    public List<NetworkConfigBean> networkConfig;

    public List<NetworkConfigBean> getNetworkConfig() {
        return networkConfig;
    }

    public void setNetworkConfig(List<NetworkConfigBean> networkConfig) {
        this.networkConfig = networkConfig;
    }

    @Keep
    public static class NetworkConfigBean {
        /**
         * Every flag starts false, so a switch the config leaves out reads as off.
         */
        public boolean responseBusinessCode;
        public boolean enableLog;
        public boolean requestBody;
        public boolean requestHeaders;
        public boolean responseBody;
        public boolean responseCode;
        public boolean responseHeads;
        public boolean traceId;
        /**
         * Request address this entry's flags refer to; it has no default and may be null.
         */
        public String url;

        public boolean isResponseBusinessCode() {
            return responseBusinessCode;
        }

        public void setResponseBusinessCode(boolean responseBusinessCode) {
            this.responseBusinessCode = responseBusinessCode;
        }

        public boolean isEnableLog() {
            return enableLog;
        }

        public void setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
        }

        public boolean isRequestBody() {
            return requestBody;
        }

        public void setRequestBody(boolean requestBody) {
            this.requestBody = requestBody;
        }

        public boolean isRequestHeaders() {
            return requestHeaders;
        }

        public void setRequestHeaders(boolean requestHeaders) {
            this.requestHeaders = requestHeaders;
        }

        public boolean isResponseBody() {
            return responseBody;
        }

        public void setResponseBody(boolean responseBody) {
            this.responseBody = responseBody;
        }

        public boolean isResponseCode() {
            return responseCode;
        }

        public void setResponseCode(boolean responseCode) {
            this.responseCode = responseCode;
        }

        public boolean isResponseHeads() {
            return responseHeads;
        }

        public void setResponseHeads(boolean responseHeads) {
            this.responseHeads = responseHeads;
        }

        public boolean isTraceId() {
            return traceId;
        }

        public void setTraceId(boolean traceId) {
            this.traceId = traceId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
