package com.meituan.qcs.android.map.interfaces;

/**
 * Common parent of the map's settings interfaces (UiSettings).
 */
public interface MapSettings {
}
