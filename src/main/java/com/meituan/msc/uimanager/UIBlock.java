package com.meituan.msc.uimanager;

/**
 * A piece of work on the native views, queued with the view operations and run on the UI thread
 * in order with them.
 */
public interface UIBlock {
    void execute(NativeViewHierarchyManager nativeViewHierarchyManager);
}
