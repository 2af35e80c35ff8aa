package com.meituan.msi.view;

import android.view.View;

import com.google.gson.JsonObject;

/**
 * Where a container shows the native views its pages ask for. A view is known by its page id and
 * view id; position holds width, height, top and left in pixels.
 */
public interface NativeViewContainer {

    /**
     * @return true when the view was placed
     */
    boolean insertView(String pageId, String viewId, View view, JsonObject position);

    /**
     * Moves or resizes a shown view; a null position leaves it where it is.
     *
     * @return true when the view is shown
     */
    boolean updateView(String pageId, String viewId, JsonObject position);

    View findView(String pageId, String viewId);

    /**
     * @return true when a view was removed
     */
    boolean removeView(String pageId, String viewId);
}
