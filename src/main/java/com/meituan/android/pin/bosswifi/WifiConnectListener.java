/*
 * Callback base class for Wi-Fi authentication and connection results: onConnect, onStart and
 * onFinish have empty bodies and can be overridden selectively, while every subclass must
 * implement onSuccess, which receives the resulting WifiModel, and onFail, which receives a
 * WifiError.
 */
package com.meituan.android.pin.bosswifi;

import android.support.annotation.Keep;

import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Wi-Fi连接结果回调
 */
@Keep
public abstract class WifiConnectListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 即将开始认证/连接（可以显示Loading）
     */
    public void onConnect() {

    }

    /**
     * 开始认证/连接
     */
    public void onStart() {

    }

    /**
     * 认证/连接结束
     */
    public void onFinish() {

    }

    /**
     * Wi-Fi连接回调
     *
     * @param model Wi-Fi消息体
     */
    public abstract void onSuccess(WifiModel model);

    /**
     * Wi-Fi连接失败
     *
     * @param wifiError 错误码
     */
    public abstract void onFail(WifiError wifiError);

}
