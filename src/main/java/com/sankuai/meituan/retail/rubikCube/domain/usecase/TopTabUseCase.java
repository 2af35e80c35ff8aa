/*
 * Fetches the top tab list for one category and hands it to the presenter base class as a result
 * object. createObservable casts its request to TopTabRequest and passes it to fetchTopTabs, which
 * calls RubikCubeService.requestTopTabList with the request's categoryId. convert later casts the
 * reply to RetailBaseResponse, and wrapTabList copies its data list into a TopTabResult. Most
 * methods first ask PatchProxy whether a patch is registered through changeQuickRedirect; if so,
 * they return the patched result instead of running their own body. TopTabRequest's constructor
 * has no such check.
 */
package com.sankuai.meituan.retail.rubikCube.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.NetworkPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikTabItem;
import com.sankuai.meituan.retail.rubikCube.domain.service.RubikCubeService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

import rx.Observable;

public final class TopTabUseCase extends NetworkPresenter {
    /**
     * Static patch hook shared by every instance; while PatchProxy.isSupport returns false for a
     * method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-335108821329667707L);
    }

    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 params) {
        // The cast throws ClassCastException for any other Request2 type; a null params passes the
        // cast, and fetchTopTabs then asks for category 0.
        TopTabRequest request = (TopTabRequest) params;
        Object[] os = {request};
        ChangeQuickRedirect changeQuickRedirect = TopTabUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c7497164192f0fe90e44600b2e5c2378",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "c7497164192f0fe90e44600b2e5c2378");
        }
        return fetchTopTabs(request);
    }

    @Override
    public final BasePresenter3.Response2 convert(@NonNull BaseResponse response) {
        // Any BaseResponse that is not a RetailBaseResponse fails this cast with
        // ClassCastException.
        RetailBaseResponse tabResponse = (RetailBaseResponse) response;
        Object[] os = {tabResponse};
        ChangeQuickRedirect changeQuickRedirect = TopTabUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "85982619788f47663254950c050e337b",
                4611686018427387904L)) {
            return (TopTabResult) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "85982619788f47663254950c050e337b");
        }
        // The raw RetailBaseResponse is passed where a list-typed one is expected, so the element
        // type of its data is not checked at this point.
        return wrapTabList(tabResponse);
    }

    private TopTabResult wrapTabList(@NonNull RetailBaseResponse<List<RubikTabItem>> response) {
        Object[] os = {response};
        ChangeQuickRedirect changeQuickRedirect = TopTabUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "85982619788f47663254950c050e337b",
                4611686018427387904L)) {
            return (TopTabResult) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "85982619788f47663254950c050e337b");
        }
        // The list reference is kept as it is, so a reply whose data is null yields a TopTabResult
        // with null tabItems.
        return new TopTabResult(response.data);
    }

    @Override
    public final void onError(@NonNull ResponseWrapper error) {
        Object[] os = {error};
        ChangeQuickRedirect changeQuickRedirect = TopTabUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "88988b19e1e05feb13de82ee7a6191d5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "88988b19e1e05feb13de82ee7a6191d5");
            return;
        }
        super.onError(error);
    }

    private Observable<RetailBaseResponse<List<RubikTabItem>>> fetchTopTabs(@Nullable TopTabRequest request) {
        Object[] os = {request};
        ChangeQuickRedirect changeQuickRedirect = TopTabUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c7497164192f0fe90e44600b2e5c2378",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "c7497164192f0fe90e44600b2e5c2378");
        }
        // For example, new TopTabRequest(42) requests the tabs of category 42, while a null
        // request asks for category 0L.
        return WMNetwork.getService(RubikCubeService.class).requestTopTabList(request == null ? 0L : request.categoryId);
    }

    public TopTabUseCase(String tag) {
        // Java requires the super call first, so the tag reaches NetworkPresenter even when a
        // patch then takes over the rest of the constructor.
        super(tag);
        Object[] os = {tag};
        ChangeQuickRedirect changeQuickRedirect = TopTabUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e9e0639b15aafbda3ad09881c99c0e3e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e9e0639b15aafbda3ad09881c99c0e3e");
            return;
        }
    }

    public static final class TopTabResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Public and mutable; holds whatever list the reply carried, including null.
         */
        public List<RubikTabItem> tabItems;

        public TopTabResult(List<RubikTabItem> tabItems) {
            Object[] os = {tabItems};
            ChangeQuickRedirect changeQuickRedirect = TopTabResult.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "68e8f7ac049538f01eacf07c30dc0fc1",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "68e8f7ac049538f01eacf07c30dc0fc1");
                return;
            }
            this.tabItems = tabItems;
        }
    }

    public static final class TopTabRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Read by fetchTopTabs as the only query value sent to the service.
         */
        public long categoryId;

        public TopTabRequest(long categoryId) {
            this.categoryId = categoryId;
        }
    }
}
