/*
 * Sends an image URL together with a numeric picture type to ApiService.validpic and wraps the
 * returned ValidPic in a ResponseValue. createObservable builds the call from a
 * ValidPicRequestValue, and convert turns the BaseResponse into the result model.
 * shouldInterceptCode returns true for codes 1 through 4 and false for every other code. TYPE_ and
 * MODE_ constants give named numbers, but nothing here restricts picType to them. The private
 * methods repeat createObservable and convert with typed signatures and the same patch keys.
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
import com.sankuai.meituan.retail.modules.exfood.data.ValidPic;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Passes only the caller's string to NetworkPresenter2; all request data travels in
 * ValidPicRequestValue.
 */
public final class ValidPicUseCase extends NetworkPresenter2 {

    @Keep
    public static class ResponseValue extends NetworkPresenter2.ResultModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ValidPic value;

        public ValidPic getValue() {
            return this.value;
        }

        public void setValue(ValidPic validPic) {
            this.value = validPic;
        }
    }

    public static final class ValidPicRequestValue implements BasePresenter3.Request2 {
        /**
         * Two mode numbers, 0 and 1. The constructor accepts any int for picType, so nothing ties
         * picType to these values.
         */
        public static final int MODE_FIRST = 0;
        public static final int MODE_SECOND = 1;
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageUrl;
        /**
         * Sent as the second argument of validpic with no range check.
         */
        public int picType;

        /**
         * No patch check, so both fields are always set straight from the arguments.
         */
        public ValidPicRequestValue(String str, int i) {
            this.imageUrl = str;
            this.picType = i;
        }

        private String getImageUrl() {
            return this.imageUrl;
        }

        private void setImageUrl(String str) {
            this.imageUrl = str;
        }

        private int getPicType() {
            return this.picType;
        }

        private void setPicType(int i) {
            this.picType = i;
        }
    }

    /**
     * Type numbers run from 0 to 5. TYPE_SECOND is 1 + 1 = 2, and each later constant adds one, so
     * THIRD is 3, FOURTH is 4 and FIFTH is 5.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = TYPE_FIRST + 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_THIRD = TYPE_SECOND + 1;
    public static final int TYPE_FOURTH = TYPE_THIRD + 1;
    public static final int TYPE_FIFTH = TYPE_FOURTH + 1;
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-1402846140003137850L);
    }

    public ValidPicUseCase(String str) {
        super(str);
        // The check comes after super, so a patch cannot skip the parent constructor.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "4f1a62ae7190a12ca324ae97a318df3f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "4f1a62ae7190a12ca324ae97a318df3f");
        }
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // Callers must pass a non-null ValidPicRequestValue. A null request throws
        // NullPointerException when imageUrl is read below, and any other Request2 type throws
        // ClassCastException here.
        ValidPicRequestValue validPicRequestValue = (ValidPicRequestValue) request;
        Object[] objArr = {validPicRequestValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Sends imageUrl then picType; for example, a request built as (url, 1) calls
        // validpic(url, 1).
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b067c77d46e8c4adbc1def77d7fb4dc", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b067c77d46e8c4adbc1def77d7fb4dc") : WMNetwork.getService(ApiService.class).validpic(validPicRequestValue.imageUrl, validPicRequestValue.picType);
    }

    @Nullable
    @Override
    public final NetworkPresenter2.ResultModel convert(@NonNull BaseResponse baseResponse) {
        // Unchecked assignment from the raw type; the data is treated as ValidPic without a check.
        BaseResponse<ValidPic> baseResponse2 = baseResponse;
        Object[] objArr = {baseResponse2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        ResponseValue responseValue;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3dedc7e91d9bd904497b2c22a50b3814", 4611686018427387904L)) {
            responseValue = (ResponseValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3dedc7e91d9bd904497b2c22a50b3814");
        } else {
            // Built empty and then filled, so a response with no data gives a ResponseValue whose
            // value is null.
            responseValue = new ResponseValue();
            responseValue.setValue(baseResponse2.data);
        }
        return responseValue;
    }

    @Nullable
    private ResponseValue toResponseValue(@NonNull BaseResponse<ValidPic> baseResponse) {
        // Same patch key and same result as convert, with a typed parameter.
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3dedc7e91d9bd904497b2c22a50b3814", 4611686018427387904L)) {
            return (ResponseValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3dedc7e91d9bd904497b2c22a50b3814");
        }
        ResponseValue responseValue = new ResponseValue();
        responseValue.setValue(baseResponse.data);
        return responseValue;
    }

    // Result codes 1 to 4 are intercepted
    @Override
    public final boolean shouldInterceptCode(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Codes 1, 2, 3 and 4 give true, while 0, 5 or a negative code give false. The int is
        // boxed into the argument array only for the patch lookup.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "510dd724130eb6a8399372f6174557a1", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "510dd724130eb6a8399372f6174557a1")).booleanValue() : i == 1 || i == 2 || i == 3 || i == 4;
    }

    @Nullable
    private Observable<BaseResponse<ValidPic>> requestValidPic(@Nullable ValidPicRequestValue validPicRequestValue) {
        Object[] objArr = {validPicRequestValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Typed twin of createObservable with the same patch key and the same need for a non-null
        // request.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b067c77d46e8c4adbc1def77d7fb4dc", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b067c77d46e8c4adbc1def77d7fb4dc") : WMNetwork.getService(ApiService.class).validpic(validPicRequestValue.imageUrl, validPicRequestValue.picType);
    }
}
