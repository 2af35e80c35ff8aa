/*
 * Mutable holder for the result of a network request: status code, header map, body text, error
 * message, a read count and a tunnel value. Fields are public and also exposed through plain
 * getters and setters, so callers may set them either way, and nothing is validated or copied.
 */
package com.sankuai.xm.network.net;

import com.meituan.android.paladin.Paladin;

import java.util.Map;

/**
 * @description 网络请求返回数据封装类，包含状态码、Map类型的headers以及String类型的数据
 */
public class NetResponse {

    /**
     * Stays 0 until a status code is set.
     */
    public int mStatusCode;
    public Map<String, String> mHeaders;
    public String mData;
    public String mErrorMsg;
    public long mReadCount;
    /**
     * Defaults to -1 until setTunnel is called.
     */
    public int mTunnel = -1;

    static {
        Paladin.record(-6232502688627976930L);
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * Stores the given map reference, so later changes to that map show through getHeaders.
     */
    public void setHeaders(Map<String, String> headers) {
        mHeaders = headers;
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

    public void setErrorMsg(String msg) {
        this.mErrorMsg = msg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public long getReadCount() {
        return mReadCount;
    }

    public void setReadCount(long count) {
        this.mReadCount = count;
    }

    public void setTunnel(int tunnel) {
        mTunnel = tunnel;
    }

    public int getTunnel() {
        return mTunnel;
    }
}
