package com.meituan.msi.view;

import android.view.View;

/**
 * Told when a native view API puts a view into its container or takes one out.
 */
public interface NativeViewCallback {

    void onViewInserted(String pageId, String viewId, View view);

    void onViewRemoved(String pageId, String viewId, View view);
}
