/*
 * Holds a Java-side copy of one arrow overlay's properties and passes each change on to a native
 * engine object through JNI. The constructor normalizes the ArrowOptions and copies them into
 * fields. initJNIInstance sets up the JNI mapping, which all arrows share, on first use, and only
 * then hands the native handle to the parent. Most setters first check isUnavailable(), then
 * update the field, usually the options object, and finally call the matching native update.
 * Getters only read the cached fields and never query native code.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.model.ArrowOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.util.OverlayOptionsUtils;

import java.util.List;

/**
 * MTArrow类，MT地图引擎类型的箭头
 */
public class MTArrow extends MTOverlay<ArrowOptions> implements IMTArrow {

    /**
     * Every guarded method below reads this; when PatchProxy reports a redirect for that method,
     * the call is dispatched there and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 用于标识底层JNI的Mapping是否已经初始化。
     */
    public static boolean mappingInitialized;

    /**
     * Caller data that is only stored and returned; it is never written to the options or sent to
     * native code.
     */
    public Object object;

    public float zIndex;
    public boolean isVisible = true;
    /**
     * True when the options are not a 3D model; in that case height, heightUnit, color and
     * minPitch keep their Java defaults.
     */
    public boolean flat;
    /**
     * Clamped to zero or more when resolved, so an options height of -5 is stored as 0.
     */
    public float height;

    public List<LatLng> latLngs;
    public int color;

    public ArrowOptions.HeightUnit heightUnit;
    public int topSurfaceColor;
    public int outlineColor;
    public float outlineWidth;
    /**
     * Starts at 1.0 and is not read from the options; only setAlpha, directly or through
     * setOpacity, changes it.
     */
    public float alpha = 1.0f;

    /**
     * MTArrow支持的最大的zoom值,默认20
     */
    public float maxZoom = DEFAULT_OVERLAY_MAX_ZOOM;

    /**
     * MTArrow支持的最小的zoom值,默认0.0f
     */
    public float minZoom = DEFAULT_OVERLAY_MIN_ZOOM;

    /**
     * These defaults seed maxZoom and minZoom. They are compile-time constants, so the field
     * initializers above can use them. The zoom setters store any value as given.
     */
    public static final float DEFAULT_OVERLAY_MAX_ZOOM = 20.0f;
    public static final float DEFAULT_OVERLAY_MIN_ZOOM = 0.0f;

    /**
     * Read from the options only in the 3D branch of resolveOptions.
     */
    public float minPitch;

    static {
        // Runs once, when the class is loaded.
        Paladin.record(-7109837995811867423L);
    }

    /**
     * 构造函数，初始化
     * @param options {@link ArrowOptions}
     */
    public MTArrow(final ArrowOptions options) {
        // Java requires the super call first; resolveOptions later reads the options back through
        // getOptions().
        super(options);
        Object[] os = {options};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a3bcba614f77e7e39d7071fa7c0e6e40",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a3bcba614f77e7e39d7071fa7c0e6e40");
            return;
        }
        // Normalization runs before resolveOptions so the fields copy the normalized values.
        OverlayOptionsUtils.normalizeArrowOptions(options);
        resolveOptions();
    }

    /**
     * Copies the option values into the cached fields. The height, unit, color and min pitch are
     * read only when the options describe a 3D model.
     */
    private void resolveOptions() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a104b65722db91fbef08fe8133727678",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a104b65722db91fbef08fe8133727678");
            return;
        }
        ArrowOptions options = getOptions();
        // With no options every field keeps its initializer, so isVisible stays true and alpha
        // stays 1.0.
        if (options == null) {
            return;
        }

        latLngs = options.getPoints();
        topSurfaceColor = options.getTopSurfaceColor();
        outlineColor = options.getOutlineColor();
        outlineWidth = options.getOutlineWidth();
        flat = !options.is3DModel();

        if (!flat) {
            // Math.max(0, h) maps a negative height such as -2.5 to 0 and leaves 3.0 unchanged.
            height = Math.max(0, options.getHeight());
            heightUnit = options.getUnit();
            color = options.getColor();
            minPitch = options.getMinPitch();
        }

        isVisible = options.isVisible();
        zIndex = options.getZIndex();
    }

    /**
     * Creates the shared JNI mapping if it does not exist yet, and hands the native handle to the
     * parent only when the mapping exists and the options have points.
     */
    @Override
    public void initJNIInstance(long nativeInstance) {
        Object[] os = {new Long(nativeInstance)};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dec3a4b0540008160dba33d7365d05b0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "dec3a4b0540008160dba33d7365d05b0");
            return;
        }
        // 第一次新建MTArrow时才初始化JNI->Native的mapping
        if (!mappingInitialized) {
            // When the native call returns false the flag stays false, so the next arrow tries the
            // mapping again.
            mappingInitialized = NativeEngine.initMTArrowMapping();
        }

        // If either check fails, the parent initialization is skipped and only an error is logged.
        if (mappingInitialized  && getOptions().getPoints() != null) {
            super.initJNIInstance(nativeInstance);
        } else {
            LogUtil.logError("Failed to build MTArrow mapping. Initialization of MTArrow failed: missing points properties.");
        }
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    /**
     * Stores the value after GlVersionInfo.normalizeAlpha and sends that same value to native
     * code. Unlike most setters here, it does not write it to the options.
     */
    @Override
    public void setAlpha(final float alpha) {
        Object[] os = {new Float(alpha)};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3e7fb736c248d6c628b49d2ff57cb0e9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3e7fb736c248d6c628b49d2ff57cb0e9");
            return;
        }
        // When the overlay is unavailable, neither the Java field nor the native object changes.
        if (isUnavailable()) {
            return;
        }
        this.alpha = GlVersionInfo.normalizeAlpha(alpha);
        nativeUpdateAlpha(this.alpha);
    }

    /**
     * 设置箭头的点和宽度
     *
     * @param points
     * @param width
     */
    @Override
    public void setPoints(final List<LatLng> points, final float width) {
        Object[] os = {points, new Float(width)};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8e45be91ad54935ba9d879984230f6f6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8e45be91ad54935ba9d879984230f6f6");
            return;
        }
        if (isUnavailable() || points == null) {
            return;
        }
        // Keeps the caller's list reference, so getPoints returns that same list.
        latLngs = points;
        float mWidth = Math.max(0.0f, width);
        getOptions().points(points);
        getOptions().width(mWidth);
        nativeUpdatePoints(points, mWidth);
    }

    @Override
    public List<LatLng> getPoints() {
        return latLngs;
    }

    @Override
    public int getTopSurfaceColor() {
        return topSurfaceColor;
    }

    /**
     * Updates the cached color, the options and the native object, in that order.
     */
    @Override
    public void setTopSurfaceColor(int color) {
        Object[] os = {new Integer(color)};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f05c3be1bad64512496fd216ac3560d8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "f05c3be1bad64512496fd216ac3560d8");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        topSurfaceColor = color;
        getOptions().topSurfaceColor(topSurfaceColor);
        nativeUpdateTopSurfaceColor(color);
    }

    @Override
    public int getOutlineColor() {
        return outlineColor;
    }

    /**
     * Follows the same field, then options, then native order as the other color setter.
     */
    @Override
    public void setOutlineColor(int color) {
        Object[] os = {new Integer(color)};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "065b23bdfcec7dc35537a2670eaa9e38",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "065b23bdfcec7dc35537a2670eaa9e38");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        outlineColor = color;
        getOptions().outlineColor(outlineColor);
        nativeUpdateOutlineColor(color);
    }

    @Override
    public float getOutlineWidth() {
        return outlineWidth;
    }

    /**
     * Stores the width as given, with no clamping to zero as setPoints applies.
     */
    @Override
    public void setOutlineWidth(float w) {
        Object[] os = {new Float(w)};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "df527cc36c1c0bc3947942d985b27ccc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "df527cc36c1c0bc3947942d985b27ccc");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        outlineWidth = w;
        getOptions().outlineWidth(outlineWidth);
        nativeUpdateOutlineWidth(outlineWidth);
    }

    @Override
    public Object getObject() {
        return object;
    }

    /**
     * Has no availability check and no native call, so it works on any instance.
     */
    @Override
    public void setObject(final Object object) {
        this.object = object;
    }

    @Override
    public float getMaxZoomLevel() {
        return maxZoom;
    }

    @Override
    public float getMinZoomLevel() {
        return minZoom;
    }

    /**
     * When redirected, the result comes back boxed as a Float; otherwise the opacity is simply the
     * cached alpha.
     */
    @Override
    public float getOpacity() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e6e9319786d59dd3822ce2906fec74c7",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "e6e9319786d59dd3822ce2906fec74c7");
        }
        return getAlpha();
    }

    /**
     * The availability check happens here and again inside setAlpha, which normalizes and applies
     * the value.
     */
    @Override
    public void setOpacity(final float opacity) {
        Object[] os = {new Float(opacity)};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1cc389072d580363ea509ddce5643939",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1cc389072d580363ea509ddce5643939");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        setAlpha(opacity);
    }

    /**
     * Updates only the field and the native object; the options are left unchanged.
     */
    @Override
    public void setMaxZoomLevel(final float maxZoom) {
        Object[] os = {new Float(maxZoom)};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "44bf4f0891795b7f0d0ada29dbd2e818",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "44bf4f0891795b7f0d0ada29dbd2e818");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        this.maxZoom = maxZoom;

        nativeUpdateMaxZoomLevel(this.maxZoom);
    }

    /**
     * Like setMaxZoomLevel, it does not compare the new value against maxZoom.
     */
    @Override
    public void setMinZoomLevel(final float minZoom) {
        Object[] os = {new Float(minZoom)};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ee663ce21c47f674f80040d427562fef",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ee663ce21c47f674f80040d427562fef");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        this.minZoom = minZoom;

        nativeUpdateMinZoomLevel(this.minZoom);
    }

    /**
     * Native side of initialization. It receives the options object and the handle that
     * initJNIInstance passed in.
     */
    @Override
    public native void nativeInitialize(ArrowOptions mtLineOptions, long nativeInstance);

    @Override
    public native void nativeDestroy();

    @Override
    public native String nativeGetId();

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * The flag is boxed as a Byte of 1 or 0 for the redirect arguments. The value is then written
     * to the field, the options and native code.
     */
    @Override
    public void setVisible(boolean visible) {
        Object[] os = {new Byte(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3512f18d2488b5c683bcca0ef4a191a8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3512f18d2488b5c683bcca0ef4a191a8");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        isVisible = visible;
        getOptions().visible(isVisible);
        nativeUpdateVisible(visible);
    }

    @Override
    public float getZIndex() {
        return zIndex;
    }

    /**
     * Updates the cached z-index, the options and the native object, in that order.
     */
    @Override
    public void setZIndex(float zIndex) {
        Object[] os = {new Float(zIndex)};
        ChangeQuickRedirect changeQuickRedirect = MTArrow.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "832644c30cd25f35ddfa9235b07242c1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "832644c30cd25f35ddfa9235b07242c1");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        this.zIndex = zIndex;
        getOptions().zIndex(zIndex);
        nativeUpdateZIndex(zIndex);
    }

    /**
     * Most of the native updates below are private and reached only through the guarded setters.
     * nativeUpdateVisible and nativeUpdateZIndex are public, so callers can reach them directly,
     * bypassing the availability check.
     */
    private native void nativeUpdatePoints(final List<LatLng> latLngs, final float width);

    private native void nativeUpdateAlpha(final float alpha);

    private native void nativeUpdateMaxZoomLevel(final float maxZoom);

    private native void nativeUpdateMinZoomLevel(final float minZoom);
    public native void nativeUpdateVisible(boolean visible);

    private native void nativeUpdateTopSurfaceColor(int color);

    private native void nativeUpdateOutlineColor(int color);

    private native void nativeUpdateOutlineWidth(float w);

    public native void nativeUpdateZIndex(float zIndex);
}
