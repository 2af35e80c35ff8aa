/*
 * Pairs a pre-order settings view with its presenter: the presenter pushes switch state, texts,
 * reminder and date range into the view, and reads back the switch state and a network tag for
 * requests.
 */
package com.sankuai.meituan.retail.order.modules.order.preorder.presenter;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface PreOrderContract {

    interface PreOrderView extends ViewHost {

        void init();

        void showProgress(String msg);

        void showToast(String msg);

        void setSwitchState(boolean state);

        /**
         * Returns the switch as a number, which the presenter stores directly as the prebook close
         * flag.
         */
        long getSwitchState();

        void setOutText(String text);

        void hideProgress();

        void setPreOrderReminder(String text);

        void setPreOrderDate(String s);

        String getNetWorkTag();

        void hidePreOrderChooseHintLayout();

        void retailTaskStatus();

        Context getContext();

        Lifecycle getLifecycle();
    }

    interface PreOrderPresenter extends MarkerInterface {

        void submitPreBook(String outValue);

        void showSwitchText(boolean state);

        void loadPreOrderInfo();

        void syncPreOrder();

        void getView();
    }
}
