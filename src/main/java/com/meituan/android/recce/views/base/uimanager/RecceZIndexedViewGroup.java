package com.meituan.android.recce.views.base.uimanager;

/**
 * A view group that draws its children in z-index order; told to recompute that order when a
 * child's z-index changes.
 */
public interface RecceZIndexedViewGroup {
    void updateDrawingOrder();
}
