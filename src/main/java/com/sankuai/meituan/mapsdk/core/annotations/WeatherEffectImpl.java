/*
 * Exposes the map's weather effect by forwarding each call to mapImpl.projection. Every public
 * setter except setLevel and setZIndex first asks mapImpl.isUnsupported with its own name and
 * returns silently when that is true. The layer level and zIndex are kept in fields, and any
 * change to them, or to the weather type, is sent to the renderer again through updateLayerOrder
 * as one z order and layer order type pair. A negative zIndex is still applied but is also
 * reported as an event.
 */
package com.sankuai.meituan.mapsdk.core.annotations;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.MapImpl;
import com.sankuai.meituan.mapsdk.core.render.model.LayerOrderType;
import com.sankuai.meituan.mapsdk.core.utils.LayerOrderUtils;
import com.sankuai.meituan.mapsdk.mapcore.report.EventReporter;
import com.sankuai.meituan.mapsdk.maps.interfaces.IWeatherEffect;
import com.sankuai.meituan.mapsdk.maps.model.Platform;

/**
 * 天气效果层实现类。
 */
public final class WeatherEffectImpl implements IWeatherEffect {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8960892341462535646L);
    }

    public int weatherType;

    /**
     * 天气的层级
     */
    public int layerLevel;

    /**
     * 天气效果层在当前层级内的zIndex
     */
    public float zIndex;

    public float threshold;

    public MapImpl mapImpl;

    /**
     * 构造方法，初始化WeatherEffectImpl
     */
    public WeatherEffectImpl(@NonNull MapImpl mapImpl) {
        Object[] args = {mapImpl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is dispatched and the
        // field defaults below are never set.
        if (PatchProxy.isSupport(args, this, redirect, false, "956193a88d2d68826b709c9174e3b7e1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "956193a88d2d68826b709c9174e3b7e1");
            return;
        }
        // zIndex starts at Float.MAX_VALUE, so by default the effect sits at the top of its level.
        weatherType = 2;
        threshold = Float.MAX_VALUE;
        layerLevel = 2;
        zIndex = Float.MAX_VALUE;
        this.mapImpl = mapImpl;
    }

    /**
     * 设置当前显示的天气特效类型。
     *
     * @param type 天气显示特效类型
     */
    @Override
    public final void setWeatherType(int type) {
        Object[] args = {new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dffd4de3be045b4fa764876138909669",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "dffd4de3be045b4fa764876138909669");
            return;
        }
        if (mapImpl.isUnsupported("setWeatherType")) {
            return;
        }
        // The renderer gets the new type first and then the stored order again, so a new effect
        // keeps the level and zIndex chosen earlier.
        mapImpl.projection.setWeatherType(type);
        updateLayerOrder();
    }

    /**
     * 设置当前显示的天气特效的强度。
     *
     * @param intensity 天气显示特效强度
     */
    @Override
    public final void setWeatherIntensity(float intensity) {
        if (mapImpl.isUnsupported("setWeatherIntensity")) {
            return;
        }
        mapImpl.projection.setWeatherIntensity(intensity);
    }

    /**
     * 设置是否使用自动模式。
     *
     * @param useAutoUpdate true 打开自动模式 false 关闭自动模式
     */
    @Override
    public final void setWeatherAutoUpdate(boolean useAutoUpdate) {
        Object[] args = {new Byte(useAutoUpdate ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d8a4a9b27782299bb0011027eb2d9f3b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d8a4a9b27782299bb0011027eb2d9f3b");
            return;
        }
        if (mapImpl.isUnsupported("setWeatherAutoUpdate")) {
            return;
        }
        mapImpl.projection.setWeatherAutoUpdate(useAutoUpdate);
    }

    /**
     * 清除当前显示的天气效果。
     */
    @Override
    public final void disableWeather() {
        if (mapImpl.isUnsupported("disableWeather")) {
            return;
        }
        mapImpl.projection.disableWeather();
    }

    /**
     * 设置天气效果层的所处层级
     *
     * @param level 天气效果层所在层级
     */
    @Override
    public final void setLevel(int level) {
        // The level is stored as converted by LayerOrderUtils and applied at once; only
        // updateLayerOrder checks for support.
        layerLevel = LayerOrderUtils.toLayerLevel(level);
        updateLayerOrder();
    }

    /**
     * 设置天气效果层在当前层级内的zIndex，zIndex小于0时上报异常事件。
     *
     * @param zIndex zIndex大小。
     */
    @Override
    public final void setZIndex(float zIndex) {
        // The value is stored and applied before the check, so a negative zIndex still takes
        // effect.
        this.zIndex = zIndex;
        updateLayerOrder();
        if (zIndex < 0) {
            // Without a mapView, the report goes out with a null context and platform and the key
            // "no_key".
            Context context = null;
            String mapKey = "no_key";
            Platform platform = null;
            if (mapImpl.mapView != null) {
                context = mapImpl.mapView.getContext();
                mapKey = mapImpl.mapView.getMapKey();
                platform = mapImpl.mapView.getPlatform();
            }
            EventReporter.reportEvent(context, mapKey, "illegalZIndexWeatherEffect", platform, zIndex);
        }
    }

    // 将当前层级与zIndex同步到渲染层
    private void updateLayerOrder() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "714bbd68e54c4c6f32488e9b56bafa5d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "714bbd68e54c4c6f32488e9b56bafa5d");
            return;
        }
        // When the order call is unsupported, layerLevel and zIndex are still kept and nothing is
        // sent to the renderer.
        if (mapImpl.isUnsupported("setWeatherOrder")) {
            return;
        }
        // Both stored values are converted here, so setLevel and setZIndex can change either one
        // alone.
        LayerOrderType layerOrderType = LayerOrderUtils.toLayerOrderType(layerLevel);
        float order = LayerOrderUtils.toZOrder(zIndex);
        mapImpl.projection.setWeatherOrder(order, layerOrderType.value());
    }

}
