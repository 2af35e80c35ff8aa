/*
 * Payload-free sort event reporting SortActionType.TIME; data is set to null through super and,
 * being Void, can hold nothing else.
 */
package com.sankuai.meituan.retail.domain.bean.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.SortActionType;

public final class TimeSortEvent extends SortEvent<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6691931259705556359L);
    }

    public TimeSortEvent() {
        super(null);
    }

    @Override
    public final SortActionType getSortActionType() {
        return SortActionType.TIME;
    }
}
