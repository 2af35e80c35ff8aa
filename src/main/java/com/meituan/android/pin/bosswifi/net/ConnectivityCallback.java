package com.meituan.android.pin.bosswifi.net;

/**
 * 定义网络连通性追踪回调接口
 */
public interface ConnectivityCallback {
    /**
     * 定义网络联通状态回调
     *
     * @param isConnected {@code true} 表示已经连上网,{@code false} 表示未连接网络
     */
    void onConnectivityChanged(boolean isConnected);
}
