package com.dianping.starman.action;

import java.io.InputStream;
import java.net.Proxy;
import java.util.List;
import java.util.Map;

/** One download request: headers, method and proxy are set before exec opens it. */
public interface DownloadConnectionAction {

    void addHeader(String key, List<String> value);

    void addHeader(String key, String value);

    void setRequestMethod(String method);

    void setProxy(Proxy proxy);

    /** Closes the response stream. */
    void release();

    Connected exec() throws Exception;

    /** The opened response. */
    interface Connected {
        int getResponseCode();

        InputStream getInputStream();

        Map<String, List<String>> getResponseHeader();

        /** 2xx with a body. */
        boolean isNetworkValid();

        /** 206 with a Content-Range: the body continues a partial file. */
        boolean isBreakPointValid();

        /** 301 or 302. */
        boolean isRedirectValid();
    }

    /** Makes a new, unopened connection for a url. */
    interface Factory {
        DownloadConnectionAction create(String url);
    }
}
