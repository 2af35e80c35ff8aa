/*
 * Loads session information for a session key, token and channel, and wraps it as a
 * SessionInfoResult for a presenter. It overrides the two UseCaseWithResponse hooks.
 * createObservable turns a SessionInfoRequest into an IMService.getSessionInfo call obtained
 * through WMNetwork, returning null when there is no request. transform takes the data of the
 * BaseResponse that comes back and wraps it. Methods with a PatchProxy check delegate to an
 * installed patch at entry and skip their own body when one exists.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.IMSessionInfoV2;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class SessionInfoUseCase extends UseCaseWithResponse<SessionInfoUseCase.SessionInfoRequest, SessionInfoUseCase.SessionInfoResult, IMSessionInfoV2> {
    /**
     * Static redirect shared by the guarded methods and constructors here, passed to
     * PatchProxy.isSupport before each body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3495803892744274859L);
    }

    /**
     * The string is forwarded to the base class unchanged. Java makes super(str) run before the
     * patch check, so a patch cannot skip the base constructor.
     */
    public SessionInfoUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = SessionInfoUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7aeea23cb078bc268e196f15e483b469", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7aeea23cb078bc268e196f15e483b469");
        }
    }

    @Nullable
    private SessionInfoResult buildSessionInfoResult(@NonNull BaseResponse<IMSessionInfoV2> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = SessionInfoUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b09f2af30c013506fd59cce7eb8a5054", 4611686018427387904L)) {
            return (SessionInfoResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b09f2af30c013506fd59cce7eb8a5054");
        }
        return new SessionInfoResult(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<IMSessionInfoV2>> fetchSessionInfo(@Nullable SessionInfoRequest sessionInfoRequest) {
        Object[] objArr = {sessionInfoRequest};
        ChangeQuickRedirect changeQuickRedirect = SessionInfoUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a282d6d256828d886e2d40ca607f9582", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a282d6d256828d886e2d40ca607f9582");
        } else if (sessionInfoRequest == null) {
            return null;
        } else {
            return WMNetwork.getService(IMService.class).getSessionInfo(sessionInfoRequest.sessionKey, sessionInfoRequest.token, sessionInfoRequest.channel);
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final SessionInfoResult transform(@NonNull BaseResponse<IMSessionInfoV2> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = SessionInfoUseCase.changeQuickRedirect;
        // A patch, when installed, supplies the result in place of the wrapping below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b09f2af30c013506fd59cce7eb8a5054", 4611686018427387904L)) {
            return (SessionInfoResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b09f2af30c013506fd59cce7eb8a5054");
        }
        return new SessionInfoResult(baseResponse.data);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final Observable<BaseResponse<IMSessionInfoV2>> createObservable(@Nullable SessionInfoRequest sessionInfoRequest) {
        Object[] objArr = {sessionInfoRequest};
        ChangeQuickRedirect changeQuickRedirect = SessionInfoUseCase.changeQuickRedirect;
        // When a patch is present, its Observable, or its null, is returned as is.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a282d6d256828d886e2d40ca607f9582", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a282d6d256828d886e2d40ca607f9582");
        } else if (sessionInfoRequest == null) {
            return null;
        } else {
            // The IMService is looked up from WMNetwork on each call, and no reference is kept
            // between requests.
            return WMNetwork.getService(IMService.class).getSessionInfo(sessionInfoRequest.sessionKey, sessionInfoRequest.token, sessionInfoRequest.channel);
        }
    }

    /**
     * Immutable query arguments. All three fields are final, so a request cannot change between
     * construction and the moment createObservable reads it.
     */
    public static final class SessionInfoRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int channel;
        public final String sessionKey;
        public final String token;

        /**
         * The constructor order is sessionKey, token, channel, the same order in which
         * createObservable passes them on.
         */
        public SessionInfoRequest(String sessionKey, String token, int channel) {
            this.sessionKey = sessionKey;
            this.token = token;
            this.channel = channel;
        }
    }

    /**
     * Result handed back to the presenter. info is public and mutable, and it is null when the
     * response had no data.
     */
    public static final class SessionInfoResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IMSessionInfoV2 info;

        public SessionInfoResult(IMSessionInfoV2 iMSessionInfoV2) {
            Object[] objArr = {iMSessionInfoV2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When a patch handles construction, the return skips the assignment, so info stays
            // null unless the patch sets it.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4bfc7bd82f4ce3be789ce3b29233ba21", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4bfc7bd82f4ce3be789ce3b29233ba21");
                return;
            }
            this.info = iMSessionInfoV2;
        }
    }
}
