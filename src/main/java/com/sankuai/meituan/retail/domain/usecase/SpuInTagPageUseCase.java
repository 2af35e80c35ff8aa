/*
 * Loads one page of items under a tag through RetailApiRepository.getSpuInTag and delivers the
 * page's list as a SpuListResult. onRequest casts the Request2 to SpuInTagPageParams, and
 * fetchSpuInTagPage passes tag id, spu id, page index, page size and sort type to the repository
 * along with a new SpuInTagPageCallback. The callback keeps the presenter callback set at request
 * time. On success it forwards the response's data list, and on an error it runs the base error
 * handling and then onComplete.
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

public final class SpuInTagPageUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private void fetchSpuInTagPage(@Nullable SpuInTagPageParams spuInTagPageParams) {
        Object[] objArr = {spuInTagPageParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68759efa366df7094efc53c9a6e3281b", 4611686018427387904L)) {
            // Params must be non-null here: unlike the food tag flow, there is no null branch and
            // the fields are read directly.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68759efa366df7094efc53c9a6e3281b");
        } else {
            // the second argument is not used by this request
            RetailApiRepository.getInstance().getSpuInTag(spuInTagPageParams.tagId, null, spuInTagPageParams.spuId, spuInTagPageParams.pageIndex, spuInTagPageParams.pageSize, spuInTagPageParams.sortType, new SpuInTagPageCallback());
        }
    }

    private final class SpuInTagPageCallback extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<SpuListResult> callback;

        private SpuInTagPageCallback() {
            Object[] objArr = {SpuInTagPageUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "545b645a552f7c6c962ce6a188631027", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "545b645a552f7c6c962ce6a188631027");
                return;
            }
            // Copied once, so a callback set on the presenter after the request starts does not
            // receive this response.
            this.callback = SpuInTagPageUseCase.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            deliverResult((GetSpuInTagResponse) baseResponse);
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b5d99f2ef59d6481a547f083157535a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b5d99f2ef59d6481a547f083157535a");
                return;
            }
            // Base handling runs first; then onComplete is the caller's only signal, because no
            // onResult comes after an error.
            super.handleError(responseWrapper);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }

        private void deliverResult(@NonNull GetSpuInTagResponse getSpuInTagResponse) {
            if (this.callback != null) {
                // The data list is cast and passed as it is, with no null check on the response or
                // its data, so SpuListResult gets whatever the server response held.
                this.callback.onResult(new SpuListResult((ArrayList) getSpuInTagResponse.data));
            }
        }
    }

    public static final class SpuInTagPageParams implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int pageIndex;
        public int pageSize;
        public long spuId;
        public int sortType;
        public String tagId;

        /**
         * Factory argument order is tagId, spuId, pageIndex, pageSize, sortType, e.g. of("12",
         * 34L, 1, 20, 0) gives tag "12", spu 34, page 1 of 20 items, sort type 0. The fields stay
         * public and mutable, so they can be changed after creation.
         */
        public static SpuInTagPageParams of(String str, long j, int i, int i2, int i3) {
            Object[] objArr = {str, new Long(j), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6d0fcdbda75849c4b837380d682111f9", 4611686018427387904L)) {
                return (SpuInTagPageParams) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6d0fcdbda75849c4b837380d682111f9");
            }
            SpuInTagPageParams spuInTagPageParams = new SpuInTagPageParams();
            spuInTagPageParams.tagId = str;
            spuInTagPageParams.spuId = j;
            spuInTagPageParams.pageIndex = i;
            spuInTagPageParams.pageSize = i2;
            spuInTagPageParams.sortType = i3;
            return spuInTagPageParams;
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request2) {
        // The cast throws ClassCastException for any other Request2 type, and a null request
        // reaches fetchSpuInTagPage as null.
        fetchSpuInTagPage((SpuInTagPageParams) request2);
    }

    static {
        Paladin.record(-9178473677877972825L);
    }
}
