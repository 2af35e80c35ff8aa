/*
 * Fetches the food tags for a poiId and tag id over WMNetwork and passes them to the presenter
 * callback, wrapped in a FoodTagResult. onRequest reads a FoodTagRequest, builds a FoodTagCallback
 * that copies the use case's callback at that moment, and subscribes ApiService.request(poiId,
 * tagId) under the request's requestId. When the response arrives, the callback reads the use
 * case's stored request. If that request's tagId is -1, it puts a synthetic tag with id -1 at the
 * front of the returned list before delivering it. Errors and null responses end in onComplete
 * without a result.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategoryMergeLoader;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;

public final class PoiFoodTagUseCase extends BasePresenter3 {
    /**
     * Static redirect holder read by each PatchProxy.isSupport check in this class; when a check
     * reports support, the call goes to PatchProxy.accessDispatch and the plain body below it is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1477422816201480307L);
    }

    /**
     * Returns true only for -1, the tag id that makes a response gain the all-tags entry; e.g. -1
     * gives true, while 0 or 7 give false. Shares its dispatch id with isAllTagIdOf, so both reach
     * the same redirect.
     */
    private boolean isAllTagId(int i) {
        boolean z = true;
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db4d2bd5980f95dfc30aef18d946732d", 4611686018427387904L)) {
            z = (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db4d2bd5980f95dfc30aef18d946732d");
        } else if (i != -1) {
            z = false;
        }
        return z;
    }

    /**
     * Same steps and dispatch id as onRequest; a null request does nothing, and no callback method
     * fires for it.
     */
    private void requestFoodTags(@Nullable FoodTagRequest foodTagRequest) {
        Object[] objArr = {foodTagRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6f07676e4c3cce5d78f9865cec2157a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6f07676e4c3cce5d78f9865cec2157a");
        } else if (foodTagRequest != null) {
            // Loader step with its own patch hook
            CategoryMergeLoader categoryMergeLoader = CategoryMergeLoader.getInstance();
            String poiId = foodTagRequest.poiId;
            // The tag id travels to the service as text, so -1 becomes "-1".
            String tagId = String.valueOf(foodTagRequest.tagId);
            FoodTagCallback foodTagCallback = new FoodTagCallback();
            String requestId = foodTagRequest.requestId;
            Object[] objArr2 = {poiId, tagId, foodTagCallback, requestId};
            ChangeQuickRedirect changeQuickRedirect3 = CategoryMergeLoader.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "f46d37424f006d640c30093cc398fd9b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "f46d37424f006d640c30093cc398fd9b");
            } else {
                // requestId is passed as the subscription tag alongside the callback.
                WMNetwork.subscribe(WMNetwork.getService(ApiService.class).request(poiId, tagId), foodTagCallback, requestId);
            }
        }
    }

    /**
     * Takes the instance explicitly; the instance serves only as the target of the PatchProxy
     * check, and without a redirect the result depends on i alone.
     */
    public static boolean isAllTagIdOf(PoiFoodTagUseCase foodTagUseCase, int i) {
        boolean z = true;
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, foodTagUseCase, changeQuickRedirect2, false, "db4d2bd5980f95dfc30aef18d946732d", 4611686018427387904L)) {
            z = (Boolean) PatchProxy.accessDispatch(objArr, foodTagUseCase, changeQuickRedirect2, false, "db4d2bd5980f95dfc30aef18d946732d");
        } else if (i != -1) {
            z = false;
        }
        return z;
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // A request of another type throws ClassCastException at this cast, while null passes the
        // cast and is then ignored.
        FoodTagRequest foodTagRequest = (FoodTagRequest) request2;
        Object[] objArr = {foodTagRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6f07676e4c3cce5d78f9865cec2157a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6f07676e4c3cce5d78f9865cec2157a");
        } else if (foodTagRequest != null) {
            // Loader step with its own patch hook
            CategoryMergeLoader categoryMergeLoader = CategoryMergeLoader.getInstance();
            String poiId = foodTagRequest.poiId;
            String tagId = String.valueOf(foodTagRequest.tagId);
            // The callback snapshots the use case's callback here, so a callback set on the use
            // case later does not reach a request already sent.
            FoodTagCallback foodTagCallback = new FoodTagCallback();
            String requestId = foodTagRequest.requestId;
            Object[] objArr2 = {poiId, tagId, foodTagCallback, requestId};
            ChangeQuickRedirect changeQuickRedirect3 = CategoryMergeLoader.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "f46d37424f006d640c30093cc398fd9b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "f46d37424f006d640c30093cc398fd9b");
            } else {
                // The response later arrives in FoodTagCallback.onSuccess or handleError.
                WMNetwork.subscribe(WMNetwork.getService(ApiService.class).request(poiId, tagId), foodTagCallback, requestId);
            }
        }
    }

    /**
     * Immutable input for onRequest: poiId and tagId go to the service call, and requestId tags
     * the subscription. A tagId of -1 makes the delivered list start with the all-tags entry.
     */
    public static final class FoodTagRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String poiId;
        public final String requestId;
        public final int tagId;

        public FoodTagRequest(String str, int i, String str2) {
            this.poiId = str;
            this.tagId = i;
            this.requestId = str2;
        }
    }

    /**
     * Result handed to PresenterCallback.onResult; response is the service response, whose data
     * list may have gained the all-tags entry.
     */
    public static final class FoodTagResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FoodTagResponse response;

        public FoodTagResult(FoodTagResponse foodTagResponse) {
            this.response = foodTagResponse;
        }
    }

    /**
     * Bridges WMNetwork's subscriber callbacks to the presenter callback. As a non-static inner
     * class it reads the outer callback when it is built and the outer request when a response
     * arrives.
     */
    private final class FoodTagCallback extends ResponseSubscriber<FoodTagResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Copied from the outer use case in the constructor. It stays null if the constructor's
         * redirect is taken or the outer callback was null, and then every outcome is dropped.
         */
        public BasePresenter3.PresenterCallback<FoodTagResult> callback;

        /**
         * Inserts the all-tags entry at index 0, changing the given list in place rather than
         * copying it; a null list is replaced by a new one. Example: [A, B] becomes [all, A, B],
         * and null becomes [all].
         */
        private ArrayList<TagValue> addAllOption(ArrayList<TagValue> arrayList) {
            Object[] objArr = {arrayList};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "295263a80216d0783b33626bccf462fc", 4611686018427387904L)) {
                return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "295263a80216d0783b33626bccf462fc");
            }
            ArrayList<TagValue> arrayList2 = arrayList == null ? new ArrayList<>() : arrayList;
            arrayList2.add(0, createAllOption());
            return arrayList2;
        }

        /**
         * Builds a fresh entry on each call, with id -1 (the same sentinel isAllTagIdOf tests) and
         * a fixed display name.
         */
        private TagValue createAllOption() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6a187eaa1dd7e7c2bb30f22045031aa", 4611686018427387904L)) {
                return (TagValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6a187eaa1dd7e7c2bb30f22045031aa");
            }
            TagValue tagValue = new TagValue();
            tagValue.name = "全部";
            tagValue.id = -1L;
            return tagValue;
        }

        /**
         * Same steps and dispatch id as onSuccess; keep them in step.
         */
        private void handleTagResponse(@NonNull FoodTagResponse foodTagResponse) {
            Object[] objArr = {foodTagResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "65ed3b0f4af8d97a12636309d84142bc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "65ed3b0f4af8d97a12636309d84142bc");
                return;
            }
            BasePresenter3.PresenterCallback<FoodTagResult> presenterCallback = this.callback;
            if (presenterCallback == null) {
                return;
            }
            // A null response still closes the request through onComplete, but produces no result.
            if (foodTagResponse == null) {
                presenterCallback.onComplete();
                return;
            }
            // Reads the use case's current request field, not a value captured at subscribe time;
            // that field must hold a FoodTagRequest when the response arrives, or the cast throws.
            if (PoiFoodTagUseCase.isAllTagIdOf(PoiFoodTagUseCase.this, ((FoodTagRequest) PoiFoodTagUseCase.this.request).tagId)) {
                // The data must be an ArrayList or null for this cast; the list is changed in
                // place and then stored back.
                foodTagResponse.data = addAllOption((ArrayList) foodTagResponse.data);
            }
            this.callback.onResult(new FoodTagResult(foodTagResponse));
        }

        public FoodTagCallback() {
            Object[] objArr = {PoiFoodTagUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fede5a8ed6b4b03cb9fc7adc87553e5f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fede5a8ed6b4b03cb9fc7adc87553e5f");
                return;
            }
            this.callback = PoiFoodTagUseCase.this.callback;
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d40259a3dfb2b03fd0712d4cfa61d9a6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d40259a3dfb2b03fd0712d4cfa61d9a6");
                return;
            }
            // super.handleError runs first, so the base subscriber's own error handling happens
            // before the presenter hears onComplete; no onResult follows an error.
            super.handleError(responseWrapper);
            BasePresenter3.PresenterCallback<FoodTagResult> presenterCallback = this.callback;
            if (presenterCallback == null) {
                return;
            }
            presenterCallback.onComplete();
        }

        @Override
        public final void onSuccess(@NonNull FoodTagResponse foodTagResponse) {
            Object[] objArr = {foodTagResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "65ed3b0f4af8d97a12636309d84142bc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "65ed3b0f4af8d97a12636309d84142bc");
                return;
            }
            // Without a callback the response is dropped entirely, including the null-response
            // case.
            BasePresenter3.PresenterCallback<FoodTagResult> presenterCallback = this.callback;
            if (presenterCallback != null) {
                if (foodTagResponse == null) {
                    presenterCallback.onComplete();
                    return;
                }
                // Only a -1 tagId prepends the entry; e.g. a request for tag 12 returns the server
                // list unchanged.
                if (PoiFoodTagUseCase.isAllTagIdOf(PoiFoodTagUseCase.this, ((FoodTagRequest) PoiFoodTagUseCase.this.request).tagId)) {
                    foodTagResponse.data = addAllOption((ArrayList) foodTagResponse.data);
                }
                this.callback.onResult(new FoodTagResult(foodTagResponse));
            }
        }
    }
}
