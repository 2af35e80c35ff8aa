package com.sankuai.meituan.retail.workbench.presenter;

import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;

/**
 * Contract of the pick-up order page (RetailOrderPickUpFragment and PickUpPresenter). Written from the page.
 */
public interface PickUpContract {

    interface View2 extends RetailOrderView {
    }
}
