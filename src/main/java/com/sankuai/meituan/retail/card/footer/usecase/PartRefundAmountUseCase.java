/*
 * Asks RetailCardService for the amount of a partial refund and keeps two values from the reply.
 * createObservable sends the ParamsRequest's params to getAmount unchanged. transform reads
 * refundMoneyVo from the PartRefundAmountResponse and copies hasBoxFee and refundMoney into a
 * PartRefundAmountResult, returning null when data or refundMoneyVo is missing.
 */
package com.sankuai.meituan.retail.card.footer.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.footer.bean.PartRefundAmountResponse;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class PartRefundAmountUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5815627282501827607L);
    }

    public PartRefundAmountUseCase(final String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "99699bf1953957975040903ff59ee7b3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "99699bf1953957975040903ff59ee7b3");
        }
    }

    @Nullable
    @Override
    public Observable createObservable(@Nullable final BasePresenter3.Request2 request) {
        // The cast comes before the patch check, so a request of another Request2 type throws
        // ClassCastException; null passes.
        ParamsRequest partRefundAmountRequest = (ParamsRequest) request;
        if (PatchProxy.isSupport(new Object[]{partRefundAmountRequest}, this, changeQuickRedirect, false, "c5ab02ed376bf938e5faefd26a6c89e5", 4611686018427387904L)) {
            return (Observable<BaseResponse<PartRefundAmountResponse>>) PatchProxy.accessDispatch(new Object[]{partRefundAmountRequest}, this, changeQuickRedirect, false, "c5ab02ed376bf938e5faefd26a6c89e5");
        }
        // A null request yields a null Observable; params are passed on without being checked or
        // copied.
        return partRefundAmountRequest == null ? null : WMNetwork.getService(RetailCardService.class).getAmount(partRefundAmountRequest.params);
    }

    @Nullable
    @Override
    public BasePresenter3.Response2 transform(@NonNull final BaseResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "8724331ccd3022b742dfeabf8fe94a8d", 4611686018427387904L)) {
            return (PartRefundAmountResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "8724331ccd3022b742dfeabf8fe94a8d");
        } else {
            // Both levels are checked so the field reads below cannot throw NullPointerException;
            // a missing level gives a null result, with nothing logged.
            if (response.data == null || ((PartRefundAmountResponse) response.data).refundMoneyVo == null) return null;
            PartRefundAmountResult partRefundAmountResult = new PartRefundAmountResult();
            partRefundAmountResult.hasBoxFee = ((PartRefundAmountResponse) response.data).refundMoneyVo.hasBoxFee;
            partRefundAmountResult.refundMoney = ((PartRefundAmountResponse) response.data).refundMoneyVo.refundMoney;
            return partRefundAmountResult;
        }
    }

    public static final class PartRefundAmountResult implements BasePresenter3.Response2  {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Kept as the int the response carries; this class gives its values no meaning.
         */
        public int hasBoxFee;

        /**
         * Copied as is from refundMoneyVo, with no rounding or unit change here.
         */
        public double refundMoney;
    }
}
