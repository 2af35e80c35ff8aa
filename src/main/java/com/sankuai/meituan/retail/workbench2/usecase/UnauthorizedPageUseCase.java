/*
 * Fetches the text info for the unauthorized page named by a page id and returns it in a dedicated
 * UnauthorizedPageResult. Callers pass an UnauthorizedPageParams holding the page id, and
 * createObservable sends that id to WorkbenchService.fetchAuthorizedPageTextInfo. transform puts
 * the reply's data into a new UnauthorizedPageResult instead of a ValueBox. The private
 * fetchUnauthorizedPageTextInfo and toUnauthorizedPageResult mirror the two overrides. Neither
 * path checks the request for null, so the request must be a non-null UnauthorizedPageParams.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.model.UnauthorizedPageTextInfo;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class UnauthorizedPageUseCase extends UseCaseWithResponse {
    /**
     * Read by PatchProxy.isSupport at the top of each method and constructor here to decide
     * whether their own code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8440943884635638108L);
    }

    /**
     * An immutable request: pageId is fixed at construction and is the only argument sent to the
     * service.
     */
    public static final class UnauthorizedPageParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Forwarded to the service without any check, so a null or empty id is sent as it is.
         */
        public final String pageId;

        public UnauthorizedPageParams(String str) {
            this.pageId = str;
        }
    }

    /**
     * The result type; callers read it through the public info field, which stays assignable after
     * construction.
     */
    public static final class UnauthorizedPageResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public UnauthorizedPageTextInfo info;

        public UnauthorizedPageResult(UnauthorizedPageTextInfo unauthorizedPageTextInfo) {
            Object[] objArr = {unauthorizedPageTextInfo};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When this check passes, the constructor returns before info is set, so info is left
            // null.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6154bca8f773fc30480434ef27adb248", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6154bca8f773fc30480434ef27adb248");
                return;
            }
            this.info = unauthorizedPageTextInfo;
        }
    }

    public UnauthorizedPageUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6d3435980cea20171526af08a379e39", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6d3435980cea20171526af08a379e39");
        }
    }

    @Nullable
    private Observable<BaseResponse<UnauthorizedPageTextInfo>> fetchUnauthorizedPageTextInfo(@Nullable UnauthorizedPageParams unauthorizedPageParams) {
        Object[] objArr = {unauthorizedPageParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5f4353f670acd2a7ad520923b65cb35", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5f4353f670acd2a7ad520923b65cb35");
        }
        // Reading pageId dereferences the argument, so a null request throws NullPointerException
        // here.
        return WMNetwork.getService(WorkbenchService.class).fetchAuthorizedPageTextInfo(unauthorizedPageParams.pageId);
    }

    @Nullable
    private UnauthorizedPageResult toUnauthorizedPageResult(@NonNull BaseResponse<UnauthorizedPageTextInfo> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d998641b559f2071c583dbf682568899", 4611686018427387904L)) {
            return (UnauthorizedPageResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d998641b559f2071c583dbf682568899");
        }
        // The result is never null, but its info is null whenever the reply carries no data.
        return new UnauthorizedPageResult(baseResponse.data);
    }

    @Override
    @Nullable
    public Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast throws ClassCastException for other request types.
        UnauthorizedPageParams unauthorizedPageParams = (UnauthorizedPageParams) request2;
        Object[] objArr = {unauthorizedPageParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5f4353f670acd2a7ad520923b65cb35", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5f4353f670acd2a7ad520923b65cb35");
        }
        // pageId is read directly, so this line needs a non-null request, just as the private
        // fetch does.
        return WMNetwork.getService(WorkbenchService.class).fetchAuthorizedPageTextInfo(unauthorizedPageParams.pageId);
    }

    @Override
    @Nullable
    public BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d998641b559f2071c583dbf682568899", 4611686018427387904L)) {
            return (UnauthorizedPageResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d998641b559f2071c583dbf682568899");
        }
        // The cast throws ClassCastException if data holds another type. Null data passes and
        // gives a result whose info is null.
        return new UnauthorizedPageResult((UnauthorizedPageTextInfo) baseResponse.data);
    }
}
