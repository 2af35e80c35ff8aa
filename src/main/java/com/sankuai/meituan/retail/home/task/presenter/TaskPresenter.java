/*
 * Handles the task screen's bad-comment reply action. onTaskAction builds a ReplyParams from the
 * attached view's net tag plus the given number and text. It then sets a fresh TaskCallback on the
 * presenter's single ReplyBadCommentUseCase and executes it. The callback reports back by calling
 * replySuccess or replyFail on whatever view is attached when the outcome arrives. A view must be
 * attached through attachView first, because onTaskAction does nothing while the view is null.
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
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.home.task.TaskContract;
import com.sankuai.meituan.retail.home.task.domain.usecase.ReplyBadCommentUseCase;
import com.sankuai.meituan.retail.home.task.domain.usecase.ReplyBadCommentUseCase.ReplyParams;
import com.sankuai.meituan.retail.home.task.domain.usecase.ReplyBadCommentUseCase.ReplyResult;

public final class TaskPresenter extends BasePresenter2 implements TaskContract.TaskPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and reused for every action; onTaskAction sets its public
     * callback field before each execute.
     */
    public ReplyBadCommentUseCase useCase;

    static {
        Paladin.record(8884244077835478267L);
    }

    public TaskPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // useCase is assigned only on the path where PatchProxy does not take over construction.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5806daf5e47e0aabe28f0a734ca9d44d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5806daf5e47e0aabe28f0a734ca9d44d");
        } else {
            this.useCase = new ReplyBadCommentUseCase();
        }
    }

    @Override // com.sankuai.meituan.retail.home.task.TaskContract.TaskPresenter
    public final void onTaskAction(long j, String str) {
        Object[] objArr = {new Long(j), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a5d86db787d819b9a00e75d66d36b8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a5d86db787d819b9a00e75d66d36b8a");
        } else if (this.view == null) {
        } else {
            // This cast relies on the view being a TaskContract.TaskView, which attachView ensures
            // by casting on entry.
            ReplyParams replyParams = new ReplyParams(((TaskContract.TaskView) this.view).getNetTag(), j, str);
            // The callback is assigned before execute, so an outcome delivered while execute is
            // still running already has a receiver.
            this.useCase.callback = new TaskCallback();
            this.useCase.execute(replyParams);
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // The cast runs before the PatchProxy check, so a ViewHost that is not a TaskView throws
        // ClassCastException even when the call would be dispatched.
        TaskContract.TaskView taskView = (TaskContract.TaskView) viewHost;
        Object[] objArr = {taskView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a62e1e0974675e2a1ecebdfa8c52fc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a62e1e0974675e2a1ecebdfa8c52fc3");
        } else {
            // Hands attachment to BasePresenter2, whose view field onTaskAction and TaskCallback
            // later read.
            super.attachView(taskView, bundle);
        }
    }

    /**
     * Does the same attach as attachView but takes an already typed TaskView, so no cast is
     * needed.
     */
    private void attachTaskView(TaskContract.TaskView taskView, @Nullable Bundle bundle) {
        Object[] objArr = {taskView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a62e1e0974675e2a1ecebdfa8c52fc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a62e1e0974675e2a1ecebdfa8c52fc3");
        } else {
            super.attachView(taskView, bundle);
        }
    }

    /**
     * Maps the use case outcome onto the view. The view is checked when the outcome arrives, so a
     * view that is null at that moment gets no call.
     */
    public final class TaskCallback implements UseCase.UseCaseCallback<ReplyResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private, so instances come only from TaskPresenter, which creates one for each
         * onTaskAction.
         */
        private TaskCallback() {
            Object[] objArr = {TaskPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f57c49277fc88dbe7ff7f60e44a2191", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f57c49277fc88dbe7ff7f60e44a2191");
            }
        }

        @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
        public final void onError() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ffc24eeb9b0e4037f02e76ca9acac62", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ffc24eeb9b0e4037f02e76ca9acac62");
            } else if (TaskPresenter.this.view == null) {
            } else {
                ((TaskContract.TaskView) TaskPresenter.this.view).replyFail();
            }
        }

        @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
        public final void onSuccess(@NonNull ReplyResult replyResult) {
            Object[] objArr = {replyResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68cb1eb11e75e1bc705f353a7edf1d90", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68cb1eb11e75e1bc705f353a7edf1d90");
            } else if (TaskPresenter.this.view == null) {
            } else {
                ((TaskContract.TaskView) TaskPresenter.this.view).replySuccess();
            }
        }

        /**
         * Behaves like onSuccess: with a view attached it calls replySuccess and ignores
         * replyResult.
         */
        private void notifySuccess(@NonNull ReplyResult replyResult) {
            Object[] objArr = {replyResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68cb1eb11e75e1bc705f353a7edf1d90", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68cb1eb11e75e1bc705f353a7edf1d90");
            } else if (TaskPresenter.this.view == null) {
            } else {
                ((TaskContract.TaskView) TaskPresenter.this.view).replySuccess();
            }
        }
    }
}
