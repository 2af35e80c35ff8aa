/*
 * Footer pull-to-refresh listener that asks the fragment for the next page of comment tasks;
 * setupRecyclerView installs it, and showCenterTask and handleCommentPage decide whether footer
 * refresh is enabled.
 */
package com.sankuai.meituan.retail.home.taskcenter2.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.bluetooth.refreshview.PullToRefreshView;

public final class TaskCenterFragment2$5 implements PullToRefreshView.OnFooterRefreshListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TaskCenterFragment2 fragment;

    public TaskCenterFragment2$5(TaskCenterFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
        Object[] variables = new Object[]{pullToRefreshView};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(variables,this,redirect,false,"08f46f07f06df2e811c206f1dc5dab45",4611686018427387904L)){
            PatchProxy.accessDispatch(variables,this,redirect,false,"08f46f07f06df2e811c206f1dc5dab45");
            return;
        }
        // Skipping the request when detached or without an activity avoids starting work whose
        // result handleCommentPage would discard anyway.
        if (!this.fragment.isDetached() && this.fragment.getActivity() != null) {
            TaskCenterFragment2.fetchNextPage(this.fragment);
        }
    }
}
