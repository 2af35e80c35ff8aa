/*
 * Reacts to store-deletion events from the account module. When a deletion starts, it resets the
 * compensate count kept by CompensateCountUtil; when a deletion finishes, it does nothing.
 */
package com.sankuai.wme.order;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.waimaib.account.IChangePoiDeleteToken;

public class ChangePoiDeleteTokenOrderImpl implements IChangePoiDeleteToken {

    public static final String TAG = "ChangePoiDeleteTokenOrderImpl";

    @Override
    public final void onPoiDeleteStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3a82872dc6df7999569783d69498e42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3a82872dc6df7999569783d69498e42");
            return;
        }
        // Reached only when PatchProxy does not claim the call.
        CompensateCountUtil.resetCompensateCount();
    }

    /**
     * Empty body, so a finished deletion triggers no order-side work.
     */
    @Override
    public final void onPoiDeleteFinish() {

    }


    /**
     * Static hook checked by onPoiDeleteStart; while nothing claims the call, the reset runs
     * directly.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8736861980022073225L);
    }

}
