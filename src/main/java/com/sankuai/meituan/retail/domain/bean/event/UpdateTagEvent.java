/*
 * Sort event of type UPDATE_TAG carrying a TagProductGroup; the constructor only forwards it to
 * SortEvent, which keeps the same reference, so later changes to the group are visible through
 * data.
 */
package com.sankuai.meituan.retail.domain.bean.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.SortActionType;
import com.sankuai.meituan.retail.domain.bean.TagProductGroup;

public final class UpdateTagEvent extends SortEvent<TagProductGroup> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-350965447864168112L);
    }

    public UpdateTagEvent(final TagProductGroup data) {
        super(data);
    }

    @Override
    public final SortActionType getSortActionType() {
        return SortActionType.UPDATE_TAG;
    }
}
