/*
 * Wraps one HttpURLConnection request: callers set headers, method and proxy on the object, and
 * exec() applies them to a fresh connection, connects and returns the status, body stream and
 * response headers as a DownloadResponseConnected. Settings only take effect if made before
 * exec(). release() closes the body stream that exec() kept.
 */
package com.dianping.starman.network;

import android.os.Build;
import android.text.TextUtils;

import com.dianping.starman.StarmanConfig;
import com.dianping.starman.action.DownloadConnectionAction;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownloadConnect implements DownloadConnectionAction {

    private HttpURLConnection urlConnection;
    /**
     * Each key maps to the full list of values to send; adding the same key again replaces the
     * earlier list.
     */
    private HashMap<String, List<String>> header = new HashMap<String, List<String>>();
    private InputStream inputStream;
    private String url = "";
    private String method = "GET";
    private int statusCode;
    private Map<String, List<String>> map;
    private Proxy proxy;

    public DownloadConnect(String url) {
        this.url = url;
    }

    @Override
    public void addHeader(String key, List<String> value) {
        header.put(key, value);
    }

    @Override
    public void addHeader(String key, String value) {
        // Wraps one value in a one-element list, e.g. ("Range", "bytes=100-") becomes Range →
        // [bytes=100-].
        List<String> list = new LinkedList<String>();
        list.add(value);
        addHeader(key, list);
    }

    @Override
    public void setRequestMethod(String method) {
        this.method = method;
    }

    @Override
    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void release() {
        try {
            // inputStream is set only when exec() gets that far, so before then this does nothing.
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void addHeaderFields() {
        if (urlConnection == null || header.isEmpty()) {
            return;
        }

        for (Map.Entry<String, List<String>> entry : header.entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();
            // Entries with an empty key or no values are skipped rather than sent.
            if (TextUtils.isEmpty(key) || value == null || value.isEmpty()) {
                continue;
            }
            for (String s : value) {
                // addRequestProperty, not setRequestProperty, so every value in the list is sent
                // under the same key.
                urlConnection.addRequestProperty(key, s);
            }
        }
    }

    @Override
    public Connected exec() throws Exception {
        //此部分连接非线程安全操作，暂时不算处理
        URL url1 = new URL(this.url);
        if (proxy != null) {
            urlConnection = (HttpURLConnection) url1.openConnection(proxy);
        } else {
            urlConnection = (HttpURLConnection) url1.openConnection();
        }
        urlConnection.setDoInput(true);
        //设置header
        addHeaderFields();
        //低版本系统关闭 keep-alive
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            // This is a process-wide system property, so it affects every HTTP connection in the
            // app, not just this one.
            System.setProperty("http.keepAlive", "false");
        }
        // An empty or null method leaves the connection's default, GET.
        if (!TextUtils.isEmpty(method)) {
            urlConnection.setRequestMethod(method);
        }
        int connectTimeout = StarmanConfig.getNetworkConnectTimeout();
        int readTimeout = StarmanConfig.getNetworkReadTimeout();
        urlConnection.setConnectTimeout(connectTimeout);
        urlConnection.setReadTimeout(readTimeout);
        //异常直接抛出
        try {
            // Headers, method and timeouts are all set before this because HttpURLConnection
            // rejects request changes once connected.
            urlConnection.connect();
            statusCode = urlConnection.getResponseCode();
            inputStream = urlConnection.getInputStream();
        } catch (Exception e) {
            // For error statuses such as 404, getInputStream() throws, so the connection is closed
            // here and the exception goes to the caller.
            urlConnection.disconnect();
            throw e;
        }
        map = urlConnection.getHeaderFields();
        return new DownloadResponseConnected(statusCode, inputStream, map);
    }
}
