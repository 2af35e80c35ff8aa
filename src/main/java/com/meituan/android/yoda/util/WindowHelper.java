package com.meituan.android.yoda.util;

import android.app.Activity;

/**
 * Closes the window (activity) a verification sub-page was shown in.
 */
public final class WindowHelper {

    private static final WindowHelper INSTANCE = new WindowHelper();

    private WindowHelper() {
    }

    public static WindowHelper getInstance() {
        return INSTANCE;
    }

    public void dismiss(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
