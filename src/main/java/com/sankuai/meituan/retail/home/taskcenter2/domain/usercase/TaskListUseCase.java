package com.sankuai.meituan.retail.home.taskcenter2.domain.usercase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.CommentTaskModel;
import com.sankuai.meituan.retail.home.taskcenter2.domain.service.TaskCenterService2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Requests one page of comment tasks for the task center and wraps the reply for the view.
 */
public final class TaskListUseCase extends UseCaseWithResponse<TaskListUseCase.RequestParams, TaskListUseCase.Result, CommentTaskModel> {

    public TaskListUseCase(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<CommentTaskModel>> createObservable(@Nullable RequestParams request) {
        return request == null ? null : WMNetwork.getService(TaskCenterService2.class).getCommentTaskList(request.pageIndex);
    }

    @Nullable
    @Override
    public final Result transform(@NonNull BaseResponse<CommentTaskModel> response) {
        return new Result(response.data);
    }

    public static final class RequestParams implements BasePresenter3.Request2 {
        public int pageIndex;

        public RequestParams(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }

    /**
     * page may be null when the server sent no data.
     */
    public static final class Result implements BasePresenter3.Response2 {
        public CommentTaskModel page;

        public Result(CommentTaskModel page) {
            this.page = page;
        }
    }
}
