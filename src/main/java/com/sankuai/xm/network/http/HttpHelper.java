package com.sankuai.xm.network.http;

/**
 * Opens HttpConnections; null when the url cannot be opened.
 */
public interface HttpHelper {
    HttpConnection openConnection(String url);
}
