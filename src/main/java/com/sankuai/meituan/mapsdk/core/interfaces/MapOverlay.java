/*
 * Shared contract for overlay elements. It covers visibility, alpha, a minimum and maximum zoom
 * range, a layer id and a layer order. It also has two opaque slots, a tag and an attached object,
 * each with its own setter and getter.
 */
package com.sankuai.meituan.mapsdk.core.interfaces;

import com.sankuai.meituan.mapsdk.core.render.model.LayerOrderType;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMapElement;
import com.sankuai.meituan.mapsdk.maps.interfaces.OverlayElement;

/**
 * {@code MapOverlay } 接口。
 */
public interface MapOverlay extends IMapElement, OverlayElement {

    void setTag(Object object);

    void setLayerId(String id);

    Object getTag();

    float getAlpha();

    float getMaxZoomLevel();

    float getMinZoomLevel();

    /**
     * Returns what setObject stored; this slot is kept apart from the value held by setTag and
     * getTag.
     */
    Object getObject();

    LayerOrderType getLayerOrder();

    boolean isVisible();

    void setAlpha(float alpha);

    void setMaxZoomLevel(float maxZoomLevel);

    void setMinZoomLevel(float minZoomLevel);

    void setObject(Object object);
}
