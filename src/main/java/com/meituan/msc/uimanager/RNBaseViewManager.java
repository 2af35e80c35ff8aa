package com.meituan.msc.uimanager;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewParent;

import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.views.view.RNLayoutShadowNode;

/**
 * Base view manager for RN-style views.
 *
 * @param <T> the corresponding view type
 * @param <C> extension of RNLayoutShadowNode to be used with this view.
 */
public abstract class RNBaseViewManager<T extends View, C extends RNLayoutShadowNode>
        extends BaseViewManager<T, C> {

    /**
     * Sets the view's z-index, which determines the relative order during rendering of the view and
     * its siblings, and notifies the parent when it supports it.
     *
     * @param view   the View
     * @param zIndex zIndex
     */
    @Override
    @ReactProp(name = "zIndex")
    public void setZIndex(@NonNull T view, float zIndex) {
        // Math.round rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
        RNViewGroupManager.setViewZIndex(view, Math.round(zIndex));
        ViewParent parent = view.getParent();
        // Only parents implementing LayoutInvalidatable are told to redo layout; other parents get
        // no notification.
        if (parent instanceof LayoutInvalidatable) {
            ((LayoutInvalidatable) parent).invalidateLayout();
        }
    }
}
