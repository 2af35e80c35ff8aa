package com.dianping.dataservice.mapi.impl;

import com.dianping.apache.http.NameValuePair;
import com.dianping.dataservice.BasicResponse;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.model.SimpleMsg;

import java.util.List;

/**
 * Plain MApiResponse: status code, decoded result, headers, raw bytes, error, and whether (and
 * when) it came from the cache. A failed response's error is turned into a SimpleMsg by message().
 */
public class BasicMApiResponse extends BasicResponse implements MApiResponse {

    /**
     * Error of a response whose http status is not a success.
     */
    public static final SimpleMsg ERROR_STATUS = new SimpleMsg(-1, "error", "http status error", 0, 0, null);
    /**
     * Error of a response whose body cannot be decoded.
     */
    public static final SimpleMsg ERROR_MALFORMED = new SimpleMsg(-1, "error", "malformed response", 0, 0, null);

    private final int statusCode;
    private final List<NameValuePair> headers;
    private final byte[] rawData;
    private final boolean isCache;
    private final long lastCacheTime;

    public BasicMApiResponse(int statusCode, Object result, List<NameValuePair> headers, byte[] rawData, Object error) {
        this(statusCode, result, headers, rawData, error, false, 0);
    }

    public BasicMApiResponse(int statusCode, Object result, List<NameValuePair> headers, byte[] rawData, Object error,
                             boolean isCache, long lastCacheTime) {
        super(result, error);
        this.statusCode = statusCode;
        this.headers = headers;
        this.rawData = rawData;
        this.isCache = isCache;
        this.lastCacheTime = lastCacheTime;
    }

    /**
     * The error as a SimpleMsg: itself when it is one, else a message carrying statusCode and the
     * error's text.
     */
    public static SimpleMsg message(int statusCode, Object error) {
        if (error instanceof SimpleMsg) {
            return (SimpleMsg) error;
        }
        String content = error instanceof Throwable ? String.valueOf(((Throwable) error).getMessage())
                : String.valueOf(error);
        return new SimpleMsg(statusCode, "error", content, 0, 0, null);
    }

    @Override
    public SimpleMsg message() {
        return message(statusCode, error());
    }

    @Override
    public int statusCode() {
        return statusCode;
    }

    @Override
    public List<NameValuePair> headers() {
        return headers;
    }

    @Override
    public byte[] rawData() {
        return rawData;
    }

    @Override
    public boolean isCache() {
        return isCache;
    }

    @Override
    public long lastCacheTime() {
        return lastCacheTime;
    }
}
