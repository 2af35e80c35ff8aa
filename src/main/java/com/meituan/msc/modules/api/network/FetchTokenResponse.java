package com.meituan.msc.modules.api.network;

/**
 * The result of a request prefetch as the page receives it: the response text, the request url and
 * the page (path, query, scene) it was fetched for.
 */
public class FetchTokenResponse {
    public String fetchedData;
    public String url;
    public long timeStamp;
    public String path;
    public String query;
    public int scene;

    @Override
    public String toString() {
        return "FetchTokenResponse{url='" + url + "', timeStamp=" + timeStamp + ", path='" + path + "', query='" + query
                + "', scene=" + scene + ", fetchedData=" + (fetchedData == null ? "null" : fetchedData.length() + " chars") + "}";
    }
}
