package com.meituan.msi.lib.map.view.model;

/**
 * An element (marker, polygon, heat overlay...) that a map component puts on its map and takes
 * off again.
 */
public interface IMsiMapElement {

    void addToMap();

    void removeFromMap();
}
