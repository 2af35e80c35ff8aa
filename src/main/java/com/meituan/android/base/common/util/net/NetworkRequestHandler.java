/*
 * Contract for a component that exposes a request address and lets listeners register for the JSON
 * string result.
 */
package com.meituan.android.base.common.util.net;

/**
 * 提供一个网络请求地址，并可添加/移除接收结果字符串的回调
 */
public interface NetworkRequestHandler {
    public interface Callback2{
        public void onResult(String jsonString);
    }

    public String getAddress();
    public void addCallback(Callback2 callback2);
    public void removeCallback(Callback2 callback2);
}
