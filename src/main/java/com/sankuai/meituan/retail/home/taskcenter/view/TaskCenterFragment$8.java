/*
 * Click handler for expandable rows in val$adapter: a click flips the row between expanded and
 * collapsed, mirrors the new state to the presenter's collapsed flag, and removes or inserts the
 * row's children in the adapter's own list before redrawing.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.ExpandableBean;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;

import java.util.List;

public final class TaskCenterFragment$8 extends TagClickListener<Object> {
    public static ChangeQuickRedirect changeRedirect;
    public final TaskCenterFragment this$0;
    public final DefaultMultiTypeAdapter val$adapter;

    public TaskCenterFragment$8(TaskCenterFragment taskCenterFragment, DefaultMultiTypeAdapter adapter) {
        this.this$0 = taskCenterFragment;
        this.val$adapter = adapter;
    }

    @Override
    public final void onTagClick(View view, @Nullable Object obj) {
        // Null passes the unchecked cast and ends the call below; other types throw
        // ClassCastException.
        ExpandableBean expandableBean = (ExpandableBean) obj;
        Object[] objArr = new Object[]{view, expandableBean};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1dd0ef4834c06304f7570f4d39872d32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1dd0ef4834c06304f7570f4d39872d32");
        } else if (expandableBean != null) {
            if (expandableBean.isExpanded()) {
                expandableBean.setExpanded(false);
                if (this.this$0.getPresenter() != null) {
                    this.this$0.getPresenter().setCollapsed(true);
                }
                if (expandableBean.children != null) {
                    // removeAll drops every element equal to any child, so equal items elsewhere
                    // in the list go too.
                    this.val$adapter.getItems().removeAll(expandableBean.children);
                }
            } else {
                expandableBean.setExpanded(true);
                if (this.this$0.getPresenter() != null) {
                    this.this$0.getPresenter().setCollapsed(false);
                }
                List items = this.val$adapter.getItems();
                // Needs at least one row, since an empty list gives index -1 and an
                // IndexOutOfBoundsException; for items [A, B, C] and children [x, y] the result is
                // [A, B, x, y, C].
                if (expandableBean.children != null) {
                    // insert the hidden items ahead of the last row
                    items.addAll(items.size() - 1, expandableBean.children);
                }
            }
            // Runs in both branches, even when children is null, so the flag change is always
            // redrawn.
            this.val$adapter.notifyDataSetChanged();
        }
    }
}
