/*
 * Android version checks for image handling: whether the device runs API 29 or later, and a
 * drawable redraw done only on API 21 and 22.
 */
package com.meituan.mmp.lib.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;

public final class ImageUtils3 {
    static {
        Paladin.record(3621564698687617096L);
    }

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void refreshDrawable(ImageView imageView) {
        // The range includes Lollipop but excludes Marshmallow, so on all other versions the
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            imageView.invalidateDrawable(imageView.getDrawable());
        }
    }
}
