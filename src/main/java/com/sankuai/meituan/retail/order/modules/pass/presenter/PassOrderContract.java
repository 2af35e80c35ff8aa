/*
 * Declares the contract for stepping through pass-order details one at a time. The presenter moves
 * with previous and next, reports bounds through isFirst and isLast, and publishes the current
 * detail as LiveData. It also builds tip and dialog texts from a Context, while the view receives
 * index and count updates and completion.
 */
package com.sankuai.meituan.retail.order.modules.pass.presenter;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderDetail;

public interface PassOrderContract {

    interface PassView extends ViewHost {
        void onSetIndex(int index, int count);

        void onFinishPass();

        void onGetPresenter();

        String getNetWorkTag();
    }

    interface Presenter extends MarkerInterface {

        void confirmPass(boolean isPass);

        void previous();

        void next();

        /**
         * No view method carries a detail, so the view gets each detail by observing this
         * LiveData.
         */
        MutableLiveData<PassOrderDetail> getCurrentDetailLiveData();

        boolean isFirst();

        boolean isLast();

        boolean hasRefundedDetails();

        String getDetailTip(Context context, PassOrderDetail passOrderDetail);

        String getConfirmDialogTitle(Context context);
    }
}
