/*
 * Converts density-independent pixels to pixels, using the screen density of the application from
 * MTBizPayManager's config delegate.
 */
package com.meituan.android.bizpaysdk.utils;

import android.content.Context;

import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DisplayUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5690240536335473180L);
    }

    public static int dp2px(float dpValue) {
        MTBizPayConfigDelegate mtBizPayConfigDelegate = MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate();
        if (mtBizPayConfigDelegate != null) {
            Context context = mtBizPayConfigDelegate.getApplication();
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds to the nearest value for non-negative input:
            // 1.5dp at density 3 gives 4.5 + 0.5 = 5.0, so 5 px.
            return (int) (dpValue * scale + 0.5f);
        }
        // Fallback density when no config delegate is available
        return (int) (dpValue * 2.75 + 0.5f);
    }

}
