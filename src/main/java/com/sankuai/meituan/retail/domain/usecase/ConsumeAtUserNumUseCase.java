/*
 * Requests the user's group-message @-mention count from IMService and wraps the returned
 * ImGroupMsgAtUserNumVO in an AtUserNumResult. createObservable is the override that builds the
 * request stream, and transform is the override that maps a BaseResponse into a
 * BasePresenter3.Response2. Each method first asks PatchProxy whether a redirect exists for its
 * key. If one does, it returns the dispatched value and skips its own body. The request carries no
 * fields, so the argument is only cast.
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

/**
 * Holds no instance state of its own; the tag given to the constructor goes straight to
 * UseCaseWithResponse.
 */
public final class ConsumeAtUserNumUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8883936079994900576L);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {

        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = ConsumeAtUserNumUseCase.changeQuickRedirect;
        // When isSupport is true, the dispatched object is cast to AtUserNumResult and returned,
        // and the mapping below never runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee1643b4b1c86e872e44d16c2070d534", 4611686018427387904L)) {
            return (AtUserNumResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee1643b4b1c86e872e44d16c2070d534");
        }

        // The raw response is read as carrying ImGroupMsgAtUserNumVO. A null data still yields a
        // non-null AtUserNumResult whose data is null. A payload of another type throws
        // ClassCastException at this call.
        return new AtUserNumResult(
                ((BaseResponse<ImGroupMsgAtUserNumVO>) baseResponse).data
        );
    }

    /**
     * Maps a typed response the same way transform does and checks the same redirect key, so a
     * redirect under that key answers for both.
     */
    @Nullable
    private AtUserNumResult toResult(@NonNull BaseResponse<ImGroupMsgAtUserNumVO> response) {

        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect = ConsumeAtUserNumUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee1643b4b1c86e872e44d16c2070d534", 4611686018427387904L)) {
            return (AtUserNumResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee1643b4b1c86e872e44d16c2070d534");
        }
        return new AtUserNumResult(response.data);
    }

    /**
     * Builds the same IMService call as createObservable under the same redirect key.
     */
    @Nullable
    private Observable<BaseResponse<ImGroupMsgAtUserNumVO>> consumeAtUserNum(@Nullable EmptyRequest emptyRequest) {

        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect = ConsumeAtUserNumUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "05f0a73cf5b728118eebaee2756dcdc2", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "05f0a73cf5b728118eebaee2756dcdc2");
        }
        return WMNetwork.getService(IMService.class).consumeAtUserNum();

    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {

        // The cast runs before the redirect check. A null request passes, while a Request2 of any
        // other type throws ClassCastException here.
        Object[] objArr = {(EmptyRequest) request2};
        ChangeQuickRedirect changeQuickRedirect = ConsumeAtUserNumUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "05f0a73cf5b728118eebaee2756dcdc2", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "05f0a73cf5b728118eebaee2756dcdc2");
        }
        return WMNetwork.getService(IMService.class).consumeAtUserNum();

    }

    /**
     * super(tag) must run first. The redirect check after it can only hand the call off, because
     * on false the constructor returns with nothing more to do.
     */
    public ConsumeAtUserNumUseCase(String tag) {
        super(tag);

        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect = ConsumeAtUserNumUseCase.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cd0c71e148ecbc9815fe9a6f220d2b19", 6917529027641081856L)) {
            return;
        }
        Object[] objArr2 = {tag};
        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "cd0c71e148ecbc9815fe9a6f220d2b19");
    }

    public static final class AtUserNumResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * May be null when the response carried no data.
         */
        public final ImGroupMsgAtUserNumVO data;

        public AtUserNumResult(ImGroupMsgAtUserNumVO atUserNum) {
            ImGroupMsgAtUserNumVO value = atUserNum;
            this.data = value;
        }
    }
}
