/*
 * Abstract base for sort events: it holds one typed payload in the public data field and requires
 * each subclass to name its SortActionType.
 */
package com.sankuai.meituan.retail.domain.bean.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.SortActionType;

public abstract class SortEvent<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public D data;

    public SortEvent(final D data) {
        final Object[] os = {data};
        final ChangeQuickRedirect changeQuickRedirect = SortEvent.changeQuickRedirect;
        // When a redirect handles this constructor, the early return leaves data null even if a
        // non-null value was passed.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0b89627aabef73d58a297fa7c9a83c28", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0b89627aabef73d58a297fa7c9a83c28");
            return;
        }
        this.data = data;
    }

    public abstract SortActionType getSortActionType();
}
