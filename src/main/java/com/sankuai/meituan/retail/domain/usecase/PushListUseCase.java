/*
 * Loads the list of platform push messages of one push type between a begin time and an end time,
 * and wraps it as a PushListResult for a presenter. createObservable and transform are the
 * overrides of UseCaseWithResponse. The first turns a PushListRequest into an
 * IMService.queryPushList call obtained through WMNetwork. The second maps the data of the
 * BaseResponse into the result. Methods with a PatchProxy check ask at entry whether a patch is
 * installed, and if so they delegate to it and skip their own body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.IMPlatformMessageResponse;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class PushListUseCase extends UseCaseWithResponse<PushListUseCase.PushListRequest, PushListUseCase.PushListResult, IMPlatformMessageResponse> {
    /**
     * Shared static redirect handed to PatchProxy.isSupport by each guarded method and constructor
     * here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4145114327584726577L);
    }

    /**
     * The string is forwarded untouched to the base class. The patch check can only run after
     * super(str), as Java requires, so a patch cannot stop the base constructor.
     */
    public PushListUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = PushListUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "673c673f5a79ad49d68099a336986c20", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "673c673f5a79ad49d68099a336986c20");
        }
    }

    @Nullable
    private PushListResult buildPushListResult(@NonNull BaseResponse<IMPlatformMessageResponse> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = PushListUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3205b0f67a1414b932377d3e2bc59240", 4611686018427387904L)) {
            return (PushListResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3205b0f67a1414b932377d3e2bc59240");
        }
        return new PushListResult(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<IMPlatformMessageResponse>> fetchPushList(@Nullable PushListRequest pushListRequest) {
        Object[] objArr = {pushListRequest};
        ChangeQuickRedirect changeQuickRedirect = PushListUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4c953b4a870912038cd601373d06e5df", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4c953b4a870912038cd601373d06e5df");
        }
        return WMNetwork.getService(IMService.class).queryPushList(pushListRequest.pushType, pushListRequest.beginTime, pushListRequest.endTime);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final PushListResult transform(@NonNull BaseResponse<IMPlatformMessageResponse> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = PushListUseCase.changeQuickRedirect;
        // A patch, when present, produces the result instead of the line below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3205b0f67a1414b932377d3e2bc59240", 4611686018427387904L)) {
            return (PushListResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3205b0f67a1414b932377d3e2bc59240");
        }
        return new PushListResult(baseResponse.data);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final Observable<BaseResponse<IMPlatformMessageResponse>> createObservable(@Nullable PushListRequest pushListRequest) {
        Object[] objArr = {pushListRequest};
        ChangeQuickRedirect changeQuickRedirect = PushListUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4c953b4a870912038cd601373d06e5df", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4c953b4a870912038cd601373d06e5df");
        }
        // The IMService is looked up from WMNetwork on each call, and no service reference is
        // cached on this instance.
        return WMNetwork.getService(IMService.class).queryPushList(pushListRequest.pushType, pushListRequest.beginTime, pushListRequest.endTime);
    }

    /**
     * Result passed back to the presenter. message is public and holds exactly what the
     * constructor received, which may be null.
     */
    public static final class PushListResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IMPlatformMessageResponse message;

        public PushListResult(IMPlatformMessageResponse iMPlatformMessageResponse) {
            Object[] objArr = {iMPlatformMessageResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When a patch runs the constructor, the return skips the assignment, so message stays
            // null unless the patch sets it.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "747a9a22f6767a2a114e72d8c94ff65b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "747a9a22f6767a2a114e72d8c94ff65b");
                return;
            }
            this.message = iMPlatformMessageResponse;
        }
    }

    /**
     * Query arguments for one push-list load. The fields are public and not final, so they can be
     * changed after construction and before createObservable reads them.
     */
    public static final class PushListRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long beginTime;
        public long endTime;
        public int pushType;

        /**
         * The parameter order is pushType, beginTime, endTime, which differs from the field
         * declaration order. Callers must follow this signature, not the field order.
         */
        public PushListRequest(int pushType, long beginTime, long endTime) {
            this.pushType = pushType;
            this.beginTime = beginTime;
            this.endTime = endTime;
        }
    }
}
