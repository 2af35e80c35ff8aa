package com.sankuai.meituan.retail.workbench.presenter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;

import java.util.Date;
import java.util.Map;

/**
 * Contract of the history order page (RetailOrderManageHistoryFragment and HistoryOrderPresenter).
 * Written from the page's @Override members.
 */
public interface HistoryOrderContract {

    interface View extends RetailOrderView {

        /** The activity hosting the page, for the captcha screen a list request may need. */
        @Nullable
        Activity getHostActivity();

        /** The day whose orders are listed. */
        Date getSelectDate();

        /** Custom analytics params of the page. */
        @Nullable
        Map<String, Object> getQueryParams();

        /** Shows the day's order statistics above the list; an empty text hides them. */
        void updateStatistic(@Nullable String statisticDesc);

        /** Reloads the list on request from the host. */
        void onRefreshRequested();
    }
}
