package com.sankuai.meituan.mapsdk.maps;

import android.graphics.Point;

import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;

/**
 * 一次相机变化的描述：type 说明是哪种变化，其余字段只有该种变化用到的才有值。
 */
public final class CameraUpdateMessage {

    public enum CameraUpdateType {
        NEW_CAMERA_POSITION,
        NEW_CAMERA_POSITION_WITH_PADDING,
        NEW_LATLNG,
        NEW_LATLNG_ZOOM,
        NEW_LATLNG_BOUNDS,
        NEW_LATLNG_BOUNDS_RECT,
        NEW_LATLNG_BOUNDS_WITH_PIXEL,
        SCROLL_BY,
        ZOOM_BY,
        ZOOM_IN,
        ZOOM_OUT,
        ZOOM_TO
    }

    public CameraUpdateType type;
    public CameraPosition cameraPosition;
    public LatLng latLng;
    public LatLngBounds latLngBounds;
    /**
     * 缩放到的级别（ZOOM_TO、NEW_LATLNG_ZOOM）。
     */
    public float zoom;
    /**
     * 缩放的增量（ZOOM_BY）。
     */
    public float zoomAmount;
    /**
     * ZOOM_BY 的缩放中心（屏幕坐标），为 null 时以地图中心缩放。
     */
    public Point focus;
    /**
     * 视野四边留白（像素）。
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public CameraUpdateMessage(CameraUpdateType type) {
        this.type = type;
    }

    public CameraUpdateType getType() {
        return type;
    }
}
