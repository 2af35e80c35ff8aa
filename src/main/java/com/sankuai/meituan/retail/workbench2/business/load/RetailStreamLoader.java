/*
 * Fetches the workbench business-stream list as a use case. createObservable hands off to
 * setCallback, which issues the request declared by BusinessStreamLoadService. transform hands off
 * to wrapResponse, which packs a response's data list into a StreamResult. Every method first asks
 * PatchProxy whether a replacement is registered on changeQuickRedirect; if so it dispatches the
 * call there and skips its own body.
 */
package com.sankuai.meituan.retail.workbench2.business.load;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.business.entity.RetailStreamEntity;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

/**
 * 业务流获取逻辑
 */
public final class RetailStreamLoader extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4757496422013003792L);
    }

    /**
     * Result handed back as a Response2; the constructor stores the list reference without copying
     * or checking it, so a null or empty list arrives unchanged.
     */
    public static final class StreamResult implements BasePresenter3.Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;
        public List<RetailStreamEntity> entities;

        public StreamResult(List<RetailStreamEntity> entities) {
            Object[] objArr = {entities};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0533b0de0896e4cc3185e02b0e5f1162",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                        "0533b0de0896e4cc3185e02b0e5f1162");
                return;
            }
            this.entities = entities;
        }
    }

    /**
     * Passes name to UseCaseWithResponse; the patch check can only run after super(name) because a
     * Java constructor must call its superclass first.
     */
    public RetailStreamLoader(String name) {
        super(name);
        Object[] objArr = {name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d92105611f85f70e8a07a3793247126",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d92105611f85f70e8a07a3793247126");
            return;
        }
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6de5c5171eac70935caccbe1c363eebb",
                4611686018427387904L)) {
            return (StreamResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "6de5c5171eac70935caccbe1c363eebb");
        }
        return wrapResponse(data);
    }

    @Nullable
    private StreamResult wrapResponse(@NonNull BaseResponse<List<RetailStreamEntity>> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6de5c5171eac70935caccbe1c363eebb",
                4611686018427387904L)) {
            return (StreamResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "6de5c5171eac70935caccbe1c363eebb");
        }
        return new StreamResult(data.data);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        Object[] objArr = {(EmptyRequest) request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e8da96003f1c17bbf88a86ca5c9546e",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "7e8da96003f1c17bbf88a86ca5c9546e");
        }
        return setCallback((EmptyRequest) request);
    }

    @Nullable
    private Observable<BaseResponse<List<RetailStreamEntity>>> setCallback(@Nullable EmptyRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e8da96003f1c17bbf88a86ca5c9546e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "7e8da96003f1c17bbf88a86ca5c9546e");
        }
        // Calls request() on what WMNetwork.a returns for the BusinessStreamLoadService interface
        // and returns that Observable unchanged; the request argument plays no part.
        return WMNetwork.a(BusinessStreamLoadService.class).request();
    }
}
