/*
 * Sort event of type ONLINE that carries no payload; its data is the null Void passed up to
 * SortEvent.
 */
package com.sankuai.meituan.retail.domain.bean.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.SortActionType;

public final class OnlineSortEvent extends SortEvent<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3824848185677902388L);
    }

    public OnlineSortEvent() {
        super(null);
        // With no arguments, an empty array goes to the redirect check; super(null) has already
        // run, and the early return skips nothing, since no statements follow it.
        final Object[] os = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = OnlineSortEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4828fecd1dc5b290d3030cde5bfb7521", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4828fecd1dc5b290d3030cde5bfb7521");
            return;
        }
    }

    @Override
    public final SortActionType getSortActionType() {
        return SortActionType.ONLINE;
    }
}
