/*
 * Loads the IM platform configuration for one platform type and hands it to a presenter as a
 * PlatformConfigResult. createObservable and transform are the two overrides of
 * UseCaseWithResponse. The first builds the network call from a PlatformConfigRequest through the
 * IMService obtained from WMNetwork. The second turns the data of the BaseResponse that comes back
 * into a result. Methods that hold a PatchProxy check first ask whether a patch is installed for
 * them. If one is, they hand their arguments to it and skip their own body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.IMPlatformConfigBean;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class PlatformConfigUseCase extends UseCaseWithResponse<PlatformConfigUseCase.PlatformConfigRequest, PlatformConfigUseCase.PlatformConfigResult, IMPlatformConfigBean> {
    /**
     * Shared by every instance. It is passed to PatchProxy.isSupport at the top of each guarded
     * method here to decide whether that method runs a patch or its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4434729041427996311L);
    }

    /**
     * The string goes to the base class unchanged, and its use is defined there. Java requires
     * super(str) to run first, so a patch for this constructor runs after the base constructor has
     * already done its work.
     */
    public PlatformConfigUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = PlatformConfigUseCase.changeQuickRedirect;
        // The patch is dispatched, and then the constructor simply ends, because no code follows
        // the check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "85f1f2d3d6659a454dd3f7b05ff82a6d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "85f1f2d3d6659a454dd3f7b05ff82a6d");
        }
    }

    @Nullable
    private PlatformConfigResult buildPlatformConfigResult(@NonNull BaseResponse<IMPlatformConfigBean> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = PlatformConfigUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7bca91444a861ab21e1d6585dc52d8c5", 4611686018427387904L)) {
            return (PlatformConfigResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7bca91444a861ab21e1d6585dc52d8c5");
        }
        return new PlatformConfigResult(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<IMPlatformConfigBean>> fetchPlatformConfig(@Nullable PlatformConfigRequest platformConfigRequest) {
        Object[] objArr = {platformConfigRequest};
        ChangeQuickRedirect changeQuickRedirect = PlatformConfigUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "15cdaaddfcb39e9f4f34db840ab4ead2", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "15cdaaddfcb39e9f4f34db840ab4ead2");
        }
        return WMNetwork.getService(IMService.class).queryPlatformConfig(platformConfigRequest.platformType);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final PlatformConfigResult transform(@NonNull BaseResponse<IMPlatformConfigBean> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = PlatformConfigUseCase.changeQuickRedirect;
        // An installed patch replaces the whole mapping, and whatever it returns becomes the
        // result.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7bca91444a861ab21e1d6585dc52d8c5", 4611686018427387904L)) {
            return (PlatformConfigResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7bca91444a861ab21e1d6585dc52d8c5");
        }
        return new PlatformConfigResult(baseResponse.data);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final Observable<BaseResponse<IMPlatformConfigBean>> createObservable(@Nullable PlatformConfigRequest platformConfigRequest) {
        Object[] objArr = {platformConfigRequest};
        ChangeQuickRedirect changeQuickRedirect = PlatformConfigUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "15cdaaddfcb39e9f4f34db840ab4ead2", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "15cdaaddfcb39e9f4f34db840ab4ead2");
        }
        // The service is fetched from WMNetwork on every call rather than kept in a field, so each
        // request builds its call from a fresh lookup.
        return WMNetwork.getService(IMService.class).queryPlatformConfig(platformConfigRequest.platformType);
    }

    /**
     * Holds the only query argument. platformType is public and not final, so it can still be
     * changed after construction and before createObservable reads it.
     */
    public static final class PlatformConfigRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int platformType;

        public PlatformConfigRequest(int platformType) {
            this.platformType = platformType;
        }
    }

    /**
     * Carries whatever config the constructor was given. config is public, mutable and may be null
     * when the response had no data.
     */
    public static final class PlatformConfigResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IMPlatformConfigBean config;

        public PlatformConfigResult(IMPlatformConfigBean iMPlatformConfigBean) {
            Object[] objArr = {iMPlatformConfigBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When a patch handles construction, the early return skips the assignment, so config
            // stays null unless the patch sets it.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c84a7c21583a92446655ad841cb3f8a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c84a7c21583a92446655ad841cb3f8a");
                return;
            }
            this.config = iMPlatformConfigBean;
        }
    }
}
