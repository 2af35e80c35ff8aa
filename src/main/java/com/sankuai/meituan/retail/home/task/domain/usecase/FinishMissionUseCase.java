/*
 * Marks one task as finished on the server. onRequest takes a FinishParams holding a tag and a
 * task id and hands them to the shared TaskRepository, together with a FinishCallback. When the
 * call succeeds, that subscriber reports the response code to the use case's callback as a
 * FinishResult. The callback is read when FinishCallback is built, so it must be set before
 * onRequest runs.
 */
package com.sankuai.meituan.retail.home.task.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.home.task.TaskRepository;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

public final class FinishMissionUseCase extends UseCase {

    public static final class FinishParams implements RequestValues {

        public String tag;
        public int taskId;

        public FinishParams(String tag, int taskId) {
            this.tag = tag;
            this.taskId = taskId;
        }
    }

    public static final class FinishResult implements ResponseValue {
        public int code;
    }

    @Override
    public final void onRequest(@Nullable RequestValues request) {
        // The cast throws ClassCastException if request is some other RequestValues type. A null
        // request passes through, and finishTask ignores it.
        finishTask((FinishParams)request);
    }

    private void finishTask(@Nullable FinishParams params) {
        if(params == null) {
            return;
        }
        TaskRepository
                .getInstance()
                .finishMission(new FinishCallback(), params.tag, params.taskId);
    }

    private final class FinishCallback extends ResponseSubscriber<BaseResponse> {
        public UseCase.UseCaseCallback callback;

        private FinishCallback() {
            // Copies the outer callback at construction, so replacing the use case's callback
            // later does not affect a request already sent.
            this.callback = FinishMissionUseCase.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse response) {
            if (callback != null) {
                FinishResult finishResult = new FinishResult();
                // Only the response code is passed on. This subscriber does not override error
                // handling, so a failed request never reaches the use case callback.
                finishResult.code = response.code;
                callback.onSuccess(finishResult);
            }
        }
    }

}
