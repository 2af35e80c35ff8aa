/*
 * Builds a fresh RequestContext for the kernel each time getContext is called by snapshotting
 * DeviceEnv into four value groups: app identity, network and locale, device hardware and OS, and
 * a user and session group. Nothing is cached between calls, so a delegate installed or changed
 * later shows up in the next context.
 */
package com.meituan.android.pay.uniffi.kernel.impl.env;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.ContextProvider2;
import com.meituan.android.pay.uniffi.kernel.KernelConfig;
import com.meituan.android.pay.uniffi.kernel.LogEntry;
import com.meituan.android.pay.uniffi.kernel.Os;
import com.meituan.android.pay.uniffi.kernel.RequestContext;
import com.meituan.android.pay.uniffi.kernel.StringPair;
import com.meituan.android.pay.uniffi.kernel.StringQuad;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KernelInfoFactory implements ContextProvider2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3192288099035758458L);
    }

    private KernelConfig createHardwareInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19e766d70685c3732f3e7b61fb5a0169", 4611686018427387904L)) {
            return (KernelConfig) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19e766d70685c3732f3e7b61fb5a0169");
        }
        // Fields are passed in constructor order: user id, session, token, country, language,
        // carrier, region, then screen density. Most of them are plain Strings, so reordering
        // these DeviceEnv calls would misfile values without any compile error.
        return new KernelConfig(DeviceEnv.getUserId(), DeviceEnv.getSessionId(),
                DeviceEnv.getToken(), DeviceEnv.getCountry(), DeviceEnv.getLanguage(), DeviceEnv.getCarrier(),
                DeviceEnv.getRegion(), DeviceEnv.getScreenDensity());
    }

    private StringQuad createAppInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Groups app id, app version, channel and device id, each of which DeviceEnv has already
        // turned into "" when absent.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f707ef8edc19c347b8536ab3b2e6e928", 4611686018427387904L) ? (StringQuad) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f707ef8edc19c347b8536ab3b2e6e928") : new StringQuad(DeviceEnv.getAppId(), DeviceEnv.getAppVersion(), DeviceEnv.getChannel(), DeviceEnv.getDeviceId());
    }

    private StringPair createPlatformInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e19f2995740fedf79fe24198902bd3c", 4611686018427387904L) ? (StringPair) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e19f2995740fedf79fe24198902bd3c") : new StringPair(DeviceEnv.getNetworkType(), DeviceEnv.getLocale());
    }

    private LogEntry createDeviceInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The OS field is fixed to Os.ANDROID rather than read from DeviceEnv. Time zone comes
        // from the delegate, while model, brand and release come from Build.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4097619ad3b1c4d878cc4467a8ac5ad", 4611686018427387904L) ? (LogEntry) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4097619ad3b1c4d878cc4467a8ac5ad") : new LogEntry(DeviceEnv.getTimeZone(), DeviceEnv.getModel(), DeviceEnv.getBrand(), Os.ANDROID, DeviceEnv.getOsVersion());
    }

    @Override
    public final RequestContext getContext() {
        // Java evaluates the four builder calls left to right, so app info is read first and
        // hardware info last. Each builder can be replaced by a hot patch independently.
        return new RequestContext(createAppInfo(), createPlatformInfo(), createDeviceInfo(), createHardwareInfo());
    }
}
