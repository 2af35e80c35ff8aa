/*
 * Converts density-independent or scaled values to whole pixels, rounding to the nearest pixel for
 * positive values by adding 0.5 before truncation.
 */
package com.meituan.android.base.ui;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DimensionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    static{
        Paladin.record(2293114772275100866L);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10.3 at density 2.0 gives 20.6 + 0.5 = 21.1, truncated to 21.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int scaleToPx(float scale, float value){
        Object[] objects = {new Float(scale), new Float(value)};
        ChangeQuickRedirect changeQuickRedirect = DimensionUtils.changeQuickRedirect;
        // When the dispatcher accepts the call, its result is returned instead of the local
        // computation.
        if ( PatchProxy.isSupport(objects, null, changeQuickRedirect, true,"0c12705fe3148f010a28b0587f14d966", 4611686018427387904L) ) {
            return ((Integer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true,"0c12705fe3148f010a28b0587f14d966")).intValue();
        }
        // Same rounding as dpToPx, but the caller supplies the scale.
        return (int) (value * scale + 0.5f);
    }

}
