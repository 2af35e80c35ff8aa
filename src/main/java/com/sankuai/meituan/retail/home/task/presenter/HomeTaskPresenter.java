/*
 * Connects the home task view to two use cases: a refresh click fetches the task list, and a task
 * type choice finishes a mission. Each result comes back through an inner callback into a static
 * helper that updates the view. RefreshCallback hands the fetched TaskPack to refreshTask, which
 * pushes it to the view with refreshTaskSingle. FinishCallback hands the result code to
 * onFinishResult, which calls refreshTaskAfterFinish only for code 0. Both request methods read
 * the view's net tag, so they need an attached view, and the result paths check for a view again
 * before touching it.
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
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.home.task.TaskRefreshContract;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;
import com.sankuai.meituan.retail.home.task.domain.usecase.FetchTasksUseCase;
import com.sankuai.meituan.retail.home.task.domain.usecase.FinishMissionUseCase;

public final class HomeTaskPresenter extends BasePresenter2<TaskRefreshContract.TaskRefreshView> implements TaskRefreshContract.TaskRefreshPresenter {
    static {
        Paladin.record(-5196074959204266266L);
    }

    /**
     * Passed to PatchProxy.isSupport by the guarded methods; when that check succeeds, the call
     * goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One fetch use case per presenter, handed to state.attach again on every refresh click.
     */
    public final FetchTasksUseCase listUseCase = new FetchTasksUseCase();
    /**
     * One finish use case per presenter; setTaskType overwrites its callback field before each
     * execute, so only the newest FinishCallback is installed.
     */
    public final FinishMissionUseCase finishUseCase = new FinishMissionUseCase();

    /**
     * Receives the fetch result set up in onRefreshClick; onResult casts the object to
     * TasksResponse, so any other result type fails with a ClassCastException.
     */
    private final class RefreshCallback implements BasePresenter3.PresenterCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RefreshCallback() {
            Object[] objArr = {HomeTaskPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8d5b0bba8ccb19e590c7d7a74e6d5d5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8d5b0bba8ccb19e590c7d7a74e6d5d5");
            }
        }

        @Override
        public final void onResult(@NonNull Object obj) {
            handleResult((FetchTasksUseCase.TasksResponse) obj);
        }

        private void handleResult(@NonNull FetchTasksUseCase.TasksResponse tasksResponse) {
            // Routed through the static refreshTask, which drops the pack when no view is
            // attached.
            HomeTaskPresenter.refreshTask(HomeTaskPresenter.this, tasksResponse.pack);
        }

        /**
         * Nothing happens on completion; the view is updated only from onResult.
         */
        @Override
        public final void onComplete() {
        }
    }

    /**
     * Receives the finish result set up in setTaskType and forwards only its numeric code, not the
     * rest of the result.
     */
    public final class FinishCallback implements UseCase.UseCaseCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FinishCallback() {
            Object[] objArr = {HomeTaskPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "843b2df06de03efa992efbb7c4d07915", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "843b2df06de03efa992efbb7c4d07915");
            }
        }

        @Override
        public final void onSuccess(@NonNull Object obj) {
            handleResult((FinishMissionUseCase.FinishResult) obj);
        }

        private void handleResult(@NonNull FinishMissionUseCase.FinishResult finishResult) {
            Object[] objArr = {finishResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4bdf13fd1f6e759bb78c81a73790be4a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4bdf13fd1f6e759bb78c81a73790be4a");
                return;
            }
            // Only code 0 leads to refreshTaskAfterFinish: with a view attached, code 0 refreshes
            // the view and code 1 leaves it unchanged.
            HomeTaskPresenter.onFinishResult(HomeTaskPresenter.this, finishResult.code);
        }

        /**
         * A failed finish produces no view update.
         */
        @Override
        public final void onError() {
        }
    }

    public void attachView(TaskRefreshContract.TaskRefreshView taskRefreshView, @Nullable Bundle bundle) {
        super.attachView(taskRefreshView, bundle);
    }

    /**
     * Returns true exactly when no view is attached; refreshTask and handleTaskUpdate use it as
     * the guard that keeps them from calling a null view.
     */
    @Override
    public final boolean isTaskRefreshing() {
        return this.view == null;
    }

    /**
     * Reads view for its net tag, so a call with no attached view throws NullPointerException.
     * Each click builds a new request and a new RefreshCallback for state.attach.
     */
    @Override
    public final void onRefreshClick() {
        this.state.attach(this.listUseCase, new FetchTasksUseCase.TasksRequest(this.view.getNetTag(), 1), new RefreshCallback());
    }

    /**
     * Same guard and view update as refreshTask, called on this instance instead of through the
     * static helper.
     */
    private void handleTaskUpdate(TaskPack taskPack) {
        if (PatchProxy.isSupport(new Object[]{taskPack}, this, changeQuickRedirect, false, "aa798aee5f8dc06d24b3124c163ca386", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskPack}, this, changeQuickRedirect, false, "aa798aee5f8dc06d24b3124c163ca386");
        } else if (isTaskRefreshing()) {
        } else {
            this.view.refreshTaskSingle(taskPack);
        }
    }

    /**
     * Same rule as onFinishResult: refreshTaskAfterFinish runs only when a view is attached and
     * the code is 0.
     */
    private void refreshAfterFinish(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "f7da37436ac7650d9467feae9cd2441d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "f7da37436ac7650d9467feae9cd2441d");
        } else if (this.view == null) {
        } else {
            if (i == 0) {
                this.view.refreshTaskAfterFinish();
            }
        }
    }

    /**
     * The int goes unchanged into FinishParams together with the view's net tag; like
     * onRefreshClick, this needs an attached view.
     */
    @Override
    public final void setTaskType(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a6e1b13cf4577fca12b4a0a8fe62a36d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a6e1b13cf4577fca12b4a0a8fe62a36d");
            return;
        }
        // The callback is set before execute, so the result of this run is routed to a fresh
        // callback bound to this presenter.
        this.finishUseCase.callback = new FinishCallback();
        this.finishUseCase.execute(new FinishMissionUseCase.FinishParams(this.view.getNetTag(), i));
    }

    /**
     * Static, so the inner callback passes the presenter explicitly, and PatchProxy also gets it
     * as target. Example: view attached and i = 0 gives refreshTaskAfterFinish; view attached and
     * i = 2 does nothing; a null view does nothing whatever the code.
     */
    public static void onFinishResult(HomeTaskPresenter homeTaskPresenter, int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, homeTaskPresenter, changeQuickRedirect2, false, "f7da37436ac7650d9467feae9cd2441d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, homeTaskPresenter, changeQuickRedirect2, false, "f7da37436ac7650d9467feae9cd2441d");
        } else if (homeTaskPresenter.view != null && i == 0) {
            homeTaskPresenter.view.refreshTaskAfterFinish();
        }
    }

    /**
     * Entry point for RefreshCallback; the pack reaches refreshTaskSingle only while a view is
     * attached and is otherwise dropped.
     */
    public static void refreshTask(HomeTaskPresenter homeTaskPresenter, TaskPack taskPack) {
        Object[] objArr = {taskPack};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, homeTaskPresenter, changeQuickRedirect2, false, "aa798aee5f8dc06d24b3124c163ca386", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, homeTaskPresenter, changeQuickRedirect2, false, "aa798aee5f8dc06d24b3124c163ca386");
        } else if (!homeTaskPresenter.isTaskRefreshing()) {
            homeTaskPresenter.view.refreshTaskSingle(taskPack);
        }
    }
}
