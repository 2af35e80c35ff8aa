package com.meituan.msi.lib.map.view.model;

/**
 * Reads one kind of element from a map component's JSON parameters and applies it to the map.
 */
public interface IMapElementConverter {

    void convertJsonToMap();
}
