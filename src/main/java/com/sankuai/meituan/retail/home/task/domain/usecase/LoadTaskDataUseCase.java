/*
 * Loads the task page data for a presenter request. onRequest casts the request to TaskParams and,
 * when it is non-null, asks TaskRepository for task type 1 with page size 5, passing a new
 * TaskDataSubscriber. That subscriber captures the use case's callback when it is created. It
 * wraps each emitted TaskFragmentAllDataBean in a TaskDataResult and hands it to onResult, while
 * an error ends the request through onComplete. Because the callback is copied when the subscriber
 * is built, it must be assigned before onRequest runs for anything to reach it.
 */
package com.sankuai.meituan.retail.home.task.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.home.task.TaskRepository;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskFragmentAllDataBean;

import rx.Subscriber;

public final class LoadTaskDataUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are the page size and task type for the repository query; loadTasks passes the same
     * values as the literals 5 and 1.
     */
    public static final int PAGE_SIZE = 5;
    public static final int TASK_TYPE = 1;

    static {
        Paladin.record(4780570951217084813L);
    }

    @Override
    public final void onRequest(@Nullable Request2 params) {
        // The cast throws ClassCastException for a non-null Request2 that is not a TaskParams; a
        // null params passes through and loadTasks ignores it.
        loadTasks((TaskParams) params);
    }

    /**
     * Forwards repository emissions to the callback it held at construction; with a null callback
     * every event does nothing.
     */
    public final class TaskDataSubscriber extends Subscriber<TaskFragmentAllDataBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<TaskDataResult> callback;

        public TaskDataSubscriber() {
            Object[] objArr = {LoadTaskDataUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy reports support, construction is dispatched to it and the body is
            // skipped, so callback stays null and later events are dropped.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9e6580af8a15f8de64c8c1f0f15143e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9e6580af8a15f8de64c8c1f0f15143e");
            } else {
                // Copies the outer callback reference at this moment; reassigning the use case's
                // callback afterwards does not affect this subscriber.
                this.callback = LoadTaskDataUseCase.this.callback;
            }
        }

        /**
         * Completion sends nothing to the callback, which hears only onResult per item or
         * onComplete after an error.
         */
        @Override // rx.Observer
        public final void onCompleted() {
        }

        @Override // rx.Observer
        public final void onError(Throwable throwable) {
            Object[] objArr = {throwable};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da4e9f9bfce1159e9f5ececdfed7ba27", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da4e9f9bfce1159e9f5ececdfed7ba27");
            } else if (this.callback != null) {
                this.callback.onComplete();
            }
        }

        @Override // rx.Observer
        public final void onNext(TaskFragmentAllDataBean taskFragmentAllDataBean) {
            Object[] objArr = {taskFragmentAllDataBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a9d9ab9cb6ebe727aa9df43cb20450d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a9d9ab9cb6ebe727aa9df43cb20450d");
            } else if (this.callback != null) {
                // Each emission gets its own TaskDataResult, so three emissions produce three
                // onResult calls.
                this.callback.onResult(new TaskDataResult(taskFragmentAllDataBean));
            }
        }

        /**
         * Forwards the bean the same way onNext does, wrapping it in a TaskDataResult for onResult
         * when a callback is present.
         */
        private void dispatchData(TaskFragmentAllDataBean taskFragmentAllDataBean) {
            Object[] objArr = {taskFragmentAllDataBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a9d9ab9cb6ebe727aa9df43cb20450d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a9d9ab9cb6ebe727aa9df43cb20450d");
            } else if (this.callback != null) {
                this.callback.onResult(new TaskDataResult(taskFragmentAllDataBean));
            }
        }
    }

    private void loadTasks(@Nullable TaskParams taskParams) {
        Object[] objArr = {taskParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46219a509b5f8d4bc35072388dbdd28c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46219a509b5f8d4bc35072388dbdd28c");
        } else if (taskParams != null) {
            // The arguments are task type 1 and page size 5. A fresh subscriber per call captures
            // whatever callback is current.
            TaskRepository.getInstance().getTaskData(new TaskDataSubscriber(), 1, 5);
        }
    }

    /**
     * Request type for onRequest, carrying a network tag string in the final field netTag.
     */
    public static final class TaskParams implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String netTag;

        public TaskParams(String str) {
            this.netTag = str;
        }
    }

    /**
     * Response wrapping one TaskFragmentAllDataBean; taskData stays null if the constructor is
     * dispatched to PatchProxy.
     */
    public static final class TaskDataResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TaskFragmentAllDataBean taskData;

        public TaskDataResult(TaskFragmentAllDataBean taskFragmentAllDataBean) {
            Object[] objArr = {taskFragmentAllDataBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9259cfc99df282c28157637def83f645", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9259cfc99df282c28157637def83f645");
            } else {
                this.taskData = taskFragmentAllDataBean;
            }
        }
    }
}
