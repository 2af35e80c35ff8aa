/*
 * Common contract for annotations and features: checks whether a named feature is present and
 * returns the backing MapAnnotation.
 */
package com.sankuai.meituan.mapsdk.core.interfaces;

import com.sankuai.meituan.mapsdk.core.annotations.MapAnnotation;

/**
 * 标注和features应该拥有的接口.
 *
 */
public interface AnnotatedEntry {

    boolean hasFeature(String name);

    MapAnnotation getAnnotation();

}
