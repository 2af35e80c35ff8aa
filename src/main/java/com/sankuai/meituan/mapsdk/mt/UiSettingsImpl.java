/*
 * Adapts the IUiSettings interface onto a native map engine. Gesture, logo, scale and compass
 * settings are forwarded to INativeEngine, some after translating Android gravity values or
 * filtering out unsupported values. The zoom buttons are handled in Java: their enabled flag,
 * position and margins live in fields, so they can be set before any views exist. bindZoomControls
 * later attaches a LinearLayout and ZoomControlView, replays that stored state onto them and
 * registers this object as the zoom listener, whose callbacks animate the camera through the
 * engine. Most methods first ask PatchProxy whether a replacement is registered and, if so,
 * dispatch to it instead of running their own body.
 */
package com.sankuai.meituan.mapsdk.mt;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.utils.DisplayUtils;
import com.sankuai.meituan.mapsdk.core.widgets.ZoomControlView;
import com.sankuai.meituan.mapsdk.mapcore.report.MapLoadReporterService;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.interfaces.IUiSettings;
import com.sankuai.meituan.mapsdk.maps.model.TransitionMode;
import com.sankuai.meituan.mapsdk.mt.engine.INativeEngine;

/**
 * Also serves as the ZoomControlView.OnZoomListener, receiving button presses only after
 * bindZoomControls has registered it.
 */
public final class UiSettingsImpl implements IUiSettings, ZoomControlView.OnZoomListener {

    /**
     * Engine that receives every forwarded setting and the zoom animations; none of the forwarding
     * methods check it for null, so it must be set before any of them run.
     */
    public INativeEngine nativeEngine;
    public Context context;
    /**
     * Passed together with context to MapLoadReporterService when scale controls are turned off.
     */
    public String mapId;

    /**
     * Set only by bindZoomControls and null until then; while it is null, layout changes are
     * stored in the fields but not applied to any view.
     */
    public LinearLayout zoomContainer;
    public ZoomControlView zoomControl;
    /**
     * Requested enabled state, kept even before a ZoomControlView is bound so that binding can
     * apply it; the constructor sets it to true.
     */
    public boolean zoomControlsEnabled;
    /**
     * Position code read by applyZoomLayout: 1 puts the controls on the right edge, vertically
     * centred, and any other value puts them bottom right; the constructor sets it to 2.
     */
    public int zoomPosition;
    /**
     * Four margins in left, top, right, bottom order, read at indexes 0 to 3 by applyZoomLayout,
     * so any array stored here needs at least four entries.
     */
    public int[] zoomMargins;

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;

    /**
     * Default zoom margins, each DisplayUtils.dpToPx(9f); the constructor clones the array so that
     * no instance holds the shared static one.
     */
    public static final int[] DEFAULT_MARGINS;

    /**
     * Static redirect handle passed to every PatchProxy.isSupport and accessDispatch call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2649118501896222028L);
        DEFAULT_MARGINS = new int[]{
                DisplayUtils.dpToPx(9f), DisplayUtils.dpToPx(9f), DisplayUtils.dpToPx(9f), DisplayUtils.dpToPx(9f)
        };
    }

    /**
     * Sets the zoom defaults and assigns the fields before calling reloadWidget, which needs
     * nativeEngine to be set because it calls into the engine.
     */
    public UiSettingsImpl(INativeEngine nativeEngine, Context context, String mapId) {
        Object[] args = {nativeEngine, context, mapId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports a replacement for this method, the arguments go to accessDispatch
        // and the original body is skipped; the same guard opens most of the methods below.
        if (PatchProxy.isSupport(args, this, redirect, false, "37b31e998e6fa00b1b5f7a75247b4188", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "37b31e998e6fa00b1b5f7a75247b4188");
        } else {
            this.zoomControlsEnabled = true;
            this.zoomPosition = 2;
            this.zoomMargins = DEFAULT_MARGINS.clone();
            this.nativeEngine = nativeEngine;
            this.context = context;
            this.mapId = mapId;
            reloadWidget();
        }
    }

    @Override
    public final void setAllGesturesEnabled(boolean allowed) {
        // The boolean is packed as a Byte holding 1 or 0 so it fits the Object[] that the
        // PatchProxy calls take; the other boolean setters pack their argument the same way.
        Object[] args1 = {new Byte(allowed ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args1, this, changeQuickRedirect1, false, "8585cb3b976640ff223afde765029e0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args1, this, changeQuickRedirect1, false, "8585cb3b976640ff223afde765029e0a");
        } else {
            nativeEngine.setAllGesturesEnabled(allowed);
        }
    }

    @Override
    public final boolean isAllGesturesEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When patched, the dispatched result is cast to boolean; otherwise the engine's own flag
        // is returned, because this class keeps no copy of gesture state.
        return (boolean) (PatchProxy.isSupport(args, this, redirect, false, "8189125c7dfdc810bca9caad0be42a87", 4611686018427387904L) ? PatchProxy.accessDispatch(args, this, redirect, false, "8189125c7dfdc810bca9caad0be42a87") : nativeEngine.isAllGesturesEnabled());
    }

    @Override
    public final boolean isZoomGesturesEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return (boolean) (PatchProxy.isSupport(args, this, redirect, false, "b880c9c992b6bf993171f2a741f69c72", 4611686018427387904L) ? PatchProxy.accessDispatch(args, this, redirect, false, "b880c9c992b6bf993171f2a741f69c72") : nativeEngine.isZoomGesturesEnabled());
    }

    @Override
    public final void setZoomGesturesEnabled(boolean allowed) {
        Object[] args = {new Byte(allowed ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "22d4830614ec9f7fed2ef10fe389231a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "22d4830614ec9f7fed2ef10fe389231a");
        } else {
            nativeEngine.setZoomGesturesEnabled(allowed);
        }
    }

    @Override
    public final void setTiltGesturesEnabled(boolean allowed) {
        Object[] args = {new Byte(allowed ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "c5b017f590f91b1c227b56b6c5dd993d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "c5b017f590f91b1c227b56b6c5dd993d");
        } else {
            nativeEngine.setTiltGesturesEnabled(allowed);
        }
    }

    @Override
    public final boolean isTiltGesturesEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return (boolean) (PatchProxy.isSupport(args, this, redirect, false, "1cf62f42d8c78b2c49ca80b3f4abbd63", 4611686018427387904L) ? PatchProxy.accessDispatch(args, this, redirect, false, "1cf62f42d8c78b2c49ca80b3f4abbd63") : nativeEngine.isTiltGesturesEnabled());
    }

    @Override
    public final boolean isScrollGesturesEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return (boolean) (PatchProxy.isSupport(args, this, redirect, false, "20f339a8e83267e9735d6319b4fb9ee1", 4611686018427387904L) ? PatchProxy.accessDispatch(args, this, redirect, false, "20f339a8e83267e9735d6319b4fb9ee1") : nativeEngine.isScrollGesturesEnabled());
    }

    @Override
    public final void setScrollGesturesEnabled(boolean allowed) {
        Object[] args = {new Byte(allowed ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "1fb90376fd430bca66bc2fa346b667d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "1fb90376fd430bca66bc2fa346b667d9");
        } else {
            nativeEngine.setScrollGesturesEnabled(allowed);
        }
    }

    @Override
    public final void setRotateGesturesEnabled(boolean allowed) {
        Object[] args = {new Byte(allowed ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "14d6ea4334a5ec9314f59bc798adea99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "14d6ea4334a5ec9314f59bc798adea99");
        } else {
            nativeEngine.setRotateGesturesEnabled(allowed);
        }
    }

    @Override
    public final boolean isRotateGesturesEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return (boolean) (PatchProxy.isSupport(args, this, redirect, false, "1e07f27bb55e18cef0d7f65f02bd71ac", 4611686018427387904L) ? PatchProxy.accessDispatch(args, this, redirect, false, "1e07f27bb55e18cef0d7f65f02bd71ac") : nativeEngine.isRotateGesturesEnabled());
    }

    @Override
    public final void setGestureScaleByMapCenter(boolean isFocusMapCenter) {
        Object[] args = {new Byte(isFocusMapCenter ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "422dbc8bc2446837a61869bdc69eb9c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "422dbc8bc2446837a61869bdc69eb9c8");
        } else {
            // Forwarded unchanged; isScaleByMapCenter reads the value back from the engine rather
            // than from a field.
            nativeEngine.setGestureScaleByMapCenter(isFocusMapCenter);
        }
    }

    @Override
    public final boolean isScaleByMapCenter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return (boolean) (PatchProxy.isSupport(args, this, redirect, false, "2d54668affb727f372466d0db82e217a", 4611686018427387904L) ? PatchProxy.accessDispatch(args, this, redirect, false, "2d54668affb727f372466d0db82e217a") : nativeEngine.isScaleByMapCenter());
    }

    @Override
    public final void setInertiaScaleEnabled(boolean inertiaScaleEnabled) {
        Object[] args = {new Byte(inertiaScaleEnabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "6dfc9907e661c17871fc73bfe3cfa616", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "6dfc9907e661c17871fc73bfe3cfa616");
        } else {
            nativeEngine.setInertiaScaleEnabled(inertiaScaleEnabled);
        }
    }

    @Override
    public final boolean isInertiaScaleEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return (boolean) (PatchProxy.isSupport(args, this, redirect, false, "ddc3ce996c8c0e0b1b5040c76120d101", 4611686018427387904L) ? PatchProxy.accessDispatch(args, this, redirect, false, "ddc3ce996c8c0e0b1b5040c76120d101") : nativeEngine.isInertiaScaleEnabled());
    }

    @Override
    public final void setLogoEnabled(boolean enable) {

    }

    @Override
    public final void setLogoPosition(int i) {
        Object[] args = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "c099aa2e98c232113c1d7837c4f31118", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "c099aa2e98c232113c1d7837c4f31118");
        } else {
            // Sends the position code with NaN in all four margin slots, whereas
            // setLogoPositionWithMargin forwards the caller's margins through the same engine
            // method.
            nativeEngine.setLogoPosition(i, Float.NaN, Float.NaN, Float.NaN, Float.NaN);

        }
    }

    @Override
    public final void setLogoPositionWithMargin(int i, int i2, int i3, int i4, int i5) {
        Object[] args = {new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "ce8a817f5b0389015bd16d0d1189820e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "ce8a817f5b0389015bd16d0d1189820e");
        } else {
            // All five values are forwarded in the order received, without conversion.
            nativeEngine.setLogoPosition(i, i2, i3, i4, i5);
        }
    }

    @Override
    public final int getLogoPosition() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return (int) (PatchProxy.isSupport(args, this, redirect, false, "b4bf086cefdfb1779623a5f3ce67a7aa", 4611686018427387904L) ? PatchProxy.accessDispatch(args, this, redirect, false, "b4bf086cefdfb1779623a5f3ce67a7aa") : nativeEngine.getLogoPosition());
    }

    @Override
    public final boolean isLogoEnabled() {
        return true;
    }

    @Override
    public final void hideLogo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2f1383f2503d00e3150194cb4ae22d15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2f1383f2503d00e3150194cb4ae22d15");
        } else {
            // Hiding goes through the engine's logo visibility call with false.
            nativeEngine.setLogoVisible(false);
        }
    }

    @Override
    public final void setScaleControlsEnabled(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "71d7a43f495514a81909e61daf0f7c1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "71d7a43f495514a81909e61daf0f7c1f");
        } else {
            // The engine is updated first; only disabling is reported, with context and mapId, so
            // setScaleControlsEnabled(true) sends no report.
            nativeEngine.setScaleEnabled(enabled);
            if (!enabled) {
                MapLoadReporterService.reportScaleControlsDisabled(context, mapId);
            }
        }
    }

    @Override
    public final boolean isScaleControlsEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return (boolean) (PatchProxy.isSupport(args, this, redirect, false, "80d2dfc5e11e3c1103bd7bb38da03014", 4611686018427387904L) ? PatchProxy.accessDispatch(args, this, redirect, false, "80d2dfc5e11e3c1103bd7bb38da03014") : nativeEngine.isScaleEnabled());
    }

    @Override
    public final void setScaleViewPosition(int nGravity) {
        Object[] args = {new Integer(nGravity)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "812bd911c4b663a36b384fa6f83e8448", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "812bd911c4b663a36b384fa6f83e8448");
        } else {
            // Like setLogoPosition, passes the gravity unchanged and NaN for the four margins.
            nativeEngine.setScalePosition(nGravity, Float.NaN, Float.NaN, Float.NaN, Float.NaN);
        }
    }

    @Override
    public final void setLogoScalePosition(int i, int i2, int i3, int i4, int i5) {
        Object[] args = {new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "8946feb6e886d308046004d118fce334", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "8946feb6e886d308046004d118fce334");
        } else {
            // Goes to the engine's scale position, the same call setScaleViewPosition makes with
            // NaN margins, but here with the caller's four values.
            nativeEngine.setScalePosition(i, i2, i3, i4, i5);
        }
    }

    @Override
    public final void setScaleTextAlignment(int align) {
        Object[] args = {new Integer(align)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "906e9e6f6ab5270305872608c33c9ed9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "906e9e6f6ab5270305872608c33c9ed9");
            return;
        }
        // Only 0, 1 and 2 reach the engine; for example, align 3 or -1 returns without any engine
        // call.
        if (align == ALIGN_LEFT || align == ALIGN_CENTER || align == 2)
            nativeEngine.setScaleTextAlignment(align);
    }

    @Override
    public final void setCompassEnabled(boolean flag) {
        // Forwarded directly, with no PatchProxy guard before it.
        nativeEngine.setCompassEnabled(flag);
    }

    @Override
    public final boolean isCompassEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return (boolean) (PatchProxy.isSupport(args, this, redirect, false, "113fa3a7061f72236533e5b969b39c0d", 4611686018427387904L) ? PatchProxy.accessDispatch(args, this, redirect, false, "113fa3a7061f72236533e5b969b39c0d") : nativeEngine.isCompassEnabled());
    }

    @Override
    public final void setCompassPosition(int position) {
        Object[] args = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "89b1dbf992e345d9be7e97b146749350", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "89b1dbf992e345d9be7e97b146749350");
            return;
        }
        // Map the gravity to the engine's compass position index; other gravities are ignored
        int enginePosition = 1;
        // Matches use exact equality, so BOTTOM | LEFT is ignored, because Gravity.START carries
        // an extra relative-direction bit beyond LEFT. By contrast, TOP | END maps to 5, and
        // Gravity.CENTER matches no branch and returns.
        if (position == (Gravity.BOTTOM | Gravity.START)) {
            enginePosition = 0;
        } else if (position == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)) {
            enginePosition = 1;
        } else if (position == (Gravity.BOTTOM | Gravity.END)) {
            enginePosition = 2;
        } else if (position == (Gravity.TOP | Gravity.START)) {
            enginePosition = 3;
        } else if (position == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
            enginePosition = 4;
        } else if (position == (Gravity.TOP | Gravity.END)) {
            enginePosition = 5;
        } else {
            return;
        }

        // Only the index is supplied; the four margin slots are NaN.
        nativeEngine.setCompassPosition(enginePosition, Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    }

    @Override
    public final void setCompassMargins(int left, int top, int right, int bottom) {
        Object[] args = {new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "3db11fad291ba4356f308d9e116170c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "3db11fad291ba4356f308d9e116170c1");
        } else {
            // The position slot is NaN, and the margins go to the engine in top, bottom, left,
            // right order, which differs from this method's left, top, right, bottom parameter
            // order.
            nativeEngine.setCompassPosition(Float.NaN, top, bottom, left, right);
        }
    }

    @Override
    public final void setIndoorControlsEnabled(boolean enabled) {
    }

    @Override
    public final boolean isIndoorControlsEnabled() {
        return false;
    }

    @Override
    public final void setIndoorControlsPosition(int position) {
    }

    @Override
    public final void setIndoorControlsMargins(int left, int top, int right, int bottom) {
    }

    @Override
    public final void reloadWidget() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b78c513309e5d6422e41c7ec6a2471ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b78c513309e5d6422e41c7ec6a2471ff");
        } else {
            // Mode is 1 when DisplayUtils.useAlternateWidgetStyle() returns true and 0 otherwise;
            // the constructor calls this once, and later calls send the mode again.
            int mode = DisplayUtils.useAlternateWidgetStyle() ? 1 : 0;
            nativeEngine.setWidgetStyleMode(mode);
        }
    }

    public final void bindZoomControls(LinearLayout zoomContainer, ZoomControlView zoomControl) {
        Object[] args = {zoomContainer, zoomControl};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "de61d1ce48f5f7eb172059a62c7494a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "de61d1ce48f5f7eb172059a62c7494a6");
            return;
        }
        // If either argument is null, any earlier binding and listener stay as they were.
        if (zoomContainer == null || zoomControl == null) {
            return;
        }
        this.zoomContainer = zoomContainer;
        this.zoomControl = zoomControl;
        zoomControl.setOnZoomListener(this);
        // Replays state recorded while no views were bound, since setZoomControlsEnabled and
        // applyZoomLayout only stored fields then; for example, setZoomPosition(1) before binding
        // puts the container at the right centre here.
        setZoomControlsEnabled(zoomControlsEnabled);
        // applyZoomLayout casts the container's layout params to FrameLayout.LayoutParams, so the
        // container must already have such params or this throws.
        applyZoomLayout(zoomPosition, zoomMargins);
    }

    @Override
    public void onZoomIn() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "35dd237fd210fcc27442a49710a0245d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "35dd237fd210fcc27442a49710a0245d");
            return;
        }
        // Animates one zoom step in over 300 ms with the default transition and no completion
        // callback; the bound ZoomControlView triggers it through the listener set in
        // bindZoomControls.
        nativeEngine.animateCamera(
                CameraUpdateFactory.zoomIn(),
                300L,
                null,
                TransitionMode.DEFAULT);
    }

    @Override
    public void onZoomOut() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a810d11587bb037f0d3da79a490fa039", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a810d11587bb037f0d3da79a490fa039");
            return;
        }
        // Mirrors onZoomIn with CameraUpdateFactory.zoomOut, using the same 300 ms duration and no
        // callback.
        nativeEngine.animateCamera(
                CameraUpdateFactory.zoomOut(),
                300L,
                null,
                TransitionMode.DEFAULT);
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "66a5146f4eabf7bab8335619cc4b0806", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "66a5146f4eabf7bab8335619cc4b0806");
            return;
        }
        // Stored before the view check, so the value survives until a later bindZoomControls
        // applies it.
        this.zoomControlsEnabled = enabled;
        if (zoomControl != null) {
            zoomControl.setEnabled(enabled);
        }
    }

    @Override
    public final boolean isZoomControlsEnabled() {
        // Reads the stored flag, so it reflects the last request even when no view is bound.
        return zoomControlsEnabled;
    }

    @Override
    public final void setZoomPosition(int position) {
        Object[] args = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "a8c5671560d4a98c9d82b2973c8d9633", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "a8c5671560d4a98c9d82b2973c8d9633");
            return;
        }
        // Only the position changes; the current margins array is passed back in as is.
        applyZoomLayout(position, this.zoomMargins);
    }

    private void applyZoomLayout(int position, int[] margins) {
        Object[] args = {new Integer(position), margins};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "43576e05bd0274daeaa6b6d7274fc611", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "43576e05bd0274daeaa6b6d7274fc611");
            return;
        }
        // The fields are updated before the null check so that a later bindZoomControls can replay
        // them.
        this.zoomPosition = position;
        this.zoomMargins = margins;
        // Position 1 centers the controls vertically on the right, anything else puts them bottom right
        int gravity = position != 1 ? Gravity.BOTTOM | Gravity.END : Gravity.END | Gravity.CENTER_VERTICAL;
        if (zoomContainer != null) {
            // The existing params object is edited in place and then handed back through
            // setLayoutParams, which makes the view lay out again with the new values.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) zoomContainer.getLayoutParams();
            lp.gravity = gravity;
            // Margins are copied by index; for example, {10, 20, 30, 40} gives leftMargin 10,
            // topMargin 20, rightMargin 30 and bottomMargin 40.
            lp.leftMargin = margins[0];
            lp.topMargin = margins[1];
            lp.rightMargin = margins[2];
            lp.bottomMargin = margins[3];
            zoomContainer.setLayoutParams(lp);
        }
    }

    @Override
    public final void setZoomControlsMargins(int left, int top, int right, int bottom) {
        Object[] args = {new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "a38ebd61c6df071bb431cf223d57e7f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "a38ebd61c6df071bb431cf223d57e7f4");
            return;
        }
        // Builds a fresh array on each call, so arrays stored earlier are never modified, and
        // keeps the stored position.
        applyZoomLayout(this.zoomPosition, new int[]{left, top, right, bottom});
    }

    @Override
    public final int getZoomPosition() {
        // Returns the last stored code unchecked; a value such as 7 is kept as given and laid out
        // as bottom right.
        return zoomPosition;
    }
}
