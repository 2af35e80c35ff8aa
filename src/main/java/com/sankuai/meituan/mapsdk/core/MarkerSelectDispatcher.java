/*
 * Serves as a marker selection listener: on select or deselect it raises or restores the marker's
 * z-index when its MapElement has raiseOnSelect set, then forwards the event to listener. The
 * z-index changes before forwarding, so the listener already sees the new order.
 */
package com.sankuai.meituan.mapsdk.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.core.annotations.MapElement;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.Marker;

/**
 * Raises a marker's z-index while it is selected and forwards
 * selection events to an optional listener.
 */
public final class MarkerSelectDispatcher implements MTMap.OnMarkerSelectChangeListener {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(3194989042975846478L);
    }
    
    /**
     * May be null; z-index changes still happen without a listener.
     */
    public MTMap.OnMarkerSelectChangeListener listener;
    
    public MarkerSelectDispatcher() {
    }
    
    private void setListener(MTMap.OnMarkerSelectChangeListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void onSelected(Marker marker) {
        // A null marker skips the z-index step but is still forwarded to the listener.
        if (marker != null) {
            // The cast assumes every marker's map element is a MapElement.
            MapElement element = (MapElement)marker.getMapElement();
            if (element != null && element.raiseOnSelect) {
                element.setSelectedZIndex();
            }
        }
        if (listener != null) {
            listener.onSelected(marker);
        }
    }
    
    @Override
    public final void onDeselected(Marker marker) {
        if (marker != null) {
            MapElement element = (MapElement)marker.getMapElement();
            if (element != null && element.raiseOnSelect) {
                element.unSetSelectedZIndex();
            }
        }
        if (listener != null) {
            listener.onDeselected(marker);
        }
    }
}
