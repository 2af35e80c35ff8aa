/*
 * Reports the status bar height of a given activity to MachPro; MachProInit.initMachPro registers
 * it as the status bar adapter.
 */
package com.sankuai.wme.machpro.init;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.foundation.utils.DisplayUtils;
import com.sankuai.waimai.machpro.adapter.StatusBarAdapter;

public final class StatusBarHeightAdapter implements StatusBarAdapter {
    @Override
    public final int getStatusBarHeight(Activity activity) {
        // When a Robust patch for this method is present, it supplies the height instead of the
        // DisplayUtils lookup.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "0844d4c387260f7a94d0733208505609", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "0844d4c387260f7a94d0733208505609");
        }
        // The raw height from DisplayUtils.getStatusBarHeight is passed through pxToDp for the
        // same activity before it is returned.
        return DisplayUtils.pxToDp(activity, DisplayUtils.getStatusBarHeight(activity));
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
