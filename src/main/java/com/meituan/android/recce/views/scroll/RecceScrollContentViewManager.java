package com.meituan.android.recce.views.scroll;

import com.meituan.android.recce.views.view.RecceViewGroupManager;

/** Manager of RECScrollContentView, the content container of a vertical scroll view: a plain RECView. */
public class RecceScrollContentViewManager extends RecceViewGroupManager {

    public static final String RECCE_CLASS = "RECScrollContentView";

    @Override
    public String getName() {
        return RECCE_CLASS;
    }
}
