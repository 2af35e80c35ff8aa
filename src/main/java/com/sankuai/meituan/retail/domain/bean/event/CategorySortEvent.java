/*
 * Sort event whose payload is a ModifyCategorySpuData, stored by the SortEvent constructor;
 * getSortActionType always returns CATEGORY.
 */
package com.sankuai.meituan.retail.domain.bean.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.ModifyCategorySpuData;
import com.sankuai.meituan.retail.domain.bean.SortActionType;

public final class CategorySortEvent extends SortEvent<ModifyCategorySpuData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2101445542024588048L);
    }

    public CategorySortEvent(final ModifyCategorySpuData data) {
        // super(data) has already run, including SortEvent's own redirect check, before the check
        // below; returning early there skips nothing, as no statements follow it.
        super(data);
        final Object[] os = {data};
        final ChangeQuickRedirect changeQuickRedirect = CategorySortEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "70f693c0ff529567b05a0201ec937d1a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "70f693c0ff529567b05a0201ec937d1a");
            return;
        }
    }

    @Override
    public final SortActionType getSortActionType() {
        return SortActionType.CATEGORY;
    }
}
