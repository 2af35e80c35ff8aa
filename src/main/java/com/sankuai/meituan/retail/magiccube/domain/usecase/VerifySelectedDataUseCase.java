/*
 * Sends a list of selected products to MagicCubeService.verifySelectedData and wraps the reply for
 * the NetworkPresenter pipeline. A VerifyRequest holds the product list, createObservable
 * serialises that list to JSON with ProductUtil.toJson and issues the call, and convert wraps the
 * response data in a VerifyResult2. onError only forwards to the base class. Each method and
 * constructor first offers PatchProxy the chance to supply a replacement for its own body.
 */
package com.sankuai.meituan.retail.magiccube.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.NetworkPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeVerifiedBean;
import com.sankuai.meituan.retail.magiccube.domain.service.MagicCubeService;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

import rx.Observable;

/**
 * 验证当前首页已选择的数据 用例
 */
public final class VerifySelectedDataUseCase extends NetworkPresenter {
    /**
     * Static hook passed to PatchProxy.isSupport by each method and constructor in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once at class load, recording the class with Paladin under a fixed id.
        Paladin.record(3949588057098755432L);
    }

    @Override
    public final BasePresenter3.Response2 convert(@NonNull BaseResponse response) {
        // A BaseResponse that is not a RetailBaseResponse fails here with ClassCastException,
        // before the patch check.
        RetailBaseResponse retailResponse = (RetailBaseResponse) response;
        Object[] objArr = {retailResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The wrapper is built even when data is null, which leaves verifiedData null, so readers
        // must check that field.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f3a118382fb77064f9301c570f3ca0a", 4611686018427387904L) ? (VerifyResult2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f3a118382fb77064f9301c570f3ca0a") : new VerifyResult2((MagicCubeVerifiedBean) retailResponse.data);
    }

    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // A null request casts without error and is handled below.
        VerifyRequest verifyRequest = (VerifyRequest) request;
        Object[] objArr = {verifyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Observable observable;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c9596c77a46a02f48dc339388c17035", 4611686018427387904L)) {
            observable = (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c9596c77a46a02f48dc339388c17035");
        } else {
            // Unlike the product-list use case, a null request does not skip the call: an empty
            // string is sent as the product JSON, so the server still receives a verify request.
            String productsJson = verifyRequest == null ? "" : ProductUtil.toJson((Object) verifyRequest.products);
            observable = WMNetwork.getService(MagicCubeService.class).verifySelectedData(productsJson);
        }
        return observable;
    }

    public VerifySelectedDataUseCase(String tag) {
        // super(tag) must run first, so the NetworkPresenter base gets its tag before the patch
        // check.
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d7b46474479ad4905286f977384c297", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d7b46474479ad4905286f977384c297");
        }
    }

    /**
     * Typed form of convert that wraps response.data without casting the response or its data.
     */
    private VerifyResult2 wrapVerifiedResult(@NonNull RetailBaseResponse<MagicCubeVerifiedBean> response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f3a118382fb77064f9301c570f3ca0a", 4611686018427387904L) ? (VerifyResult2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f3a118382fb77064f9301c570f3ca0a") : new VerifyResult2(response.data);
    }

    /**
     * Adds nothing beyond the patch hook; otherwise error handling is the base class's onError.
     */
    @Override
    public final void onError(@NonNull ResponseWrapper responseWrapper) {
        Object[] objArr = {responseWrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e493bf0b2fe308b39c7f5bd1bb08340", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e493bf0b2fe308b39c7f5bd1bb08340");
            return;
        }
        super.onError(responseWrapper);
    }

    /**
     * Typed form of createObservable with the same rule: a null request still makes the call, with
     * "" as the product JSON.
     */
    private Observable<RetailBaseResponse<MagicCubeVerifiedBean>> createVerifyCall(@Nullable VerifyRequest request) {
        String productsJson;
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c9596c77a46a02f48dc339388c17035", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c9596c77a46a02f48dc339388c17035");
        }
        if (request == null) {
            productsJson = "";
        } else {
            productsJson = ProductUtil.toJson((Object) request.products);
        }
        return WMNetwork.getService(MagicCubeService.class).verifySelectedData(productsJson);
    }

    /**
     * Holds the verified data from the response; verifiedData is null when the response carried no
     * data.
     */
    public static final class VerifyResult2 implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MagicCubeVerifiedBean verifiedData;

        public VerifyResult2(MagicCubeVerifiedBean verifiedData2) {
            Object[] objArr = {verifiedData2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // The test is inverted compared with the other constructors: the field is set only
            // when no replacement is dispatched, so a dispatched construction leaves verifiedData
            // null.
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "938d859a79f6601680718db8af4dd5da", 6917529027641081856L)) {
                this.verifiedData = verifiedData2;
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "938d859a79f6601680718db8af4dd5da");
            }
        }
    }

    /**
     * The list is stored by reference, so changes made to it before createObservable runs show up
     * in the JSON that is sent.
     */
    public static final class VerifyRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<MagicCubeProduct> products;

        public VerifyRequest(List<MagicCubeProduct> products2) {
            Object[] objArr = {products2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // If the construction is dispatched, products stays null, and createObservable then
            // passes null to ProductUtil.toJson.
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14c67d144727981af26411a75a75b915", 6917529027641081856L)) {
                this.products = products2;
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "14c67d144727981af26411a75a75b915");
            }
        }
    }
}
