/*
 * Declares the view contract for a fragment: a paged list view that reports its lifecycle state.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.workbench2.common.PagedListView;

public interface FragmentContract {

    interface FragmentView extends PagedListView {

        boolean isActive();

        boolean isAdded();

        boolean isVisible();
    }
}
