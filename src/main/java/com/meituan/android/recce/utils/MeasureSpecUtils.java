package com.meituan.android.recce.utils;

import android.view.View;

import com.facebook.yoga.YogaMeasureMode;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeasureSpecUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7094850942548600017L);
    }

    /**
     * Convert a pixel size and a YogaMeasureMode to an Android MeasureSpec integer.
     * Any other mode is converted to {@link View.MeasureSpec#UNSPECIFIED} with size 0.
     *
     * @param size pixel size
     * @param mode measure mode
     * @return Android MeasureSpec integer
     */
    public static int toMeasureSpec(float size, YogaMeasureMode mode) {
        Object[] args = {new Float(size), mode};
        ChangeQuickRedirect changeQuickRedirect = MeasureSpecUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4ff0771d3be65af5316117b65d85b86f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4ff0771d3be65af5316117b65d85b86f")).intValue();
        } else if (mode == YogaMeasureMode.EXACTLY) {
            // The cast truncates toward zero, so 100.9 becomes a size of 100.
            return View.MeasureSpec.makeMeasureSpec((int) size, View.MeasureSpec.EXACTLY);
        } else {
            if (mode == YogaMeasureMode.AT_MOST) {
                return View.MeasureSpec.makeMeasureSpec((int) size, View.MeasureSpec.AT_MOST);
            }
            // A null mode also lands here, because the checks compare references and never
            // dereference it.
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
    }
}
