package com.sankuai.meituan.retail.workbench2.presenter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.workbench2.common.DateProvider;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;

/**
 * Contract between OrderListPresenter4 and the dated history list view.
 */
public interface OrderListContract3 {

    interface View2 extends PagedListView, DateProvider {

        /**
         * The hosting activity; null once the view is detached.
         */
        @Nullable
        Activity getActivity14();

        void showError(@Nullable String content);

        boolean getUserVisibleHint();
    }
}
