package com.sankuai.waimai.foundation.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View size and padding helpers used when laying out under the status bar.
 */
public final class StatusBarUtils2 {

    private StatusBarUtils2() {
    }

    /**
     * Sets the view's layout width and height (pixels or MATCH_PARENT / WRAP_CONTENT), creating
     * layout params when the view has none yet.
     */
    public static void setViewSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void setSize(View view, int width, int height) {
        setViewSize(view, width, height);
    }

    public static void setViewPadding(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        view.setPadding(left, top, right, bottom);
    }
}
