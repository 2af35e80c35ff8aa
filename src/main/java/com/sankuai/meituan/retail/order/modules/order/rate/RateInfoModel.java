/*
 * Use case that loads rate information from the order service and hands it to a presenter as a
 * RateInfoResult. createObservable starts the request through the RetailOrderService built by
 * WMNetwork. transform turns each BaseResponse into a result by wrapping its data. Each method
 * first asks PatchProxy whether a replacement is installed and, if so, returns that replacement's
 * value instead of running its body.
 */
package com.sankuai.meituan.retail.order.modules.order.rate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.order.modules.order.server.RetailOrderService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class RateInfoModel extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6780521346055820544L);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The request is cast to EmptyRequest, so any other Request2 type fails here with
        // ClassCastException. Its contents are not used by the network call.
        EmptyRequest emptyRequest = (EmptyRequest) request2;
        Object[] objArr = new Object[]{emptyRequest};
        ChangeQuickRedirect changeQuickRedirect = RateInfoModel.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "36f7bc689d427f912d047c940894159a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "36f7bc689d427f912d047c940894159a");
        }
        // The same parameterless service call is made for every request.
        return WMNetwork.getService(RetailOrderService.class).getRateInfo();
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = new Object[]{baseResponse};
        ChangeQuickRedirect changeQuickRedirect = RateInfoModel.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f891e8d92b90c085540c9272b1d03437", 4611686018427387904L)) {
            return (RateInfoResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f891e8d92b90c085540c9272b1d03437");
        }
        // Wraps the response data without checks: a null data yields a RateInfoResult whose info
        // is null, and data of another type fails the cast to RateInfo.
        return new RateInfoResult((RateInfo) baseResponse.data);
    }

    public RateInfoModel(String str) {
        // The string is passed to UseCaseWithResponse unchanged. Here a patch dispatch does not
        // return early, though no code follows it.
        super(str);
        Object[] objArr = new Object[]{str};
        ChangeQuickRedirect changeQuickRedirect = RateInfoModel.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7736252c2c69be448857ef8b60de37cd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7736252c2c69be448857ef8b60de37cd");
        }
    }

    @Nullable
    private RateInfoResult toInfoResult(@NonNull BaseResponse<RateInfo> baseResponse) {
        Object[] objArr = new Object[]{baseResponse};
        ChangeQuickRedirect changeQuickRedirect = RateInfoModel.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f891e8d92b90c085540c9272b1d03437", 4611686018427387904L)) {
            return (RateInfoResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f891e8d92b90c085540c9272b1d03437");
        }
        return new RateInfoResult(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<RateInfo>> fetchRateInfo(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = new Object[]{emptyRequest};
        ChangeQuickRedirect changeQuickRedirect = RateInfoModel.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "36f7bc689d427f912d047c940894159a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "36f7bc689d427f912d047c940894159a");
        }
        return WMNetwork.getService(RetailOrderService.class).getRateInfo();
    }

    /**
     * Value handed to the presenter; info is whatever the response carried, possibly null.
     */
    public static final class RateInfoResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RateInfo info;

        public RateInfoResult(RateInfo rateInfo) {
            Object[] objArr = new Object[]{rateInfo};
            ChangeQuickRedirect changeQuickRedirect = RateInfoResult.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "235ff102e92bf2b0851c6955d7324ece", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "235ff102e92bf2b0851c6955d7324ece");
                return;
            }
            this.info = rateInfo;
        }
    }
}
