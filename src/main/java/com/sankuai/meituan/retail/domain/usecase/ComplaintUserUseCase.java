/*
 * Sends a user complaint to the IMService complaint endpoint and wraps the reply for the
 * presenter. createObservable unpacks a ComplaintParams into the endpoint's eight arguments and
 * returns the resulting Observable, or null when no params are given. transform then places the
 * reply's data, left untyped, in a ComplaintResult. Every method and constructor first asks
 * PatchProxy whether a redirect is installed for it; if one is, the call is handed over and the
 * method's own body is skipped. The private wrapResponse and requestComplaint repeat the bodies
 * and key strings of transform and createObservable.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class ComplaintUserUseCase extends UseCaseWithResponse {
    /**
     * PatchProxy.isSupport checks this redirect slot in each method of the class. When it offers
     * no redirect for a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers the class with Paladin under a fixed identifier, once, when the class loads.
        Paladin.record(-1148096361490741887L);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        Object[] args = {response};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The arguments are boxed into an array so PatchProxy can forward them. When it reports
        // support, the dispatched value is returned in place of a new ComplaintResult.
        if (PatchProxy.isSupport(args, this, redirect, false, "ec790a7660c91b650f7b3dbb686585ee", 4611686018427387904L)) {
            return (ComplaintResult) PatchProxy.accessDispatch(args, this, redirect, false, "ec790a7660c91b650f7b3dbb686585ee");
        }
        // data passes through unconverted and may be null. The response's status is not examined
        // here.
        return new ComplaintResult(response.data);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast runs before any null test, so request must be null or a ComplaintParams. A null
        // request yields a null Observable, and no call is made.
        ComplaintParams params = (ComplaintParams) request;
        Object[] args = {params};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The service receives bizId before orderId, while the ComplaintParams constructor takes
        // orderId before bizId. Keep both argument lists aligned when adding or reordering fields.
        return PatchProxy.isSupport(args, this, redirect, false, "f911ba7de2894f891a5a5af2ae1fd0f3", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "f911ba7de2894f891a5a5af2ae1fd0f3") : params != null ? WMNetwork.getService(IMService.class).complaintUser(params.complaintType, params.userId, params.reasonCode, params.targetId, params.content, params.bizId, params.orderId, params.extraId) : null;
    }

    /**
     * Result handed back to the presenter. data holds whatever the complaint endpoint returned,
     * with no conversion.
     */
    public static final class ComplaintResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Object data;

        public ComplaintResult(Object data) {
            this.data = data;
        }
    }

    /**
     * Holds all inputs of one complaint. The fields are public and mutable, so they can still be
     * changed after construction and before createObservable reads them.
     */
    public static final class ComplaintParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int complaintType;
        public String content;
        public long orderId;
        public int reasonCode;
        public long targetId;
        public long userId;
        public long bizId;
        public long extraId;

        public ComplaintParams(int complaintType, long userId, int reasonCode, long targetId, String content, long orderId, long bizId, long extraId) {
            // Primitives are boxed so PatchProxy can receive them. If the call is dispatched, the
            // early return leaves every field at its default of 0 or null.
            Object[] args = {new Integer(complaintType), new Long(userId), new Integer(reasonCode), new Long(targetId), content, new Long(orderId), new Long(bizId), new Long(extraId)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "251cd5202954da83e20c49c375d7d6b5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "251cd5202954da83e20c49c375d7d6b5");
                return;
            }
            this.complaintType = complaintType;
            this.userId = userId;
            this.reasonCode = reasonCode;
            this.targetId = targetId;
            this.content = content;
            this.orderId = orderId;
            this.bizId = bizId;
            this.extraId = extraId;
        }
    }

    public ComplaintUserUseCase(String tag) {
        // super(tag) runs before the redirect check, so the base class has its tag even when a
        // redirect takes over the rest of the constructor.
        super(tag);
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2178771e6ed5eca015b3e1a12f9dd249", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2178771e6ed5eca015b3e1a12f9dd249");
        }
    }

    @Nullable
    private ComplaintResult wrapResponse(@NonNull BaseResponse<Object> baseResponse) {
        Object[] args = {baseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ec790a7660c91b650f7b3dbb686585ee", 4611686018427387904L)) {
            return (ComplaintResult) PatchProxy.accessDispatch(args, this, redirect, false, "ec790a7660c91b650f7b3dbb686585ee");
        }
        // Builds the same ComplaintResult as transform and uses the same key string.
        return new ComplaintResult(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<Object>> requestComplaint(@Nullable ComplaintParams complaintParams) {
        Object[] args = {complaintParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f911ba7de2894f891a5a5af2ae1fd0f3", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "f911ba7de2894f891a5a5af2ae1fd0f3");
        } else if (complaintParams != null) {
            return WMNetwork.getService(IMService.class).complaintUser(complaintParams.complaintType, complaintParams.userId, complaintParams.reasonCode, complaintParams.targetId, complaintParams.content, complaintParams.bizId, complaintParams.orderId, complaintParams.extraId);
        } else {
            return null;
        }
    }
}
