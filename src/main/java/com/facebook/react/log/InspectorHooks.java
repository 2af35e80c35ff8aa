/*
 * Callbacks an inspector receives about its lifecycle, about views a NativeViewHierarchyManager
 * adds or updates, and about messages tagged with an inspector id.
 */
package com.facebook.react.log;

import android.view.View;

import com.facebook.react.uimanager.NativeViewHierarchyManager;

/**
 * 视图层级与检查器事件的回调接口
 */
public interface InspectorHooks {
    void onStart();
    boolean isActive();

    void onViewAdded(int instanceKey, NativeViewHierarchyManager manager);

    void onViewUpdated(View view, NativeViewHierarchyManager manager);

    void onMessage(String message, String inspectorId);

    void onResume();

    void onPause();

    void onStop();
}
