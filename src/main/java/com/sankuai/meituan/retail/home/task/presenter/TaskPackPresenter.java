/*
 * Loads a task pack and hands it to an attached TaskRefreshContract.TaskRefreshView.
 * onRefreshClick builds a TasksRequest from the view's net tag and passes it, together with
 * FetchTasksUseCase and a new TaskPackCallback, to the inherited state.attach. The callback's
 * onResult sends the response's pack through the static notifyTaskPack. That method refreshes the
 * view only while isTaskRefreshing returns false, meaning view is not null. As in
 * TaskOverviewPresenter, each method with a body first lets PatchProxy and changeQuickRedirect run
 * a replacement in place of the local code.
 */
package com.sankuai.meituan.retail.home.task.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.home.task.TaskRefreshContract;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;
import com.sankuai.meituan.retail.home.task.domain.usecase.FetchTasksUseCase;

/**
 * 任务包Presenter
 */
public final class TaskPackPresenter extends BasePresenter2 implements TaskRefreshContract.TaskRefreshPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FetchTasksUseCase taskPackUseCase;   // 任务包Usecase

    static {
        Paladin.record(-6715558031369701638L);
    }

    /**
     * Creates the single use case that every refresh reuses. A redirect that returns early leaves
     * taskPackUseCase null.
     */
    public TaskPackPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da501359618d7fc01051c725c7d7d000", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da501359618d7fc01051c725c7d7d000");
            return;
        }
        taskPackUseCase = new FetchTasksUseCase();
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle savedInstanceState) {
        // The cast comes before the redirect check, so a host that is not a TaskRefreshView fails
        // here with ClassCastException even if a redirect exists.
        TaskRefreshContract.TaskRefreshView taskRefreshView = (TaskRefreshContract.TaskRefreshView) viewHost;
        if (PatchProxy.isSupport(new Object[]{taskRefreshView, savedInstanceState}, this, changeQuickRedirect, false, "5bee5e0a150767380d7803d83edbab5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskRefreshView, savedInstanceState}, this, changeQuickRedirect, false, "5bee5e0a150767380d7803d83edbab5f");
        } else {
            super.attachView(taskRefreshView, savedInstanceState);
        }
    }

    /**
     * Private typed overload with the same dispatch key. Calls made through a ViewHost go to the
     * public attachView.
     */
    private void attachView(TaskRefreshContract.TaskRefreshView taskRefreshView, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{taskRefreshView, savedInstanceState}, this, changeQuickRedirect, false, "5bee5e0a150767380d7803d83edbab5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskRefreshView, savedInstanceState}, this, changeQuickRedirect, false, "5bee5e0a150767380d7803d83edbab5f");
            return;
        }
        super.attachView(taskRefreshView, savedInstanceState);
    }

    /**
     * 请求任务包
     */
    @Override
    public final void onRefreshClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb714c92f4592a059282ee2a630358ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb714c92f4592a059282ee2a630358ee");
            return;
        }
        // Casts and dereferences view directly, so a view must be attached or getNetTag throws
        // NullPointerException. The second TasksRequest argument is the constant 1.
        FetchTasksUseCase.TasksRequest taskPackRequest = new FetchTasksUseCase.TasksRequest(((TaskRefreshContract.TaskRefreshView) view).getNetTag(), 1);
        // Each click creates a new TaskPackCallback for its own request.
        state.attach(taskPackUseCase, taskPackRequest, new TaskPackCallback());
    }

    /**
     * 任务包请求回调
     */
    private final class TaskPackCallback implements BasePresenter3.PresenterCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TaskPackCallback() {
            if (PatchProxy.isSupport(new Object[]{TaskPackPresenter.this}, this, changeQuickRedirect, false, "72ffe9fde13b4492be9ab1070eb4b508", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{TaskPackPresenter.this}, this, changeQuickRedirect, false, "72ffe9fde13b4492be9ab1070eb4b508");
            }
        }

        @Override
        public final void onResult(@NonNull Object response) {
            // The cast comes before the redirect check. tasksResponse.pack is passed on unchanged,
            // null included.
            FetchTasksUseCase.TasksResponse tasksResponse = (FetchTasksUseCase.TasksResponse) response;
            if (PatchProxy.isSupport(new Object[]{tasksResponse}, this, changeQuickRedirect, false, "bf8763baa1e640002995637c36f84fb2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{tasksResponse}, this, changeQuickRedirect, false, "bf8763baa1e640002995637c36f84fb2");
            } else {
                TaskPackPresenter.notifyTaskPack(TaskPackPresenter.this, tasksResponse.pack);
            }
        }

        /**
         * Same dispatch key and body as onResult, but it takes the typed response.
         */
        private void onSuccess(@NonNull FetchTasksUseCase.TasksResponse tasksResponse) {
            if (PatchProxy.isSupport(new Object[]{tasksResponse}, this, changeQuickRedirect, false, "bf8763baa1e640002995637c36f84fb2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{tasksResponse}, this, changeQuickRedirect, false, "bf8763baa1e640002995637c36f84fb2");
                return;
            }
            TaskPackPresenter.notifyTaskPack(TaskPackPresenter.this, tasksResponse.pack);
        }

        /**
         * Does nothing here, so the view is updated only from onResult. The review and badge
         * callbacks, by contrast, send an empty list or null on completion.
         */
        @Override
        public final void onComplete() {}
    }

    /**
     * Static so the inner callback can pass its outer presenter. The empty branch drops the pack
     * when view is null. Otherwise refreshTaskAll receives the pack with both boolean arguments
     * false.
     */
    public static void notifyTaskPack(TaskPackPresenter taskPackPresenter, TaskPack pack) {
        if (PatchProxy.isSupport(new Object[]{pack}, taskPackPresenter, changeQuickRedirect, false, "b014cc571eda8f8db9d38f0ea963e5a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pack}, taskPackPresenter, changeQuickRedirect, false, "b014cc571eda8f8db9d38f0ea963e5a0");
        } else if (taskPackPresenter.isTaskRefreshing()) {
        } else {
            ((TaskRefreshContract.TaskRefreshView) taskPackPresenter.view).refreshTaskAll(pack, false, false);
        }
    }

    /**
     * 视图仍在时刷新任务包
     */
    private void showTaskPack(TaskPack pack) {
        // Instance form of notifyTaskPack, with the same dispatch key and the same null-view
        // check.
        if (PatchProxy.isSupport(new Object[]{pack}, this, changeQuickRedirect, false, "b014cc571eda8f8db9d38f0ea963e5a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pack}, this, changeQuickRedirect, false, "b014cc571eda8f8db9d38f0ea963e5a0");
            return;
        }
        if (isTaskRefreshing()) return;
        ((TaskRefreshContract.TaskRefreshView) view).refreshTaskAll(pack, false, false);
    }

    /**
     * Ignores taskType: nothing is stored and later requests are unchanged.
     */
    @Override
    public final void setTaskType(int taskType) {}

    /**
     * 视图已解绑时返回true。
     */
    @Override
    public final boolean isTaskRefreshing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "386eac2fe14e575dd7e629918f15b000", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "386eac2fe14e575dd7e629918f15b000");
        }
        // true when no view is held. notifyTaskPack and showTaskPack both test it before touching
        // view.
        return view == null;
    }
}
