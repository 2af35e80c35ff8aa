package com.sankuai.xm.network.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * One HTTP exchange, in the shape of HttpURLConnection. A request body is given as an
 * OutputStreamCallback and written when the response is first asked for.
 */
public abstract class HttpConnection {

    public abstract void openConnection(String url) throws IOException;

    public abstract URL getURL();

    public abstract void setRequestMethod(String method) throws IOException;

    public abstract void setConnectTimeout(int timeout);

    public abstract void setReadTimeout(int timeout);

    public abstract void setRequestProperty(String key, String value);

    public abstract Map<String, List<String>> getRequestProperties();

    public abstract void setDoOutput(boolean doOutput);

    public abstract void setChunkedStreamingMode(int chunkLength);

    public abstract void setOutputStreamCallback(OutputStreamCallback callback);

    public abstract int getResponseCode() throws IOException;

    public abstract InputStream getInputStream() throws IOException;

    public abstract Map<String, List<String>> getHeaderFields();

    public abstract String getHeaderField(String name);

    public abstract int getContentLength();

    public abstract void disconnect();
}
