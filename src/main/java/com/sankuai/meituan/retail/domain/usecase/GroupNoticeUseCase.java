/*
 * Fetches one group notice by notice id and group id and reports it to the presenter's callback.
 * onRequest casts the incoming request to NoticeRequest and passes both ids to the group
 * repository. It also passes the single NoticeResponseCallback that the constructor creates and
 * every request reuses. That subscriber reads the outer presenter's callback field only when a
 * response arrives. On success it wraps the data in a NoticeResult and calls onResult; on error it
 * runs the default error handling and then calls onComplete. Several methods first ask PatchProxy
 * whether a patch handles them, and if so they run the patch instead of their own body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.im.domain.model.SGGroupNoticeModel;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class GroupNoticeUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4802166798168131858L);
    }

    /**
     * Built once and shared by all requests, so overlapping requests report into the same
     * presenter callback and are not told apart here.
     */
    public NoticeResponseCallback responseCallback;

    public GroupNoticeUseCase() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is installed for this constructor it runs instead, and the return skips
        // creating responseCallback.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b740de649262c406cf5c681119cc8c7f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b740de649262c406cf5c681119cc8c7f");
            return;
        }
        responseCallback = new NoticeResponseCallback();
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // The cast runs before the patch check. A null request stays null, while a request of any
        // other Request2 type throws ClassCastException here.
        NoticeRequest noticeRequest = (NoticeRequest) request;
        Object[] objArr = {noticeRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch, if present, receives the already cast request. Otherwise a null request is
        // dropped without any callback, and a non-null one starts the repository call.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "558c8e55980eaf14c6c2d54f6f05513e",
                    4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "558c8e55980eaf14c6c2d54f6f05513e");
        } else if (noticeRequest != null) {
            IMGroupRepository.getInstance().getGroupNotice(noticeRequest.noticeId, noticeRequest.groupId, responseCallback);
        }
    }

    private void requestNotice(@Nullable NoticeRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "558c8e55980eaf14c6c2d54f6f05513e",
                    4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "558c8e55980eaf14c6c2d54f6f05513e");
        } else {
            if (request == null) {
                return;
            }
            IMGroupRepository.getInstance().getGroupNotice(request.noticeId, request.groupId, responseCallback);
        }
    }

    /**
     * Reaches the presenter's callback through GroupNoticeUseCase.this at delivery time, so a
     * callback set or cleared after the request still decides whether the response is delivered.
     */
    private final class NoticeResponseCallback extends ResponseSubscriber<BaseResponse<SGGroupNoticeModel>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private NoticeResponseCallback() {
            Object[] objArr = {GroupNoticeUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d2ba3b658ee536e9bfbd697bae8831af",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d2ba3b658ee536e9bfbd697bae8831af");
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<SGGroupNoticeModel>> wrapper) {
            // Default error handling runs first, and then the callback gets onComplete only. On
            // failure a listener therefore sees onComplete with no onResult before it.
            super.handleError(wrapper);
            if (GroupNoticeUseCase.this.callback != null) {
                GroupNoticeUseCase.this.callback.onComplete();
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<SGGroupNoticeModel> response) {
            if (GroupNoticeUseCase.this.callback != null) {
                // response.data is wrapped as is, so a success without data yields a NoticeResult
                // whose notice is null; onComplete is not called on this path.
                GroupNoticeUseCase.this.callback.onResult(new NoticeResult(response.data));
            }
        }
    }

    /**
     * Holds the two ids that onRequest forwards unchanged to the repository; neither is checked
     * here.
     */
    public final static class NoticeRequest implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public long noticeId;
        public String groupId;

        private NoticeRequest(long noticeId, String groupId) {
            this.noticeId = noticeId;
            this.groupId = groupId;
        }
    }

    /**
     * The value handed to onResult; notice is the raw response data.
     */
    public final static class NoticeResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public SGGroupNoticeModel notice;

        public NoticeResult(SGGroupNoticeModel notice) {
            Object[] objArr = {notice};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8526a8a6f0f9ff2fb08401e280f729b",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8526a8a6f0f9ff2fb08401e280f729b");
                return;
            }
            this.notice = notice;
        }
    }
}
