package com.sankuai.meituan.retail.modules.exfood.improve;

import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.presenter.ProductListContract;

/**
 * Contract of the older product improvement screen (InfoImproveActivity). Its list is the one the
 * newer InfoImproveFragment loads, so the view is ProductListContract's view; the members that
 * screen does not have get the plain behaviour below.
 */
public interface InfoImproveContract {

    interface InfoImproveView extends ProductListContract.View2 {

        /**
         * A failed load only ends the pull indicator; the items already shown stay.
         */
        @Override
        default void setProductListDataFail() {
            onRequestComplete();
        }

        @Override
        default void onGetProductMonitorList(InfoMonitorRespData data) {
        }

        @Override
        default FragmentActivity getFragmentActivity() {
            return (FragmentActivity) this;
        }
    }
}
