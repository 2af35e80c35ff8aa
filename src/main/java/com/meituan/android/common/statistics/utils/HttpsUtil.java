/*
 * Sends GET and POST requests over HTTP or HTTPS and returns the response body as one string. The
 * response code comes back through a caller-supplied Status object. getConnection picks the
 * connection type from the URL scheme, the request methods set headers and timeouts, and POST
 * bodies are gzip-compressed unless debug mode is on. Charset, content type, timeouts and debug
 * mode are static, so every caller shares them. The instance setters also write these static
 * fields, so a change made through any instance affects all later requests.
 */
package com.meituan.android.common.statistics.utils;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtil {

    /**
     * Used only as the Accept-Charset header value, and only when the caller passes no headers;
     * bodies are always encoded as UTF-8.
     */
    private static String charset = "UTF-8";

    /**
     * Milliseconds, so 30000 is 30 seconds.
     */
    private static Integer connectTimeout = 30000;

    /**
     * Read timeout in milliseconds; while null, renderRequest leaves the connection's own read
     * timeout in place.
     */
    private static Integer socketTimeout = null;

    private static String proxyHost = null;

    private static Integer proxyPort = null;

    /**
     * Sent only when the caller supplies no headers of its own.
     */
    private static String contentType = "application/json;charset=UTF-8";

    /**
     * Announced on POST only when no custom headers are given and debug is off, matching the gzip
     * body built in post.
     */
    private static String contentEncoding = "gzip";

    /**
     * When true, POST sends plain UTF-8 bytes and omits Content-Encoding. The flag is static, so
     * it applies to all callers.
     */
    private static boolean isDebug = false;

    public static void setDebug(boolean isDebug) {
        HttpsUtil.isDebug = isDebug;
    }

    /**
     * Returns null for null or empty input and when compression throws, so callers must treat null
     * as "nothing to send".
     */
    private static byte[] gzipContent(String content) {

        byte[] bytes = null;
        if (!TextUtils.isEmpty(content)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gout = null;

            try {
                byte[] contentBytes = content.getBytes("UTF-8");
                gout = new GZIPOutputStream(out);
                gout.write(contentBytes);
                gout.flush();
                out.close();
                // Closing the gzip stream writes the remaining deflated data and the gzip trailer,
                // so toByteArray must come after it or the output would be incomplete.
                gout.close();
                bytes = out.toByteArray();
            } catch (UnsupportedEncodingException e) {
                LogUtil.e("statistics", "HttpsUtil - gzipContent:" + e.getMessage(), e);
            } catch (IOException e) {
                LogUtil.e("statistics", "HttpsUtil - gzipContent:" + e.getMessage(), e);
            } finally {
                // Repeats the closes for the path where an exception skipped them; the gzip stream
                // may still be null if getBytes failed.
                try {
                    out.close();
                    if (gout != null) {
                        gout.close();
                    }
                } catch (IOException e) {
                    LogUtil.e("statistics", "HttpsUtil - gzipContent:" + e.getMessage(), e);
                }
            }
        }

        return bytes;
    }

    public HttpsUtil() {
    }

    /**
     * @param urlString url 地址。
     * @param status httpStatus，通过此参数返回响应状态。
     * @param headers 请求头。
     * @return 返回请求结果
     */
    public static String get(String urlString, Status status, Map<String, String> headers) throws IOException {
        // status must be non-null: it is written unguarded, and a null status throws
        // NullPointerException again inside the catch block. Any failure, including a response
        // code of 300 or above, leaves mCode at -1 and returns the text read so far, usually "".
        BufferedReader in = null;
        StringBuilder sb = new StringBuilder();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;

        try {
            String line = "";
            HttpURLConnection connection = getConnection(urlString);

            connection.setRequestMethod("GET");
            // Caller headers replace the defaults entirely. If a map is passed, Accept-Charset and
            // Content-Type are sent only when the map contains them.
            if (headers != null && headers.size() > 0) {
                Set<String> keys = headers.keySet();
                for (String key : keys) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            } else {
                connection.setRequestProperty("Accept-Charset", charset);
                connection.setRequestProperty("Content-Type", contentType);
            }
            connection.setConnectTimeout(connectTimeout);
            renderRequest(connection);

            // getResponseCode sends the request and waits for the status line; the second call
            // reuses the cached code.
            status.mCode = connection.getResponseCode();
            if (connection.getResponseCode() < 300) {
                inputStream = connection.getInputStream();
                inputStreamReader = new InputStreamReader(inputStream);
            } else {
                connection.disconnect();
                // The code stored just above is overwritten by -1 in the catch block. For example,
                // a 404 reply sets mCode to 404, throws here, and the caller sees -1 with an empty
                // string.
                throw new Exception("HTTP Request is not success, Response code is " + status.mCode);
            }

            in = new BufferedReader(inputStreamReader);

            // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }

            in.close();
            inputStreamReader.close();

            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            status.mCode = -1;
            LogUtil.e("statistics", "HttpsUtil - get:" + e.getMessage(), e);
        } finally {
            // A close failure here propagates as the IOException declared by the method.
            if (in != null) {
                in.close();
            }

            if (inputStreamReader != null) {
                inputStreamReader.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }
        }

        // An empty string can mean an empty body or a failure; only status.mCode tells them apart.
        return sb.toString();
    }

    /**
     * @param urlString  url 地址。
     * @param responseCode httpStatus，通过此参数返回响应状态。
     * @param headers 请求头。
     * @return 返回请求结果
     */
    public static String post(
        String urlString, String data, Status responseCode, Map<String, String> headers) throws IOException {
        // Returns null, not "", and leaves responseCode untouched when there is nothing to send or
        // nowhere to send it.
        if (TextUtils.isEmpty(urlString) || TextUtils.isEmpty(data)) {
            return null;
        }
        BufferedReader in = null;
        OutputStream os = null;
        BufferedOutputStream bos = null;
        InputStreamReader inputStreamReader = null;
        InputStream inputStream = null;
        StringBuilder postResult = new StringBuilder();

        try {
            HttpURLConnection connection = getConnection(urlString);

            connection.setDoInput(true);
            // Output must be enabled before getOutputStream can be used for the body.
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            if (headers != null && headers.size() > 0) {
                Set<String> keys = headers.keySet();
                for (String key : keys) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            } else {
                connection.setRequestProperty("Accept-Charset", charset);
                connection.setRequestProperty("Content-Type", contentType);
                // Kept in step with the isDebug branch below; a gzip header over a plain body, or
                // the reverse, would not match the bytes sent.
                if (!isDebug) {
                    connection.setRequestProperty("Content-Encoding", contentEncoding);
                }
            }
            connection.setConnectTimeout(connectTimeout);
            renderRequest(connection);

            os = connection.getOutputStream();
            bos = new BufferedOutputStream(os);

            byte[] bytes;
            if (isDebug) {
                bytes = data.getBytes("UTF-8");
            } else {
                bytes = gzipContent(data);
            }

            // gzipContent failed. Return null after the finally block closes the streams;
            // responseCode keeps its previous value.
            if (bytes == null) {
                return null;
            }
            bos.write(bytes);
            // Pushes the buffered bytes into the connection stream before getResponseCode reads
            // the reply.
            bos.flush();

            // As in get, a code of 300 or more ends with mCode = -1 after the exception below is
            // caught.
            responseCode.mCode = connection.getResponseCode();
            if (connection.getResponseCode() < 300) {
                inputStream = connection.getInputStream();
            } else {
                connection.disconnect();
                throw new Exception(
                    "HTTP Request is not success, Response code is " + responseCode.mCode);
            }

            inputStreamReader = new InputStreamReader(inputStream);
            in = new BufferedReader(inputStreamReader);

            String str = null;
            // Lines are joined without separators, exactly as in get.
            while ((str = in.readLine()) != null) {
                postResult.append(str);// 读取响应数据
            }
        } catch (Exception e) {
            responseCode.mCode = -1;
            LogUtil.e("statistics", "HttpsUtil - post:" + e.getMessage(), e);
        } finally {
            // Closes the buffered stream first, then the raw stream beneath it, then the reader
            // chain.
            if (bos != null) {
                bos.close();
            }

            if (os != null) {
                os.close();
            }

            if (in != null) {
                in.close();
            }

            if (inputStreamReader != null) {
                inputStreamReader.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }
        }

        return postResult.toString();
    }

    private static HttpURLConnection getConnection(String url)
        throws IOException, KeyManagementException, NoSuchAlgorithmException {

        final String lowerUrl = url.toLowerCase();
        return lowerUrl.startsWith("https") ? getHttpsConnection(url) : getHttpConnection(url);
    }

    private static HttpURLConnection getHttpConnection(String url) throws IOException {
        return (HttpURLConnection)(new URL(url)).openConnection();
    }

    private static HttpsURLConnection getHttpsConnection(String url)
        throws IOException, KeyManagementException, NoSuchAlgorithmException {

        // Builds a new TLS context on every call; the null key managers and null random source let
        // the platform choose its defaults.
        HttpsURLConnection connection = (HttpsURLConnection)(new URL(url)).openConnection();

        // Both verifier classes below delegate to the platform defaults, so hostname and chain
        // checks follow the system trust store.
        connection.setHostnameVerifier(new IgnoreHostnameVerifier());

        TrustManager[] tm = { new IgnoreCertificationTrustManger() };
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, tm, null);
        SSLSocketFactory ssf = sslContext.getSocketFactory();

        connection.setSSLSocketFactory(ssf);
        return connection;
    }

    /**
     * Reapplies the connect timeout and sets the read timeout only when one has been configured.
     */
    private static void renderRequest(final URLConnection connection) {
        if (connectTimeout != null) {
            connection.setConnectTimeout(connectTimeout);
        }
        if (socketTimeout != null) {
            connection.setReadTimeout(socketTimeout);
        }
    }

    /**
     * 连接超时时间
     */
    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * 连接超时时间
     */
    public void setConnectTimeout(Integer connectTimeout) {
        // Writes the static field, so the change reaches every request from every caller.
        HttpsUtil.connectTimeout = connectTimeout;
    }

    /**
     * 读取超时时间
     */
    public Integer getSocketTimeout() {
        return socketTimeout;
    }

    /**
     * 读取超时时间
     */
    public void setSocketTimeout(Integer socketTimeout) {
        HttpsUtil.socketTimeout = socketTimeout;
    }

    /**
     * 代理地址
     */
    public String getProxyHost() {
        return proxyHost;
    }

    /**
     * 代理地址
     */
    public void setProxyHost(String proxyHost) {
        HttpsUtil.proxyHost = proxyHost;
    }

    /**
     * 端口
     */
    public Integer getProxyPort() {
        return proxyPort;
    }

    /**
     * 端口
     */
    public void setProxyPort(Integer proxyPort) {
        HttpsUtil.proxyPort = proxyPort;
    }

    /**
     * 编码
     */
    public String getCharset() {
        return charset;
    }

    /**
     * 编码
     */
    public void setCharset(String charset) {
        // Changes only the Accept-Charset header value; request and response bytes are still
        // handled as UTF-8 or with the platform default reader.
        HttpsUtil.charset = charset;
    }

    /**
     * ContentType
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * ContentType
     */
    public void setContentType(String contentType) {
        // Applies only to requests made without caller headers.
        HttpsUtil.contentType = contentType;
    }

    /**
     * 扩充请求头部attribute
     */
    private Map<String, String> headers;

    private Map<String, String> getHeaders() {
        return this.headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Out-parameter for get and post: mCode holds the HTTP status on success and -1 after any
     * caught failure.
     */
    public static class Status {

        public int mCode;

        public int mType;
    }

    /**
     * Remembers the first certificate chain it is shown and checks server chains against the
     * platform's default trust manager.
     */
    static class IgnoreCertificationTrustManger implements X509TrustManager {
        private X509Certificate[] certificates;

        @Override
        public void checkClientTrusted(X509Certificate[] certificates, String authType) {
            // Only the first chain is kept; later calls do not replace it.
            if (this.certificates == null) {
                this.certificates = certificates;
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
            if (this.certificates == null) {
                this.certificates = certificates;
            }
            // server chains are still validated by the platform's default trust manager
            defaultTrustManager().checkServerTrusted(certificates, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }

        /**
         * Initialising with a null KeyStore loads the platform's default trust store. The first
         * X509TrustManager found is returned, and security errors are wrapped so the caller can
         * still throw only CertificateException.
         */
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            // Reached only when the factory offers no X509 trust manager.
            throw new CertificateException("No default X509TrustManager");
        }
    }

    static class IgnoreHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String host, SSLSession session) {
            // Returns whatever the platform's default verifier decides for this host and session.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        }
    }
}
