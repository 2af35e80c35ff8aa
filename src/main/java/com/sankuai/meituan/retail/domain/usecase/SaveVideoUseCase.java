/*
 * Saves a product video by sending its id, linked SPU ids and title to VideoService.saveVideo
 * through WMNetwork, and reports the server's code and message back to the presenter callback.
 * onRequest casts the incoming Request2 to SaveVideoRequest and builds a three-key parameter map.
 * It then creates a SaveVideoCallback, which captures the use case's current callback, and issues
 * the request under the request's tag. Before each step runs, PatchProxy is asked whether a
 * redirect exists for that step's method key; if one does, the arguments go to the redirect and
 * the local body is skipped. Success yields a SaveVideoResult through onResult, while failure runs
 * the default error handling and then onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.ProductVideoHelperModel;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.service.VideoService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.HashMap;

public final class SaveVideoUseCase extends BasePresenter3<BasePresenter3.Request2, SaveVideoUseCase.SaveVideoResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Immutable result whose code and msg are copied straight from the server's BaseResponse, so a
     * response with code 0 and msg "ok" becomes SaveVideoResult(0, "ok").
     */
    public static final class SaveVideoResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int code;
        public final String msg;

        public SaveVideoResult(int i, String str) {
            this.code = i;
            this.msg = str;
        }
    }

    /**
     * Mutable input that the caller fills before onRequest; requestTag is passed to
     * WMNetwork.request, and the other three fields become the request parameters.
     */
    public static final class SaveVideoRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String requestTag;
        public long videoId;
        public String spuIds;
        public String title;

        /**
         * Puts videoId (boxed to Long), spuIds and title under keys of the same names; a null
         * string is stored as a null value, since HashMap accepts nulls. onRequest inlines this
         * body under the same PatchProxy key, so a redirect for this method also replaces the
         * parameter building there.
         */
        private HashMap<String, Object> buildParams() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When a redirect is registered for this key, its map is returned instead, and none of
            // the fields below are read.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c594fcfdac58b05cce6dfd9b87c7dde", 4611686018427387904L)) {
                return (HashMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c594fcfdac58b05cce6dfd9b87c7dde");
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("videoId", Long.valueOf(this.videoId));
            hashMap.put("spuIds", this.spuIds);
            hashMap.put("title", this.title);
            return hashMap;
        }
    }

    static {
        Paladin.record(-2806182491276219576L);
    }

    /**
     * Non-static inner class, so each instance is bound to the use case that created it and can
     * read that use case's callback during construction.
     */
    private final class SaveVideoCallback extends ResponseSubscriber<BaseResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<SaveVideoResult> callback;

        private SaveVideoCallback() {
            Object[] objArr = {SaveVideoUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f47df17be63c2ccba2ae2aef2780d48", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f47df17be63c2ccba2ae2aef2780d48");
                return;
            }
            // Snapshot of the use case's callback taken when the request is issued, so replacing
            // the use case's callback later does not affect a request already in flight. If a
            // constructor redirect runs instead, this field stays null and both handlers below
            // skip the presenter.
            this.callback = SaveVideoUseCase.this.callback;
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            BaseResponse baseResponse2 = baseResponse;
            // The null check lets a use case without a callback still send requests; the response
            // is then dropped.
            if (this.callback != null) {
                this.callback.onResult(new SaveVideoResult(baseResponse2.code, baseResponse2.msg));
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void handleError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
            // Default ResponseSubscriber error handling runs first, and then the presenter is told
            // the request ended. No SaveVideoResult is produced on this path, so the presenter
            // sees onComplete without onResult.
            super.handleError(responseWrapper);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }
    }

    public SaveVideoUseCase() {
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3
    public final void onRequest(@Nullable Request2 request2) {
        HashMap<String, Object> buildParams;
        // The cast throws ClassCastException if any other Request2 type is passed; a null request
        // gets through the cast and is handled below.
        SaveVideoRequest saveVideoRequest = (SaveVideoRequest) request2;
        Object[] objArr = {saveVideoRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean z = true;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55944370b25305dfc57e1227f8e4d231", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55944370b25305dfc57e1227f8e4d231");
            return;
        }
        // z starts true and is cleared only for a non-null request, so a null request makes
        // onRequest return without a network call or any callback.
        if (saveVideoRequest != null) {
            z = false;
        }
        if (!z) {
            ProductVideoHelperModel instance = ProductVideoHelperModel.getInstance();
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = SaveVideoRequest.changeQuickRedirect;
            // Uses the same key as SaveVideoRequest.buildParams, checked against that class's
            // redirect, so patching buildParams also changes the parameters sent here.
            if (PatchProxy.isSupport(objArr2, saveVideoRequest, changeQuickRedirect3, false, "3c594fcfdac58b05cce6dfd9b87c7dde", 4611686018427387904L)) {
                buildParams = (HashMap) PatchProxy.accessDispatch(objArr2, saveVideoRequest, changeQuickRedirect3, false, "3c594fcfdac58b05cce6dfd9b87c7dde");
            } else {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("videoId", Long.valueOf(saveVideoRequest.videoId));
                hashMap.put("spuIds", saveVideoRequest.spuIds);
                hashMap.put("title", saveVideoRequest.title);
                buildParams = hashMap;
            }
            String str = saveVideoRequest.requestTag;
            // A new callback is created per request, so each call captures the callback that is
            // current at this moment.
            SaveVideoCallback saveVideoCallback = new SaveVideoCallback();
            Object[] objArr3 = {buildParams, str, saveVideoCallback};
            ChangeQuickRedirect changeQuickRedirect4 = ProductVideoHelperModel.changeQuickRedirect;
            // Checked against ProductVideoHelperModel's redirect under its method key, with the
            // model instance as the target; only when no redirect applies does this use case call
            // VideoService.saveVideo itself.
            if (PatchProxy.isSupport(objArr3, instance, changeQuickRedirect4, false, "4e3aa41441c94c0f4362dde06972ce96", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, instance, changeQuickRedirect4, false, "4e3aa41441c94c0f4362dde06972ce96");
            } else {
                // The observable from VideoService.saveVideo is handed to WMNetwork.request
                // together with the callback and requestTag, and the outcome arrives in
                // SaveVideoCallback.onSuccess or handleError.
                WMNetwork.request(WMNetwork.getService(VideoService.class).saveVideo(buildParams), saveVideoCallback, str);
            }
        }
    }

    /**
     * Repeats onRequest's body under the same PatchProxy key, but takes a SaveVideoRequest
     * directly instead of a Request2; a change to one body needs the same change in the other.
     */
    private void saveVideo(@Nullable SaveVideoRequest saveVideoRequest) {
        Object[] objArr = {saveVideoRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55944370b25305dfc57e1227f8e4d231", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55944370b25305dfc57e1227f8e4d231");
            return;
        }
        if (saveVideoRequest == null) {
            return;
        }
        ProductVideoHelperModel instance = ProductVideoHelperModel.getInstance();
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = SaveVideoRequest.changeQuickRedirect;
        HashMap<String, Object> buildParams;
        if (PatchProxy.isSupport(objArr2, saveVideoRequest, changeQuickRedirect3, false, "3c594fcfdac58b05cce6dfd9b87c7dde", 4611686018427387904L)) {
            buildParams = (HashMap) PatchProxy.accessDispatch(objArr2, saveVideoRequest, changeQuickRedirect3, false, "3c594fcfdac58b05cce6dfd9b87c7dde");
        } else {
            buildParams = new HashMap<>();
            // videoId is autoboxed to Long here, matching the explicit Long.valueOf in onRequest.
            buildParams.put("videoId", saveVideoRequest.videoId);
            buildParams.put("spuIds", saveVideoRequest.spuIds);
            buildParams.put("title", saveVideoRequest.title);
        }
        String str = saveVideoRequest.requestTag;
        SaveVideoCallback saveVideoCallback = new SaveVideoCallback();
        Object[] objArr3 = {buildParams, str, saveVideoCallback};
        ChangeQuickRedirect changeQuickRedirect4 = ProductVideoHelperModel.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, instance, changeQuickRedirect4, false, "4e3aa41441c94c0f4362dde06972ce96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, instance, changeQuickRedirect4, false, "4e3aa41441c94c0f4362dde06972ce96");
        } else {
            WMNetwork.request(WMNetwork.getService(VideoService.class).saveVideo(buildParams), saveVideoCallback, str);
        }
    }
}
