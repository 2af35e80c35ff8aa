/*
 * Loads a product tag list for a shop and category and reports it through the presenter callback
 * inherited from BasePresenter3. onRequest casts the incoming request to FoodTagParams and hands
 * it to execute. execute either completes at once on null params or calls ProductTagRequester with
 * a new FoodTagCallback. That callback turns a response with data into onResult with a
 * FoodTagResult. It turns an error, or a missing response or data, into onComplete, so onComplete
 * alone does not tell a failure from an empty reply.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.ProductTagRequester;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class FoodTagUseCase3 extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When a PatchProxy redirect accepts the call, it runs instead of the body and the method
     * returns early; the same guard recurs in the other patched methods. Null params end the
     * request with onComplete and no network call.
     */
    private void execute(@Nullable FoodTagParams foodTagParams) {
        Object[] objArr = {foodTagParams};
        ChangeQuickRedirect changeQuickRedirect = FoodTagUseCase3.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6931afdf5c693a12a3a3579dbf7ea152", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6931afdf5c693a12a3a3579dbf7ea152");
            return;
        }
        if (foodTagParams == null) {
            if (this.callback != null) {
                this.callback.onComplete();
            }
            return;
        }
        ProductTagRequester.getInstance().requestTagList(foodTagParams.shopId, foodTagParams.categoryId, foodTagParams.tag, new FoodTagCallback());
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // Any Request2 that is not a FoodTagParams fails this cast with ClassCastException, while
        // null passes through and reaches the null branch of execute.
        execute((FoodTagParams) request2);
    }

    public static final class FoodTagParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String categoryId;
        public final String shopId;
        public final String tag;

        /**
         * Arguments are taken in the order shopId, categoryId, tag, which differs from the order
         * the fields are declared in.
         */
        public FoodTagParams(String str, String str2, String str3) {
            this.shopId = str;
            this.categoryId = str2;
            this.tag = str3;
        }
    }

    public static final class FoodTagResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public FoodTagResponse response;

        public FoodTagResult(FoodTagResponse foodTagResponse) {
            this.response = foodTagResponse;
        }

        private FoodTagResponse getResponse() {
            return this.response;
        }
    }

    private final class FoodTagCallback extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;
        public BasePresenter3.PresenterCallback<FoodTagResult> callback;

        private FoodTagCallback() {
            Object[] objArr = {FoodTagUseCase3.this};
            ChangeQuickRedirect changeQuickRedirect = FoodTagCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2768e8daa6702b19d315890ccc3213da", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2768e8daa6702b19d315890ccc3213da");
            } else {
                // The presenter's callback is captured once here, so a callback set on the use
                // case after the request starts is not seen by this response.
                this.callback = FoodTagUseCase3.this.callback;
            }
        }

        private void dispatchResponse(@NonNull FoodTagResponse foodTagResponse) {
            BasePresenter3.PresenterCallback<FoodTagResult> presenterCallback = this.callback;
            if (presenterCallback != null) {
                if (foodTagResponse == null || foodTagResponse.data == null) {
                    this.callback.onComplete();
                } else {
                    this.callback.onResult(new FoodTagResult(foodTagResponse));
                }
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            // The base handling runs first, then onComplete, so listeners learn the request ended
            // but receive no result.
            super.handleError(responseWrapper);
            BasePresenter3.PresenterCallback<FoodTagResult> presenterCallback = this.callback;
            if (presenterCallback != null) {
                presenterCallback.onComplete();
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            // Both a null response and one whose data is null finish with onComplete; only a
            // populated response is wrapped in a FoodTagResult and passed to onResult.
            FoodTagResponse foodTagResponse = (FoodTagResponse) baseResponse;
            if (this.callback != null) {
                if (foodTagResponse == null || foodTagResponse.data == null) {
                    this.callback.onComplete();
                } else {
                    this.callback.onResult(new FoodTagResult(foodTagResponse));
                }
            }
        }
    }

    static {
        Paladin.record(2448851023992994737L);
    }
}
