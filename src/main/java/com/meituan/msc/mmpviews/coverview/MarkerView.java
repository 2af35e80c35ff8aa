package com.meituan.msc.mmpviews.coverview;

/**
 * A cover view (view group or image) that a map marker can own: the marker finds its callout
 * view by the id set here.
 */
public interface MarkerView {

    void setMarkerId(String markerId);

    String getMarkerId();
}
