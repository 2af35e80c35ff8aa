/*
 * Defines what an on-time order page's view must provide: paged-list behaviour, showing and hiding
 * loading, UI refresh, messages, a TimeTreasureVo display and its visibility hint.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.model.OrderOnTimeResponse;

public interface OrderOnTimeContract {

    public interface OrderOnTimeView extends PagedListView {
        void hideLoading();

        void refreshUi();

        void showLoading();

        void showMessage2(String message);

        void showTimeTreasure(OrderOnTimeResponse.TimeTreasureVo timeTreasureVo);

        boolean getUserVisibleHint();
    }

}
