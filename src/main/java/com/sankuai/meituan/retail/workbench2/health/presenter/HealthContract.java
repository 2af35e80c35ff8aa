/*
 * Contract for the paged order list screen: besides paging, the view shows and hides progress and
 * displays a summary line that the presenter's callback sets.
 */
package com.sankuai.meituan.retail.workbench2.health.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;

public interface HealthContract {

    interface HealthContractPresenter extends MarkerInterface {
    }

    interface HealthContractView extends ViewHost, PagedListView {
        void hideProgress();

        void showProgress6();

        void setSummary(String summary);
    }
}
