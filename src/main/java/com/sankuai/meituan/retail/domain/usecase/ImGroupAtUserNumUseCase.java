/*
 * Fetches an ImGroupMsgAtUserNumVO through IMService.queryAtUserNum and wraps it as an
 * AtUserNumResult. It overrides two hooks of UseCaseWithResponse. createObservable builds the
 * network Observable from the request, and transform turns a BaseResponse into a Response2. Both
 * public overrides delegate to private helpers that repeat the same PatchProxy redirect check
 * under the same key, so a registered redirect answers in place of either layer.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.ImGroupMsgAtUserNumVO;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class ImGroupAtUserNumUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4585992608635543631L);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] args = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The response type is raw here, and toResult reads its data as ImGroupMsgAtUserNumVO. A
        // response whose data is of another type throws ClassCastException when toResult passes it
        // to the result constructor.
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "54d6ad39827c125cdb3e63c6eafd37d8", 4611686018427387904L) ? (AtUserNumResult) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "54d6ad39827c125cdb3e63c6eafd37d8") : toResult(baseResponse);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // Only EmptyRequest or null is accepted; any other request type throws ClassCastException
        // here.
        EmptyRequest emptyRequest = (EmptyRequest) request;
        Object[] args = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "3200edea114aef892c3780c86ecfd00a", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "3200edea114aef892c3780c86ecfd00a") : fetchAtUserNum(emptyRequest);
    }

    public ImGroupAtUserNumUseCase(String tag) {
        super(tag);
        Object[] args = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "7c9d04461929ee0d2540b3620d70217c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "7c9d04461929ee0d2540b3620d70217c");
        }
    }

    @Nullable
    private AtUserNumResult toResult(@NonNull BaseResponse<ImGroupMsgAtUserNumVO> baseResponse) {
        Object[] args = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Null data is not filtered. The result is still built and holds a null atUserNum, so
        // readers of the result must check it.
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "54d6ad39827c125cdb3e63c6eafd37d8", 4611686018427387904L) ? (AtUserNumResult) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "54d6ad39827c125cdb3e63c6eafd37d8") : new AtUserNumResult(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<ImGroupMsgAtUserNumVO>> fetchAtUserNum(@Nullable EmptyRequest emptyRequest) {
        Object[] args = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The request carries nothing used here; queryAtUserNum takes no arguments, so every call
        // issues the same query.
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "3200edea114aef892c3780c86ecfd00a", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "3200edea114aef892c3780c86ecfd00a") : WMNetwork.getService(IMService.class).queryAtUserNum();
    }

    public static final class AtUserNumResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once by the constructor unless a redirect is dispatched, in which case it stays
         * null.
         */
        public ImGroupMsgAtUserNumVO atUserNum;

        public AtUserNumResult(ImGroupMsgAtUserNumVO imGroupMsgAtUserNumVO) {
            Object[] args = {imGroupMsgAtUserNumVO};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "4d7bdad338e2d9075a96dc7c962a0132", 6917529027641081856L)) {
                this.atUserNum = imGroupMsgAtUserNumVO;
                return;
            }
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "4d7bdad338e2d9075a96dc7c962a0132");
        }
    }
}
