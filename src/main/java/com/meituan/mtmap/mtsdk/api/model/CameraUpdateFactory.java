package com.meituan.mtmap.mtsdk.api.model;

import android.graphics.Point;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.mtmap.mtsdk.core.camera.CameraUpdateMessage;
import com.meituan.mtmap.mtsdk.core.camera.CameraUpdateMessageFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 地图状态更新的工厂
 * 使用此类来创建 {@link CameraUpdate}
 */
public class CameraUpdateFactory {
    /**
     * Every method below reads this shared field. Each copies it into a local first, so the
     * support check and the dispatch that follows use the same value even if the field is
     * reassigned in between.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is loaded, before any factory method can run.
        PaladinResolver.register("5c0418fbd9084129ffc2461ac1ed7e50");
    }

    /**
     * not use
     */
    public CameraUpdateFactory() {
        super();
        Object[] it = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        // When the patch proxy reports support, the call is dispatched and the constructor returns
        // normally. Only the fallback path throws, so a plain `new CameraUpdateFactory()` fails
        // unless a dispatch is in place.
        if (PatchProxy.isSupport(it, this, changeQuickRedirect, false, "ea60c729c2e1651e97d7300931acd22d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(it, this, changeQuickRedirect, false, "ea60c729c2e1651e97d7300931acd22d");
        } else {
            throw new UnsupportedOperationException("Utility classes should not be constructed.");
        }
    }

    /**
     * 设置地图state
     *
     * @param cameraPosition the new map status
     * @return the cameraUpdate, or null if no message was created
     */
    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        Object[] it = {cameraPosition};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        // Static methods pass null as the target and true for the static flag. The same argument
        // array goes to both the check and the dispatch, so its order must match the parameter
        // list.
        if (PatchProxy.isSupport(it, null, changeQuickRedirect, true, "d9db1f3a30acf989d92be1e923d22ee2", 4611686018427387904L)) {
            return (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "d9db1f3a30acf989d92be1e923d22ee2");
        }
        // A null message is not treated as an error; it becomes a null return. Callers of this and
        // the other null-checked methods must test the result before applying it.
        final CameraUpdateMessage message = CameraUpdateMessageFactory.forCameraPosition(cameraPosition);
        if (message != null) {
            return new CameraUpdate(message);
        }
        return null;
    }

    /**
     * 设置地图state（可指定padding值）
     *
     * @param cameraPosition the new map status
     * @param left           left padding
     * @param top            top padding
     * @param right          right padding
     * @param bottom         bottom padding
     * @return the cameraUpdate, or null if no message was created
     */
    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition, int left, int top, int right, int bottom) {
        // Primitive parameters are boxed so they fit in the Object array handed to the proxy.
        // Their order must stay cameraPosition, left, top, right, bottom.
        Object[] it = {cameraPosition, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(it, null, changeQuickRedirect, true, "d4b811e5a0824af1d648db11e1f81d21", 4611686018427387904L)) {
            return (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "d4b811e5a0824af1d648db11e1f81d21");
        }
        // The padding values go to the factory in left, top, right, bottom order. Since all four
        // are int, a swap compiles and changes the result without any error.
        final CameraUpdateMessage message = CameraUpdateMessageFactory.forCameraPosition(cameraPosition, left, top, right, bottom);
        if (message != null) {
            return new CameraUpdate(message);
        }
        return null;
    }

    /**
     * 设置地图的中心点
     *
     * @param latlng 中心点
     * @return the cameraUpdate, or null if no message was created
     */
    public static CameraUpdate newLatLng(LatLng latlng) {
        Object[] it = {latlng};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(it, null, changeQuickRedirect, true, "55c883e72c8359dba64b663a55281af9", 4611686018427387904L)) {
            return (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "55c883e72c8359dba64b663a55281af9");
        }
        final CameraUpdateMessage message = CameraUpdateMessageFactory.forLatLng(latlng);
        if (message != null) {
            return new CameraUpdate(message);
        }
        return null;
    }

    /**
     * 设置展示的区域
     *
     * @param bounds  the boundsLatLng
     * @param padding the map view padding
     * @return the cameraUpdate, or null if no message was created
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        Object[] it = {bounds, new Integer(padding)};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(it, null, changeQuickRedirect, true, "2b6e9c0b7e7b9bdef5dbb5a9f689de06", 4611686018427387904L)) {
            return (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "2b6e9c0b7e7b9bdef5dbb5a9f689de06");
        }
        // This variant passes only the padding, with no explicit width or height.
        final CameraUpdateMessage message = CameraUpdateMessageFactory.forLatLngBounds(bounds, padding);
        if (message != null) {
            return new CameraUpdate(message);
        }
        return null;
    }

    /**
     * 设置展示的区域
     *
     * @param bounds  the boundsLatLng
     * @param width   the map width
     * @param height  the map height
     * @param padding the map view padding
     * @return the cameraUpdate, or null if no message was created
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        Object[] it = {bounds, new Integer(width), new Integer(height), new Integer(padding)};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(it, null, changeQuickRedirect, true, "c3024b4b21e6e1b78ed137f1dbbed992", 4611686018427387904L)) {
            return (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "c3024b4b21e6e1b78ed137f1dbbed992");
        }
        // Width and height are passed alongside the padding, unlike the two-argument variant.
        final CameraUpdateMessage message = CameraUpdateMessageFactory.forLatLngBounds(bounds, width, height, padding);
        if (message != null) {
            return new CameraUpdate(message);
        }
        return null;
    }

    /**
     * 设置展示的区域（指定展示的区域）
     *
     * @param bounds the boundsLatLng
     * @param left   left edge
     * @param top    top edge
     * @param right  right edge
     * @param bottom bottom edge
     * @return the cameraUpdate, or null if no message was created
     */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int top, int right, int bottom) {
        Object[] it = {bounds, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(it, null, changeQuickRedirect, true, "489a1d89b677b1e4824f7e5f4f9985f7", 4611686018427387904L)) {
            return (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "489a1d89b677b1e4824f7e5f4f9985f7");
        }
        // The edges are forwarded in left, top, right, bottom order. Reordering them compiles
        // silently because all are int.
        final CameraUpdateMessage message = CameraUpdateMessageFactory.forLatLngBoundsRect(bounds, left, top, right, bottom);
        if (message != null) {
            return new CameraUpdate(message);
        }
        return null;
    }

    /**
     * 设置展示区域的中心点和zoom值
     *
     * @param latlng the center
     * @param zoom   the zoom
     * @return the cameraUpdate, or null if no message was created
     */
    public static CameraUpdate newLatLngZoom(LatLng latlng, double zoom) {
        Object[] it = {latlng, new Double(zoom)};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(it, null, changeQuickRedirect, true, "686dfbdecc51c241a88386f0f9df9994", 4611686018427387904L)) {
            return (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "686dfbdecc51c241a88386f0f9df9994");
        }
        // Centre and zoom are forwarded together as one message rather than as two separate
        // updates.
        final CameraUpdateMessage message = CameraUpdateMessageFactory.forLatLngZoom(latlng, zoom);
        if (message != null) {
            return new CameraUpdate(message);
        }
        return null;
    }

    /**
     * 滚动多少像素到新地图位置
     *
     * @param xPixel the pixel change along x
     * @param yPixel the pixel change along y
     * @return the cameraUpdate, or null if no message was created
     */
    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        Object[] it = {new Float(xPixel), new Float(yPixel)};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(it, null, changeQuickRedirect, true, "53d1cc7869782109a0bda2d00a40728a", 4611686018427387904L)) {
            return (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "53d1cc7869782109a0bda2d00a40728a");
        }
        // The offsets are in pixels, not map coordinates, and are forwarded unchanged.
        final CameraUpdateMessage message = CameraUpdateMessageFactory.scrollBy(xPixel, yPixel);
        if (message != null) {
            return new CameraUpdate(message);
        }
        return null;
    }

    /**
     * 以某个点作为参考点改变缩放级别
     *
     * @param amount the map zoom amount
     * @param focus  the focused point
     * @return the cameraUpdate, or null if no message was created
     */
    public static CameraUpdate zoomBy(double amount, Point focus) {
        Object[] it = {new Double(amount), focus};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(it, null, changeQuickRedirect, true, "4b5c0a145fafb7385dc18c98d13b794f", 4611686018427387904L)) {
            return (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "4b5c0a145fafb7385dc18c98d13b794f");
        }
        // The focus point is forwarded as given; no null check is made on it here.
        final CameraUpdateMessage message = CameraUpdateMessageFactory.zoomBy(amount, focus);
        if (message != null) {
            return new CameraUpdate(message);
        }
        return null;
    }

    /**
     * 地图进行放大缩小
     *
     * @param amount the map zoom amount
     * @return the cameraUpdate
     */
    public static CameraUpdate zoomBy(double amount) {
        Object[] it = {new Double(amount)};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        // Unlike the methods above, this path has no null check. The message is wrapped as
        // returned, so the fallback path always yields a non-null CameraUpdate, even if the
        // message inside is null.
        return PatchProxy.isSupport(it, null, changeQuickRedirect, true, "e161c2011e73d005fe37604cacd74b37", 4611686018427387904L) ? (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "e161c2011e73d005fe37604cacd74b37") : new CameraUpdate(CameraUpdateMessageFactory.zoomBy(amount));
    }

    /**
     * 地图放大
     *
     * @return the cameraUpdate
     */
    public static CameraUpdate zoomIn() {
        Object[] it = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        // As with zoomBy(double), the fallback path never returns null.
        return PatchProxy.isSupport(it, null, changeQuickRedirect, true, "e94914fbb54f4e5034bc836de2c37f38", 4611686018427387904L) ? (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "e94914fbb54f4e5034bc836de2c37f38") : new CameraUpdate(CameraUpdateMessageFactory.zoomIn());
    }

    /**
     * 地图缩小
     *
     * @return the cameraUpdate
     */
    public static CameraUpdate zoomOut() {
        Object[] it = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        // As with zoomIn, the result is wrapped without a null check.
        return PatchProxy.isSupport(it, null, changeQuickRedirect, true, "657be3e59aba659512de7b6706b9ae79", 4611686018427387904L) ? (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "657be3e59aba659512de7b6706b9ae79") : new CameraUpdate(CameraUpdateMessageFactory.zoomOut());
    }

    /**
     * 将地图调整到指定缩放级别
     *
     * @param zoom 缩放级别
     * @return the CameraUpdate
     */
    public static CameraUpdate zoomTo(double zoom) {
        Object[] it = {new Double(zoom)};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdateFactory.changeQuickRedirect;
        // The target zoom is passed through as given; no range is enforced here.
        return PatchProxy.isSupport(it, null, changeQuickRedirect, true, "db651d23479dea7d961f3d5b6950406f", 4611686018427387904L) ? (CameraUpdate) PatchProxy.accessDispatch(it, null, changeQuickRedirect, true, "db651d23479dea7d961f3d5b6950406f") : new CameraUpdate(CameraUpdateMessageFactory.zoomTo(zoom));
    }
}
