/*
 * Static facade that supplies environment strings to the kernel. Most values come from a pluggable
 * EnvConfig, while model, brand and OS release are read directly from android.os.Build.
 * KernelInfoFactory reads it on every request, so the delegate must be installed through
 * setDelegate before the first read; otherwise every delegate-backed getter yields an empty string
 * and density yields 0. The delegate is process-wide static state with no synchronization. Several
 * getters first consult the Robust hot-patch proxy and return the patched result when one is
 * installed.
 */
package com.meituan.android.pay.uniffi.kernel.impl.env;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeviceEnv {
    /**
     * Single process-wide source for app, user and locale values. It stays null until setDelegate
     * is called and is replaced wholesale by each later call.
     */
    public static EnvConfig delegate;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1030411247002166141L);
    }

    /**
     * Passing null is allowed and returns every delegate-backed getter to its empty-string or zero
     * default.
     */
    public static void setDelegate(EnvConfig delegate) {
        DeviceEnv.delegate = delegate;
    }

    public static String getAppId() {
        EnvConfig envConfig = delegate;
        // The String getters below share this null-to-empty pattern: a missing delegate and a null
        // field both yield "", so callers never receive null. When the value is non-null, the
        // delegate getter is invoked twice, once to test it and once to return it.
        return envConfig == null ? "" : (envConfig.getAppId() != null ? delegate.getAppId() : "");
    }

    public static String getAppVersion() {
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getAppVersion() != null ? delegate.getAppVersion() : "");
    }

    public static String getChannel() {
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getChannel() != null ? delegate.getChannel() : "");
    }

    public static String getDeviceId() {
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getDeviceId() != null ? delegate.getDeviceId() : "");
    }

    public static String getNetworkType() {
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getNetworkType() != null ? delegate.getNetworkType() : "");
    }

    public static String getLocale() {
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getLocale() != null ? delegate.getLocale() : "");
    }

    public static String getTimeZone() {
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getTimeZone() != null ? delegate.getTimeZone() : "");
    }

    public static String getModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a hot patch is registered under this method's string key, isSupport returns true
        // and accessDispatch runs the patched body instead, with its result cast back to String.
        // Otherwise the original code below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "085f4f34030ad678fa6d4a883b7fa1b0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "085f4f34030ad678fa6d4a883b7fa1b0");
        }
        // Concatenating with "" turns a null Build.MODEL into the literal text "null" rather than
        // a null reference. The delegate-backed getters fall back to "" instead.
        return Build.MODEL + "";
    }

    public static String getBrand() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c8b6c51c79f814c6b8aeb6ad6323bc82", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c8b6c51c79f814c6b8aeb6ad6323bc82");
        }
        return Build.BRAND + "";
    }

    public static String getOsVersion() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4385698159ed29f562d9dfa53355980d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4385698159ed29f562d9dfa53355980d");
        }
        // Build.VERSION.RELEASE is the user-visible release string, for example "13", not the
        // numeric API level.
        return Build.VERSION.RELEASE + "";
    }

    public static String getUserId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "56da6f325e5bff178999fb8af57216b2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "56da6f325e5bff178999fb8af57216b2");
        }
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getUserId() != null ? delegate.getUserId() : "");
    }

    public static String getSessionId() {
        // Session, token and country have no patch hook and go straight to the delegate.
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getSessionId() != null ? delegate.getSessionId() : "");
    }

    public static String getToken() {
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getToken() != null ? delegate.getToken() : "");
    }

    public static String getCountry() {
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getCountry() != null ? delegate.getCountry() : "");
    }

    public static String getLanguage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c093d7a24aadab37ad212221b0f44df8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c093d7a24aadab37ad212221b0f44df8");
        }
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getLanguage() != null ? delegate.getLanguage() : "");
    }

    public static String getCarrier() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ab4197495639a9255269736007cd36e5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ab4197495639a9255269736007cd36e5");
        }
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getCarrier() != null ? delegate.getCarrier() : "");
    }

    public static String getRegion() {
        EnvConfig envConfig = delegate;
        return envConfig == null ? "" : (envConfig.getRegion() != null ? delegate.getRegion() : "");
    }

    public static int getScreenDensity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c98511a3e76cebade0b62b9e3b2b627c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c98511a3e76cebade0b62b9e3b2b627c")).intValue();
        }
        EnvConfig envConfig = delegate;
        // Density passes through unchanged from the delegate, and 0 is returned only when no
        // delegate has been set.
        return envConfig == null ? 0 : envConfig.getScreenDensity();
    }
}
