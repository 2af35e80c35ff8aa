/*
 * Requests a Zb distribution for an order, either as a preview or as the real distribution,
 * depending on the isDistribute flag set in the constructor. onRequest reads the id from a
 * LongRequest, picks zbDistribute or zbDistributePreview on RetailCardService, and subscribes
 * through WMNetwork.request under the presenter tag. A response counts as valid only when data is
 * present and the base check also passes. Successful responses reach the callback as
 * ZbDistributionResult. On error the default handling runs first and the callback is completed.
 * When no server message exists, a generic load-failure toast is shown and the error is logged.
 * distribute repeats the same flow.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.RetailZbDistributionInfo;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import rx.Observable;

public final class ZbDistributeUseCase extends TaggedPresenter {
    static {
        Paladin.record(-3780173473248980873L);
    }
    // true 时正式分配，否则只请求预览
    public boolean isDistribute;

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // A null request returns silently, so the callback is neither given a result nor
        // completed.
        LongRequest request = (LongRequest) request2;
        if (request == null) {
            return;
        }
        RetailCardService service = WMNetwork.getService(RetailCardService.class);
        // isDistribute is read at the moment the request is built, so changing the public field
        // later affects only later requests.
        Observable<BaseResponse<RetailZbDistributionInfo>> observable = isDistribute
                ? service.zbDistribute(request.value)
                : service.zbDistributePreview(request.value);

        WMNetwork.request(observable, new ResponseSubscriber<BaseResponse<RetailZbDistributionInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<RetailZbDistributionInfo> distribution) {
                callback.onResult(new ZbDistributionResult(distribution.data));
            }

            @Override
            public boolean isValidResponse(@NonNull BaseResponse<RetailZbDistributionInfo> response) {
                // Rejects a response whose data is null even when the base check would accept it,
                // so a missing payload is not treated as valid.
                return response != null && response.data != null && super.isValidResponse(response);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<RetailZbDistributionInfo>> responseWrapper) {
                // The default handling runs first, and onComplete is then called on every error
                // path, so the caller learns the request ended without a result.
                super.handleError(responseWrapper);

                callback.onComplete();
                // With no response or an empty msg, a generic load-failure string resource is
                // shown and the underlying error is logged. A response that carries a msg gets no
                // extra toast here.
                if (responseWrapper.response ==
                        null || TextUtils.isEmpty(responseWrapper.response.msg)) {
                    ToastUtils2.showToastRes(R.string.retail_order_load_data_fail);
                    AppLogger.logInfo(responseWrapper.error);
                }
            }
        }, tag);
    }

    /**
     * tag is handed to TaggedPresenter and is the tag each request is sent under; isDistribute
     * then picks the endpoint for every request.
     */
    public ZbDistributeUseCase(String tag, boolean isDistribute) {
        super(tag);
        this.isDistribute = isDistribute;
    }

    /**
     * Takes the LongRequest directly and runs the same endpoint choice, validity check and error
     * handling as onRequest, so both must be changed together.
     */
    private void distribute(@Nullable LongRequest request) {
        if (request == null) {
            return;
        }

        RetailCardService service = WMNetwork.getService(RetailCardService.class);
        Observable<BaseResponse<RetailZbDistributionInfo>> observable = isDistribute
                ? service.zbDistribute(request.value)
                : service.zbDistributePreview(request.value);

        WMNetwork.request(observable, new ResponseSubscriber<BaseResponse<RetailZbDistributionInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<RetailZbDistributionInfo> distribution) {
                callback.onResult(new ZbDistributionResult(distribution.data));
            }

            @Override
            public boolean isValidResponse(@NonNull BaseResponse<RetailZbDistributionInfo> response) {
                return response != null && response.data != null && super.isValidResponse(response);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<RetailZbDistributionInfo>> responseWrapper) {
                super.handleError(responseWrapper);

                callback.onComplete();
                if (responseWrapper.response ==
                        null || TextUtils.isEmpty(responseWrapper.response.msg)) {
                    ToastUtils2.showToastRes(R.string.retail_order_load_data_fail);
                    AppLogger.logInfo(responseWrapper.error);
                }
            }
        }, tag);
    }

    /**
     * Wraps the RetailZbDistributionInfo from a successful preview or distribution response for
     * the presenter callback.
     */
    public static final class ZbDistributionResult implements BasePresenter3.Response2 {
        public RetailZbDistributionInfo distributionInfo;

        public ZbDistributionResult(RetailZbDistributionInfo distributionInfo) {
            this.distributionInfo = distributionInfo;
        }
    }
}
