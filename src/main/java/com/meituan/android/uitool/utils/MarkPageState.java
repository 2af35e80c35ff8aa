package com.meituan.android.uitool.utils;

import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.biz.mark.PxeMarkActivity;

/**
 * State of the mark page: whether it has been shown, and whether its long image holds a design.
 */
public final class MarkPageState {
    private static boolean markPageShown;

    private MarkPageState() {
    }

    public static void setMarkPageShown(boolean shown) {
        markPageShown = shown;
    }

    public static boolean isMarkPageShown() {
        return markPageShown;
    }

    public static boolean hasDesignImage() {
        PxeMarkActivity activity = UiToolManager.findMarkActivity();
        return activity != null && activity.getFragment() != null
                && activity.getFragment().longImageView.bitmap != null;
    }
}
