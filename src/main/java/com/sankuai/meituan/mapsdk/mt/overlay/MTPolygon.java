/*
 * Wraps a map polygon drawn by a native engine, keeping a Java-side copy of its style properties
 * alongside the PolygonOptions it was built from. The constructor normalizes the options and
 * copies them into the cached fields. initJNIInstance later binds the native object once a pointer
 * arrives and reports the assigned id to a listener. Every setter that reaches native code follows
 * the same order: it stops if the overlay is unavailable, updates the cached field, mirrors the
 * value into the options, then pushes it to native code. Getters read only the cached fields,
 * never native state.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.PolygonOptions;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.util.OverlayOptionsUtils;

import java.util.ArrayList;
import java.util.List;

public final class MTPolygon extends MTOverlay<PolygonOptions> implements IMTPolygon {
    /**
     * Fewest vertices accepted. resolveOptions, initJNIInstance and setPoints all drop smaller
     * point lists, so a list of two points is rejected while three pass.
     */
    public static final int POLYGON_MINIMUM_POINTS = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all instances and set by the first successful NativeEngine.initMTPolygonMapping
     * call. While it is false, each initJNIInstance call tries again.
     */
    public static boolean mappingInitialized;

    /**
     * Owned copy of the vertices, kept apart from the options' own list. It stays empty when the
     * options held fewer than three points.
     */
    public List<LatLng> points;
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public boolean clickable;
    public BitmapDescriptor fillTexture;
    public Object tag;
    public int level;
    public boolean isVisible;
    public float zIndex;

    static {
        Paladin.record(-4134069790595810366L);
    }

    public MTPolygon(PolygonOptions options) {
        super(options);
        // 热修复补丁拦截
        Object[] args = {options};
        // When PatchProxy.isSupport reports a redirect for this constructor, accessDispatch runs
        // instead and the list creation and option resolution below are skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "247cd6963152281114d19c687a3f4509",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "247cd6963152281114d19c687a3f4509");
            return;
        }
        // Created before resolveOptions, which copies vertices into this list rather than adopting
        // the options' list.
        this.points = new ArrayList<>();
        // Runs before resolveOptions so the cached fields are read from the options after
        // normalization.
        OverlayOptionsUtils.normalizePolygonOptions(options);
        resolveOptions();
    }

    /**
     * Copies the options into the cached fields. With null options, null points or under three
     * points it returns before touching any field. That leaves the Java defaults (zero width and
     * colors, invisible, not clickable) and an empty point list.
     */
    private void resolveOptions() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "891956435abc97543bac6d4245b08a79",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "891956435abc97543bac6d4245b08a79");
            return;
        }
        PolygonOptions options = getOptions();
        if (options == null || options.getPoints() == null || options.getPoints().size() < POLYGON_MINIMUM_POINTS) {
            return;
        }
        // Reference check: if both names pointed at one list, clear() would empty the source
        // before addAll could copy from it.
        if (points != options.getPoints()) {
            points.clear();
            points.addAll(options.getPoints());
        }
        strokeWidth = options.getStrokeWidth();
        strokeColor = options.getStrokeColor();
        fillColor = options.getFillColor();
        fillTexture = options.getFillTexture();
        clickable = options.isClickable();
        isVisible = options.isVisible();
        tag = options.getTag();
        // The level goes through the same normalization that setLevel applies, so the cached value
        // may differ from the raw option.
        level = GlVersionInfo.normalizeLevel(options.getLevel());
        zIndex = options.getZIndex();
    }

    @Override
    public final void initJNIInstance(long nativePtr) {
        Object[] args = {Long.valueOf(nativePtr)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3723cbf975b18c5557e887fad374c032",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3723cbf975b18c5557e887fad374c032");
            return;
        }
        // Only a failed build leaves the flag false, so a later call tries to build the mapping
        // again.
        if (!mappingInitialized) {
            mappingInitialized = NativeEngine.initMTPolygonMapping();
        }
        // An empty cached list, left by resolveOptions for short inputs, fails here. The call then
        // logs and returns with nothing bound.
        if (!mappingInitialized || getPoints() == null || getPoints().size() < POLYGON_MINIMUM_POINTS) {
            LogUtil.h("Failed to build MTPolygon mapping. Initialization MTPolygon are incorrect.");
            return;
        }
        // An invalid pointer returns silently, without the log line above.
        if (!checkNativePtrValid(nativePtr)) {
            return;
        }
        // Both this wrapper and its options go to native code. The id is read only after this
        // call, so it comes from the initialized object.
        nativeInitialize(this, options, nativePtr);

        String id = getId();
        // The inherited listener learns the id as soon as binding succeeds.
        behaviorListener.onIdAssigned(id);
    }

    @Override
    public final List<LatLng> getPoints() {
        return points;
    }

    @Override
    public final void setPoints(List<LatLng> points) {
        Object[] args = {points};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a7aff90b8e659220d7fd42d459a0e281",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a7aff90b8e659220d7fd42d459a0e281");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        if (points == null || points.size() < POLYGON_MINIMUM_POINTS) {
            LogUtil.d("points == null or points.size < 3");
            return;
        }
        // Passing the very list that getPoints() returned skips the copy, since clearing it would
        // wipe the input. The native update below still runs, so in-place edits to that list are
        // pushed.
        if (points != this.getPoints()) {
            this.points.clear();
            this.points.addAll(points);
            // The options keep their own list, which is cleared and refilled so it matches the
            // cached vertices.
            this.getOptions().getPoints().clear();
            this.getOptions().addAll(points);
        }
        // Sends the cached list, which equals the input on both branches.
        nativeUpdatePoint(getPoints());
    }

    private native void nativeUpdatePoint(List<LatLng> points);

    @Override
    public final float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public final void setStrokeWidth(float strokeWidth) {
        Object[] args = {Float.valueOf(strokeWidth)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f1e82022106e6e040c2d452b6484a3cd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f1e82022106e6e040c2d452b6484a3cd");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        this.strokeWidth = strokeWidth;
        // The options are updated too, so they stay in step with the live overlay.
        super.getOptions().strokeWidth(strokeWidth);
        nativeUpdateStrokeWidth(strokeWidth);
    }

    private native void nativeUpdateStrokeWidth(float width);

    @Override
    public final int getStrokeColor() {
        return strokeColor;
    }

    @Override
    public final void setStrokeColor(int strokeColor) {
        Object[] args = {Integer.valueOf(strokeColor)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "28540041471d7198e4ab67e5dfd97ee0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "28540041471d7198e4ab67e5dfd97ee0");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        this.strokeColor = strokeColor;
        super.getOptions().strokeColor(strokeColor);
        nativeUpdateStrokeColor(strokeColor);
    }

    private native void nativeUpdateStrokeColor(int color);

    @Override
    public final int getFillColor() {
        return fillColor;
    }

    @Override
    public final void setFillColor(int fillColor) {
        Object[] args = {Integer.valueOf(fillColor)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "74c4a2834973e10889da02e02a06477f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "74c4a2834973e10889da02e02a06477f");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        this.fillColor = fillColor;
        super.getOptions().fillColor(fillColor);
        nativeUpdateFillColor(fillColor);
    }

    private native void nativeUpdateFillColor(int color);

    @Override
    public final void setClickable(boolean clickable) {
        // PatchProxy receives the flag boxed as a Byte: 1 for true and 0 for false.
        Object[] args = {Byte.valueOf(clickable ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a3045203fb75453dd8d62f52fb6b9eb8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a3045203fb75453dd8d62f52fb6b9eb8");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        this.clickable = clickable;
        super.getOptions().clickable(clickable);
        nativeUpdateClickable(clickable);
    }

    @Override
    public final boolean isClickable() {
        return clickable;
    }

    private native void nativeUpdateClickable(boolean clickable);

    @Override
    public final boolean contains(LatLng point) {
        Object[] args = {point};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e591e76d5ebdd25d8e12bb16a77760ea",
                4611686018427387904L)) {
            // The redirected path returns the dispatcher's result unboxed as a Boolean.
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e591e76d5ebdd25d8e12bb16a77760ea");
        }
        if (isUnavailable() || point == null) {
            return false;
        }
        return nativeContains(point);
    }

    private native boolean nativeContains(LatLng point);

    @Override
    public final void setFillTexture(final BitmapDescriptor fillTexture) {
        Object[] args = {fillTexture};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "793290df070dc8e3f4eccd8bd0706876",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "793290df070dc8e3f4eccd8bd0706876");
            return;
        }
        if (isUnavailable()) {
            return;
        }

        this.fillTexture = fillTexture;
        super.getOptions().fillTexture(fillTexture);
        nativeUpdateNativeFillTexture(fillTexture);
    }

    @Override
    public final BitmapDescriptor getFillTexture() {
        return this.fillTexture;
    }

    private native void nativeUpdateNativeFillTexture(BitmapDescriptor drawable);

    @Override
    public final Object getTag() {
        return this.tag;
    }

    @Override
    public final void setTag(Object obj) {
        Object[] args = {obj};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0b5e631a9fd039fff98e6954394d2777",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0b5e631a9fd039fff98e6954394d2777");
            return;
        }
        this.tag = obj;
        super.getOptions().tag(obj);
    }

    public final int getLevel() {
        return this.level;
    }

    @Override
    public final void setLevel(int level) {
        Object[] args = {Integer.valueOf(level)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dbc4aacc81216cb0adb4fbc8d49c995c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dbc4aacc81216cb0adb4fbc8d49c995c");
            return;
        }
        if (isUnavailable()) {
            return;
        }

        // The normalized value replaces the argument, so the field, the options and native code
        // all receive the same level.
        level = GlVersionInfo.normalizeLevel(level);
        this.level = level;
        super.getOptions().level(level);
        nativeUpdateLevel(level);
    }

    public final native void nativeUpdateLevel(int level);

    @Override
    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public final void setVisible(boolean visible) {
        Object[] args = {Byte.valueOf(visible ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "75e8acc2a95f76385216e24884023521",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "75e8acc2a95f76385216e24884023521");
            return;
        }
        if (isUnavailable()) {
            return;
        }

        this.isVisible = visible;
        super.getOptions().visible(visible);
        nativeUpdateVisible(visible);
    }

    public final native void nativeUpdateVisible(boolean visible);

    @Override
    public final float getZIndex() {
        return this.zIndex;
    }

    @Override
    public final void setZIndex(float zIndex) {
        Object[] args = {Float.valueOf(zIndex)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0a1f92aecc486cc8bc46545884e809c3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0a1f92aecc486cc8bc46545884e809c3");
            return;
        }
        if (isUnavailable()) {
            return;
        }

        this.zIndex = zIndex;
        super.getOptions().zIndex(zIndex);
        nativeUpdateZIndex(zIndex);
    }

    public final native void nativeUpdateZIndex(float zIndex);

    @Override
    public final native void nativeDestroy();

    @Override
    public final native String nativeGetId();

    /**
     * Receives the wrapper itself, together with its options and the pointer.
     */
    private native void nativeInitialize(MTPolygon polygon, PolygonOptions options, long nativePtr);
}
