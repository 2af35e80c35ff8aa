/*
 * Declares the two sides of the order-cancel screen. CancelView is driven by the presenter: it
 * shows and hides progress, tip text, reason lists, failure and success. It also supplies the
 * context, network tag, lifecycle and optional choose dialog that the presenter reads.
 * CancelPresenter exposes the single cancel entry point.
 */
package com.sankuai.meituan.retail.card.footer.presenter;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;

import com.sankuai.meituan.retail.card.footer.bean.CancelReason;
import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

public interface CancelOrderContract {
    interface CancelView extends ViewHost {

        void showProgressDialog();

        void hiddenProgressDialog();

        Context getContext();

        String getNetWorkTag();

        Lifecycle getLifecycle();

        void cancelSuccess();

        Dialog getChooseDialog();

        void onGetTip(String s);

        void onGetReasons(List<CancelReason> cancelReasonList);

        void onGetFailed();
    }

    interface CancelPresenter extends MarkerInterface {
        /**
         * In CancelOrderPresenter the String argument is sent as the free-text reason of the
         * cancel request.
         */
        void cancelOrder(CancelReason cancelReason, Order order, String s);
    }
}
