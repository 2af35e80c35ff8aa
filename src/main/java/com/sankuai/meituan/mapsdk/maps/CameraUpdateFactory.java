package com.sankuai.meituan.mapsdk.maps;

import com.sankuai.meituan.mapsdk.maps.CameraUpdateMessage.CameraUpdateType;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;

/**
 * 创建 CameraUpdate。
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        CameraUpdateMessage message = new CameraUpdateMessage(CameraUpdateType.NEW_CAMERA_POSITION);
        message.cameraPosition = cameraPosition;
        return new CameraUpdate(message);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        CameraUpdateMessage message = new CameraUpdateMessage(CameraUpdateType.NEW_LATLNG_ZOOM);
        message.latLng = latLng;
        message.zoom = zoom;
        return new CameraUpdate(message);
    }

    /**
     * 让 bounds 完整显示在视野内，四边各留 padding 像素。
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        CameraUpdateMessage message = new CameraUpdateMessage(CameraUpdateType.NEW_LATLNG_BOUNDS);
        message.latLngBounds = bounds;
        message.paddingLeft = padding;
        message.paddingTop = padding;
        message.paddingRight = padding;
        message.paddingBottom = padding;
        return new CameraUpdate(message);
    }

    /**
     * 同 newLatLngBounds，但四边的留白分别指定。
     */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        CameraUpdateMessage message = new CameraUpdateMessage(CameraUpdateType.NEW_LATLNG_BOUNDS_RECT);
        message.latLngBounds = bounds;
        message.paddingLeft = paddingLeft;
        message.paddingRight = paddingRight;
        message.paddingTop = paddingTop;
        message.paddingBottom = paddingBottom;
        return new CameraUpdate(message);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(new CameraUpdateMessage(CameraUpdateType.ZOOM_IN));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(new CameraUpdateMessage(CameraUpdateType.ZOOM_OUT));
    }

    public static CameraUpdate zoomTo(float zoom) {
        CameraUpdateMessage message = new CameraUpdateMessage(CameraUpdateType.ZOOM_TO);
        message.zoom = zoom;
        return new CameraUpdate(message);
    }
}
