package com.meituan.msi.component;

import android.view.View;

import com.meituan.msi.bean.MsiCallback;

/**
 * A native view component created by MSI for a front-end element. Its properties arrive parsed
 * into T (the class named by {@link com.meituan.msi.annotations.MsiComponent#property()}).
 */
public interface IMsiComponent<T> {

    /**
     * Builds the view for the element with the given view id on the given page.
     */
    View initView(String viewId, String pageId, T param, MsiCallback callback);

    /**
     * Applies new properties to the existing view.
     *
     * @return true when the view took the update
     */
    boolean updateComponentView(String viewId, String pageId, T param);
}
