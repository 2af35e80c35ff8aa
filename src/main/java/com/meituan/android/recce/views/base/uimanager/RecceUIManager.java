package com.meituan.android.recce.views.base.uimanager;

import android.view.View;

import com.meituan.android.recce.events.RecceEventDispatcher;

/**
 * The UI manager of a Recce context: owns the root views and the event dispatcher, and applies
 * each batch of view changes.
 */
public interface RecceUIManager {
    <T extends View> int addRootView(T rootView);

    void onBatchComplete();

    RecceEventDispatcher getEventDispatcher();

    void updateRootLayoutSpecs(int rootViewTag, int widthMeasureSpec, int heightMeasureSpec);
}
