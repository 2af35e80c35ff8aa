/*
 * Fetches the status of one task, identified by a group id and a task id, from TaskCenterService
 * and wraps the reply. The class fills in two hooks of UseCaseWithResponse. createObservable
 * builds the network call from TaskStatusParams. transform turns the returned BaseResponse into a
 * TaskStatusResult that holds the TaskInfo. Both holder classes expose public mutable fields.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.home.taskcenter.domain.service.TaskCenterService;
import com.sankuai.meituan.retail.taskcenter.TaskInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class TaskStatusUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5625427464189177068L);
    }

    public TaskStatusUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f61b8aee9a9ebd3bdddac814326532a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f61b8aee9a9ebd3bdddac814326532a");
        }
    }

    /**
     * The response data is cast to TaskInfo without a check. Data of another type throws
     * ClassCastException, while null data yields a TaskStatusResult whose data is null. A patched
     * call's return value is cast to TaskStatusResult instead.
     */
    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7522ccbcb0887141bd18fe068be7528", 4611686018427387904L) ? (TaskStatusResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7522ccbcb0887141bd18fe068be7528") : new TaskStatusResult((TaskInfo) baseResponse.data);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The request must be a non-null TaskStatusParams. Any other type throws
        // ClassCastException here, and null throws NullPointerException when groupId is read
        // below.
        TaskStatusParams taskStatusParams = (TaskStatusParams) request;
        Object[] objArr = {taskStatusParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // WMNetwork.getService supplies the TaskCenterService, and the ids are passed group first,
        // then task, in the order the method name gives.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72d286cf6b6e20079a28f389d50e16b5", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72d286cf6b6e20079a28f389d50e16b5") : WMNetwork.getService(TaskCenterService.class).getTaskStatusByGroupIdAndTaskId(taskStatusParams.groupId, taskStatusParams.taskId);
    }

    public static final class TaskStatusParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long groupId;
        public long taskId;

        /**
         * Group id comes first and task id second. Both are long, so swapped arguments still
         * compile and quietly query the wrong task.
         */
        public TaskStatusParams(long j, long j2) {
            this.groupId = j;
            this.taskId = j2;
        }
    }

    public static final class TaskStatusResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * May be null, since transform copies baseResponse.data in without checking it.
         */
        public TaskInfo data;

        public TaskStatusResult(TaskInfo taskInfo) {
            this.data = taskInfo;
        }
    }
}
