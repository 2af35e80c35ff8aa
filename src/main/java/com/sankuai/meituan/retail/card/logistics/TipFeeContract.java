/*
 * Declares the tip-fee screen contract: the view exposes its activity, title updates, fragment
 * display and finish, and the presenter is set up from an Intent and loads fees by order id.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Intent;

import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.fragment.BaseFragment;

public interface TipFeeContract {

    interface View2 extends LogisticsBaseView<Presenter> {

        BaseTitleBackActivity getActivity();

        void updateTitle(int resId);

        void showFragment(BaseFragment fragment);

        void finish();
    }

    interface Presenter extends LogisticsPresenter {
        void initFromIntent(Intent intent);
        void loadLogisticsFee(long orderId);
    }
}
