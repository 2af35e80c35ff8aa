/*
 * Sort event of type REFRESH_LIST carrying a TagProductGroup; the group reference is stored as
 * passed, so receivers see the sender's object itself, not a copy such as TagProductGroup.deepCopy
 * would make.
 */
package com.sankuai.meituan.retail.domain.bean.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.SortActionType;
import com.sankuai.meituan.retail.domain.bean.TagProductGroup;

public final class RefreshListEvent extends SortEvent<TagProductGroup> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-458038344602204923L);
    }

    public RefreshListEvent(final TagProductGroup data) {
        // The redirect check below runs after SortEvent has stored data and has no later
        // statements to skip.
        super(data);
        final Object[] os = {data};
        final ChangeQuickRedirect changeQuickRedirect = RefreshListEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b188a3a8cd58dc647e9c3157794ff1a7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b188a3a8cd58dc647e9c3157794ff1a7");
            return;
        }
    }

    @Override
    public final SortActionType getSortActionType() {
        return SortActionType.REFRESH_LIST;
    }
}
