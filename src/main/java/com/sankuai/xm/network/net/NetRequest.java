package com.sankuai.xm.network.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * 网络请求数据: url, method (0 GET, 1 POST, 2 PUT, 3 DELETE), headers, body text, connect and read
 * timeouts in milliseconds (0 or less means the client default), and an optional mock target.
 */
public class NetRequest {
    private String mUrl;
    private int mMethod;
    private Map<String, String> mHeaders;
    private String mBody;
    private long mConnectTime;
    private long mReadTime;
    private String mMockUrl;
    private Map<String, String> mMockExtraHeaders;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public int getMethod() {
        return mMethod;
    }

    public void setMethod(int method) {
        mMethod = method;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setHeaders(Map<String, String> headers) {
        mHeaders = headers;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    /**
     * Reads the stream to its end as UTF-8 text; a null stream or a read failure leaves no body.
     */
    public void setBody(InputStream input) {
        if (input == null) {
            mBody = null;
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = input.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            mBody = out.toString("UTF-8");
        } catch (Exception e) {
            mBody = null;
        }
    }

    public long getConnectTime() {
        return mConnectTime;
    }

    public void setConnectTime(long connectTime) {
        mConnectTime = connectTime;
    }

    public long getReadTime() {
        return mReadTime;
    }

    public void setReadTime(long readTime) {
        mReadTime = readTime;
    }

    public String getMockUrl() {
        return mMockUrl;
    }

    public void setMockUrl(String mockUrl) {
        mMockUrl = mockUrl;
    }

    public Map<String, String> getMockExtraHeaders() {
        return mMockExtraHeaders;
    }

    public void setMockExtraHeaders(Map<String, String> mockExtraHeaders) {
        mMockExtraHeaders = mockExtraHeaders;
    }
}
