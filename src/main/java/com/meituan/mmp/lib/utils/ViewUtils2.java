package com.meituan.mmp.lib.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** View helpers of the MMP container. */
public final class ViewUtils2 {

    private ViewUtils2() {
    }

    /** Detaches view from its parent, if any, and returns it so it can be added elsewhere. */
    public static <T extends View> T removeFromParent(T view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        return view;
    }
}
