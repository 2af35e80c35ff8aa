/*
 * Holds a map view's state: map type, name, tag, camera position, zoom mode and a changed flag.
 * Each field has a private getter and setter, so code outside the class can reach these values
 * only through the public fields.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;

public final class MapViewState {
    public int mapType;
    public String name;
    public String tag;
    public CameraPosition cameraPosition;
    public ZoomMode zoomMode;
    /**
     * Assigning another field never updates this flag; it changes only through setChanged or
     * direct assignment.
     */
    public boolean changed;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3577031276997909833L);
    }

    private ZoomMode getZoomMode() {
        return this.zoomMode;
    }

    private void setMapType(final int mapType) {
        this.mapType = mapType;
    }

    private void setZoomMode(final ZoomMode zoomMode) {
        this.zoomMode = zoomMode;
    }

    private void setCameraPosition(final CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    private void setTag(final String tag) {
        this.tag = tag;
    }

    private void setChanged(final boolean changed) {
        this.changed = changed;
    }

    private CameraPosition getCameraPosition() {
        return this.cameraPosition;
    }

    private void setName(final String name) {
        this.name = name;
    }

    private boolean isChanged() {
        return this.changed;
    }

    private int getMapType() {
        return this.mapType;
    }

    private String getTag() {
        return this.tag;
    }

    private String getName() {
        return this.name;
    }
}
