package com.sankuai.meituan.retail.workbench.presenter;

import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;

/**
 * Contracts of the order list pages with a tip bar. Written from RetailOrderAbnormalLogisticsFragment.
 */
public interface OrderPresenterContract {

    /** The abnormal-logistics page: an order list with a tip bar above it. */
    interface AbnormalView extends RetailOrderView {

        void showTip();

        void hideTip();

        void setTipContent(String content);
    }
}
