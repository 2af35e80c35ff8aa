package com.meituan.android.uitool.biz.uitest.base;

import android.graphics.Rect;
import android.view.View;

/**
 * A view picked in the UI test mode, with its bounds on screen (rect) and its visible part in
 * window coordinates (visibleRect), both taken when the host is created.
 */
public class UiTestHost {
    public final View view;
    public final Rect rect = new Rect();
    public final Rect visibleRect = new Rect();

    public UiTestHost(View view) {
        this.view = view;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        view.getGlobalVisibleRect(visibleRect);
    }
}
