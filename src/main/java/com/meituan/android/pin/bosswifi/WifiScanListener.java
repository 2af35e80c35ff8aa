/*
 * Callback base class for a single Wi-Fi scan: onStart and onFinish have empty default bodies,
 * while every subclass must implement onScanSuccess, which receives the list of WifiModel entries,
 * and onScanFail, which receives a WifiError.
 */
package com.meituan.android.pin.bosswifi;

import android.support.annotation.Keep;

import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 扫描结果回调
 */
@Keep
public abstract class WifiScanListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 即将开始扫描
     */
    public void onStart(){

    }

    /**
     * 获取Wi-Fi列表成功
     *
     * @param models Wi-Fi消息列表
     */
    public abstract void onScanSuccess(List<WifiModel> models);

    /**
     * 扫描失败
     *
     * @param wifiError 错误码
     */
    public abstract void onScanFail(WifiError wifiError);
    /**
     * 本次扫描结束
     */
    public void onFinish(){

    }
}
