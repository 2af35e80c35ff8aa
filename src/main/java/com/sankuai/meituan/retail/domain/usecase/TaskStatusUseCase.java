/*
 * Fetches the status list for one task id through the shared requester and passes it to the
 * presenter's callback. onRequest casts the request to TaskStatusRequest, and a null request ends
 * the call with nothing sent and no callback. The handler captures the callback when it is built.
 * On success it delivers the response data as a TaskStatusResult, and on failure it calls only
 * onComplete, with no result.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.RecommendProductsRequester;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.TaskStatusBean;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class TaskStatusUseCase extends TaggedPresenter {
    static {
        Paladin.record(-3827428775241612696L);
    }

    public TaskStatusUseCase(String tag_) {
        super(tag_);
    }

    @Override
    public final void onRequest(@Nullable Request2 request_) {
        // A request of another type throws ClassCastException at this cast.
        this.requestTaskStatus((TaskStatusRequest) request_);
    }

    private void requestTaskStatus(@Nullable TaskStatusRequest request) {
        if (request == null) {
            return;
        }
        final RecommendProductsRequester requester = RecommendProductsRequester.getInstance();
        requester.requestTaskStatusList(tag, request.taskId, new TaskStatusCallback());

    }

    public final class TaskStatusCallback extends ResponseSubscriber<RetailBaseResponse<List<TaskStatusBean>>> {
        public PresenterCallback<TaskStatusResult> callback;

        public TaskStatusCallback() {
            // Copied from the enclosing presenter at construction, so later changes to its
            // callback do not reach this request.
            callback = TaskStatusUseCase.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull RetailBaseResponse<List<TaskStatusBean>> response) {
            if (callback == null) {
                return;
            }
            callback.onResult(new TaskStatusResult(response.data));
        }

        @Override
        public final void handleError(final @NonNull ResponseWrapper<RetailBaseResponse<List<TaskStatusBean>>> wrapper) {
            if (callback == null) {
                return;
            }
            // Failure is signalled only by completion without a preceding onResult, and onSuccess
            // here does not call onComplete.
            callback.onComplete();
        }
    }

    public final static class TaskStatusRequest implements Request2 {
        public final String taskId;

        public TaskStatusRequest(String taskId_) {
            this.taskId = taskId_;
        }
    }

    public final static class TaskStatusResult implements Response2 {
        /**
         * Holds the response's data list as given, without copying or filtering it.
         */
        public List<TaskStatusBean> taskStatuses;

        public TaskStatusResult(List<TaskStatusBean> t_) {
            this.taskStatuses = t_;
        }
    }

}
