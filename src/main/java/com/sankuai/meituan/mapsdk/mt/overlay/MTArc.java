/*
 * Represents a map arc overlay whose style state lives in three places that its setters keep in
 * step: cached fields, the ArcOptions object and the native overlay. The constructor normalizes
 * the options and copies them into the fields through resolveOptions. initJNIInstance then creates
 * the native peer, but only after a process-wide native mapping has been built and the options
 * carry enough points. Each setter that passes the isUnavailable check writes the field, then the
 * options, then the native side, and most getters return the cached fields without calling native
 * code.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.model.ArcOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.util.OverlayOptionsUtils;

import java.util.Arrays;

/**
 * An arc between two coordinates.
 */
public class MTArc extends MTOverlay<ArcOptions> implements IMTArc {
    // Hotfix redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(933516507343174846L);
    }

    /**
     * Shared by every arc: it starts false and is retried on each initJNIInstance call until
     * NativeEngine.initMTArcMapping reports success, after which no further attempts are made.
     */
    public static boolean mappingInitialized = false;

    /**
     * Cached mirrors of the option values, so getters answer without a native call; setters update
     * them before pushing to native code.
     */
    public boolean isVisible;
    public float zIndex;
    public float strokeWidth;
    public int level;
    public int strokeColor;
    /**
     * The two gradient arrays are either both null or both set to equal-length copies of at least
     * two entries, because every assignment path checks that pairing first.
     */
    public float[] mGradientColorPercentage;
    public int[] mGradientColors;

    /**
     * Runs super(options) first, so getOptions is available to resolveOptions. When a patch
     * handles the call, the body is skipped and the fields keep their Java defaults.
     */
    public MTArc(ArcOptions options) {
        super(options);
        Object[] args = {options};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ed15e316eb0d782e2ddd04ab9c5b4e9b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ed15e316eb0d782e2ddd04ab9c5b4e9b");
            return;
        }
        // Default of true, overwritten by resolveOptions whenever getOptions returns non-null.
        isVisible = true;

        // Options are normalized before being read, so the cached fields reflect the normalized
        // values rather than the raw input.
        OverlayOptionsUtils.normalizeArcOptions(options);

        resolveOptions();
    }

    @Override
    public native void nativeInitialize(ArcOptions options, long instanceid);

    @Override
    public native String nativeGetId();

    @Override
    public native void nativeDestroy();

    /**
     * Pushes a single style change to the native overlay; the Java setters call these only after
     * the isUnavailable check passes.
     */
    private native void nativeUpdateStrokeColor(int strokeColor);

    private native void nativeUpdateStrokeWidth(float strokeWidth);

    private native void nativeUpdateGradientColors(float[] mGradientColorPercentage, int[] mGradientColors);

    public native void nativeUpdateLevel(int level);

    private native LatLngBounds nativeGetBounds();

    public native void nativeUpdateVisible(boolean visible);

    public native void nativeUpdateZIndex(float zIndex);

    @Override
    public void initJNIInstance(long containerHandle) {
        Object[] args = {Long.valueOf(containerHandle)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0b0ca633b0b602b6c33570fbd1723a37",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0b0ca633b0b602b6c33570fbd1723a37");
            return;
        }
        if (!mappingInitialized) {
            mappingInitialized = NativeEngine.initMTArcMapping();
        }
        if (!mappingInitialized) {
            LogUtil.h("Failed to build MTArc mapping.");
            return;
        }

        // A chord tangent angle that is not NaN selects the mode that needs both endpoints. For
        // example, angle 0.3 with a start point but a null end point makes isMissingCommonPoint
        // true, so creation is aborted.
        boolean isMissCentralPoint = !Float.isNaN(options.getChordTanAngle());
        boolean hasStartPoint = options.getStartPoint() != null;
        boolean hasEndPoint = options.getEndPoint() != null;
        boolean hasCenterPoint = options.getCenter() != null;
        boolean isMissingCommonPoint = isMissCentralPoint && (!hasStartPoint || !hasEndPoint);
        // Without a chord tangent angle, a center point alone is enough, and so are both
        // endpoints. Creation fails only when the center is null and at least one endpoint is also
        // null.
        boolean isMissingSideStartEnd = !isMissCentralPoint && !hasCenterPoint && !(hasStartPoint && hasEndPoint);
        if (isMissingCommonPoint || isMissingSideStartEnd) {
            LogUtil.h("Initialization of MTArc failed: missing startPoint|endPoint properties.");
            return;
        }

        super.initJNIInstance(containerHandle);
    }

    /**
     * Copies option values into the fields once, at construction.
     */
    private void resolveOptions() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ae851d7014337baa24c0858f7474cbd0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ae851d7014337baa24c0858f7474cbd0");
            return;
        }
        ArcOptions options = getOptions();
        if (options == null) {
            return;
        }

        strokeColor = options.getStrokeColor();
        strokeWidth = options.getStrokeWidth();
        float[] mGradientColorPercentage = options.getGradientColorPercentage();
        int[] mGradientColors = options.getGradientColors();
        // The gradient is accepted only as a paired set. For example, percentages {0, 0.5, 1} with
        // colors {c1, c2} fail the length-equality check, so both fields stay null and the arc
        // falls back to strokeColor.
        if (mGradientColorPercentage != null && mGradientColorPercentage.length >= 2
                && mGradientColors != null && mGradientColors.length >= 2
                && mGradientColorPercentage.length == mGradientColors.length) {
            // The caller's arrays are copied, so later changes to the options arrays do not alter
            // the cached gradient.
            this.mGradientColorPercentage = Arrays.copyOf(mGradientColorPercentage, mGradientColorPercentage.length);
            this.mGradientColors = Arrays.copyOf(mGradientColors, mGradientColors.length);
        }
        // The level is stored only after conversion, so getLevel returns the converted value and
        // not the raw one from the options.
        level = GlVersionInfo.convertLevel(options.getLevel());
        isVisible = options.isVisible();
        zIndex = options.getZIndex();
    }

    /**
     * 获取Arc的颜色
     *
     * @return strokeColor, Arc的颜色
     */
    @Override
    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * 获取Arc的线条宽度
     *
     * @return strokeWidth, 线条宽度
     */
    @Override
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * 设置Arc的颜色
     *
     * @param strokeColor Arc的颜色
     */
    @Override
    public void setStrokeColor(int strokeColor) {
        Object[] args = {Integer.valueOf(strokeColor)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "21ebe72163991c63e7cc6969b66b3efa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "21ebe72163991c63e7cc6969b66b3efa");
            return;
        }
        // When isUnavailable returns true, the call changes nothing: the field, the options and
        // native state all keep their old values.
        if (isUnavailable()) {
            return;
        }
        this.strokeColor = strokeColor;
        // Writing back into the options keeps them consistent with the field, so anything that
        // reads getOptions later sees the current style.
        getOptions().strokeColor(strokeColor);
        nativeUpdateStrokeColor(strokeColor);
    }

    /**
     * 设置Arc的线条宽度
     *
     * @param strokeWidth Arc的线条宽度
     */
    @Override
    public void setStrokeWidth(float strokeWidth) {
        Object[] args = {Float.valueOf(strokeWidth)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "300e57da527b8ae0efb9959963a6dc81",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "300e57da527b8ae0efb9959963a6dc81");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        this.strokeWidth = strokeWidth;
        getOptions().strokeWidth(strokeWidth);
        nativeUpdateStrokeWidth(strokeWidth);
    }

    @Override
    public float[] getGradientColorPercentage() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6a4291eb5cd4d5f9ceb5973d7394539e",
                4611686018427387904L)) {
            return (float[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6a4291eb5cd4d5f9ceb5973d7394539e");
        }
        if (mGradientColorPercentage == null) {
            return null;
        }
        // Returns a copy so callers cannot alter the cached gradient without going through
        // setGradientColors.
        return Arrays.copyOf(mGradientColorPercentage, mGradientColorPercentage.length);
    }

    @Override
    public int[] getGradientColors() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "572d192e127679f9416dc0b404c6f2e7",
                4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "572d192e127679f9416dc0b404c6f2e7");
        }
        if (mGradientColors == null) {
            return null;
        }
        // Same defensive copy as the percentage getter; the result is null until a valid gradient
        // has been set.
        return Arrays.copyOf(mGradientColors, mGradientColors.length);
    }

    /**
     * 纹理渐变色, colors.length与percentage.length必须相等并且大于1.
     *
     * @param percentage Arc渐变的纹理区间, 范围[0 ~ 1]
     * @param colors     Arc渐变的纹理颜色, 使用0xAARRGGBB格式
     */
    @Override
    public void setGradientColors(float[] percentage, int[] colors) {
        Object[] args = {percentage, colors};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "84d141c49d4fcb74f8c1ebd38c3f77cf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "84d141c49d4fcb74f8c1ebd38c3f77cf");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        // Invalid input is ignored without any error, keeping the previous gradient. Example: null
        // colors, or two percentages with three colors, both return here.
        if (percentage == null || colors == null || percentage.length < 2 || colors.length < 2 || percentage.length != colors.length) {
            return;
        }
        this.mGradientColorPercentage = Arrays.copyOf(percentage, percentage.length);
        this.mGradientColors = Arrays.copyOf(colors, colors.length);
        // The options and the native call both receive the freshly copied field arrays, not the
        // caller's arrays.
        getOptions().gradientColors(mGradientColorPercentage, mGradientColors);
        nativeUpdateGradientColors(mGradientColorPercentage, mGradientColors);
    }

    /**
     * 获取Arc的外接矩形边界
     *
     * @return LatLngBounds
     */
    @Override
    public LatLngBounds getBounds() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5f960e8a95411b48c3e058fa163005ab",
                4611686018427387904L)) {
            return (LatLngBounds) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5f960e8a95411b48c3e058fa163005ab");
        }
        // Returns null for an unavailable arc; otherwise the bounds are computed on the native
        // side on each call rather than cached.
        if (isUnavailable()) {
            return null;
        }
        return nativeGetBounds();
    }

    /**
     * 获取Arc的渲染优先级
     *
     * @return level, Arc的渲染优先级
     */
    public int getLevel() {
        return level;
    }

    /**
     * 设置Arc的渲染优先级
     *
     * @param level Arc的渲染优先级
     */
    @Override
    public void setLevel(int level) {
        Object[] args = {Integer.valueOf(level)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1bea9a81097c5ec1f3de131d22561371",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1bea9a81097c5ec1f3de131d22561371");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        // The same conversion as in resolveOptions, applied before the field, the options and the
        // native side are updated, so all three hold the converted level.
        level = GlVersionInfo.convertLevel(level);
        this.level = level;
        getOptions().level(level);
        nativeUpdateLevel(level);
    }

    /**
     * 判断Arc是否可见
     *
     * @return isVisible, Arc是否可见
     */
    @Override
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * 设置Arc是否可见
     *
     * @param isVisible Arc是否可见
     */
    @Override
    public void setVisible(boolean isVisible) {
        // The boolean is passed to the patch check as a Byte 1 or 0.
        Object[] args = {Byte.valueOf(isVisible ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c35de76602fb6a784adc3a44d8a7d434",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c35de76602fb6a784adc3a44d8a7d434");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        this.isVisible = isVisible;
        getOptions().visible(isVisible);
        // The visibility flag is sent to native code immediately, so toggling it does not recreate
        // the overlay.
        nativeUpdateVisible(isVisible);
    }

    /**
     * 获取Arc在地图Z方向的层次。
     *
     * @return zIndex, 地图覆盖物z轴方向上的顺序
     */
    @Override
    public float getZIndex() {
        return zIndex;
    }

    /**
     * 该方法用于设置同一坐标位置上多个图层的叠加顺序。
     *
     * @param zIndex 地图覆盖物z轴方向上的顺序
     */
    @Override
    public void setZIndex(float zIndex) {
        Object[] args = {Float.valueOf(zIndex)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ad3731152b8877a887fd823712c7b7a5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ad3731152b8877a887fd823712c7b7a5");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        // The zIndex is stored as given, with no conversion, unlike level, which is passed through
        // GlVersionInfo.convertLevel.
        this.zIndex = zIndex;
        getOptions().zIndex(zIndex);
        nativeUpdateZIndex(zIndex);
    }
}
