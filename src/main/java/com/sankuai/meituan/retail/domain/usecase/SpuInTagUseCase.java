/*
 * Requests one page of all products under a tag through RetailApiRepository.getAllProduct and
 * delivers the response list as a SpuListResult. onRequest casts the Request2 to SpuInTagParams,
 * and fetchSpuInTag sends the page index and tag id along with a new SpuInTagCallback. That
 * callback keeps the presenter callback set at request time. A non-null response gives onResult,
 * while a null response or an error gives onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.RetailApiRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;

public final class SpuInTagUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private void fetchSpuInTag(@Nullable SpuInTagParams params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4910a09fdd1234c775978dc6f8528e2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4910a09fdd1234c775978dc6f8528e2f");
        } else {
            // The repository takes the page index before the tag id, the reverse of the
            // SpuInTagParams.of order. Params must be non-null, because their fields are read
            // without a check.
            RetailApiRepository.getInstance().getAllProduct(params.pageIndex, params.tagId, new SpuInTagCallback());
        }
    }

    private final class SpuInTagCallback extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<SpuListResult> callback;

        private SpuInTagCallback() {
            Object[] objArr = {SpuInTagUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "597e6aa9f47419a78378fd20cfe2cb51", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "597e6aa9f47419a78378fd20cfe2cb51");
                return;
            }
            // Copied once at construction, so a later change to the presenter's callback does not
            // redirect this in-flight request.
            this.callback = SpuInTagUseCase.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            deliverResult((GetSpuInTagResponse) baseResponse);
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            // Base error handling runs before onComplete is signalled.
            super.handleError(responseWrapper);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }

        private void deliverResult(@NonNull GetSpuInTagResponse getSpuInTagResponse) {
            if (this.callback != null) {
                // Only the response itself is checked for null; its data list goes to
                // SpuListResult as it is, even if it is null.
                if (getSpuInTagResponse == null) {
                    this.callback.onComplete();
                } else {
                    this.callback.onResult(new SpuListResult((ArrayList) getSpuInTagResponse.data));
                }
            }
        }
    }

    public static final class SpuInTagParams implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int pageIndex;
        public final String tagId;

        /**
         * Private, so code outside this class builds instances only through of(), and the final
         * fields cannot change after that.
         */
        private SpuInTagParams(String str, int i) {
            this.tagId = str;
            this.pageIndex = i;
        }

        /**
         * Arguments are tagId then pageIndex, e.g. of("12", 2) asks for page 2 of tag "12".
         */
        public static SpuInTagParams of(String str, int i) {
            Object[] objArr = {str, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a2062a53659b2c948d8515ee56289057", 4611686018427387904L)) {
                return (SpuInTagParams) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a2062a53659b2c948d8515ee56289057");
            }
            return new SpuInTagParams(str, i);
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request2) {
        // A null request passes this cast; any other Request2 type throws ClassCastException.
        fetchSpuInTag((SpuInTagParams) request2);
    }

    static {
        Paladin.record(6978250046617039309L);
    }
}
