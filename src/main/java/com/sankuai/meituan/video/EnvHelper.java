package com.sankuai.meituan.video;

import android.content.Context;

/**
 * Holds the application context the video environment was set up with.
 */
public final class EnvHelper {
    public final Context context;

    public EnvHelper(Context context) {
        this.context = context;
    }
}
