package com.meituan.android.recce.views.base.message;

import com.meituan.android.recce.views.base.RecceNativeViewHierarchyManager;

/**
 * Work queued to run on the UI thread with the native view hierarchy, in order with the view
 * operations.
 */
public interface RecceUIBlock {
    void execute(RecceNativeViewHierarchyManager nativeViewHierarchyManager);
}
