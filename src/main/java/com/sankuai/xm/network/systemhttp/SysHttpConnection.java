package com.sankuai.xm.network.systemhttp;

import com.sankuai.xm.network.http.HttpConnection;
import com.sankuai.xm.network.http.OutputStreamCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * HttpConnection over the platform's HttpURLConnection.
 */
public class SysHttpConnection extends HttpConnection {
    private HttpURLConnection mConnection;
    private OutputStreamCallback mOutputStreamCallback;
    private boolean mBodySent;

    @Override
    public void openConnection(String url) throws IOException {
        mConnection = (HttpURLConnection) new URL(url).openConnection();
    }

    @Override
    public URL getURL() {
        return mConnection.getURL();
    }

    @Override
    public void setRequestMethod(String method) throws IOException {
        mConnection.setRequestMethod(method);
    }

    @Override
    public void setConnectTimeout(int timeout) {
        mConnection.setConnectTimeout(timeout);
    }

    @Override
    public void setReadTimeout(int timeout) {
        mConnection.setReadTimeout(timeout);
    }

    @Override
    public void setRequestProperty(String key, String value) {
        mConnection.setRequestProperty(key, value);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return mConnection.getRequestProperties();
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        mConnection.setDoOutput(doOutput);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        mConnection.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setOutputStreamCallback(OutputStreamCallback callback) {
        mOutputStreamCallback = callback;
        if (callback != null) {
            mConnection.setDoOutput(true);
        }
    }

    /**
     * Writes the body once, before the response is read.
     */
    private void sendBody() throws IOException {
        if (mBodySent || mOutputStreamCallback == null) {
            return;
        }
        mBodySent = true;
        OutputStream out = mConnection.getOutputStream();
        try {
            mOutputStreamCallback.writeTo(out);
            out.flush();
        } finally {
            out.close();
        }
    }

    @Override
    public int getResponseCode() throws IOException {
        sendBody();
        return mConnection.getResponseCode();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        sendBody();
        return mConnection.getInputStream();
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return mConnection.getHeaderFields();
    }

    @Override
    public String getHeaderField(String name) {
        return mConnection.getHeaderField(name);
    }

    @Override
    public int getContentLength() {
        return mConnection.getContentLength();
    }

    @Override
    public void disconnect() {
        mConnection.disconnect();
    }
}
