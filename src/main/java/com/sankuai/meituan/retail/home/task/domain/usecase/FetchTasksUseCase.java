/*
 * Loads a task pack for a request tag and task type from the shared repository and delivers it to
 * the presenter callback as a TasksResponse. onRequest passes the tag and type straight through
 * with a new TasksCallbackAdapter, which copies the use case's callback when it is built. On
 * success the adapter makes sure the callback gets a non-null pack whose tasks list is also
 * non-null. It creates empty ones when the response carries none, so receivers need no null checks
 * on either.
 */
package com.sankuai.meituan.retail.home.task.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.TaskRepository;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.ArrayList;

public final class FetchTasksUseCase extends BasePresenter3 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7804240981702480717L);
    }

    public static final class TasksRequest implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String requestTag;
        /**
         * Passed unchanged to fetchAllTaskInfo; nothing here checks it against MODE_FIRST (0) or
         * MODE_SECOND (1), so any int goes through.
         */
        public int taskType;

        public static final int MODE_FIRST = 0;
        public static final int MODE_SECOND = 1;

        public TasksRequest(String requestTag, int taskType) {
            this.requestTag = requestTag;
            this.taskType = taskType;
        }
    }

    public static final class TasksResponse implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TaskPack pack;
        public String label;

        public TasksResponse(TaskPack pack) {
            if (PatchProxy.isSupport(new Object[]{pack}, this, changeQuickRedirect, false, "5fa9f157bc85eeb0fb423126544d2921", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{pack}, this, changeQuickRedirect, false, "5fa9f157bc85eeb0fb423126544d2921");
                return;
            }
            this.pack = pack;
        }
    }

    private final class TasksCallbackAdapter extends ResponseSubscriber<RetailBaseResponse<TaskPack>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<TasksResponse> callback;

        private TasksCallbackAdapter() {
            if (PatchProxy.isSupport(new Object[]{FetchTasksUseCase.this}, this, changeQuickRedirect, false, "7fee51f867de1d149563b88013f5bcb7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FetchTasksUseCase.this}, this, changeQuickRedirect, false, "7fee51f867de1d149563b88013f5bcb7");
                return;
            }
            // Captured once when the adapter is built; a callback assigned to the use case
            // afterwards does not receive this request's result.
            this.callback = FetchTasksUseCase.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull RetailBaseResponse<TaskPack> response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "22ff9466741b40d80c791830c7c16c25", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "22ff9466741b40d80c791830c7c16c25");
                return;
            }
            // Without a callback the response is discarded, and the tasks-list fix-up below is
            // skipped as well.
            if (callback != null) {
                TaskPack pack = response.data;
                if (pack != null) {
                    // This changes the pack inside the response itself, so response.data also ends
                    // up holding the empty list.
                    if (pack.tasks == null) {
                        pack.tasks = new ArrayList<>();
                    }
                    callback.onResult(new TasksResponse(pack));
                } else {
                    // Example: a response whose data is null still yields onResult, with a fresh
                    // TaskPack holding an empty tasks list; its other fields keep the defaults set
                    // by TaskPack's constructor.
                    pack = new TaskPack();
                    pack.tasks = new ArrayList<>();
                    callback.onResult(new TasksResponse(pack));
                }
            }

        }
    }

    @Override
    public final void onRequest(@Nullable Request2 data) {
        // As in the badge use case, the cast comes first: null passes, and a different Request2
        // type throws ClassCastException before the patch check runs.
        TasksRequest request = (TasksRequest) data;
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "c9ecea2b4ffc4e8eef3eaeb0294c973c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "c9ecea2b4ffc4e8eef3eaeb0294c973c");
            return;
        }

        if (request == null) {
            return;
        }
        // A fresh adapter per call, so each request reports to the callback set when onRequest
        // ran.
        TaskRepository.getInstance().fetchAllTaskInfo(new TasksCallbackAdapter(), request.requestTag, request.taskType);
    }
}
