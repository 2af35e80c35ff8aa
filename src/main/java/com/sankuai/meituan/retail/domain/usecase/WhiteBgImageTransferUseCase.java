/*
 * Sends an image URL with a width and a height to WhiteBgImageTransferService.getWhiteBackImg and
 * returns the reply's data boxed in a ValueBox. createObservable casts the request to
 * WhiteBgImageRequest and reads its three public fields directly. transform wraps response.data
 * without inspecting it. shouldReport answers false for every response wrapper, which opts this
 * use case out of the base class's reporting check.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.domain.bean.WhiteBgImageTransferBean;
import com.sankuai.meituan.retail.domain.service.WhiteBgImageTransferService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import rx.Observable;

/**
 * 图片转白底图 use case
 */
public final class WhiteBgImageTransferUseCase extends UseCaseWithResponse {

    /**
     * The base class calls createObservable and transform. The private wrapResponse and
     * requestWhiteBgImage share their patch keys, so one installed patch applies to both methods
     * of each pair.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3550585740602107506L);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // response.data is boxed without a null or type check, so callers unboxing it must expect
        // a WhiteBgImageTransferBean or null.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e6327b0a68bbdf593afabc9015a72a3", 4611686018427387904L)
                ? (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e6327b0a68bbdf593afabc9015a72a3")
                : new ValueBox<>(response.data);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // A request of another Request2 type throws ClassCastException here. A null request gets
        // past the cast but throws NullPointerException when its fields are read below, unless a
        // patch takes over.
        WhiteBgImageRequest whiteBgImageRequest = (WhiteBgImageRequest) request;
        Object[] objArr = {whiteBgImageRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5006153295776b8e7fd0cb8e478fe09", 4611686018427387904L)
                ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5006153295776b8e7fd0cb8e478fe09")
                : WMNetwork.getService(WhiteBgImageTransferService.class).getWhiteBackImg(whiteBgImageRequest.imageUrl, whiteBgImageRequest.width, whiteBgImageRequest.height);
    }

    public WhiteBgImageTransferUseCase(String tag) {
        // The tag reaches UseCaseWithResponse before the patch check, so a patch can add setup but
        // not skip this call.
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72a5272f1b3fd5fabc31f5bcfd0d8dd4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72a5272f1b3fd5fabc31f5bcfd0d8dd4");
        }
    }

    @Nullable
    private ValueBox<WhiteBgImageTransferBean> wrapResponse(@NonNull BaseResponse<WhiteBgImageTransferBean> response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e6327b0a68bbdf593afabc9015a72a3", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e6327b0a68bbdf593afabc9015a72a3");
        }
        return new ValueBox<>(response.data);
    }

    /**
     * Unlike createObservable, this reads the request through its private getters, but the three
     * values it passes are the same fields. A null request throws NullPointerException here.
     */
    @Nullable
    private Observable<BaseResponse<WhiteBgImageTransferBean>> requestWhiteBgImage(@Nullable WhiteBgImageRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5006153295776b8e7fd0cb8e478fe09", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5006153295776b8e7fd0cb8e478fe09");
        }
        return WMNetwork.getService(WhiteBgImageTransferService.class).getWhiteBackImg(request.getImageUrl(), request.getWidth(), request.getHeight());
    }

    /**
     * Returns false for any wrapper, whether it carries a success or an error. There is no
     * PatchProxy check here, so no installed patch can change this answer.
     */
    @Override
    public final boolean shouldReport(ResponseWrapper responseWrapper) {
        return false;
    }

    /**
     * The fields are public and mutable, so a request changed after construction but before
     * createObservable runs sends the changed values. Its constructor makes no patch check, even
     * though the class declares a redirect field.
     */
    public static final class WhiteBgImageRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Sent unchanged as the first argument of getWhiteBackImg, with no check for null or
         * empty.
         */
        public String imageUrl;
        public int width;
        public int height;

        public WhiteBgImageRequest(String str, int i, int i2) {
            this.imageUrl = str;
            this.width = i2;
            this.height = i;
        }

        private String getImageUrl() {
            return this.imageUrl;
        }

        private void setImageUrl(String str) {
            this.imageUrl = str;
        }

        private int getWidth() {
            return this.width;
        }

        private void setWidth(int i) {
            this.width = i;
        }

        private int getHeight() {
            return this.height;
        }

        private void setHeight(int i) {
            this.height = i;
        }
    }
}
