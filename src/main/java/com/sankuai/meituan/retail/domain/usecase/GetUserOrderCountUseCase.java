/*
 * Fetches order counts for one user id over the network and wraps them in a result object for the
 * presenter layer. createObservable turns a UserOrderCountParams request into the IMService call
 * for its user id, and transform wraps the data map of a BaseResponse in a UserOrderCountResult.
 * Before running its own body, each of the two overrides and the result constructor asks
 * PatchProxy whether a patch is registered for its key; if so, it uses the dispatched call
 * instead.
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

import java.util.Map;

import rx.Observable;

public final class GetUserOrderCountUseCase extends UseCaseWithResponse {

    /**
     * Redirect handle that PatchProxy.isSupport reads in this class's own methods; each nested
     * class keeps its own separate handle.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class UserOrderCountParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * User id passed unchanged to IMService.getUserOrderCount; it is final, so a params object
         * always names the same user.
         */
        public final String userId;

        public UserOrderCountParams(String userId) {
            this.userId = userId;
        }
    }

    public static final class UserOrderCountResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Map with Long keys and Integer counts, taken as-is from the response data; it is null
         * when the response carried no data.
         */
        public Map<Long, Integer> orderCounts;

        public UserOrderCountResult(Map<Long, Integer> orderCounts) {
            Object[] objArr = {orderCounts};
            ChangeQuickRedirect changeQuickRedirect = UserOrderCountResult.changeQuickRedirect;
            // When a patch claims this constructor the assignment below is skipped, so orderCounts
            // stays null unless the patch sets it.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f00735e3236e53b0bf3e74754c650772", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f00735e3236e53b0bf3e74754c650772");
                return;
            }
            this.orderCounts = orderCounts;
        }
    }

    @Nullable
    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17f27466c2e655d839543e5176279a34", 4611686018427387904L)) {
            return (UserOrderCountResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17f27466c2e655d839543e5176279a34");
        }
        // The data is cast to a raw Map with no check of key or value types; null data gives a
        // result holding a null map.
        return new UserOrderCountResult((Map) baseResponse.data);
    }

    @Nullable
    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast runs before the patch check, so a request that is not a UserOrderCountParams
        // throws ClassCastException here.
        UserOrderCountParams params = (UserOrderCountParams) request2;
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe74a503c72715faede19c9f6a8cf08c", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe74a503c72715faede19c9f6a8cf08c");
        }
        // Looks up the IMService proxy through WMNetwork on every call and returns the Observable
        // for this user id without subscribing to it here.
        return WMNetwork.getService(IMService.class).getUserOrderCount(params.userId);
    }

    static {
        Paladin.record(-4700862435236144868L);
    }

    /**
     * The user id reaches the superclass constructor before the patch check, so the base class
     * gets it whether or not a patch is registered.
     */
    public GetUserOrderCountUseCase(String userId) {
        super(userId);
        Object[] objArr = {userId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "90ea940c26ff00aded8860598591dd3d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "90ea940c26ff00aded8860598591dd3d");
        }
    }

    @Nullable
    private UserOrderCountResult toOrderCountResult(@NonNull BaseResponse<Map<Long, Integer>> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17f27466c2e655d839543e5176279a34", 4611686018427387904L)) {
            return (UserOrderCountResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17f27466c2e655d839543e5176279a34");
        }
        return new UserOrderCountResult(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<Map<Long, Integer>>> requestOrderCount(@Nullable UserOrderCountParams params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe74a503c72715faede19c9f6a8cf08c", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe74a503c72715faede19c9f6a8cf08c");
        }
        return WMNetwork.getService(IMService.class).getUserOrderCount(params.userId);
    }
}
