/*
 * Declares ScopedView, the view type that OrderPagingPresenter casts every attached view to.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.workbench2.common.PagedListView;

public interface PresenterViewContract {
    public static interface ScopedView extends PagedListView {
    }
}
