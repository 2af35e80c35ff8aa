/*
 * Item decoration that leaves a bottom gap of ITEM_SPACING under every task item, after the
 * default offsets are filled in.
 */
package com.sankuai.meituan.retail.home.taskcenter2.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskCenterFragment2$3 extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    public final TaskCenterFragment2 fragment;

    public TaskCenterFragment2$3(TaskCenterFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Object[] variables = new Object[]{outRect,view,parent,state};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(variables,this,redirect,false,"cb8f8eb5d21bc93ca8f9d8a73734b4db",4611686018427387904L)){
            PatchProxy.accessDispatch(variables,this,redirect,false,"cb8f8eb5d21bc93ca8f9d8a73734b4db");
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // ItemHeightLayoutManager's scroll offset adds this same ITEM_SPACING for every item above
        // the first visible one, so the two values must match or the arc header drifts away from
        // the list.
        outRect.bottom = TaskCenterFragment2.getItemSpacing();
    }
}
