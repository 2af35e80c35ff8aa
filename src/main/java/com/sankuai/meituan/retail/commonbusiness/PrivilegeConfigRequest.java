/*
 * Fetches the shop privilege configuration through the network service and hands it to the
 * presenter layer as a PrivilegeResult. The base class drives the flow: createObservable starts
 * the request, and transform wraps the response payload, which may be null, for the callback that
 * receives it. Each method first lets a PatchProxy patch take over, and runs its own body only
 * when no patch applies.
 */
package com.sankuai.meituan.retail.commonbusiness;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class PrivilegeConfigRequest extends UseCaseWithResponse<EmptyRequest, PrivilegeConfigRequest.PrivilegeResult, PrivilegeInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4707696685132983938L);
    }

    /**
     * The string goes straight to the base class; PrivilegePresenter supplies the view's expire
     * date here.
     */
    public PrivilegeConfigRequest(String outDatePageShowTime) {
        super(outDatePageShowTime);
        if (PatchProxy.isSupport(new Object[]{outDatePageShowTime}, this, changeQuickRedirect, false, "30095e5e5a2cee3da3ecae559ea8cc16", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{outDatePageShowTime}, this, changeQuickRedirect, false, "30095e5e5a2cee3da3ecae559ea8cc16");
        }
    }

    @Nullable
    @Override
    public Observable<BaseResponse<PrivilegeInfo>> createObservable(@Nullable EmptyRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "945ac96d1d06b5db757da7d3c22867ff", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "945ac96d1d06b5db757da7d3c22867ff");
        }
        // The request argument is ignored, because the privilege config call takes no parameters,
        // so the same call is made whether request is null or not.
        return WMNetwork.getService(CommonBusinessService.class).getPrivilegeConfig();
    }

    @Nullable
    @Override
    public PrivilegeResult transform(@NonNull BaseResponse<PrivilegeInfo> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7f6a5477a62821993c7e56739f4d80e2", 4611686018427387904L)) {
            return (PrivilegeResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7f6a5477a62821993c7e56739f4d80e2");
        }
        // response.data is wrapped as it is, so a missing payload yields a result whose
        // privilegeInfo is null, a case the presenter checks before reading any flag.
        return new PrivilegeResult(response.data);
    }

    public static final class PrivilegeResult implements BasePresenter3.Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;
        public PrivilegeInfo privilegeInfo;

        public PrivilegeResult(PrivilegeInfo info) {
            if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "052e147cda16fb823861076b3d8d2767", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "052e147cda16fb823861076b3d8d2767");
                return;
            }
            this.privilegeInfo = info;
        }
    }
}
