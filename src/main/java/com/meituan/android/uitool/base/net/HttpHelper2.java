package com.meituan.android.uitool.base.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.uitool.biz.uitest.utils.MockConfig;
import com.meituan.android.uitool.biz.uitest.utils.UiTestNetwork;
import com.sankuai.android.jarvis.Jarvis;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Small HTTP helper of the tool's mock pages. Requests run on the Jarvis executor; the callback
 * gets the response body (HTTP 2xx) or an error message, always on the main thread.
 * The *WithMis calls go to the onion server (UiTestNetwork's host) and carry the mock mis id;
 * get and post2 go to the mock server, whose address is the setting mockServer.
 */
public final class HttpHelper2 {
    public static final int TIMEOUT_MS = 8000;

    /** The mock server of get and post2 (a setting: this machine unless set). */
    public static String mockServer = "http://127.0.0.1:3390";

    public interface ResponseCallback {
        void onSuccess(String response);

        void onFailure(String message);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpHelper2() {
    }

    private static String onionHost() {
        return UiTestNetwork.isDebugEnabled() ? UiTestNetwork.INGEE_DEV_HOST : UiTestNetwork.INGEE_HOST;
    }

    public static void getWithMis(String path, Map<String, String> params, ResponseCallback callback) {
        execute("GET", onionHost() + path, params, MockConfig.getMockMisId(), callback);
    }

    public static void postWithMis(String path, Map<String, String> params, ResponseCallback callback) {
        execute("POST", onionHost() + path, params, MockConfig.getMockMisId(), callback);
    }

    public static void putWithMis(String path, Map<String, String> params, ResponseCallback callback) {
        execute("PUT", onionHost() + path, params, MockConfig.getMockMisId(), callback);
    }

    public static void get(String path, Map<String, String> params, ResponseCallback callback) {
        execute("GET", mockServer + path, params, null, callback);
    }

    /**
     * Posts to the path of url on the mock server: the host named in url is replaced by the
     * setting mockServer.
     */
    public static void post2(String url, Map<String, String> params, ResponseCallback callback) {
        String target = url;
        try {
            target = mockServer + new URL(url).getFile();
        } catch (Exception e) {
            // not an absolute url: taken as a path on the mock server
            target = mockServer + url;
        }
        execute("POST", target, params, null, callback);
    }

    /** Form-urlencoded text of params ("" for none). */
    public static String encode(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static void execute(final String method, final String url, final Map<String, String> params,
            final String mis, final ResponseCallback callback) {
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String result;
                boolean ok;
                HttpURLConnection connection = null;
                try {
                    String query = encode(params);
                    boolean withBody = !"GET".equals(method);
                    String address = withBody || query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
                    connection = (HttpURLConnection) new URL(address).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    if (!TextUtils.isEmpty(mis)) {
                        connection.setRequestProperty("mis", mis);
                    }
                    if (withBody) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                        OutputStream os = connection.getOutputStream();
                        os.write(query.getBytes("UTF-8"));
                        os.close();
                    }
                    int code = connection.getResponseCode();
                    ok = code >= 200 && code < 300;
                    StringBuilder sb = new StringBuilder();
                    InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
                    if (in != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                        reader.close();
                    }
                    result = ok ? sb.toString() : "HTTP " + code + " " + sb;
                } catch (Exception e) {
                    ok = false;
                    result = e.toString();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final boolean success = ok;
                final String response = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (success) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(response);
                        }
                    }
                });
            }
        });
    }
}
