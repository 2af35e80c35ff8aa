/*
 * Sends GET and POST requests and returns the response body as text, picking an HTTPS or plain
 * HTTP connection from the URL's scheme. Both requests write the HTTP status into a
 * caller-supplied Status and throw when it is 300 or higher. Charset, content type, timeouts and
 * the debug flag are static fields, so every call and every instance shares them, including values
 * written through the non-static setters. POST bodies longer than 1024 characters are gzipped
 * unless debug is on, and a gzip-encoded POST response is decoded.
 */
package com.meituan.android.common.performance.utils;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * Executes HTTP requests over a given URL.
 */
public class HttpsUtil {
    /**
     * Sent only as the Accept-Charset header value; it is not used to encode or decode bodies.
     */
    private static String charset = "UTF-8";
    /**
     * 5*60*1000 = 300000 ms, five minutes. get and post unbox this directly before renderRequest's
     * null check, so it must stay non-null.
     */
    private static Integer connectTimeout = 5*60*1000;
    /**
     * While null, renderRequest sets no read timeout and the connection keeps its default.
     */
    private static Integer socketTimeout = null;
    private static String proxyHost = null;
    private static Integer proxyPort = null;
    /**
     * Used for GET requests and for POST bodies that are sent uncompressed.
     */
    private static String contentType = "application/json;charset=UTF-8";
    /**
     * When true, post never gzips its body, whatever its length.
     */
    private static boolean isDebug = false;

    public HttpsUtil(){
    }

    public static void setDebug(boolean isDebug) {
        HttpsUtil.isDebug = isDebug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * get and post set mCode from the response code before checking it, so a caller sees a 404 in
     * mCode even though an exception is thrown. No method in this class writes mType.
     */
    public static class Status {
        public int mCode;
        public int mType;
    }

    /**
     * get method
     * @param url
     * @return
     * @throws Exception
     */
    public static String get(String url, Status status) throws Exception {
        // A null or empty URL fails here, before any connection is opened.
        if(TextUtils.isEmpty(url)) {
            throw new Exception("url is null");
        }
        HttpURLConnection urlConnection = getConnection(url);
        urlConnection.setRequestMethod("GET");
        urlConnection.setRequestProperty("Accept-Charset", charset);
        urlConnection.setRequestProperty("Content-Type", contentType);
        urlConnection.setConnectTimeout(connectTimeout);
        renderRequest(urlConnection);

        StringBuilder recvData = new StringBuilder();
        // Asking for the response code sends the request and waits for the reply.
        status.mCode = urlConnection.getResponseCode();
        InputStream in = null;
        InputStreamReader reader = null;
        BufferedReader bufReader = null;
        // Any code of 300 or above counts as failure, for example 404 gives status.mCode = 404 and
        // the exception message "Response code is 404".
        if(urlConnection.getResponseCode() >= 300) {
            urlConnection.disconnect();
            throw new Exception("HTTP Request is not success, Response code is " + status.mCode);
        }
        try {
            in = urlConnection.getInputStream();
            // With no charset given, the reader decodes with the platform default charset.
            reader = new InputStreamReader(in);
            bufReader = new BufferedReader(reader);
            String responseLine;
            // readLine drops line terminators, so a body "a\nb" comes back as "ab".
            while((responseLine = bufReader.readLine()) != null) {
                recvData.append(responseLine);
            }
        } finally {
            if(bufReader != null) {
                bufReader.close();
            }
            if(reader != null) {
                reader.close();
            }
            if(in != null) {
                in.close();
            }
        }
        return recvData.toString();
    }

    /**
     * post data
     */
    public static String post(String url,String postData, Status status) throws Exception {
        // Both the URL and the body must be non-empty.
        if(TextUtils.isEmpty(postData) || TextUtils.isEmpty(url)) {
            throw new Exception("requestBody is null or url is null");
        }

        HttpURLConnection urlConnection = getConnection(url);
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Accept-Charset", charset);
        byte[] data;
        // Bodies longer than 1024 chars are gzipped, except in debug mode
        if(postData.length() > 1024 && !isDebug) {
            // The length test counts characters, not bytes. For example, a 2000-character JSON
            // string is gzipped and sent as octet-stream.
            urlConnection.setRequestProperty("Content-Type", "application/octet-stream");
            // Tells the server a gzip response is acceptable; the Content-Encoding check after the
            // response code handles that reply.
            urlConnection.setRequestProperty("Accept-Encoding", "gzip");
            // Passing null makes stringToGzipData use UTF-8.
            data =  stringToGzipData(postData, null);
        } else {
            urlConnection.setRequestProperty("Content-Type", contentType);
            // getBytes() with no argument uses the platform default charset.
            data = postData.getBytes();
        }


        urlConnection.setConnectTimeout(connectTimeout);
        renderRequest(urlConnection);

        StringBuilder recvData = new StringBuilder();
        InputStream in = null;
        InputStreamReader reader = null;
        BufferedReader bufReader = null;
        OutputStream str = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // The body has to be written and flushed before getResponseCode, because reading the
            // response code completes the request.
            str = urlConnection.getOutputStream();
            bufferedOutputStream = new BufferedOutputStream(str);
            bufferedOutputStream.write(data);
            bufferedOutputStream.flush();
            status.mCode = urlConnection.getResponseCode();
            if(urlConnection.getResponseCode() >= 300) {
                urlConnection.disconnect();
                throw new Exception("HTTP Request is not success, Response code is " + status.mCode);
            }
            in = urlConnection.getInputStream();
            // Only a "gzip" Content-Encoding (any case) is unwrapped; any other encoding is read
            // as it arrives.
            if ("gzip".equalsIgnoreCase(urlConnection.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            reader = new InputStreamReader(in);
            bufReader = new BufferedReader(reader);
            String responseLine;
            while((responseLine = bufReader.readLine()) != null) {
                recvData.append(responseLine);
            }
        } finally {
            if(str != null) {
                str.close();
            }
            if(bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
            if(in != null) {
                in.close();
            }
            if(reader != null) {
                reader.close();
            }
            if(bufReader != null) {
                bufReader.close();
            }
        }
        return recvData.toString();
    }

    /**
     * Get http or https connection
     */
    private static HttpURLConnection getConnection(String url) throws KeyManagementException, NoSuchAlgorithmException, IOException{
        HttpURLConnection urlConnection;
        boolean isHttps = url.toLowerCase().startsWith("https");
        if(isHttps) {
            urlConnection = getHttpsConnection(url);
        } else {
            urlConnection = getHttpConnection(url);
        }
        return urlConnection;
    }

    /**
     * Get http connection
     * @param url
     * @return
     * @throws IOException
     */
    private static HttpURLConnection getHttpConnection(String url) throws IOException {
        URL realURL = new URL(url);
        // openConnection only creates the connection object; the network connection starts later,
        // when the request is sent.
        return (HttpURLConnection) realURL.openConnection();
    }

    /**
     * Gets a HTTPS connection
     */
    private static HttpsURLConnection getHttpsConnection(String url)
            throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URL realURL = new URL(url);
        // Relies on the platform's default hostname verification and certificate trust
        HttpsURLConnection httpsConnection = (HttpsURLConnection) realURL.openConnection();
        return httpsConnection;
    }

    /**
     * Applied after the callers' own setConnectTimeout, so it reapplies the same connect timeout
     * and adds the read timeout when one is set.
     */
    private static void renderRequest(URLConnection req) {
        if (connectTimeout != null) {
            req.setConnectTimeout(connectTimeout);
        }
        if (socketTimeout != null) {
            req.setReadTimeout(socketTimeout);
        }
    }

    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Although this is an instance method, it writes the shared static field, so the change
     * affects every request.
     */
    public void setConnectTimeout(Integer connectTimeout) {
        HttpsUtil.connectTimeout = connectTimeout;
    }

    public Integer getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(Integer socketTimeout) {
        HttpsUtil.socketTimeout = socketTimeout;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        HttpsUtil.proxyHost = proxyHost;
    }

    public Integer getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(Integer proxyPort) {
        HttpsUtil.proxyPort = proxyPort;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        HttpsUtil.charset = charset;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        HttpsUtil.contentType = contentType;
    }

    /**
     * Unlike the other settings, this is per instance, and only this class can read it through the
     * private getter.
     */
    private Map<String, String> headers;

    private Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     *
     * 功能描述: 把指定任何字符串转换成GZIP数据
     */
    public static byte[] stringToGzipData(String str, String encoding){
        // A null or empty input string yields null instead of an empty gzip stream.
        if (!TextUtils.isEmpty(str)) {
            if (TextUtils.isEmpty(encoding)) {
                encoding = "UTF-8";
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = null;
            try {
                gzip = new GZIPOutputStream(baos);
                // An unknown encoding name raises UnsupportedEncodingException, which is caught
                // below, and the method returns null.
                gzip.write(str.getBytes(encoding));
                gzip.flush();
                baos.close();
                // Closing the gzip stream writes the gzip trailer, so the bytes must be read from
                // baos after this close to be a complete stream. Closing a ByteArrayOutputStream
                // first has no effect on its contents.
                gzip.close();
                byte[] ba = baos.toByteArray();
                return ba;
            } catch (IOException e) {
            } catch (Throwable e) {
            } finally {
                // Closing the streams again after a successful return is harmless, because a
                // second close does nothing.
                try {
                    baos.close();
                    if(null != gzip) {
                        gzip.close();
                    }
                } catch (IOException e) {
                }
            }
            return null;
        }
        return null;
    }
}
