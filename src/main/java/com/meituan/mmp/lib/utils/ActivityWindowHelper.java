package com.meituan.mmp.lib.utils;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.Window;

/**
 * Window helpers for an activity.
 */
public final class ActivityWindowHelper {

    private ActivityWindowHelper() {
    }

    /**
     * The token of the activity's window; null when the activity has no window or its decor view
     * is not attached yet.
     */
    public static IBinder getWindowToken(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        View decor = window == null ? null : window.peekDecorView();
        return decor == null ? null : decor.getWindowToken();
    }
}
