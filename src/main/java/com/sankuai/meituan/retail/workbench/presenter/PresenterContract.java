package com.sankuai.meituan.retail.workbench.presenter;

import android.content.Context;

import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;

/**
 * Contract of the logistics order page (RetailOrderLogisticsFragment and OrderChangePresenter). Written
 * from the page and OrderChangeReceiver.
 */
public interface PresenterContract {

    interface View2 extends RetailOrderView {

        Context getContext();

        boolean isVisibleToUser();
    }
}
