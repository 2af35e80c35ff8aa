/*
 * Loads one page of files from a group space, optionally narrowed by a keyword, and reports it to
 * the presenter's callback. onRequest casts the request to FileRequest and passes its space id,
 * page index, page size and keyword to the group repository. It also passes the one
 * FileResponseCallback built in the constructor. That subscriber looks up the outer presenter's
 * callback only when a response arrives. On success it wraps the returned bean in a FileResult for
 * onResult; on failure it runs the default error handling and then calls onComplete. No paging
 * state is kept here, so each request must carry the page index and size it wants.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 群空间部分
 *
 */
public final class GroupSpaceFileUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3913842251083444648L);
    }

    /**
     * Created once and reused by every page load, so responses from overlapping loads all reach
     * the same callback and carry nothing here that tells them apart.
     */
    public FileResponseCallback responseCallback;

    public GroupSpaceFileUseCase() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c17d66fec19e7a82331e6c0a0164c139",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c17d66fec19e7a82331e6c0a0164c139");
            return;
        }
        // Skipped when a patch handles the constructor, because the patch branch returns first.
        responseCallback = new FileResponseCallback();
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // The cast precedes the patch check. A null request passes through as null, and any other
        // Request2 type throws ClassCastException.
        FileRequest fileRequest = (FileRequest) request;
        Object[] objArr = {fileRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With no patch, a null request is dropped and no callback method is called for it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d5d4151493e00691e4cbf841a83b0c1",
                    4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d5d4151493e00691e4cbf841a83b0c1");
        } else if (fileRequest != null) {
            // Arguments go in the order space id, page index, page size, keyword, matching the
            // FileRequest constructor rather than the field order. For example, FileRequest(7, 1,
            // 20, "abc") becomes getGroupFiles(7, 1, 20, "abc", responseCallback).
            IMGroupRepository.getInstance().getGroupFiles(fileRequest.spaceId, fileRequest.pageIndex, fileRequest.pageSize,
                    fileRequest.keyword, responseCallback);
        }
    }

    private void requestFiles(@Nullable FileRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d5d4151493e00691e4cbf841a83b0c1",
                    4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d5d4151493e00691e4cbf841a83b0c1");
        } else {
            if (request == null) {
                return;
            }
            IMGroupRepository.getInstance().getGroupFiles(request.spaceId, request.pageIndex, request.pageSize,
                    request.keyword, responseCallback);
        }
    }

    /**
     * Shared subscriber for all file requests. Unlike the notice subscriber, both of its overrides
     * first offer themselves to PatchProxy.
     */
    private final class FileResponseCallback extends ResponseSubscriber<BaseResponse<IMGroupSpaceFileBean>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FileResponseCallback() {
            Object[] objArr = {GroupSpaceFileUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d99ce3d1d6394e777b52430540ca19d3",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d99ce3d1d6394e777b52430540ca19d3");
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<IMGroupSpaceFileBean> response) {
            Object[] objArr = {response};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // A patch for onSuccess replaces the delivery below completely, including the onResult
            // call.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "942b0bf8e4bd1f54103cb247d8144f98",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "942b0bf8e4bd1f54103cb247d8144f98");
            } else {
                if (GroupSpaceFileUseCase.this.callback != null) {
                    // response.data is passed unchanged, so a success without data gives a
                    // FileResult whose file is null; onComplete is not sent on success.
                    GroupSpaceFileUseCase.this.callback.onResult(new FileResult(response.data));
                }
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMGroupSpaceFileBean>> wrapper) {
            Object[] objArr = {wrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "324007c181b9a4a5e7605a48b2675c1a",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "324007c181b9a4a5e7605a48b2675c1a");
            } else {
                // Default handling runs before the callback is told, so a failed load reaches the
                // listener as onComplete without onResult.
                super.handleError(wrapper);
                if (GroupSpaceFileUseCase.this.callback != null) {
                    GroupSpaceFileUseCase.this.callback.onComplete();
                }
            }
        }
    }

    /**
     * Describes one page query. keyword is forwarded as given, null included, and pageIndex and
     * pageSize are not range-checked here.
     */
    public final static class FileRequest implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public long spaceId;
        public String keyword;
        public int pageIndex;
        public int pageSize;

        public FileRequest(long spaceId, int pageIndex, int pageSize, String keyword) {
            Object[] objArr = {new Long(spaceId), new Integer(pageIndex), new Integer(pageSize), keyword};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a8abd24be7b84010618a67161d0ab2e",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a8abd24be7b84010618a67161d0ab2e");
                return;
            }
            this.spaceId = spaceId;
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
            this.keyword = keyword;
        }
    }

    /**
     * The value passed to onResult; file holds the response data as received.
     */
    public final static class FileResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IMGroupSpaceFileBean file;

        public FileResult(IMGroupSpaceFileBean file) {
            Object[] objArr = {file};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f526a5dfc5423ab5c03ae0f6a2988ae",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f526a5dfc5423ab5c03ae0f6a2988ae");
                return;
            }
            this.file = file;
        }
    }
}
