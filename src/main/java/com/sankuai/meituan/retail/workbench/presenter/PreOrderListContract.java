package com.sankuai.meituan.retail.workbench.presenter;

import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;

/**
 * Contract of a pre-order list page (RetailPreOrderListFragment and PreOrderPresenter). Written from the page.
 */
public interface PreOrderListContract {

    interface PreOrderView extends RetailOrderView {
    }
}
