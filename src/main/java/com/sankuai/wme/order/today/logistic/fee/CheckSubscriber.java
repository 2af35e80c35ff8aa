package com.sankuai.wme.order.today.logistic.fee;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

/**
 * Answer of the zb fee recheck (a new activity or coupon was chosen): the presenter shows the
 * recomputed fees.
 */
public class CheckSubscriber extends ResponseCallback<BaseResponse<ZbDistributionInfo>> {

    public final LogisticsFeePresenter presenter;

    public CheckSubscriber(LogisticsFeePresenter presenter, NetworkErrorAlertType alertType) {
        super(alertType);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(@NonNull BaseResponse<ZbDistributionInfo> response) {
        if (response.data != null) {
            presenter.applyDistributionInfo(response.data);
        }
    }
}
