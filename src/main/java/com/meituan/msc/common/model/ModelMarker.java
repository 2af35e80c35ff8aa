package com.meituan.msc.common.model;

/**
 * Marks a plain data model class (API params and results); it declares nothing.
 */
public interface ModelMarker {
}
