package com.sankuai.ehcore.module.core;

import android.app.Activity;

/**
 * The enhanced-H5 core of one page: the activity it serves.
 */
public class EnhanceCore {
    private final Activity activity;

    public EnhanceCore(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
