/*
 * Callback for a single comment page request made by requestNextPage, routing the outcome back
 * into the fragment's handleCommentPage.
 */
package com.sankuai.meituan.retail.home.taskcenter2.view;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.home.taskcenter2.domain.usercase.TaskListUseCase;

public final class TaskCenterFragment2$6 implements BasePresenter3.PresenterCallback<TaskListUseCase.Result> {
    public static ChangeQuickRedirect patchRedirect;
    public final TaskCenterFragment2 fragment;

    public TaskCenterFragment2$6(TaskCenterFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(@NonNull TaskListUseCase.Result result) {
        Object[] variables = new Object[]{result};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(variables,this,redirect,false,"d9520df32671cb7c4926a5dd5002a90a",4611686018427387904L)){
            PatchProxy.accessDispatch(variables,this,redirect,false,"d9520df32671cb7c4926a5dd5002a90a");
            return;
        }
        // A delivered page is merged into items, or it turns paging off when it is empty.
        TaskCenterFragment2.applyCommentPage(this.fragment, result);
    }

    @Override
    public final void onComplete() {
        Object[] variables = new Object[0];
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(variables,this,redirect,false,"4c7206303d87094dd196914b702fd655",4611686018427387904L)){
            PatchProxy.accessDispatch(variables,this,redirect,false,"4c7206303d87094dd196914b702fd655");
            return;
        }
        // Undoes the increment requestNextPage made before the request (for example pageIndex 3
        // back to 2), so the next footer refresh asks for the same page again. Passing null makes
        // handleCommentPage only stop the refresh animation and leave items unchanged.
        TaskCenterFragment2.decrementPageIndex(this.fragment);
        TaskCenterFragment2.applyCommentPage(this.fragment, null);
    }
}
