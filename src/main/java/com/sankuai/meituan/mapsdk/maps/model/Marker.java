package com.sankuai.meituan.mapsdk.maps.model;

import android.content.Context;

import com.sankuai.meituan.mapsdk.maps.MTMap;

import java.util.List;

/**
 * 地图上的点标记。它的全部状态保存在自己的 MarkerOptions 里，每次修改都写回这份参数；
 * 信息窗和移除交给所属的 MTMap。同一 id 的 Marker 相等。
 */
public final class Marker {
    private final MTMap map;
    private final String id;
    private MarkerOptions options;
    private Object object;
    private boolean removed;

    public Marker(MTMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        this.options = options;
        this.object = options.getTag();
    }

    public String getId() {
        return id;
    }

    /**
     * 返回 Marker 当前使用的参数本身；context 不参与。
     */
    public MarkerOptions getOptions(Context context) {
        return options;
    }

    /**
     * 用新的参数整体替换当前参数，id 不变。null 被忽略。
     */
    public void setOptions(MarkerOptions options) {
        if (options == null) {
            return;
        }
        this.options = options;
        this.object = options.getTag();
        map.onMarkerChanged(this);
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
        map.onMarkerChanged(this);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setTitle(String title) {
        options.title(title);
        map.onMarkerChanged(this);
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void setIconRichText(String text, List<BitmapDescriptor> images) {
        options.iconRichText(text, images);
    }

    public void setAnchor(float anchorU, float anchorV) {
        options.anchor(anchorU, anchorV);
    }

    public void setOffset(int offsetX, int offsetY) {
        options.offset(offsetX, offsetY);
    }

    public void setAlpha(float alpha) {
        options.alpha(alpha);
    }

    public void setRotateAngle(float rotateAngle) {
        options.rotateAngle(rotateAngle);
    }

    public void setZIndex(float zIndex) {
        options.zIndex(zIndex);
    }

    public void setLevel(int level) {
        options.level(level);
    }

    public boolean isDraggable() {
        return options.isDraggable();
    }

    public void setDraggable(boolean draggable) {
        options.draggable(draggable);
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    /**
     * 隐藏的 Marker 同时收起信息窗。
     */
    public void setVisible(boolean visible) {
        options.visible(visible);
        if (!visible) {
            map.hideInfoWindow(this);
        }
    }

    public void setClickable(boolean clickable) {
        options.clickable(clickable);
    }

    public void setAllowOverlap(boolean allowOverlap) {
        options.allowOverlap(allowOverlap);
    }

    public void setIgnorePlacement(boolean ignorePlacement) {
        options.ignorePlacement(ignorePlacement);
    }

    public void setMarkerName(MarkerOptions.MarkerName markerName) {
        if (markerName == null) {
            return;
        }
        options.markerName(markerName);
    }

    /**
     * 选中状态改变时通知地图的 OnMarkerSelectChangeListener。
     */
    public void setSelect(boolean select) {
        if (options.isSelect() == select) {
            return;
        }
        options.select(select);
        map.onMarkerSelectChanged(this, select);
    }

    public boolean isSelect() {
        return options.isSelect();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
        options.tag(object);
    }

    public void setInfoWindowEnable(boolean enable) {
        options.infoWindowEnable(enable);
        if (!enable) {
            map.hideInfoWindow(this);
        }
    }

    public void setInfoWindowOffset(int offsetX, int offsetY) {
        options.setInfoWindowOffset(offsetX, offsetY);
    }

    public void setInfoWindowZIndex(float zIndex) {
        options.infoWindowZIndex(zIndex);
    }

    public void setInfoWindowAllowOverlap(boolean allowOverlap) {
        options.infoWindowAllowOverlap(allowOverlap);
    }

    public void setInfoWindowIgnorePlacement(boolean ignorePlacement) {
        options.infoWindowIgnorePlacement(ignorePlacement);
    }

    /**
     * 信息窗的内容由地图的 InfoWindowAdapter 给出；Marker 不可见、已移除或关闭了信息窗时不显示。
     */
    public void showInfoWindow() {
        if (removed || !options.isVisible() || !options.isInfoWindowEnable()) {
            return;
        }
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    /**
     * 信息窗正在显示时向 InfoWindowAdapter 重新取一次内容。
     */
    public void refreshInfoWindow() {
        if (map.isInfoWindowShown(this)) {
            map.showInfoWindow(this);
        }
    }

    public void remove() {
        if (removed) {
            return;
        }
        removed = true;
        map.removeOverlay(this);
    }

    public void destroy() {
        remove();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Marker && id.equals(((Marker) o).id));
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
