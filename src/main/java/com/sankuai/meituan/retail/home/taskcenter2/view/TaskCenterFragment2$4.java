/*
 * Scroll listener for the task list that finishes the second step of a scroll queued by
 * scrollToItem and keeps the arc header moving with the list. onScrollStateChanged reads and
 * clears the fragment's pending flag, and onScrolled reads the offset computed by the shared
 * ItemHeightLayoutManager.
 */
package com.sankuai.meituan.retail.home.taskcenter2.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskCenterFragment2$4 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TaskCenterFragment2 fragment;
    /**
     * The ItemHeightLayoutManager that setupRecyclerView sets on the same RecyclerView.
     */
    public final LinearLayoutManager layoutManager;

    public TaskCenterFragment2$4(TaskCenterFragment2 fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Object[] variables = new Object[]{recyclerView,Integer.valueOf(newState)};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(variables,this,redirect,false,"dae2d120ecebc3c574045f583f05ff61",4611686018427387904L)){
            PatchProxy.accessDispatch(variables,this,redirect,false,"dae2d120ecebc3c574045f583f05ff61");
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // newState 0 is RecyclerView.SCROLL_STATE_IDLE. The flag is cleared before
        // scrollRecyclerTo is called again, so that if the target is still below the visible
        // range, scrollToItem can set it again without being overwritten.
        if (TaskCenterFragment2.isPendingScroll(this.fragment) && newState == 0) {
            TaskCenterFragment2.setPendingScroll(this.fragment, false);
            TaskCenterFragment2.scrollRecyclerTo(this.fragment, recyclerView, TaskCenterFragment2.getPendingScrollPosition(this.fragment));
        }

    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Object[] variables = new Object[]{recyclerView,Integer.valueOf(dx),Integer.valueOf(dy)};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(variables,this,redirect,false,"7d45e20d8afb731501e1f69ce365f816",4611686018427387904L)){
            PatchProxy.accessDispatch(variables,this,redirect,false,"7d45e20d8afb731501e1f69ce365f816");
            return;
        }
        // With no children there is no first visible item to measure.
        if (this.layoutManager.getChildCount() == 0) {
            return;
        }
        int firstVisiblePosition = this.layoutManager.findFirstVisibleItemPosition();
        View itemView = this.layoutManager.findViewByPosition(firstVisiblePosition);
        if (itemView == null) {
            return;
        }
        // Negating the offset moves the arc up by the distance scrolled: an offset of 120 px gives
        // a translationY of -120.
        this.fragment.arcView.setTranslationY(-((float) recyclerView.computeVerticalScrollOffset()));
    }
}
