/*
 * Hands candidate points reported by the ZXing decoder to a viewfinder view so the overlay can
 * draw them. The decoder calls foundPossibleResultPoint on this callback, and each point goes
 * unchanged to the view's addPossibleResultPoint.
 */
package com.sankuai.meituan.retail.common.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ResultPoint返回转接器
 */

public final class ResultPointForwarder implements ResultPointCallback{
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailCommonViewfinderView viewFinder;

    static {
        Paladin.record(391799917494148706L);
    }

    public ResultPointForwarder(RetailCommonViewfinderView viewFinder) {
        super();
        // When a patch is registered for this constructor, the patched code runs instead and
        // viewFinder is left unassigned.
        if (PatchProxy.isSupport(new Object[]{viewFinder}, this, changeQuickRedirect, false, "1fc399cbdba03fb186a5c094de17f3cb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{viewFinder}, this, changeQuickRedirect, false, "1fc399cbdba03fb186a5c094de17f3cb");
            return;
        }
        this.viewFinder = viewFinder;
    }

    @Override
    public final void foundPossibleResultPoint(ResultPoint point) {
        // Needs the constructor to have received a non-null view, otherwise this call throws
        // NullPointerException.
        viewFinder.addPossibleResultPoint(point);
    }

}
