/*
 * Wraps a circle overlay whose state lives in three places: the public fields, the CircleOptions
 * held by the MTOverlay base, and the native engine object. The constructor normalizes the options
 * and copies them into the fields. initJNIInstance then links the native side once the shared
 * class mapping exists and a center is set. Each setter returns early when isUnavailable() is
 * true. Otherwise it writes the field, then the options, then the engine, so the getters (which
 * read only the fields) and the options agree with what the engine was told.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.model.CircleOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.util.OverlayOptionsUtils;

public class MTCircle extends MTOverlay<CircleOptions> implements IMTCircle {

    static {
        Paladin.record(4741700628958245176L);
    }

    /**
     * Shared by every MTCircle and set from NativeEngine.initMTCircleMapping() on the first
     * initJNIInstance call. Once true it is never retried; while false, each later init tries
     * again.
     */
    public static boolean mappingInitialized;

    /**
     * The fields below are cached copies of the option values. Getters return these rather than
     * reading the options, so resolveOptions and every setter must keep them in step.
     */
    public double radius;
    public LatLng center;
    public boolean isMask;
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public boolean isVisible;
    public float zIndex;
    public int level;

    public MTCircle(CircleOptions options) {
        super(options);
        // This default survives when getOptions() returns null and resolveOptions exits early.
        this.isVisible = true;
        // Normalization runs before resolveOptions, so the copied field values are the normalized
        // ones.
        OverlayOptionsUtils.normalizeCircleOptions(options);
        resolveOptions();
    }

    private void resolveOptions() {
        CircleOptions options = getOptions();
        if (options == null) {
            return;
        }
        this.radius = options.getRadius();
        this.center = options.getCenter();
        this.isMask = options.isMask();
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        // Stored through GlVersionInfo.normalizeLevel, the same path setLevel uses.
        this.level = GlVersionInfo.normalizeLevel(options.getLevel());
        this.isVisible = options.isVisible();
        this.zIndex = options.getZIndex();
    }

    @Override
    public void initJNIInstance(long nativePtr) {
        if (!mappingInitialized) {
            mappingInitialized = NativeEngine.initMTCircleMapping();
        }
        // A circle without a center is never linked to the engine: the error is logged and the
        // base initialization is skipped.
        if (!mappingInitialized || getOptions().getCenter() == null) {
            LogUtil.error("Failed to build MTCircle mapping. Initialization of MTCircle failed: missing center properties.");
            return;
        }
        super.initJNIInstance(nativePtr);
    }

    @Override
    public LatLng getCenter() {
        return this.center;
    }

    @Override
    public void setCenter(LatLng center) {
        // A null center is ignored, leaving the previous center in the field, the options and the
        // engine.
        if (isUnavailable() || center == null) {
            return;
        }
        this.center = center;
        getOptions().center(center);

        // engine
        nativeUpdateCenter(center);
    }

    @Override
    public double getRadius() {
        return radius;
    }

    @Override
    public void setRadius(double radius) {
        if (isUnavailable()) {
            return;
        }
        // Negative radii are clamped, e.g. -5.0 becomes 0.0, and the clamped value is the one
        // cached, stored in the options and sent to the engine.
        radius = Math.max(0, radius);
        this.radius = radius;
        getOptions().radius(radius);

        // engine
        nativeUpdateRadius(radius);
    }

    @Override
    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        if (isUnavailable()) {
            return;
        }
        this.strokeWidth = strokeWidth;
        getOptions().strokeWidth(strokeWidth);

        // engine
        nativeUpdateStrokeWidth(strokeWidth);
    }

    @Override
    public int getStrokeColor() {
        return strokeColor;
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        if (isUnavailable()) {
            return;
        }
        this.strokeColor = strokeColor;
        // The engine call that follows takes the alpha read from the options after this color has
        // been stored there.
        getOptions().strokeColor(strokeColor);
        // engine
        nativeUpdateStrokeColor(strokeColor, getOptions().getCircleStrokeAlpha());
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public void setFillColor(int fillColor) {
        if (isUnavailable()) {
            return;
        }
        this.fillColor = fillColor;
        // As with the stroke, the alpha is read from the options after the fill color is stored.
        getOptions().fillColor(fillColor);

        // engine
        nativeUpdateFillColor(fillColor, getOptions().getCircleAlpha());
    }

    @Override
    public void setMask(boolean isMask) {
        if (isUnavailable()) {
            return;
        }
        this.isMask = isMask;
        getOptions().mask(isMask);

        // engine
        nativeUpdateIsMask(isMask);
    }

    @Override
    public boolean isMask() {
        return isMask;
    }

    @Override
    public boolean contains(LatLng latLng) {
        // Unavailable circles and null points report false; otherwise hit-testing is left entirely
        // to the native engine.
        if (isUnavailable() || latLng == null) {
            return false;
        }
        // is in overlay engine
        return nativeContains(latLng);
    }

    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        if (isUnavailable()) {
            return;
        }
        this.level = GlVersionInfo.normalizeLevel(level);
        getOptions().level(this.level);

        // engine
        nativeUpdateLevel(this.level);
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public void setVisible(boolean visible) {
        if (isUnavailable()) {
            return;
        }
        this.isVisible = visible;
        getOptions().visible(visible);

        // engine
        nativeUpdateVisible(this.isVisible);
    }

    @Override
    public float getZIndex() {
        return zIndex;
    }

    @Override
    public void setZIndex(float zIndex) {
        if (isUnavailable()) {
            return;
        }
        this.zIndex = zIndex;
        getOptions().zIndex(zIndex);

        // engine
        nativeUpdateZIndex(zIndex);
    }

    private native void nativeUpdateCenter(LatLng center);

    private native void nativeUpdateRadius(double radius);

    private native void nativeUpdateFillColor(int fillColor, float alpha);

    private native void nativeUpdateStrokeColor(int strokeColor, float alpha);

    private native void nativeUpdateIsMask(boolean isMask);

    private native void nativeUpdateStrokeWidth(float strokeWidth);

    public native void nativeUpdateVisible(boolean visible);

    public native void nativeUpdateZIndex(float zIndex);

    public native void nativeUpdateLevel(int level);

    private native boolean nativeContains(LatLng latLng);

    @Override
    public native String nativeGetId();

    @Override
    public native void nativeInitialize(CircleOptions options, long nativePtr);

    @Override
    public native void nativeDestroy();

}
