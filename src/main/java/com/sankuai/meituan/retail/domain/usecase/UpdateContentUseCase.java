/*
 * Sends new text for a content id to IMService's updateContent endpoint and returns the server's
 * string reply as a ContentResult. onRequest unpacks UpdateParams and sends the request through
 * WMNetwork under the params' tag with an UpdateCallback, unless a patch covers the repository
 * call. UpdateCallback reads the presenter's callback field when the reply arrives. Success
 * delivers a ContentResult; failure runs the base error handling and then calls onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

/**
 * Typed with UpdateParams in and ContentResult out; results reach the callback field inherited
 * from BasePresenter3.
 */
public final class UpdateContentUseCase extends
        BasePresenter3<UpdateContentUseCase.UpdateParams, UpdateContentUseCase.ContentResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1457354373642334006L);
    }

    /**
     * Null params are ignored: no request is sent and no callback is invoked.
     */
    @Override
    public final void onRequest(@Nullable UpdateParams updateParams) {
        Object[] objArr = {updateParams};
        ChangeQuickRedirect changeQuickRedirect = UpdateContentUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f39efebbaa80d82720bbaeb88d06956e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f39efebbaa80d82720bbaeb88d06956e");
        } else if (updateParams != null) {
            IMGroupRepository repository = IMGroupRepository.getInstance();
            int contentId = updateParams.contentId;
            String content = updateParams.content;
            // The tag comes from the params, so each update can label its own network request.
            String tag = updateParams.tag;
            // Each request gets its own callback object, but all of them read the enclosing
            // presenter's callback field when the reply arrives.
            UpdateCallback updateCallback = new UpdateCallback();
            // contentId is boxed as an Integer, matching its int type, in the order id, content,
            // tag, handler for the repository's patch check.
            Object[] repositoryArgs = {new Integer(contentId), content, tag, updateCallback};
            ChangeQuickRedirect repositoryRedirect = IMGroupRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "e45922c78bc2796823e8ec3d48897382", 4611686018427387904L)) {
                PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "e45922c78bc2796823e8ec3d48897382");
            } else {
                // With no patch, the update is sent directly: the id and text go to the service
                // method and the reply goes to updateCallback.
                WMNetwork.request(WMNetwork.getService(IMService.class).updateContent(contentId, content), updateCallback, tag);
            }
        }

    }

    /**
     * Runs the same flow as onRequest, written with early returns for a patch and for null params.
     */
    private void execute(@Nullable UpdateParams updateParams) {
        Object[] objArr = {updateParams};
        ChangeQuickRedirect changeQuickRedirect = UpdateContentUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f39efebbaa80d82720bbaeb88d06956e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f39efebbaa80d82720bbaeb88d06956e");
            return;
        }
        if (updateParams == null) {
            return;
        }
        IMGroupRepository repository = IMGroupRepository.getInstance();
        int contentId = updateParams.contentId;
        String content = updateParams.content;
        String tag = updateParams.tag;
        UpdateCallback updateCallback = new UpdateCallback();
        Object[] repositoryArgs = {new Integer(contentId), content, tag, updateCallback};
        ChangeQuickRedirect repositoryRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "e45922c78bc2796823e8ec3d48897382", 4611686018427387904L)) {
            PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "e45922c78bc2796823e8ec3d48897382");
        } else {
            WMNetwork.request(WMNetwork.getService(IMService.class).updateContent(contentId, content), updateCallback, tag);
        }
    }

    /**
     * Extends the raw ResponseSubscriber type, so onSuccess receives a plain BaseResponse and
     * casts it itself.
     */
    private final class UpdateCallback extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;

        private UpdateCallback() {
            Object[] objArr = {UpdateContentUseCase.this};
            ChangeQuickRedirect changeQuickRedirect = UpdateCallback.changeQuickRedirect;

            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d194373e77bdd1c94e09a44b3908608", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d194373e77bdd1c94e09a44b3908608");
                return;
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse response) {
            // The cast assumes the update endpoint replies with a StringResponse; any other
            // subtype throws ClassCastException.
            handleContent((StringResponse) response);
        }

        /**
         * response.data is passed on unchanged and may be null; with no callback set, the reply is
         * dropped.
         */
        private void handleContent(@NonNull StringResponse response) {
            if (callback != null) {
                callback.onResult(new ContentResult(response.data));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseBaseResponse) {
            super.handleError(responseBaseResponse);
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    /**
     * contentId picks what to update, content is the new text sent as it is, and tag labels the
     * network request.
     */
    public static final class UpdateParams implements Request2 {
        public int contentId;
        public String content;
        public String tag;

        public static ChangeQuickRedirect changeQuickRedirect;
        public UpdateParams(int contentId, String content, String tag) {
            this.contentId = contentId;
            this.content = content;
            this.tag = tag;
        }
    }

    /**
     * content holds the string data from the server reply to the update.
     */
    public static final class ContentResult implements Response2 {
        public String content;

        public static ChangeQuickRedirect changeQuickRedirect;
        public ContentResult(String content) {
            this.content = content;
        }
    }
}
