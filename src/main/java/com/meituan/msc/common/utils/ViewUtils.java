package com.meituan.msc.common.utils;

import android.os.Build;
import android.widget.ImageView;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Redraws the image view's drawable after it was replaced by a tinted copy: API 21 and 22
     * do not redraw it by themselves; other levels need nothing.
     */
    public static void refreshDrawable(ImageView imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            imageView.invalidateDrawable(imageView.getDrawable());
        }
    }
}
