/*
 * Declares AddedView, a paged list view that can also report through isAdded whether it is added.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.workbench2.common.PagedListView;

public interface AddedViewContract {
    public static interface AddedView extends PagedListView {
        boolean isAdded();
    }
}
