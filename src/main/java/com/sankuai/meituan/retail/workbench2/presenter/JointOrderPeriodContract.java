/*
 * Declares the view contract for a paged period list, with calls to show or hide loading, render a
 * period response, and show an error.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.model.JointOrderPeriodResponse;

public interface JointOrderPeriodContract {
    interface PeriodView extends PagedListView {
        void showLoading();

        void showPeriod(JointOrderPeriodResponse response);

        void showError(String message);

        void hideLoading();
    }
}
