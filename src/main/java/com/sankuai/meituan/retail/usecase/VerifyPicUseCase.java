/*
 * Asks VerifyPicService.getPicVerifyResult to check an image, given its URL, height, width,
 * category id and a scene number, and wraps the PictureVerifyBean that comes back in a
 * ResponseValue. RequestValue fixes scene from a boolean when it is built. createObservable reads
 * the other fields through their getters. transform maps the BaseResponse data into a
 * ResponseValue. The private methods repeat createObservable and transform with typed signatures
 * and the same patch keys.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.model.PictureVerifyBean;
import com.sankuai.meituan.retail.service.VerifyPicService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Passes only the caller's string to UseCaseWithResponse and keeps no instance fields beyond those
 * inherited.
 */
public final class VerifyPicUseCase extends UseCaseWithResponse {

    @Keep
    public static class RequestValue implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long categoryId;
        public String imgUrl;
        /**
         * Set only by the constructor, 4 for true and 3 for false; unlike the other fields, it has
         * no setter.
         */
        public int scene;
        public int width;
        public int height;

        /**
         * Arguments come as (url, width, height, categoryId, flag). For example, ("u", 800, 600,
         * 12L, true) gives width 800, height 600, categoryId 12 and scene 4.
         */
        public RequestValue(String str, int i, int i2, long j, boolean z) {
            // The boolean is stored as a Byte, 1 or 0, in the array that is handed to the patch
            // lookup.
            Object[] objArr = {str, Integer.valueOf(i), Integer.valueOf(i2), Long.valueOf(j), Byte.valueOf(z ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "234fa8bbc2da3bd1f148cacc7970aa80", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "234fa8bbc2da3bd1f148cacc7970aa80");
                // When patched, the constructor returns before any field is set. That leaves
                // imgUrl null, the numbers at 0 and scene at 0, unless the patch sets them.
                return;
            }
            this.imgUrl = str;
            this.width = i;
            this.height = i2;
            this.categoryId = j;
            this.scene = z ? 4 : 3;
        }

        public void setCategoryId(long j) {
            this.categoryId = j;
        }

        public long getCategoryId() {
            return this.categoryId;
        }

        public void setHeight(int i) {
            this.height = i;
        }

        public int getHeight() {
            return this.height;
        }

        public void setImgUrl(String str) {
            this.imgUrl = str;
        }

        public String getImgUrl() {
            return this.imgUrl;
        }

        public void setWidth(int i) {
            this.width = i;
        }

        public int getWidth() {
            return this.width;
        }
    }

    @Keep
    public static class ResponseValue implements BasePresenter3.Response2 {
        /**
         * Patch hook for ResponseValue's constructor, kept apart from the outer class's hook.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public PictureVerifyBean value;

        public ResponseValue(PictureVerifyBean pictureVerifyBean) {
            Object[] objArr = {pictureVerifyBean};
            // The local variable shadows the static field of the same name, so the field is read
            // through ResponseValue explicitly.
            ChangeQuickRedirect changeQuickRedirect = ResponseValue.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cd76aa61691e5c934f5d081b6fc3f36c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cd76aa61691e5c934f5d081b6fc3f36c");
                return;
            }
            // Stored as received, null included.
            this.value = pictureVerifyBean;
        }

        public PictureVerifyBean getValue() {
            return this.value;
        }

        public void setValue(PictureVerifyBean pictureVerifyBean) {
            this.value = pictureVerifyBean;
        }
    }

    /**
     * Patch hook for the outer class's constructor and methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-9026886504532141139L);
    }

    public VerifyPicUseCase(String str) {
        super(str);
        // The check comes after super, so a patch cannot skip the parent constructor.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c5eaae2126b88a080074d85b1639685d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c5eaae2126b88a080074d85b1639685d");
        }
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // Callers must pass a non-null RequestValue. A null one throws NullPointerException at the
        // first getter below, and any other Request2 type throws ClassCastException here.
        RequestValue requestValue = (RequestValue) request;
        Object[] objArr = {requestValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The service receives height before width, the reverse of the constructor's order. The
        // example request above sends ("u", 600, 800, 12, 4).
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b27cdea86911677e5963ccc9167f1de3", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b27cdea86911677e5963ccc9167f1de3") : WMNetwork.getService(VerifyPicService.class).getPicVerifyResult(requestValue.getImgUrl(), requestValue.getHeight(), requestValue.getWidth(), requestValue.getCategoryId(), requestValue.scene);
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        // Unchecked assignment from the raw type; the data is treated as PictureVerifyBean without
        // a check.
        BaseResponse<PictureVerifyBean> baseResponse2 = baseResponse;
        Object[] objArr = {baseResponse2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Passes data through unchecked, so a response with no data gives a ResponseValue whose
        // value is null.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c785ea3f13629943936eaa0d4432d513", 4611686018427387904L) ? (ResponseValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c785ea3f13629943936eaa0d4432d513") : new ResponseValue(baseResponse2.data);
    }

    @Nullable
    private ResponseValue toResponseValue(@NonNull BaseResponse<PictureVerifyBean> baseResponse) {
        // Same patch key and same result as transform, with a typed parameter.
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c785ea3f13629943936eaa0d4432d513", 4611686018427387904L)) {
            return (ResponseValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c785ea3f13629943936eaa0d4432d513");
        }
        return new ResponseValue(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<PictureVerifyBean>> requestPicVerify(@Nullable RequestValue requestValue) {
        Object[] objArr = {requestValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Typed twin of createObservable with the same patch key, the same height-before-width
        // order and the same need for a non-null request.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b27cdea86911677e5963ccc9167f1de3", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b27cdea86911677e5963ccc9167f1de3") : WMNetwork.getService(VerifyPicService.class).getPicVerifyResult(requestValue.getImgUrl(), requestValue.getHeight(), requestValue.getWidth(), requestValue.getCategoryId(), requestValue.scene);
    }
}
