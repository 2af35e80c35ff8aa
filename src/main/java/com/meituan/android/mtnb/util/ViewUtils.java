/*
 * Converts a length in density-independent pixels to physical pixels, using the display density of
 * the given Context.
 */
package com.meituan.android.mtnb.util;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("e6d9fa7d7d4d4d47128691271e6034d1");
    }

    public static int dp2px(Context context, int i) {
        Object[] args = {context, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = ViewUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "28cfd0d70cb215c9ef1d37051fa3b2f3", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "28cfd0d70cb215c9ef1d37051fa3b2f3");
        } else if (context == null) {
            return i;
        } else {
            // The cast truncates toward zero: density 2.75 and 10 dp give 27.5, which is returned
            // as 27.
            return (int) (context.getResources().getDisplayMetrics().density * i);
        }
    }
}
