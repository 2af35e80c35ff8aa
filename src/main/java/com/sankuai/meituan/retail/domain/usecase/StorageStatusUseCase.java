/*
 * Requests a storage status through the shared CategoryMergeLoader instance and reports it to the
 * BasePresenter3 callback. onRequest passes the request's tag and a new StorageStatusCallback to
 * requestStorageStatus. That subscriber copies the use case's callback when it is built. It wraps
 * a successful reply's data in a StorageStatusValue for onResult and calls onComplete after an
 * error. Methods guarded by PatchProxy may hand the call to a replacement held in
 * changeQuickRedirect instead of running their body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategoryMergeLoader;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.model.StorageStatus;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class StorageStatusUseCase extends BasePresenter3<StorageStatusUseCase.StorageStatusRequest,
        StorageStatusUseCase.StorageStatusValue> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5005818789559380455L);
    }

    /**
     * A null request does nothing and produces no callback. A new StorageStatusCallback is built
     * for each request, so each one snapshots whichever callback is set at that moment.
     */
    @Override
    public final void onRequest(@Nullable StorageStatusRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "904f6fe262330274c466c1c3a9cb6d7f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "904f6fe262330274c466c1c3a9cb6d7f");
        } else if (request != null) {
            CategoryMergeLoader.getInstance().requestStorageStatus(request.tag, new StorageStatusCallback());
        }
    }

    /**
     * Same body and same PatchProxy key as onRequest.
     */
    private void fetchStorageStatus(@Nullable StorageStatusRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "904f6fe262330274c466c1c3a9cb6d7f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "904f6fe262330274c466c1c3a9cb6d7f");
        } else if (request != null) {
            CategoryMergeLoader.getInstance().requestStorageStatus(request.tag, new StorageStatusCallback());
        }
    }

    /**
     * Carries only the tag, which is final and handed to requestStorageStatus unchanged.
     */
    public static final class StorageStatusRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String tag;

        public StorageStatusRequest(String tag2) {
            this.tag = tag2;
        }
    }

    public static final class StorageStatusValue implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public StorageStatus storageStatus;

        /**
         * The field is assigned only when no replacement is registered. Otherwise accessDispatch
         * runs and storageStatus stays null.
         */
        public StorageStatusValue(StorageStatus category) {
            Object[] objArr = {category};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bce4b96632482429d354d91aaa239129",
                    6917529027641081856L)) {
                this.storageStatus = category;
                return;
            }
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                                      "bce4b96632482429d354d91aaa239129");
        }
    }

    /**
     * Inner, non-static class, so each instance holds a reference to its StorageStatusUseCase. Its
     * own callback field shadows the outer one and is the one onSuccess and handleError use.
     */
    public final class StorageStatusCallback extends ResponseSubscriber<BaseResponse<StorageStatus>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<StorageStatusValue> callback;

        /**
         * Copies the outer callback at construction. If the outer callback is set or replaced
         * after the request is issued, the reply still goes to the earlier value; if that value
         * was null, the reply is dropped.
         */
        public StorageStatusCallback() {
            Object[] objArr = {StorageStatusUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87a28d9534e1ea1394a231c05a27a14c",
                    6917529027641081856L)) {
                this.callback = StorageStatusUseCase.this.callback;
                return;
            }
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                                      "87a28d9534e1ea1394a231c05a27a14c");
        }

        /**
         * Wraps the reply's data even when it is null, so onResult can receive a
         * StorageStatusValue whose storageStatus is null.
         */
        @Override
        public final void onSuccess(@NonNull BaseResponse<StorageStatus> storageStatusBaseResponse) {
            Object[] objArr = {storageStatusBaseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18992177a72d8dd8308449565e2a5440",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                                          "18992177a72d8dd8308449565e2a5440");
            } else if (this.callback != null) {
                this.callback.onResult(new StorageStatusValue(storageStatusBaseResponse.data));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<StorageStatus>> wrapper) {
            Object[] objArr = {wrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "876b5e5bfea036c90889652a34b1983e",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                                          "876b5e5bfea036c90889652a34b1983e");
                return;
            }
            // The base ResponseSubscriber error handling runs before onComplete, so any work it
            // does finishes before the caller learns the request ended.
            super.handleError(wrapper);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }
    }
}
