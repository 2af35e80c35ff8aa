package com.sankuai.waimai.ugc.creator.utils;

import android.content.Context;

import com.sankuai.waimai.foundation.utils.DisplayUtils;

/**
 * Status bar metrics for immersive creator pages.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtils.getStatusBarHeight(context);
    }
}
