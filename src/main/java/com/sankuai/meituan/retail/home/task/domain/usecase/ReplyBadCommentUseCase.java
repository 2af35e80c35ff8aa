/*
 * Posts a reply to a bad comment. onRequest casts its request to ReplyParams and passes the tag,
 * comment id and reply text to TaskRepository, together with a new ReplyCallback. On success, that
 * subscriber wraps the returned BadReplyBean in a ReplyResult for the use case's callback. On a
 * null response or a failed request, it calls the callback's onError. The callback is captured
 * when ReplyCallback is built, so it must be assigned before onRequest runs.
 */
package com.sankuai.meituan.retail.home.task.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.TaskRepository;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReplyBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class ReplyBadCommentUseCase extends UseCase {

    private void replyComment(@Nullable ReplyParams params) {
        if(params == null) {
            return;
        }

        TaskRepository
                .getInstance()
                .replyBadComment(new ReplyCallback(), params.tag, params.commId, params.comment);
    }

    @Override
    public final void onRequest(@Nullable RequestValues request) {
        // A null request reaches replyComment, which does nothing. Any other RequestValues type
        // throws ClassCastException here.
        replyComment((ReplyParams) request);
    }

    public static final class ReplyParams implements RequestValues {

        public final String tag;

        public final long commId;

        public final String comment;

        public ReplyParams(String tag, long commId, String comment) {
            this.tag = tag;
            this.commId = commId;
            this.comment = comment;
        }
    }

    public static final class ReplyResult implements ResponseValue {

        public BadReplyBean reply;

        public ReplyResult(BadReplyBean reply) {
            this.reply = reply;
        }
    }

    /**
     * The subscriber is raw, so onSuccess receives a plain BaseResponse and has to cast it.
     */
    public final class ReplyCallback extends ResponseSubscriber {
        public UseCase.UseCaseCallback<ReplyResult> callback;

        public ReplyCallback() {
            this.callback = ReplyBadCommentUseCase.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse response) {
            // The generic argument of this cast is not checked at runtime. A non-retail response
            // would fail only when the cast itself runs.
            handleResponse((RetailBaseResponse<BadReplyBean>) response);
        }


        private void handleResponse(@NonNull RetailBaseResponse<BadReplyBean> response) {
            // Although the parameter is marked NonNull, it is still checked: a null response
            // becomes an onError call. A response with null data still counts as a success, with a
            // null reply.
            if(response != null && callback != null) {
                callback.onSuccess(new ReplyResult(response.data));
            } else if(callback != null){
                callback.onError();
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper error) {
            // The base error handling runs first, and only then is the use case callback told of
            // the failure.
            super.handleError(error);
            if (callback != null) {
                callback.onError();
            }
        }
    }

}
