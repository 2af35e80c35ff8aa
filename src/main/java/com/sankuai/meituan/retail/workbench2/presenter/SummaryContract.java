package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.model.JointOrderPeriodResponse;

/**
 * Contract of the processing-order summary page: OrderProcessingPresenter drives its View2.
 */
public interface SummaryContract {

    interface View2 extends PagedListView {

        void showError(String errMsg);

        void showPeriods(JointOrderPeriodResponse periodResponse);

        void showLoading();

        void refreshView();
    }
}
