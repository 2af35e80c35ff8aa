/*
 * Checks an image URL through ApiService.checkWatermarkPic and wraps the returned WatermarkPicInfo
 * in a ResponseValue result model. createObservable turns a WatermarkRequestValue into the request
 * Observable, and convert maps the BaseResponse into a ResponseValue. shouldInterceptCode returns
 * false for every code. The private methods toResponseValue and requestWatermarkCheck repeat
 * convert and createObservable with typed signatures and the same patch keys.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.NetworkPresenter2;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.WatermarkPicInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Passes only the caller's string to NetworkPresenter2 and keeps no instance fields beyond those
 * inherited.
 */
public final class ValidNoWaterMarkPicUseCase extends NetworkPresenter2 {

    @Keep
    public static class ResponseValue extends NetworkPresenter2.ResultModel {
        public static final int CHECK_IS_WATERMARK_IMAGE = 1;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Public as well as reachable through the getter and setter; both paths read and write the
         * same field.
         */
        public WatermarkPicInfo value;

        public WatermarkPicInfo getValue() {
            return this.value;
        }

        public void setValue(WatermarkPicInfo watermarkPicInfo) {
            this.value = watermarkPicInfo;
        }
    }

    public static final class WatermarkRequestValue implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The only field sent; it goes unchanged to checkWatermarkPic.
         */
        public String imageUrl;

        public WatermarkRequestValue(String str) {
            this.imageUrl = str;
        }

        private String getImageUrl() {
            return this.imageUrl;
        }

        private void setImageUrl(String str) {
            this.imageUrl = str;
        }
    }

    /**
     * Patch hook checked by the constructor, createObservable, convert and the two private twins.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-5226595719714856214L);
    }

    public ValidNoWaterMarkPicUseCase(String str) {
        super(str);
        // The check comes after super, so a patch cannot skip the parent constructor.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "743a325a4898649e6a3d582429e00250", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "743a325a4898649e6a3d582429e00250");
        }
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // Any other Request2 type throws ClassCastException; null casts through and is handled on
        // the next line.
        WatermarkRequestValue watermarkRequestValue = (WatermarkRequestValue) request;
        Object[] objArr = {watermarkRequestValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a patch, a null request returns null rather than an Observable. Otherwise the
        // request's imageUrl is the sole argument to checkWatermarkPic.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed93d4644523d344976a1fc74c9f3e8b", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed93d4644523d344976a1fc74c9f3e8b") : watermarkRequestValue == null ? null : WMNetwork.getService(ApiService.class).checkWatermarkPic(watermarkRequestValue.imageUrl);
    }

    @Nullable
    @Override
    public final NetworkPresenter2.ResultModel convert(@NonNull BaseResponse baseResponse) {
        // Unchecked assignment from the raw type; the data is treated as WatermarkPicInfo without
        // a check.
        BaseResponse<WatermarkPicInfo> baseResponse2 = baseResponse;
        Object[] objArr = {baseResponse2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        ResponseValue responseValue;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8e37de9822d0da389b3c8cd1236cae4", 4611686018427387904L)) {
            responseValue = (ResponseValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8e37de9822d0da389b3c8cd1236cae4");
        } else {
            // Built empty and then filled, so a response with no data gives a ResponseValue whose
            // value is null.
            responseValue = new ResponseValue();
            responseValue.setValue(baseResponse2.data);
        }
        return responseValue;
    }

    @Nullable
    private ResponseValue toResponseValue(@NonNull BaseResponse<WatermarkPicInfo> baseResponse) {
        // Same patch key and same result as convert, with a typed parameter.
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8e37de9822d0da389b3c8cd1236cae4", 4611686018427387904L)) {
            return (ResponseValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8e37de9822d0da389b3c8cd1236cae4");
        }
        ResponseValue responseValue = new ResponseValue();
        responseValue.setValue(baseResponse.data);
        return responseValue;
    }

    @Override
    public final boolean shouldInterceptCode(int i) {
        // No patch check and no condition: code 0, code 1 or any other code gives false.
        return false;
    }

    @Nullable
    private Observable<BaseResponse<WatermarkPicInfo>> requestWatermarkCheck(@Nullable WatermarkRequestValue watermarkRequestValue) {
        Object[] objArr = {watermarkRequestValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Typed twin of createObservable with the same patch key; a null request returns null.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed93d4644523d344976a1fc74c9f3e8b", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed93d4644523d344976a1fc74c9f3e8b") : watermarkRequestValue == null ? null : WMNetwork.getService(ApiService.class).checkWatermarkPic(watermarkRequestValue.imageUrl);
    }
}
