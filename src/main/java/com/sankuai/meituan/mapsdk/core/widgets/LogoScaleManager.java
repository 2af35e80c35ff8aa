/*
 * Drives the map's logo overlay and scale bar as one widget: it gives both the same gravity and
 * padding, decides which one is opaque, and swaps the logo bitmap as zoom-state gesture codes
 * arrive. init() builds both overlays, so before it most calls either store a value for later or
 * return. Camera callbacks feed shared flags (regionChanged, panGesture, gestureAnimated,
 * shouldShowLogo). These decide when the scale bar replaces the logo and when a delayed
 * ShowLogoRunnable swaps them back. Positions requested while the render surface has no size are
 * parked and applied from onSizeChanged.
 */
package com.sankuai.meituan.mapsdk.core.widgets;

import android.graphics.Bitmap;
import android.view.Gravity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.MapImpl;
import com.sankuai.meituan.mapsdk.core.render.MapRenderer;
import com.sankuai.meituan.mapsdk.core.utils.DisplayUtils;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mapcore.utils.MainThreadExecutor;
import com.sankuai.meituan.mapsdk.maps.CameraMapGestureType;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.MapViewOptions;
import com.sankuai.meituan.mapsdk.maps.model.PointD;
import com.sankuai.meituan.mapsdk.maps.model.VisibleRegion;

/**
 * Visibility is expressed only as alpha 0 or 1 on the two overlays; nothing in this class adds or
 * removes them, so a hidden overlay still exists until destroy().
 */
public final class LogoScaleManager implements MapWidget {
    static {
        Paladin.record(-3316280630446578367L);
    }

    /**
     * Sentinel for pendingGravity and zoomState, meaning no value has been stored yet.
     */
    public static final int NO_VALUE = -1;

    public static final float MIN_ALPHA = 0.0f;

    public static final float MAX_ALPHA = 1.0f;

    /**
     * Default padding in the order right, top, left, bottom used by setLogoPosition: 9 dp on
     * right, left and bottom, none on top. It is a shared mutable array, so instances clone it
     * instead of keeping it.
     */
    public static final int[] mapView = new int[]{DisplayUtils.dpToPx(9.0f), 0,
            DisplayUtils.dpToPx(9.0f), DisplayUtils.dpToPx(9.0f)};

    /**
     * Passed to the ScaleControl built in init(); the two groups of size, flag and four ARGB
     * colors repeat the same values.
     */
    public static final ScaleControl.ScaleStyle DEFAULT_STYLE = new ScaleControl.ScaleStyle(
            DisplayUtils.dpToPx(11.0f),
            true,
            0xFF202020,
            0xFFFFFFFF,
            0xFF202020,
            0xFFFFFFFF,
            DisplayUtils.dpToPx(11.0f),
            true,
            0xFF202020,
            0xFFFFFFFF,
            0xFF202020,
            0xFFFFFFFF
    );

    /**
     * Delay in milliseconds (3 s) before the ShowLogoRunnable posted by onMapLoaded runs;
     * camera-driven returns use the 2 s delay instead.
     */
    public static final long reuseCount = 3000L;

    /**
     * 计算完camera后，延迟刷新时间
     */
    public static final long nativeEngine = 2 * 1000L;

    /**
     * Source of the host view, the renderer surface size, the projection and the destroyed check
     * that several entry points consult.
     */
    public final MapImpl mapImpl;

    /**
     * Supplies the logo bitmap for each type code passed to updateLogo.
     */
    public final LogoImageProvider logoProvider;

    /**
     * Created in init() and null until then, which is why most methods null-check it before
     * acting.
     */
    public LogoOverlay logoOverlay;

    /**
     * Created in init() together with logoOverlay; the visibility paths require both to exist.
     */
    public ScaleControl scaleControl;

    /**
     * 当前比例尺状态
     */
    public int scaleMode = 1;

    /**
     * 获取完padding尺寸后需要重新设置的gravity值
     */
    public int pendingGravity = NO_VALUE;

    /**
     * 获取完padding尺寸后需要重新设置的padding值
     */
    public int[] pendingPadding;

    /**
     * Last code in the 30–34 range that changed the logo; new codes are compared against it so the
     * bitmap is reloaded only on a transition.
     */
    public int zoomState = NO_VALUE;

    /**
     * True while the current camera change counts as a region change; set by updateRegion and
     * cleared at gesture code 5 and in onCameraChangeFinish.
     */
    public boolean regionChanged = false;

    /**
     * Whether the latest camera callback was an animated pan; read when deciding where to schedule
     * the logo's return.
     */
    public boolean panGesture = false;

    /**
     * Animated flag of the latest camera callback; when true, updateRegion treats the change as a
     * region change without measuring any distance.
     */
    public boolean gestureAnimated = false;

    /**
     * False until onMapLoaded; until then updateRegion skips alpha changes and camera events
     * schedule no ShowLogoRunnable.
     */
    public boolean shouldShowLogo = false;


    /**
     * Also the fallback that getLogoGravity returns for unknown codes.
     */
    public static final int DEFAULT_GRAVITY = Gravity.BOTTOM | Gravity.START;

    public boolean scaleControlsEnabled; //屏幕中是否包含比例尺显示/的标示

    /**
     * Gravity currently applied to both overlays; applyLogoPadding replaces it only after the new
     * position validates.
     */
    public int logoGravity;

    /**
     * Current padding as right, top, left, bottom; every assignment stores a clone, never the
     * caller's array.
     */
    public int[] padding;

    /**
     * Cleared by hideLogo; while false the logo stays at alpha 0 and its position is not
     * validated.
     */
    public boolean logoVisible;

    /**
     * When true, a region change shows the scale bar and hides the logo; when false, the logo
     * stays and the scale bar stays hidden.
     */
    public boolean animationEnabled;

    /**
     * The one pending delayed swap back to the logo, or null; createShowLogoRunnable cancels the
     * previous one before replacing it.
     */
    public ShowLogoRunnable showLogoRunnable;

    /**
     * Visible bounds captured at gesture code 6; updateRegion measures corner movement against it
     * and does nothing while it is null.
     */
    public LatLngBounds lastBounds;

    /**
     * Screen distance in pixels that a bounds corner must exceed for the view to count as moved.
     */
    public double cameraChangeThreshold;

    /**
     * Reads options and config only; the overlays are built later in init().
     */
    public LogoScaleManager(MapImpl mapImpl) {
        this.mapImpl = mapImpl;
        scaleControlsEnabled = true;

        logoGravity = DEFAULT_GRAVITY;
        // Cloned so that later changes to this instance's padding never alter the shared default
        // array.
        padding = mapView.clone();
        logoVisible = true;

        animationEnabled = mapImpl.hostMapView.getMapViewOptions().isMapAnimationEnabled();
        logoProvider = new LogoImageProvider(mapImpl.hostMapView.getContext());
        double threshold = MapConfig.getCameraChangeThreshold(mapImpl.hostMapView.getMapKey());
        // The configured threshold is in dp and is converted to pixels so it can be compared with
        // projected screen distances; the log line prints the dp value.
        cameraChangeThreshold = DisplayUtils.dpToPx((float) threshold);
        LogUtil.log("LogoScaleManager - cameraChangeThreshold: " + threshold);
    }

    @Override
    public void init() {
        // Both overlays must exist first, because the alpha, priority and position calls below act
        // on them.
        logoOverlay = new LogoOverlay(mapImpl.renderContext);
        scaleControl = new ScaleControl(mapImpl.renderContext, DEFAULT_STYLE);

        // Initial alpha follows the animation option: with animation the scale bar starts shown
        // and the logo hidden, without it the reverse.
        setLogoAlpha(!animationEnabled);
        setScaleControlAlpha(animationEnabled);

        logoOverlay.setLayoutPriority(3);
        scaleControl.setLayoutPriority(3);

        scaleControl.setScaleMode(scaleMode);

        // Calls applyPadding directly, so the stored position is applied without the surface-size
        // and validity checks of applyLogoPadding.
        applyPadding(padding, logoGravity);
        MapViewOptions mapViewOptions = null;
        if (mapImpl.hostMapView != null) {
            mapViewOptions = mapImpl.hostMapView.getMapViewOptions();
        }
        // The logo bitmap is loaded only when host options exist and the overseas map option is
        // off; otherwise no bitmap is set here.
        if (mapViewOptions != null && !mapViewOptions.isOverseasMapEnabled()) {
            updateLogo(1);
        }
    }

    /**
     * Writes the same padding and gravity to both overlays so they share one anchor; it performs
     * no validation itself.
     */
    private void applyPadding(int[] padding, int gravity) {
        logoOverlay.setPosition(padding, gravity);
        scaleControl.setPosition(padding, gravity);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Swaps the logo bitmap for a type code; before init(), or when the provider returns null, the
     * current bitmap stays. If a runtime patch is registered, PatchProxy handles the call and the
     * body is skipped, as in every method with this preamble.
     */
    private void updateLogo(int type) {
        Object[] objArr = {new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "512c309bb3c0084b83cc8c6aa8ae17d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "512c309bb3c0084b83cc8c6aa8ae17d5");
            return;
        }

        if (logoOverlay == null) {
            return;
        }

        Bitmap logo = logoProvider.getLogo(type);
        if (logo == null) {
            return;
        }

        logoOverlay.setBitmap(logo);
    }

    @Override
    public boolean isScaleControlsEnabled() {
        return scaleControlsEnabled;
    }

    /**
     * Ignored once the map is destroyed, when the value is unchanged, or before init(); in that
     * last case the flag keeps its old value.
     */
    @Override
    public void setScaleControlsEnabled(boolean enabled) {
        if (mapImpl.isDestroyed("setScaleControlsEnabled")) {
            return;
        }

        if (scaleControlsEnabled == enabled || scaleControl == null || logoOverlay == null) {
            return;
        }

        scaleControlsEnabled = enabled;
        updateVisibility(scaleControlsEnabled, regionChanged, animationEnabled);
    }

    /**
     * Handles three cases. Disabled hides both overlays. During a region change, the scale bar
     * shows only with animation and the logo only without it (and only if logoVisible). Otherwise
     * the scale bar is hidden and the logo follows logoVisible. Example: enabled, regionChanged
     * true and animation on give scale alpha 1 and logo alpha 0.
     */
    private void updateVisibility(boolean enabled, boolean regionChanged, boolean animationEnabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : (byte) 0), new Byte(regionChanged ? (byte) 1 : (byte) 0), new Byte(animationEnabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5587ba35487f942e180a6eee2b92d26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5587ba35487f942e180a6eee2b92d26");
        } else if (!enabled) {
            setScaleControlAlpha(false);
            setLogoAlpha(false);
        } else if (regionChanged) {
            setScaleControlAlpha(animationEnabled);
            setLogoAlpha(logoVisible && !animationEnabled);
        } else {
            setScaleControlAlpha(false);
            setLogoAlpha(logoVisible);
        }
    }

    /**
     * Maps the flag to alpha 1 or 0; a no-op before init().
     */
    private void setScaleControlAlpha(boolean visible) {
        Object[] objArr = {new Byte(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31df39fefc8439204e1f748e30fd7269", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "31df39fefc8439204e1f748e30fd7269");
            return;
        }

        if (scaleControl == null) {
            return;
        }
        final float alpha = visible ? MAX_ALPHA : MIN_ALPHA;
        scaleControl.setAlpha(alpha);
    }

    /**
     * Changes only the gravity and keeps the current padding. Passing padding[2], padding[1],
     * padding[0] and padding[3] as left, top, right and bottom rebuilds the same array in the
     * right, top, left, bottom order of the other overload.
     */
    @Override
    public void setLogoPosition(int gravity) {
        Object[] objArr = {new Integer(gravity)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "767974bfc428d17e97e7a998fd3071be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "767974bfc428d17e97e7a998fd3071be");
        } else {
            setLogoPosition(gravity, padding[2], padding[1], padding[0], padding[3]);
        }
    }

    /**
     * Translates the public gravity code and reorders the insets to right, top, left, bottom;
     * applyLogoPadding may then defer or reject the result.
     */
    @Override
    public void setLogoPosition(int gravity, int left, int top, int right, int bottom) {
        applyLogoPadding(getLogoGravity(gravity), new int[]{right, top, left, bottom});
    }

    /**
     * The mode is stored even before init(), and init() passes it to the new ScaleControl; after
     * init it is applied at once and both overlays are refreshed.
     */
    @Override
    public void setScaleMode(int type) {
        scaleMode = type;
        if (scaleControl != null) {
            scaleControl.setScaleMode(scaleMode);
            refreshOverlays();
        }
    }

    /**
     * Cancels any pending ShowLogoRunnable so it cannot raise the logo again; the scale bar stays
     * visible only if a region change is under way and the scale is enabled.
     */
    @Override
    public void hideLogo() {
        if (mapImpl.isDestroyed("hideLogo")) {
            return;
        }

        if (!logoVisible) {
            return;
        }

        logoVisible = false;
        cancelShowLogo();
        if (logoOverlay != null && scaleControl != null) {
            setLogoAlpha(false);
            setScaleControlAlpha(regionChanged && scaleControlsEnabled);
        }
    }

    /**
     * Sets the runnable's cancelled flag as well as removing it from the executor, so a run
     * already dequeued still exits early; the field is then cleared.
     */
    private void cancelShowLogo() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eed4e67af0b360034450d443e9826678", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eed4e67af0b360034450d443e9826678");
        } else if (showLogoRunnable != null) {
            showLogoRunnable.cancel();
            MainThreadExecutor.remove(showLogoRunnable);
            showLogoRunnable = null;
        }
    }

    /**
     * Alpha is only ever 1 or 0; a no-op before init().
     */
    private void setLogoAlpha(boolean visible) {
        if (logoOverlay == null) {
            return;
        }
        final float alpha = visible ? MAX_ALPHA : MIN_ALPHA;
        logoOverlay.setAlpha(alpha);
    }

    @Override
    public boolean isLogoVisible() {
        return logoVisible;
    }

    /**
     * Cancels the previous runnable before creating a new one, so at most one is tracked; the
     * caller posts the result with its own delay.
     */
    private ShowLogoRunnable createShowLogoRunnable() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1753a9c977c759df25d1c291689c9cb", 4611686018427387904L)) {
            return (ShowLogoRunnable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1753a9c977c759df25d1c291689c9cb");
        }

        cancelShowLogo();
        showLogoRunnable = new ShowLogoRunnable();
        return showLogoRunnable;
    }

    /**
     * Refreshes only when both overlays exist, that is, after init().
     */
    private void refreshOverlays() {
        if (logoOverlay != null && scaleControl != null) {
            logoOverlay.refresh();
            scaleControl.refresh();
        }
    }

    /**
     * Re-applies the stored gravity and padding through applyLogoPadding, so they are deferred if
     * the surface still has no size.
     */
    @Override
    public void restoreState() {
        applyLogoPadding(logoGravity, padding);
        setScaleControlsEnabled(scaleControlsEnabled);
    }

    /**
     * Requires a positive size and existing overlays. A position parked by applyLogoPadding is
     * applied and cleared; without one, the overlays are only refreshed, and even that is skipped
     * while the scale bar is disabled.
     */
    @Override
    public void onSizeChanged(int widgetWidth, int widgetHeight, int newWidth, int newHeight) {
        if (widgetWidth <= 0 || widgetHeight <= 0) {
            return;
        }

        if (logoOverlay == null || scaleControl == null) {
            return;
        }

        if (!scaleControlsEnabled && (pendingGravity == NO_VALUE || pendingPadding == null)) {
            return;
        }

        if (pendingGravity != NO_VALUE && pendingPadding != null) {
            applyLogoPadding(pendingGravity, pendingPadding);
            pendingGravity = NO_VALUE;
            pendingPadding = null;
        } else {
            refreshOverlays();
        }
    }

    /**
     * Accepted values are cloned, so the caller's array is never kept.
     */
    private void applyLogoPadding(int gravity, int[] padding) {
        Object[] objArr = {new Integer(gravity), padding};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26a8f5d9a5d25be2052c3eef0f7e8ad2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26a8f5d9a5d25be2052c3eef0f7e8ad2");
            return;
        }

        if (mapImpl.isDestroyed("setLogoScaleWidgetPosition")) {
            return;
        }

        MapRenderer renderer = mapImpl.renderer;
        // With a zero-sized surface the request cannot be measured, so a copy is parked for
        // onSizeChanged and nothing else changes.
        if (renderer.getSurfaceWidth() == 0 || renderer.getSurfaceHeight() == 0) {
            pendingGravity = gravity;
            pendingPadding = padding.clone();
            return;
        }

        if (scaleControl == null || logoOverlay == null) {
            return;
        }

        // The scale bar must always accept the position, and the logo must too while logoVisible;
        // if either rejects it, the previous gravity and padding stay in force.
        boolean success = scaleControl.isPositionValid(padding, gravity);
        if (logoVisible) {
            success = success && logoOverlay.isPositionValid(padding, gravity);
        }
        if (success) {
            logoGravity = gravity;
            this.padding = padding.clone();
            applyPadding(padding, gravity);
        }
    }

    /**
     * Dispatches on gesture codes. Codes 30–34 drive the logo style and 6 captures the visible
     * bounds. Codes 4 and 5 update the zoom and the region state, and 5 may also schedule the
     * logo's return and ends the region change.
     */
    @Override
    public void onCameraChange(int gestureType, CameraPosition position) {
        Object[] objArr = {new Integer(gestureType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0508ee2ad1bf0967f9cd54aa8e48f321", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0508ee2ad1bf0967f9cd54aa8e48f321");
        } else if (gestureType == 30 || gestureType == 31 || gestureType == 32 || gestureType == 33 || gestureType == 34) {
            // 根据手势状态切换logo样式
            if (zoomState == 30 || zoomState == 32 || !(gestureType == 30 || gestureType == 32)) {
                // Reached when the code is not 30 or 32, or when zoomState already is 30 or 32.
                // Each branch fires only on a change. Example: zoomState 30 and code 33 load type
                // 5, and a second 33 does nothing; 30 or 32 here matches no branch.
                if (zoomState != 33 && gestureType == 33) {
                    zoomState = gestureType;
                    updateLogo(5);
                } else if (zoomState != 31 && gestureType == 31) {
                    zoomState = gestureType;
                    updateLogo(3);
                } else if (zoomState != 34 && gestureType == 34) {
                    zoomState = gestureType;
                    updateLogo(7);
                }
            } else {
                // Reached when 30 or 32 follows any other state, including NO_VALUE. Example:
                // zoomState -1 and code 30 set zoomState to 30 and load type 1.
                zoomState = gestureType;
                updateLogo(1);
            }
        }

        // Stores the baseline for updateRegion's distance check; it is null if the projection has
        // no visible region.
        if (gestureType == 6) {
            VisibleRegion visibleRegion = mapImpl.getProjection().getVisibleRegion();
            lastBounds = visibleRegion != null ? visibleRegion.getLatLngBounds() : null;
        }

        // The zoom is pushed to the scale bar on the main thread first, then the region check may
        // switch to the scale bar.
        if (gestureType == 4) {
            notifyZoom(position);
            updateRegion();
        }

        if (gestureType == 5) {
            notifyZoom(position);
            updateRegion();

            // Schedules the return to the logo 2 s later only if this change was a region change,
            // was not an animated pan (onCameraChangeFinish schedules those), and the map is
            // loaded.
            if (regionChanged && !panGesture && shouldShowLogo) {
                MainThreadExecutor.postDelayed(createShowLogoRunnable(), nativeEngine);
            }
            // Reset after the check, so the next camera change starts unflagged.
            regionChanged = false;
        }
    }

    /**
     * An animated change always counts as a region change, and an already flagged one stays so.
     * Otherwise the southwest or northeast corner must have moved past the threshold since
     * lastBounds; a missing bounds on either side ends the check with no change.
     */
    private void updateRegion() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03c2d0f4a8753db2b61e0c4f5091ff6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03c2d0f4a8753db2b61e0c4f5091ff6f");
            return;
        }

        boolean isRegionChange = gestureAnimated;
        if (!isRegionChange) {
            if (regionChanged) {
                isRegionChange = true;
            } else {
                VisibleRegion visibleRegion = mapImpl.getProjection().getVisibleRegion();
                if (visibleRegion == null || visibleRegion.getLatLngBounds() == null || lastBounds == null) {
                    return;
                }
                isRegionChange = isFarApart(visibleRegion.getLatLngBounds().southwest, lastBounds.southwest)
                        || isFarApart(visibleRegion.getLatLngBounds().northeast, lastBounds.northeast);
            }
        }

        // regionChanged is set even before the map loads, but alphas change only after
        // onMapLoaded; the pending return is cancelled so it cannot fire mid-gesture.
        if (isRegionChange) {
            regionChanged = true;
            if (!shouldShowLogo) {
                return;
            }

            cancelShowLogo();
            if (scaleControlsEnabled) {
                final boolean animationEnabled = this.animationEnabled;
                setScaleControlAlpha(animationEnabled);
                setLogoAlpha(logoVisible && !animationEnabled);
            }
        }
    }

    // 两点在屏幕上的距离是否超过阈值
    private boolean isFarApart(LatLng a, LatLng b) {
        Object[] objArr = {a, b};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b144dfc96d6273b7a8f57891c5afccf0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b144dfc96d6273b7a8f57891c5afccf0");
        }

        // Both points are projected to screen pixels and their Euclidean distance is compared with
        // cameraChangeThreshold; a point that fails to project counts as not far. Example:
        // (100,100) and (130,140) are 50 px apart, so a 30 px threshold gives true.
        final PointD a1 = mapImpl.projector.toScreenPoint(a);
        final PointD a2 = mapImpl.projector.toScreenPoint(b);
        if (a1 == null || a2 == null) {
            return false;
        }

        final double distance = Math.sqrt(Math.pow(a2.x - a1.x, 2) + Math.pow(a2.y - a1.y, 2));
        return distance > cameraChangeThreshold;
    }

    /**
     * Posts to the main thread instead of setting the zoom directly; the task reads the zoom from
     * the captured position and checks the scale control for null when it runs.
     */
    private void notifyZoom(CameraPosition position) {
        Object[] objArr = {position};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "39825d066927c765dcae3d908b43da82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "39825d066927c765dcae3d908b43da82");
        } else {
            MainThreadExecutor.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (scaleControl != null) {
                        scaleControl.setZoom(position.zoom);
                    }
                }
            });
        }
    }
    /**
     * Uses the same transition rule as the 30–34 branch of onCameraChange but computes the type
     * first; codes outside 30–34, or a repeat of the current state, return unchanged. Example:
     * zoomState 31 and code 32 skip the inner checks, keep type 1, set zoomState to 32 and load
     * type 1.
     */
    private void updateScaleStyle(int type) {
        Object[] objArr = {new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0508ee2ad1bf0967f9cd54aa8e48f321", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0508ee2ad1bf0967f9cd54aa8e48f321");
            return;
        }

        if (type != 30 && type != 31 && type != 32 && type != 33 && type != 34) {
            return;
        }

        int scaleType = 1;
        if (zoomState == 30 || zoomState == 32 || !(type == 30 || type == 32)) {
            if (zoomState != 33 && type == 33) {
                scaleType = 5;
            } else if (zoomState != 31

                    && type == 31) {
                scaleType = 3;

            } else if (zoomState != 34

                    && type == 34) {
                scaleType = 7;

            } else {
                return;
            }

        }

        zoomState = type;
        updateLogo(scaleType);
    }

    /**
     * Start, move and finish callbacks all refresh the same two flags, so later reads describe the
     * latest callback.
     */
    @Override
    public void onCameraChangeStart(CameraPosition position, boolean animated, CameraMapGestureType gesture) {
        panGesture = isPanGesture(animated, gesture);
        gestureAnimated = animated;
    }

    @Override
    public void onCameraMove(CameraPosition position, boolean animated, CameraMapGestureType gesture) {
        panGesture = isPanGesture(animated, gesture);
        gestureAnimated = animated;
    }

    /**
     * Applies at once by rerunning updateVisibility with the current region state; before init()
     * the alpha setters simply find no overlays.
     */
    @Override
    public void setAnimationEnabled(final boolean enabled) {
        animationEnabled = enabled;
        updateVisibility(scaleControlsEnabled, regionChanged, animationEnabled);
    }

    @Override
    public void onPause() {

    }

    /**
     * An animated pan schedules the logo's return 2 s later once the map is loaded; the region
     * flag is cleared either way.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position, boolean animated, CameraMapGestureType gesture) {
        panGesture = isPanGesture(animated, gesture);
        gestureAnimated = animated;

        if (panGesture && shouldShowLogo) {
            MainThreadExecutor.postDelayed(createShowLogoRunnable(), nativeEngine);
        }
        regionChanged = false;
    }

    /**
     * Only animated callbacks with the PAN gesture count; a pan that is not animated returns
     * false.
     */
    private boolean isPanGesture(boolean animated, CameraMapGestureType gesture) {
        Object[] objArr = {new Byte(animated ? (byte) 1 : (byte) 0), gesture};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5582d0261f487d43c7f4c7f82b0a125", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5582d0261f487d43c7f4c7f82b0a125");
        }

        return animated && gesture == CameraMapGestureType.PAN;
    }

    /**
     * Enables the camera-driven swaps and schedules the first return to the logo after 3 s,
     * replacing any pending one.
     */
    @Override
    public void onMapLoaded() {
        shouldShowLogo = true;
        MainThreadExecutor.postDelayed(createShowLogoRunnable(), reuseCount);
    }

    /**
     * Re-validates the stored position, deferring it if the surface has no size.
     */
    @Override
    public void updateLogoPosition() {
        applyLogoPadding(logoGravity, padding);
    }

    /**
     * Cancels the pending runnable first, so it cannot touch the overlays after they are
     * destroyed.
     */
    @Override
    public void destroy() {
        cancelShowLogo();

        final MapOverlay logoOverlay = this.logoOverlay;
        if (logoOverlay != null) {
            logoOverlay.destroy();
        }
        final ScaleControl scaleControl = this.scaleControl;
        if (scaleControl != null) {
            scaleControl.destroy();
        }
    }

    /**
     * Maps public position codes: 1 to bottom center, 2 to bottom end, and any other value to
     * bottom start.
     */
    private int getLogoGravity(int gravity) {
        Object[] objArr = {new Integer(gravity)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eed703d7194fab78069ee0c4fc1d4497", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eed703d7194fab78069ee0c4fc1d4497");
        }

        switch (gravity) {
            case 1:
                return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            case 2:
                return Gravity.END | Gravity.BOTTOM;
        }
        return DEFAULT_GRAVITY;
    }

    /**
     * Delayed task that ends the region-change display: it shows the logo (if logoVisible and the
     * scale is enabled) and hides the scale bar. Only createShowLogoRunnable constructs it.
     */
    public final class ShowLogoRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set by cancel(); volatile so the write is visible to whichever thread later runs the
         * task.
         */
        public volatile boolean cancelled;

        private ShowLogoRunnable() {
            Object[] objArr = {LogoScaleManager.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "536fa3774179bb21bc5e7d4944be5284", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "536fa3774179bb21bc5e7d4944be5284");
            } else {
                cancelled = false;
            }
        }

        @Override
        public void run() {
            // Clears the outer reference first, so a later cancelShowLogo no longer targets a
            // runnable that has already started.
            showLogoRunnable = null;
            if (mapImpl.isDestroyed("ShowLogoRunnable#run")) {
                return;
            }

            if (cancelled) {
                return;
            }

            if (logoOverlay == null || scaleControl == null) {
                return;
            }

            // The logo returns only if neither hideLogo nor a disabled scale setting has hidden
            // it.
            setLogoAlpha(logoVisible && scaleControlsEnabled);
            setScaleControlAlpha(false);
        }

        private void cancel() {
            cancelled = true;
        }
    }
}
