/*
 * Sends POST requests to a host chosen by buildUrl and returns the response body as a string.
 * getInstance hands out one shared instance, created on first use through InstanceHolder. Each
 * post builds its URL, opens the connection through connectionFactory, copies the caller's stream
 * into the request, then reads the whole response into memory. The outcome, response or error,
 * goes both to DebugLog and to LoganCenter's import log. doPostRequest and
 * doPostRequestWithLocalBuffer follow identical steps.
 */
package com.dianping.networklog;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.FileUtils2;
import com.dianping.networklog.util.LoganUrls;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class LoganHttpClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built-in hosts, used when LoganUrls supplies an empty value; buildUrl adds the scheme in
     * front and the path after.
     */
    public static String onlineHost = "collector.example";
    public static String testHost = "collector-beta.example";

    /**
     * Not used by the post methods, which copy the request body and the response through a buffer
     * created per call.
     */
    public final byte[] readBuffer = new byte[1024];
    /**
     * The post methods obtain every connection only through this factory.
     */
    public final ConnectionFactory connectionFactory = new DefaultConnectionFactory();

    static {
        Paladin.record(-4456466667480086530L);
    }

    /**
     * The nested class is initialised on the first getInstance call. The JVM's
     * class-initialisation locking means INSTANCE is created once, even under concurrent calls.
     */
    private static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LoganHttpClient INSTANCE = new LoganHttpClient();
    }

    public static LoganHttpClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @VisibleForTesting
    public String buildUrl(String path) {
        Object[] objArr = {path};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "503626ed33db1a70b278333a329615b8", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "503626ed33db1a70b278333a329615b8");
        }
        StringBuilder sb = new StringBuilder("https://");
        if (Logan.beta) {
            String testUrl = LoganUrls.getTestUrl();
            sb.append(!TextUtils.isEmpty(testUrl) ? testUrl : testHost);
        } else {
            String loganUrl = LoganUrls.getLoganUrl();
            sb.append(!TextUtils.isEmpty(loganUrl) ? loganUrl : onlineHost);
        }
        sb.append(path);
        return sb.toString();
    }

    /**
     * Returns null for an empty path, the response text on success, and "" when any step fails.
     * That includes HttpURLConnection throwing on an error status. The method takes over
     * writeContent and closes it in every case, so callers must not reuse it.
     */
    public String doPostRequest(String path, InputStream writeContent, Map<String, String> headerMap) {
        Object[] objArr = {path, writeContent, headerMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b01baf92e68c7fc41851974e0b9ee11e", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b01baf92e68c7fc41851974e0b9ee11e");
        } else if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            DebugLog.log("LoganHttpClient", "LoganHttpClient doPostRequest: path - " + path + "; headerMap - " + headerMap);
            String responseStr = "";
            HttpURLConnection conn = null;
            InputStream inputStream = null;
            OutputStream os = null;
            ByteArrayOutputStream responseBuffer = null;
            // A local buffer per call keeps concurrent requests on the shared instance from
            // writing into the same array.
            byte[] readBuffer = new byte[1024];
            try {
                URL u = new URL(buildUrl(path));
                conn = connectionFactory.openConnection(u);
                // Headers are added before any stream is opened, because HttpURLConnection refuses
                // new request properties once connected.
                if (headerMap != null) {
                    for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                        conn.addRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                // Both timeouts are in milliseconds, so 30 seconds each.
                conn.setReadTimeout(30000);
                conn.setConnectTimeout(30000);
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                // With no body, output stays disabled, and getInputStream below sends the request
                // with nothing written.
                if (writeContent != null) {
                    conn.setDoOutput(true);
                    os = conn.getOutputStream();
                    while (true) {
                        // read returns -1 only at end of stream, and a short read writes just len
                        // bytes, so partial reads copy correctly.
                        int len = writeContent.read(readBuffer);
                        if (len == -1) {
                            break;
                        }
                        os.write(readBuffer, 0, len);
                    }
                    os.flush();
                }
                responseBuffer = new ByteArrayOutputStream();
                // getInputStream also sends the request if needed and reads the status; for an
                // error status it throws, which lands in the catch.
                inputStream = conn.getInputStream();
                while (true) {
                    int len2 = inputStream.read(readBuffer);
                    if (len2 == -1) {
                        break;
                    }
                    responseBuffer.write(readBuffer, 0, len2);
                }
                responseBuffer.flush();
                // Decoded with the platform default charset.
                responseStr = responseBuffer.toString();
                DebugLog.log("LoganHttpClient", "LoganHttpClient doPostRequest: path - " + path + "; response - " + responseStr);
                LoganCenter.getInstance().writeImportLog("LoganHttpClient doPostRequest: path - " + path + "; response - " + responseStr);
            } catch (Exception e) {
                DebugLog.log("LoganHttpClient", "LoganHttpClient doPostRequest: path - " + path + "; error - " + e.getMessage());
                LoganCenter.getInstance().writeImportLog("LoganHttpClient doPostRequest: path - " + path + "; error - " + e.getMessage());
            } finally {
                // Any of these may still be null here if an earlier step threw. The caller's
                // stream is closed on every path, and the connection is disconnected whenever it
                // was opened.
                FileUtils2.closeQuietly(os);
                FileUtils2.closeQuietly(inputStream);
                FileUtils2.closeQuietly(writeContent);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return responseStr;
        }
    }

    /**
     * Same steps, timeouts, return values and ownership of writeContent as doPostRequest, also
     * with a buffer created per call.
     */
    public String doPostRequestWithLocalBuffer(String path, InputStream writeContent, Map<String, String> headerMap) {
        Object[] objArr = {path, writeContent, headerMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "83396a8bdaf20e57f39100f142cb05ae", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "83396a8bdaf20e57f39100f142cb05ae");
        } else if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            DebugLog.log("LoganHttpClient", "LoganHttpClient doPostRequest: path - " + path + "; headerMap - " + headerMap);
            String responseStr = "";
            HttpURLConnection conn = null;
            InputStream inputStream = null;
            OutputStream os = null;
            ByteArrayOutputStream responseBuffer = null;
            byte[] buffer = new byte[1024];
            try {
                URL u = new URL(buildUrl(path));
                conn = connectionFactory.openConnection(u);
                if (headerMap != null) {
                    for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                        conn.addRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                conn.setReadTimeout(30000);
                conn.setConnectTimeout(30000);
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                if (writeContent != null) {
                    conn.setDoOutput(true);
                    os = conn.getOutputStream();
                    while (true) {
                        int len = writeContent.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        os.write(buffer, 0, len);
                    }
                    os.flush();
                }
                responseBuffer = new ByteArrayOutputStream();
                inputStream = conn.getInputStream();
                while (true) {
                    int len2 = inputStream.read(buffer);
                    if (len2 == -1) {
                        break;
                    }
                    responseBuffer.write(buffer, 0, len2);
                }
                responseBuffer.flush();
                responseStr = responseBuffer.toString();
                DebugLog.log("LoganHttpClient", "LoganHttpClient doPostRequest: path - " + path + "; response - " + responseStr);
                LoganCenter.getInstance().writeImportLog("LoganHttpClient doPostRequest: path - " + path + "; response - " + responseStr);
            } catch (Exception e) {
                DebugLog.log("LoganHttpClient", "LoganHttpClient doPostRequest: path - " + path + "; error - " + e.getMessage());
                LoganCenter.getInstance().writeImportLog("LoganHttpClient doPostRequest: path - " + path + "; error - " + e.getMessage());
            } finally {
                FileUtils2.closeQuietly(os);
                FileUtils2.closeQuietly(inputStream);
                FileUtils2.closeQuietly(writeContent);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return responseStr;
        }
    }

    /**
     * The post methods depend only on this interface to get a connection for a URL.
     */
    interface ConnectionFactory {
        HttpURLConnection openConnection(URL url) throws IOException;
    }

    @VisibleForTesting
    public static class DefaultConnectionFactory implements ConnectionFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DefaultConnectionFactory() {
        }

        @Override // com.dianping.networklog.LoganHttpClient.ConnectionFactory
        public HttpURLConnection openConnection(URL url) throws IOException {
            Object[] objArr = {url};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0d11cb05886040389ad07d54d9038b3", 6917529027641081856L)) {
                return (HttpURLConnection) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0d11cb05886040389ad07d54d9038b3");
            }
            // The cast holds for the HTTPS URLs that buildUrl produces, since HttpsURLConnection
            // extends HttpURLConnection. A URL with another scheme would throw ClassCastException,
            // which the post methods catch.
            return (HttpURLConnection) url.openConnection();
        }
    }
}
