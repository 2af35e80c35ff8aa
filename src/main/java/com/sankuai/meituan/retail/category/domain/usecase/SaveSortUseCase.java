/*
 * Sends two lists of ids to the CategoryService.updateSort endpoint and reports the outcome to the
 * callback inherited from TaggedPresenter. A caller wraps the lists in SaveSortParams and passes
 * them to onRequest. onRequest turns each list into a JSON string with Gson and issues the call
 * through WMNetwork, labelled with the requestTag of a CategoryRequestManager built from this
 * presenter's tag. An anonymous ResponseSubscriber turns a success into callback.onResult with an
 * EmptyResponse2. It turns a failure into callback.onComplete, which runs after the base error
 * handling. Either call is skipped when no callback is set.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.net.api.service.CategoryRequestManager;
import com.sankuai.meituan.retail.net.api.service.CategoryService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.List;

public final class SaveSortUseCase extends TaggedPresenter {
    /**
     * Static hook checked by each PatchProxy.isSupport call in this class. When isSupport returns
     * true, the call goes to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8112280962023916351L);
    }

    /**
     * The string goes to TaggedPresenter. onRequest later reads this.tag to build the
     * CategoryRequestManager whose requestTag labels the network call.
     */
    public SaveSortUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f405d2f7ec51ae0a96ab233a41ea3ff9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f405d2f7ec51ae0a96ab233a41ea3ff9");
        }
    }

    private void updateSort(@Nullable SaveSortParams saveSortParams) {
        Object[] objArr = {saveSortParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "298bf23306409da82659a19a986b547c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "298bf23306409da82659a19a986b547c");
        } else if (saveSortParams != null) {
            CategoryRequestManager categoryRequestManager = new CategoryRequestManager(this.tag);
            List<Long> list = saveSortParams.categoryIds;
            List<Long> list2 = saveSortParams.sortIds;
            ResponseSubscriber responseSubscriber = new ResponseSubscriber() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse baseResponse) {
                    StringResponse stringResponse = (StringResponse) baseResponse;
                    if (SaveSortUseCase.this.callback != null) {
                        SaveSortUseCase.this.callback.onResult(new EmptyResponse2());
                    }
                }

                private void handleSuccess(@NonNull StringResponse stringResponse) {
                    if (SaveSortUseCase.this.callback != null) {
                        SaveSortUseCase.this.callback.onResult(new EmptyResponse2());
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                    super.handleError(responseWrapper);
                    if (SaveSortUseCase.this.callback != null) {
                        SaveSortUseCase.this.callback.onComplete();
                    }
                }
            };
            Object[] objArr2 = {list, list2, responseSubscriber};
            ChangeQuickRedirect changeQuickRedirect3 = CategoryRequestManager.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, categoryRequestManager, changeQuickRedirect3, false, "61a68df1b731793f8d61533fc667b742", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, categoryRequestManager, changeQuickRedirect3, false, "61a68df1b731793f8d61533fc667b742");
                return;
            }
            Gson gson = new Gson();
            WMNetwork.request(WMNetwork.getService(CategoryService.class).updateSort(gson.toJson(list), gson.toJson(list2)), responseSubscriber, categoryRequestManager.requestTag);
        }
    }

    /**
     * The request is cast to SaveSortParams without a check, so any other Request2 type throws
     * ClassCastException. A null request sends nothing and invokes no callback at all.
     */
    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        SaveSortParams saveSortParams = (SaveSortParams) request2;
        Object[] objArr = {saveSortParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "298bf23306409da82659a19a986b547c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "298bf23306409da82659a19a986b547c");
        } else if (saveSortParams != null) {
            CategoryRequestManager categoryRequestManager = new CategoryRequestManager(this.tag);
            List<Long> list = saveSortParams.categoryIds;
            List<Long> list2 = saveSortParams.sortIds;
            // Success and failure reach the callback differently. Success produces onResult with
            // an empty payload, while failure produces only onComplete. A caller that must clear a
            // progress state on success has to do it in onResult.
            ResponseSubscriber responseSubscriber = new ResponseSubscriber() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse baseResponse) {
                    // The body is cast to StringResponse but its content is never read; only the
                    // fact that the call succeeded is passed on.
                    StringResponse stringResponse = (StringResponse) baseResponse;
                    if (SaveSortUseCase.this.callback != null) {
                        SaveSortUseCase.this.callback.onResult(new EmptyResponse2());
                    }
                }

                private void handleSuccess(@NonNull StringResponse stringResponse) {
                    if (SaveSortUseCase.this.callback != null) {
                        SaveSortUseCase.this.callback.onResult(new EmptyResponse2());
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                    // The base handler runs first, so the subscriber's default error handling
                    // completes before the callback hears that the request ended.
                    super.handleError(responseWrapper);
                    if (SaveSortUseCase.this.callback != null) {
                        SaveSortUseCase.this.callback.onComplete();
                    }
                }
            };
            // If the patch hook handles the manager's request method, it receives both lists and
            // the subscriber, and this method returns without sending anything itself.
            Object[] objArr2 = {list, list2, responseSubscriber};
            ChangeQuickRedirect changeQuickRedirect3 = CategoryRequestManager.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, categoryRequestManager, changeQuickRedirect3, false, "61a68df1b731793f8d61533fc667b742", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, categoryRequestManager, changeQuickRedirect3, false, "61a68df1b731793f8d61533fc667b742");
                return;
            }
            // Each list goes out as a JSON array string. For example, categoryIds [12, 34] becomes
            // "[12,34]" and an empty list becomes "[]".
            Gson gson = new Gson();
            WMNetwork.request(WMNetwork.getService(CategoryService.class).updateSort(gson.toJson(list), gson.toJson(list2)), responseSubscriber, categoryRequestManager.requestTag);
        }
    }

    /**
     * Request payload for onRequest. Both lists are stored by reference, so changes a caller makes
     * to them before onRequest serializes them are included in the request.
     */
    public static final class SaveSortParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull
        public List<Long> categoryIds;
        @NonNull
        public List<Long> sortIds;

        /**
         * The first argument becomes categoryIds and the second sortIds, so swapping them swaps
         * how the server receives the two lists.
         */
        public SaveSortParams(@NonNull List<Long> list, @NonNull List<Long> list2) {
            Object[] objArr = {list, list2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a15727b30caec2906bf726956ad5805", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a15727b30caec2906bf726956ad5805");
                return;
            }
            this.categoryIds = list;
            this.sortIds = list2;
        }
    }
}
