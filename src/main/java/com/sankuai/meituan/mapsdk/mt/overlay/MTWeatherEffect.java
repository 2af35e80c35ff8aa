/*
 * Controls a native weather effect through a JNI wrapper. initJNIInstance builds the shared
 * weather mapping before the inherited binding runs, and each setter forwards its argument
 * straight to native code. No values are cached in Java, so there are no getters. Every call does
 * nothing while the wrapper is unavailable.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;

public class MTWeatherEffect extends MTJNIObject implements IMTWeatherEffect {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared across instances. It is set by the first successful mapping build and retried on each
     * initJNIInstance while false.
     */
    public static boolean mappingInitialized;

    static {
        Paladin.record(1642642705477998787L);
    }

    @Override
    public void initJNIInstance(long nativePtr) {
        if (!mappingInitialized) {
            mappingInitialized = NativeEngine.initMTWeatherEffectMapping();
        }

        // Without the mapping, the inherited initJNIInstance is not called and nothing is bound.
        if (!mappingInitialized) {
            LogUtil.h("Failed to build MTWeatherEffect mapping.");
            return;
        }
        super.initJNIInstance(nativePtr);
    }

    @Override
    public void setWeatherType(int weatherType) {
        if (isUnavailable()) {
            return;
        }

        nativeSetWeatherType(weatherType);
    }

    @Override
    public void setWeatherIntensity(float weatherIntensity) {
        if (isUnavailable()) {
            return;
        }

        nativeSetWeatherIntensity(weatherIntensity);
    }

    @Override
    public void setWeatherAutoUpdate(boolean auto) {
        if (isUnavailable()) {
            return;
        }

        nativeSetWeatherAutoUpdate(auto);
    }

    @Override
    public void disableWeather() {
        if (isUnavailable()) {
            return;
        }

        nativeDisableWeather();
    }

    @Override
    public void setLevel(int level) {
        if (isUnavailable()) {
            return;
        }

        nativeSetLevel(level);
    }

    @Override
    public void setZIndex(float zIndex) {
        if (isUnavailable()) {
            return;
        }

        nativeSetZIndex(zIndex);
    }

    @Override
    public native void nativeInitialize(long ptr);

    @Override
    public native void nativeDestroy();

    private native void nativeSetWeatherAutoUpdate(boolean auto);

    private native void nativeDisableWeather();

    private native void nativeSetWeatherIntensity(float weatherIntensity);

    private native void nativeSetWeatherType(int weatherType);

    private native void nativeSetZIndex(float zIndex);

    private native void nativeSetLevel(int level);
}
