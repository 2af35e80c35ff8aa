/*
 * Declares the contract between a delivery view and its presenter. The presenter takes user
 * actions (send notice, cancel, phone click, refresh, distribute), delivery updates, resume and
 * saved-state restore. View2 renders loading, an uploaded image, distribution info in several
 * variants, tip options and compensation items.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.meituan.retail.card.logistics.bean.RetailUpdateDeliveryData;
import com.sankuai.meituan.retail.card2.logistics.LogisticsActivityConfig;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

import java.util.List;

public interface DeliveryContract {

    interface View2 extends LogisticsBaseView<Presenter> {

        Context getContext4();

        BaseTitleBackActivity onConfirm2();

        void showLoading();

        void hideLoading();

        void onUploaded(String cityImg);

        void showDistribution(RetailZbDistributionInfo info, boolean deliverSend);

        void showDistanceFee(RetailZbDistributionInfo info, double changeTipFee, double totalTipFee);

        void showDistributionWithFee(RetailZbDistributionInfo info, boolean isAlreadySend, double currentTipFee);

        void showTipOptions(List<Double> tipfees, int pos);

        void showCompensateItems(List<String> names, List<LogisticsActivityConfig.ActivityModuleView> items);

        void showSendStatus(RetailZbDistributionInfo info, boolean isAlreadySend);
    }

    interface Presenter extends LogisticsPresenter {

        void onSendNotice();

        void onCancel();

        void onPhoneClick();

        void onRefresh();

        void onDistribute();

        void onDeliveryUpdated(RetailUpdateDeliveryData data);

        void onResume();

        /**
         * Receives the Bundle handed to a recreated Android component, so state saved before
         * recreation can be read back; on a first creation it is null.
         */
        void restoreState(Bundle savedInstanceState);
    }
}
