package com.meituan.mtwebkit;

import java.io.InputStream;
import java.util.Map;

/**
 * A response handed to the page in place of a network load. Responses built from a platform
 * response are immutable: their setters throw.
 */
public class MTWebResourceResponse {
    private final boolean mImmutable;
    private String mMimeType;
    private String mEncoding;
    private int mStatusCode;
    private String mReasonPhrase;
    private Map<String, String> mResponseHeaders;
    private InputStream mInputStream;

    public MTWebResourceResponse(String mimeType, String encoding, InputStream data) {
        mImmutable = false;
        mMimeType = mimeType;
        mEncoding = encoding;
        mInputStream = data;
    }

    public MTWebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase,
                                 Map<String, String> responseHeaders, InputStream data) {
        this(false, mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data);
    }

    public MTWebResourceResponse(boolean immutable, String mimeType, String encoding, int statusCode,
                                 String reasonPhrase, Map<String, String> responseHeaders, InputStream data) {
        mImmutable = immutable;
        mMimeType = mimeType;
        mEncoding = encoding;
        mStatusCode = statusCode;
        mReasonPhrase = reasonPhrase;
        mResponseHeaders = responseHeaders;
        mInputStream = data;
    }

    public void setMimeType(String mimeType) {
        checkMutable();
        mMimeType = mimeType;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setEncoding(String encoding) {
        checkMutable();
        mEncoding = encoding;
    }

    public String getEncoding() {
        return mEncoding;
    }

    public void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase) {
        checkMutable();
        mStatusCode = statusCode;
        mReasonPhrase = reasonPhrase;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getReasonPhrase() {
        return mReasonPhrase;
    }

    public void setResponseHeaders(Map<String, String> headers) {
        checkMutable();
        mResponseHeaders = headers;
    }

    public Map<String, String> getResponseHeaders() {
        return mResponseHeaders;
    }

    public void setData(InputStream data) {
        checkMutable();
        mInputStream = data;
    }

    public InputStream getData() {
        return mInputStream;
    }

    private void checkMutable() {
        if (mImmutable) {
            throw new IllegalStateException("This MTWebResourceResponse is immutable");
        }
    }
}
