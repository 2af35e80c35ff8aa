package com.sankuai.meituan.retail.common.widget.guide;

import android.app.Activity;

import com.sankuai.meituan.retail.common.widget.guide.core.GuideBuilder;

/**
 * Entry point of the page guide overlays: GuideHelper.with(activity) starts a GuideBuilder.
 */
public final class GuideHelper {
    private GuideHelper() {
    }

    public static GuideBuilder with(Activity activity) {
        return new GuideBuilder(activity);
    }
}
