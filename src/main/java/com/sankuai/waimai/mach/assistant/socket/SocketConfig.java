/*
 * Carries the host URL and the query string that SocketClient passes to IO.socket and IO.Options.
 * SocketManager fills the public fields directly, and toString prints both values.
 */
package com.sankuai.waimai.mach.assistant.socket;

/**
 * Socket配置
 */
public final class SocketConfig {

    public String hostUrl;
    public String query;

    private void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    private void setQuery(String query) {
        this.query = query;
    }

    private String getHostUrl() {
        return hostUrl;
    }

    private String getQuery() {
        return query;
    }

    @Override
    public final String toString() {
        return "MPSocketConfig{" +
                "mHostUrl='" + hostUrl + '\'' +
                ", mQuery='" + query + '\'' +
                '}';
    }

}
