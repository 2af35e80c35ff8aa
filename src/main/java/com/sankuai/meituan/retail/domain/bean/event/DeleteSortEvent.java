/*
 * Payload-free sort event that passes null as its Void data and always reports
 * SortActionType.DELETE.
 */
package com.sankuai.meituan.retail.domain.bean.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.SortActionType;

public final class DeleteSortEvent extends SortEvent<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-433958822403559621L);
    }

    /**
     * Void has no instances, so data can only ever be null here.
     */
    public DeleteSortEvent() {
        super(null);
    }

    @Override
    public final SortActionType getSortActionType() {
        return SortActionType.DELETE;
    }
}
