/*
 * Requests video space data from VideoService.getVideoSpace through WMNetwork and passes the
 * returned VideoSpaceBean to the presenter callback inside a VideoSpaceResult. onRequest casts its
 * Request2 to VideoSpaceRequest and builds the parameter map the way buildParams does. It then
 * sends the map under the request's tag with a VideoSpaceCallback, which copies the use case's
 * callback when it is created. On success the callback's onResult gets the response data; on error
 * the default handling runs and then onComplete. Each method and constructor with a body first
 * checks PatchProxy for a redirect under its key, and several bodies are repeated inline under the
 * key of the method they mirror.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.ProductVideoHelperModel;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.VideoSpaceBean;
import com.sankuai.meituan.retail.domain.service.VideoService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.HashMap;

public final class VideoSpaceUseCase extends BasePresenter3<BasePresenter3.Request2, VideoSpaceUseCase.VideoSpaceResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * videoSpace stays null if a constructor redirect runs instead of the assignment, and also
     * when the response carried no data.
     */
    public static final class VideoSpaceResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public VideoSpaceBean videoSpace;

        public VideoSpaceResult(VideoSpaceBean videoSpaceBean) {
            Object[] objArr = {videoSpaceBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba6ec8798042094fcfe7963f1ecff897", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba6ec8798042094fcfe7963f1ecff897");
                return;
            }
            this.videoSpace = videoSpaceBean;
        }
    }

    /**
     * The local code in this file reads only requestTag; pageIndex and pageSize reach nothing here
     * except a buildParams redirect, which receives the whole request.
     */
    public static final class VideoSpaceRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int pageIndex;
        public int pageSize;
        public String requestTag;
    }

    static {
        Paladin.record(7871098671271706273L);
    }

    /**
     * Callback for the space request. The raw ResponseSubscriber type is why onSuccess casts the
     * response.
     */
    private final class VideoSpaceCallback extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<VideoSpaceResult> callback;

        public VideoSpaceCallback() {
            Object[] objArr = {VideoSpaceUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d43e258c7a2a27fe00c6cd0b11902f4d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d43e258c7a2a27fe00c6cd0b11902f4d");
                return;
            }
            // Captured once per request; both handlers null-check it, so a missing callback drops
            // the result instead of throwing.
            this.callback = VideoSpaceUseCase.this.callback;
        }

        /**
         * onSuccess repeats this body under the same key, so a redirect here takes over success
         * handling too. Keep both bodies in step.
         */
        private void handleVideoSpace(@NonNull RetailBaseResponse<VideoSpaceBean> retailBaseResponse) {
            Object[] objArr = {retailBaseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee24bcae50ee017b228f58f551e1b96c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee24bcae50ee017b228f58f551e1b96c");
            } else if (this.callback != null) {
                // retailBaseResponse.data is already typed VideoSpaceBean here, so this body needs
                // no cast.
                this.callback.onResult(new VideoSpaceResult(retailBaseResponse.data));
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            // Throws ClassCastException if WMNetwork delivers a BaseResponse that is not a
            // RetailBaseResponse; the raw data field is then cast to VideoSpaceBean.
            RetailBaseResponse retailBaseResponse = (RetailBaseResponse) baseResponse;
            Object[] objArr = {retailBaseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee24bcae50ee017b228f58f551e1b96c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee24bcae50ee017b228f58f551e1b96c");
            } else if (this.callback != null) {
                this.callback.onResult(new VideoSpaceResult((VideoSpaceBean) retailBaseResponse.data));
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            // This handler has its own redirect key, and when a redirect runs, both the default
            // handling and onComplete are skipped.
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0796d7bca73fd2a7b6ff8859dafa598b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0796d7bca73fd2a7b6ff8859dafa598b");
                return;
            }
            // Default error handling runs first, then onComplete; no VideoSpaceResult is sent on
            // this path.
            super.handleError(responseWrapper);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }
    }

    public VideoSpaceUseCase() {
    }

    /**
     * The local body returns a new empty map, so getVideoSpace is called with no parameters unless
     * a redirect for this key builds them from the request.
     */
    private HashMap<String, Object> buildParams(VideoSpaceRequest videoSpaceRequest) {
        Object[] objArr = {videoSpaceRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47732f9f60b38f0b44d6fb788f95baa5", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "47732f9f60b38f0b44d6fb788f95baa5");
        }
        return new HashMap<>();
    }

    /**
     * Private twin of onRequest that shares its PatchProxy key and body, but takes a
     * VideoSpaceRequest directly.
     */
    private void getVideoSpace(@Nullable VideoSpaceRequest videoSpaceRequest) {
        HashMap<String, Object> hashMap;
        Object[] objArr = {videoSpaceRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "340f431dad63c6f5139718775e26a238", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "340f431dad63c6f5139718775e26a238");
        } else if (videoSpaceRequest != null) {
            Object[] objArr2 = {videoSpaceRequest};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            // buildParams is inlined under its own key, so a buildParams redirect still applies
            // here.
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "47732f9f60b38f0b44d6fb788f95baa5", 4611686018427387904L)) {
                hashMap = (HashMap) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "47732f9f60b38f0b44d6fb788f95baa5");
            } else {
                hashMap = new HashMap<>();
            }
            HashMap<String, Object> hashMap2 = hashMap;
            ProductVideoHelperModel instance = ProductVideoHelperModel.getInstance();
            String str = videoSpaceRequest.requestTag;
            VideoSpaceCallback videoSpaceCallback = new VideoSpaceCallback();
            Object[] objArr3 = {hashMap2, str, videoSpaceCallback};
            ChangeQuickRedirect changeQuickRedirect4 = ProductVideoHelperModel.changeQuickRedirect;
            // Checked against ProductVideoHelperModel's redirect under its key, with the model
            // instance as the target; only without a redirect does this call
            // VideoService.getVideoSpace directly.
            if (PatchProxy.isSupport(objArr3, instance, changeQuickRedirect4, false, "304edd12fff13eca23730cb5372a492f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, instance, changeQuickRedirect4, false, "304edd12fff13eca23730cb5372a492f");
            } else {
                WMNetwork.request(WMNetwork.getService(VideoService.class).getVideoSpace(hashMap2), videoSpaceCallback, str);
            }
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3
    public final void onRequest(@Nullable Request2 request2) {
        // The cast throws for any other Request2 type; null gets through and is dropped by the
        // check below.
        VideoSpaceRequest videoSpaceRequest = (VideoSpaceRequest) request2;
        Object[] objArr = {videoSpaceRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "340f431dad63c6f5139718775e26a238", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "340f431dad63c6f5139718775e26a238");
        } else if (videoSpaceRequest != null) {
            Object[] objArr2 = {videoSpaceRequest};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            // Same inlined buildParams as in getVideoSpace, so the map is empty unless a redirect
            // is registered.
            HashMap<String, Object> hashMap = PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "47732f9f60b38f0b44d6fb788f95baa5", 4611686018427387904L) ? (HashMap) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "47732f9f60b38f0b44d6fb788f95baa5") : new HashMap<>();
            ProductVideoHelperModel instance = ProductVideoHelperModel.getInstance();
            String str = videoSpaceRequest.requestTag;
            // A new callback per request, capturing the use case's callback as it is at this
            // moment.
            VideoSpaceCallback videoSpaceCallback = new VideoSpaceCallback();
            Object[] objArr3 = {hashMap, str, videoSpaceCallback};
            ChangeQuickRedirect changeQuickRedirect4 = ProductVideoHelperModel.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, instance, changeQuickRedirect4, false, "304edd12fff13eca23730cb5372a492f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, instance, changeQuickRedirect4, false, "304edd12fff13eca23730cb5372a492f");
            } else {
                // WMNetwork.request receives the getVideoSpace observable, the callback and
                // requestTag, and results arrive through VideoSpaceCallback.onSuccess or
                // handleError.
                WMNetwork.request(WMNetwork.getService(VideoService.class).getVideoSpace(hashMap), videoSpaceCallback, str);
            }
        }
    }
}
