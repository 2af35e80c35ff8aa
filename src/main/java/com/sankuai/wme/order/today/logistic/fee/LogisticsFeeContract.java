package com.sankuai.wme.order.today.logistic.fee;

import android.content.Context;

import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.fragment.BaseFragment;

import java.util.List;

/**
 * Contract of the logistics fee screen: the activity (View2) that hosts one fee fragment, the zb
 * fee fragment (LogisticsFeeView) and their presenter, LogisticsFeePresenter.
 */
public interface LogisticsFeeContract {

    interface Presenter {
        void start();
    }

    /** The data behind the zb fee fragment, handed to it through attachModel. */
    interface FeeModel {
    }

    /** The host activity: it shows the fee fragment the presenter picks. */
    interface View2 {
        void updateTitle(int title);

        void setPresenter(Presenter presenter);

        void showFragment(BaseFragment fragment);

        void showToastAndFinish(String msg);

        BaseTitleBackActivity getActivity();
    }

    /** The zb fee fragment. getHost tags its requests. */
    interface LogisticsFeeView {
        void attachModel(Object model);

        void showFeeList(List<Double> prices, int selectedIndex, double selectedPrice);

        void showTotalFees(ZbDistributionInfo info, boolean alreadySend, double currentTipFee);

        void showCouponFee(ZbDistributionInfo info, boolean alreadySend);

        void showActivityFee(ZbDistributionInfo info, boolean alreadySend);

        void showPayAmount(ZbDistributionInfo info, double tipAmount, double newUserDiscount);

        void showLoading(String message);

        void hideLoading();

        BaseTitleBackActivity getBaseActivity();

        Context getFeeContext();

        Object getHost();
    }
}
