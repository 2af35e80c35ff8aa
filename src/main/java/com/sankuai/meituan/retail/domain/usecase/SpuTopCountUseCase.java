/*
 * Requests spu and top-count data for a category one page at a time over the network, and passes
 * the outcome to the presenter callback inherited from BasePresenter3. A caller builds a
 * SpuTopCountRequest with sort type, category id, page and page size. onRequest forwards those
 * fields and requestTag to a new SpuNetworkService. A reply's data is wrapped in a
 * SpuTopCountResponse and sent through callback.onResult, while a network error ends with
 * callback.onComplete and no result. The constructor and the request methods first ask PatchProxy
 * whether a replacement registered in changeQuickRedirect should run instead of their body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.GetSpuAndTopCountResponse;
import com.sankuai.meituan.retail.domain.service.SpuNetworkService;
import com.sankuai.meituan.retail.modules.exfood.data.GetSpuAndTopCount;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class SpuTopCountUseCase extends BasePresenter3<SpuTopCountUseCase.SpuTopCountRequest,
        SpuTopCountUseCase.SpuTopCountResponse> {
    /**
     * Page size for requests that do not name one. The three-argument SpuTopCountRequest
     * constructor writes the same value 20 as a literal, so editing this constant alone does not
     * change that default.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * PatchProxy consults this static slot on each guarded call to look up a replacement
     * implementation.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed as the first argument to every getSpuAndTopCount call made by this instance. It is
     * public and read at request time, so reassigning it affects only later requests.
     */
    public String requestTag;

    static {
        Paladin.record(5444215604901195848L);
    }

    public SpuTopCountUseCase(String requestTag) {
        Object[] objArr = {requestTag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, it runs that and returns, so
        // requestTag is not assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffd9db96c2e3c4524cde4d916689fa73",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffd9db96c2e3c4524cde4d916689fa73");
            return;
        }
        this.requestTag = requestTag;
    }

    /**
     * A null request is ignored: no network call is made and neither onResult nor onComplete
     * fires, so a caller waiting on the callback hears nothing. Otherwise a new SpuNetworkService
     * is created per call, and the request's fields are passed with a fixed 0 as the third
     * argument.
     */
    @Override
    public final void onRequest(@Nullable SpuTopCountRequest spuTopCountRequest) {
        Object[] objArr = {spuTopCountRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c35ebdd5f34ecff4af1f08c011f0c3d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c35ebdd5f34ecff4af1f08c011f0c3d");
        } else if (spuTopCountRequest != null) {
            new SpuNetworkService().getSpuAndTopCount(this.requestTag, spuTopCountRequest.categoryId, 0,
                                                      spuTopCountRequest.sortType, spuTopCountRequest.page,
                                                      spuTopCountRequest.pageSize,
                                                      new ResponseSubscriber<GetSpuAndTopCountResponse>() {
                                                          public static ChangeQuickRedirect changeQuickRedirect;

                                                          // Reads the outer callback when the reply arrives,
                                                          // not when the request was sent, so a callback set
                                                          // after the request still gets the result. A null
                                                          // callback drops it silently. The data is passed on
                                                          // unchanged, so a null data field yields a
                                                          // SpuTopCountResponse holding null.
                                                          @Override
                                                          public final void onSuccess(@NonNull GetSpuAndTopCountResponse getSpuAndTopCountResponse) {
                                                              SpuTopCountResponse response = new SpuTopCountResponse();
                                                              response.setSpuAndTopCount(getSpuAndTopCountResponse.data);
                                                              if (SpuTopCountUseCase.this.callback != null) {
                                                                  SpuTopCountUseCase.this.callback.onResult(response);
                                                              }
                                                          }

                                                          // Failure ends with onComplete only. The wrapper's
                                                          // error details are not passed on and onResult is
                                                          // not called.
                                                          @Override
                                                          public final void handleError(@NonNull ResponseWrapper wrapper) {
                                                              if (SpuTopCountUseCase.this.callback != null) {
                                                                  SpuTopCountUseCase.this.callback.onComplete();
                                                              }
                                                          }
                                                      });
        }
    }

    /**
     * Same body and same PatchProxy key as onRequest, so a replacement registered for that key
     * intercepts both.
     */
    private void fetchSpuAndTopCount(@Nullable SpuTopCountRequest spuTopCountRequest) {
        Object[] objArr = {spuTopCountRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c35ebdd5f34ecff4af1f08c011f0c3d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c35ebdd5f34ecff4af1f08c011f0c3d");
        } else if (spuTopCountRequest != null) {
            new SpuNetworkService().getSpuAndTopCount(this.requestTag, spuTopCountRequest.categoryId, 0,
                                                      spuTopCountRequest.sortType, spuTopCountRequest.page,
                                                      spuTopCountRequest.pageSize,
                                                      new ResponseSubscriber<GetSpuAndTopCountResponse>() {
                                                          public static ChangeQuickRedirect changeQuickRedirect;

                                                          @Override
                                                          public final void onSuccess(@NonNull GetSpuAndTopCountResponse getSpuAndTopCountResponse) {
                                                              SpuTopCountResponse response = new SpuTopCountResponse();
                                                              response.setSpuAndTopCount(getSpuAndTopCountResponse.data);
                                                              if (SpuTopCountUseCase.this.callback != null) {
                                                                  SpuTopCountUseCase.this.callback.onResult(response);
                                                              }
                                                          }

                                                          @Override
                                                          public final void handleError(@NonNull ResponseWrapper wrapper) {
                                                              if (SpuTopCountUseCase.this.callback != null) {
                                                                  SpuTopCountUseCase.this.callback.onComplete();
                                                              }
                                                          }
                                                      });
        }
    }

    /**
     * Parameters for one page request. Fields are public and mutable and are read only when
     * onRequest runs, so changes made before that call take effect.
     */
    public static final class SpuTopCountRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long categoryId;
        public int page;
        public int pageSize;
        public int sortType;

        /**
         * Fixes pageSize at 20, e.g. SpuTopCountRequest(sortType, 42L, 1) asks for page 1 of
         * category 42 with 20 items per page.
         */
        public SpuTopCountRequest(int sortType2, long categoryId2, int page2) {
            this.sortType = sortType2;
            this.categoryId = categoryId2;
            this.page = page2;
            this.pageSize = 20;
        }

        public SpuTopCountRequest(int sortType2, long categoryId2, int page2, int pageSize2) {
            this.sortType = sortType2;
            this.categoryId = categoryId2;
            this.page = page2;
            this.pageSize = pageSize2;
        }
    }

    /**
     * Carries the data field of GetSpuAndTopCountResponse to the callback. The outer use case
     * fills it through the private setter, which Java allows because both are nested in the same
     * top-level class.
     */
    public static final class SpuTopCountResponse implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public GetSpuAndTopCount spuAndTopCount;

        private GetSpuAndTopCount getSpuAndTopCount() {
            return this.spuAndTopCount;
        }

        private void setSpuAndTopCount(GetSpuAndTopCount spuAndTopCount2) {
            this.spuAndTopCount = spuAndTopCount2;
        }
    }
}
