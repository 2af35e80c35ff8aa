/*
 * Supplies the device-fingerprint library with the values it asks for through DFPInfoProvider: a
 * push token read from Push for the stored application, a channel and UUID taken from
 * DeviceInfo2's token and session id, and fixed strings for the rest. FingerPrintManager.init
 * builds it, and getDeviceFingerprint hands it to MTGuard.
 */
package com.sankuai.wme.fingerprint;

import android.app.Application;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.sankuai.wme.common.bean.DeviceInfo2;

/**
 * <p>
 * FingerPrintInfoProvider 指纹属性提供者 需要提供完整的指纹策略信息
 * </p>
 *
 */
public final class FingerPrintInfoProvider implements DFPInfoProvider {

    private final FingerPrintManager fingerPrintManager;
    private final Application application;

    public FingerPrintInfoProvider(final FingerPrintManager fingerPrintManager, final Application application) {
        this.fingerPrintManager = fingerPrintManager;
        this.application = application;
    }

    @Override
    public String getMagicNumber() {
        return "YOUR_MAGIC_NUMBER";
    }

    @Override
    public String getPushToken() {

        return Push.getToken(application);
    }

    @Override
    public String getChannel() {
        return DeviceInfo2.token;
    }

    @Override
    public String getUUID() {
        return DeviceInfo2.getSessionId();
    }

    @Override
    public String source() {
        return "DP";
    }

    @Override
    public String business() {
        return "DP";
    }

    @Override
    public String dpid() {
        return "DP";
    }

    @Override
    public String optional() {
        // Returning null means no optional data is supplied.
        return null;
    }
}
