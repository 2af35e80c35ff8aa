/*
 * Loads a cycle-buy partial refund preview for the long value held in a LongRequest and wraps it
 * in a RefundPreview. createObservable sends that value as a decimal string to RetailCardService.
 * transform passes the reply to toPreview, which accepts it only when it carries a
 * PartRefundPreviewVO with a non-empty detailList, and otherwise logs an error and returns null.
 */
package com.sankuai.meituan.retail.card2.cycle.usecase;

import com.sankuai.meituan.retail.common.quality.ErrorLogger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card2.cycle.bean.PartRefundPreviewVO;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class CycleBuyRefundPreviewUseCase extends UseCaseWithResponse {

    public CycleBuyRefundPreviewUseCase(@NonNull final String tag) {
        super(tag);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        return toPreview(response);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // Only LongRequest instances are accepted, since any other Request2 type fails the cast,
        // and a null request gives a null Observable.
        LongRequest uidRequest = (LongRequest) request;
        return uidRequest == null ? null : requestPreview(uidRequest);
    }

    /**
     * 退款预览
     */
    @Nullable
    private RefundPreview toPreview(@NonNull final BaseResponse<PartRefundPreviewVO> response) {
        // Both checks matter: data may be null, and a preview whose detailList CollectionUtils2
        // reports as empty counts as unusable, so a reply with data but zero details still returns
        // null.
        if (response.data != null && !CollectionUtils2.isEmpty(response.data.detailList)) {
            RefundPreview preview = new RefundPreview();
            preview.preview = response.data;
            return preview;
        }
        // The entry is logged under the name "transform" because toPreview is private and reached
        // only from transform.
        ErrorLogger.logError(CycleBuyRefundPreviewUseCase.class, "transform", "rejected reply");
        return null;
    }

    /**
     * 退款预览信息
     */
    @Nullable
    private Observable<BaseResponse<PartRefundPreviewVO>> requestPreview(@Nullable final LongRequest request) {
        if (request == null) {
            return null;
        }
        // The long is sent as its decimal text, so a value of 12345 goes out as the string
        // "12345".
        return WMNetwork.getService(RetailCardService.class).cycleBuyRefundPreview(String.valueOf(request.value));
    }

    public static final class RefundPreview implements BasePresenter3.Response2 {
        public PartRefundPreviewVO preview;
    }
}
