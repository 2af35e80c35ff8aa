package com.meituan.android.recce.views.scroll;

import com.meituan.android.recce.views.view.RecceViewGroupManager;

/**
 * Manager of RECAndroidHorizontalScrollContentView, the content container of a horizontal scroll
 * view: a plain RECView.
 */
public class RecceHorizontalScrollContainerViewManager extends RecceViewGroupManager {

    public static final String RECCE_CLASS = "RECAndroidHorizontalScrollContentView";

    @Override
    public String getName() {
        return RECCE_CLASS;
    }
}
