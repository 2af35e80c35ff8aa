/*
 * Supplies the SDK's host services: version and flavor strings, the debug flag, background
 * execution, user and city ids, and runtime permission requests, each by delegating to a utility
 * or threading library. Both execute methods create a new named thread on every call rather than
 * reusing one, and permission results come back through the caller's callback.
 */
package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.provider.ExtraProviderManager;
import com.meituan.android.pin.bosswifi.spi.model.IPerCallback;
import com.meituan.android.pin.bosswifi.utils.AppUtils2;
import com.meituan.android.pin.bosswifi.utils.CityUtils;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.PinPermissionUtils;
import com.meituan.android.pin.bosswifi.utils.RomUtils;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ExecutorService;

/**
 * 业务
 */
public class BusinessSpiImpl implements IBusinessSpi {

    static {
        Paladin.record(-7855882451961156719L);
    }

    @Override
    public String getSdkVersion() {
        return AppUtils2.getSdkVersion();
    }

    @Override
    public String getSdkFlavor() {
        return AppUtils2.getProjectCode();
    }

    @Override
    public boolean isDebug() {
        return RomUtils.isDebugBuild();
    }

    @Override
    public void execute(String threadName, Runnable runnable) {
        LogUtils2.info("BusinessSpiImpl execute threadName = " + threadName);
        // A fresh single-thread executor per call; calling shutdown right after execute still lets
        // the queued runnable run, then lets the thread end, so executors do not accumulate across
        // calls.
        ExecutorService executor = Jarvis.newSingleThreadScheduledExecutor(threadName);
        executor.execute(runnable);
        executor.shutdown();
    }

    @Override
    public void threadExecute(String threadName, Runnable runnable) {
        LogUtils2.info("BusinessSpiImpl threadExecute threadName = " + threadName);
        // Starts a new named thread directly, with no executor around it.
        Jarvis.newThread(threadName, runnable).start();
    }

    /**
     * An exception from the extras provider is logged and turned into an empty string; a null
     * returned by getUserId itself passes through unchanged.
     */
    @Override
    public String getUserId() {
        try {
            return ExtraProviderManager.getInstance().getExtras().getUserId();
        } catch (Exception e) {
            LogUtils2.error("PinWifiManager", "getUser error e = " + e.getMessage());
        }
        return "";
    }

    @Override
    public String getCityId() {
        return CityUtils.getCityId();
    }

    @Override
    public void requestPermission(String permission, String rationale, final IPerCallback perCallback) {
        PinPermissionUtils.requestPermission2(permission, rationale, (per, result) -> notifyPermissionResult(perCallback, per, result));

    }

    /**
     * With no callback the permission result is dropped.
     */
    private static void notifyPermissionResult(IPerCallback perCallback, String permission, int result) {
        if (perCallback != null) {
            perCallback.onResult(permission, result);
        }
    }
}
