/*
 * Contract for Wi-Fi connectors: tag each attempt with a source, then connect with a request and
 * an optional listener for start, success, failure and finish.
 */
package com.meituan.android.pin.bosswifi.connector;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.pin.bosswifi.WifiConnectListener;
import com.meituan.android.pin.bosswifi.model.request.ConnectRequest;
import com.meituan.android.pin.bosswifi.tracker.ConnectSource;

/**
 * wifi 链接器
 */
@Keep
public interface IWifiConnector {

    /**
     * In BaseWifiConnector the stored source tags every tracker report.
     */
    void setConnectSource(@NonNull ConnectSource source);

    /**
     * 尝试链接 wifi
     *
     * @param request  wifi基础信息
     * @param listener 链接成功/失败回调
     */
    void connect(@NonNull ConnectRequest request, @Nullable WifiConnectListener listener);

}
