package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;

import java.util.Date;
import java.util.Map;

/**
 * Contract of the today order management page (RetailOrderManageTodayFragment and OrderManagePresenter).
 * Written from the page's @Override members.
 */
public interface OrderManageContract {

    interface OrderManageView extends RetailOrderView {

        /** Shows the business statistics above the list; an empty text hides them. */
        void setHeaderText(String headerText);

        /** The day the page lists. */
        Date getFilterDate();

        /** Custom analytics params of the page. */
        @Nullable
        Map<String, Object> getExtraParams();
    }
}
