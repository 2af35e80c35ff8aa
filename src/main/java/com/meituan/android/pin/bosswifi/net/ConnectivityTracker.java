package com.meituan.android.pin.bosswifi.net;

/**
 * 网络连通性追踪器
 */
public interface ConnectivityTracker {
    /**
     * 开启网络连通性追踪
     */
    void start();

    /**
     * 停止网络连通性追踪
     */
    void stop();

    /**
     * 判断网络是否连通
     *
     * @return {@code true} 表示已经连上线，{@code false} 表示未连接
     */
    boolean isConnected();

    /**
     * 获取网络连通性状态
     *
     * @return 网络连通性状态
     */
    NetworkConnectivityTracker.NetworkStatus getNetworkStatus();

    /**
     * 用于添加联网状态监听
     *
     * @param connectivityListener 网络状态监听
     */
    void addListener(NetworkConnectivityTracker.ConnectivityListener connectivityListener);

    /**
     * 用于移除联网状态监听
     *
     * @param connectivityListener 网络状态监听
     */
    void removeListener(NetworkConnectivityTracker.ConnectivityListener connectivityListener);

    /**
     * 定时检查网络是否连通
     *
     * @param isRepeat    是否需要重复执行
     * @param delayMillis 时间间隔
     */
    void scheduleCheck(boolean isRepeat, long delayMillis);
}
