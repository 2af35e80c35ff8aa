/*
 * Fetches a shop's food tag list through RetailApiRepository.requestFoodTags and hands it to the
 * presenter callback inherited from BasePresenter3. onRequest casts the incoming Request2 to
 * FoodTagParams, and fetchFoodTags either ends at once or starts the request with a new
 * FoodTagCallback. That callback keeps the presenter callback that was set when the request
 * started. On success it inserts a TagValue built by TagUtils.createAllTag at the front of the
 * response list and wraps the response in FoodTagResult. On an error or missing data it only
 * signals onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.RetailApiRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.utils.TagUtils;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;

public final class FoodTagUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private void fetchFoodTags(@Nullable FoodTagParams foodTagParams) {
        Object[] objArr = {foodTagParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call is dispatched through it
        // and the body below is skipped; the same guard opens the other guarded methods and
        // constructors here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b74d4ea612ee1093af3717042ce8ed9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b74d4ea612ee1093af3717042ce8ed9");
        } else if (foodTagParams == null) {
            if (this.callback != null) {
                this.callback.onComplete();
            }
        } else {
            // A new FoodTagCallback is built for every request, so each request keeps the
            // presenter callback current at this moment.
            RetailApiRepository.getInstance().requestFoodTags(foodTagParams.shopId, foodTagParams.tagName, foodTagParams.requestTag, new FoodTagCallback());
        }
    }

    private final class FoodTagCallback extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<FoodTagResult> callback;

        private FoodTagCallback() {
            Object[] objArr = {FoodTagUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1024f346832f3d55bbc99f9add481ac5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1024f346832f3d55bbc99f9add481ac5");
                return;
            }
            // Copied once at construction: if the presenter's callback is replaced later,
            // responses to requests already sent still go to the old one.
            this.callback = FoodTagUseCase.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            deliverResult((FoodTagResponse) baseResponse);
        }

        private void deliverResult(@NonNull FoodTagResponse foodTagResponse) {
            if (this.callback != null) {
                // A null response or null data gives onComplete only; otherwise onResult follows,
                // so each success fires exactly one of the two.
                if (foodTagResponse == null || foodTagResponse.data == null) {
                    this.callback.onComplete();
                    return;
                }
                ((ArrayList) foodTagResponse.data).add(0, createAllTagValue((ArrayList) foodTagResponse.data));
                this.callback.onResult(new FoodTagResult(foodTagResponse));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            // Base error handling runs before onComplete, and no onResult follows an error.
            super.handleError(responseWrapper);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }

        private TagValue createAllTagValue(ArrayList<TagValue> arrayList) {
            Object[] objArr = {arrayList};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1adff0899ef7f73c808485c78a26e6c1", 4611686018427387904L)) {
                return (TagValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1adff0899ef7f73c808485c78a26e6c1");
            }
            return TagUtils.createAllTag(arrayList);
        }
    }

    public static final class FoodTagParams implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String requestTag;
        public final String shopId;
        public final String tagName;

        /**
         * Arguments are in the order shopId, tagName, requestTag, which differs from the order the
         * fields are declared in.
         */
        public FoodTagParams(String str, String str2, String str3) {
            this.shopId = str;
            this.tagName = str2;
            this.requestTag = str3;
        }
    }

    public static final class FoodTagResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public FoodTagResponse response;

        public FoodTagResult(FoodTagResponse foodTagResponse) {
            Object[] objArr = {foodTagResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d202764e49c6a30e4ef2ed22f34ee423", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d202764e49c6a30e4ef2ed22f34ee423");
                return;
            }
            this.response = foodTagResponse;
        }

        private FoodTagResponse getResponse() {
            return this.response;
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request2) {
        // A null request passes the cast and reaches the null branch in fetchFoodTags; any
        // Request2 that is not a FoodTagParams throws ClassCastException.
        fetchFoodTags((FoodTagParams) request2);
    }

    static {
        Paladin.record(5078128316073024462L);
    }
}
