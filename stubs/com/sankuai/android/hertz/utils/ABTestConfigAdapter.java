// Stand-in for com.sankuai.android.hertz.utils.ABTestConfigAdapter: Hertz monitor's unit helper (not the original).
package com.sankuai.android.hertz.utils;

import android.content.res.Resources;

public final class ABTestConfigAdapter {
    private ABTestConfigAdapter() {
    }

    public static float dpToPx(float dp, Resources resources) {
        return dp * resources.getDisplayMetrics().density;
    }
}
