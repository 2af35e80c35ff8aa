/*
 * Handles clicks on an expandable group row by flipping the bean's expanded flag, telling the
 * fragment's presenter whether the group is now collapsed, and adding or removing the group's
 * children in the list from adapter.getItems(), then redrawing the whole adapter. Each method
 * first asks PatchProxy whether a patch is registered; if one is, the patch gets the arguments and
 * the local body is skipped.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.ExpandableBean;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter;

import java.util.List;

public final class TaskCenterFragment$9 extends TagClickListener<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose presenter receives the collapsed flag; the presenter may be null and is
     * checked on each click.
     */
    public final TaskCenterFragment taskCenterFragment;
    public final MultiTypeAdapter adapter;

    public TaskCenterFragment$9(TaskCenterFragment fragment, MultiTypeAdapter adapter) {
        this.taskCenterFragment = fragment;
        this.adapter = adapter;
    }

    // Expands or collapses the clicked group; its children are inserted before the last item or removed again.
    @Override
    public final void onTagClick(View view, @Nullable Object item) {
        // A null item passes the cast and stops at the null check below; a non-null item that is
        // not an ExpandableBean throws ClassCastException here.
        ExpandableBean bean = (ExpandableBean) item;
        Object[] arr = new Object[2];
        arr[0] = view;
        arr[1] = bean;
        // When a patch is registered, it receives view and bean and none of the toggle logic below
        // runs.
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "5d2c8b2c550e7b5d5c7905f125d0d158", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "5d2c8b2c550e7b5d5c7905f125d0d158");
        } else if (bean != null) {
            if (bean.isExpanded()) {
                bean.setExpanded(false);
                if (this.taskCenterFragment.getPresenter() != null) {
                    this.taskCenterFragment.getPresenter().setCollapsed(true);
                }
                if (bean.children != null) {
                    // removeAll drops every element equal to any child, so a copy of a child
                    // elsewhere in the list goes too.
                    this.adapter.getItems().removeAll(bean.children);
                }
            } else {
                bean.setExpanded(true);
                if (this.taskCenterFragment.getPresenter() != null) {
                    this.taskCenterFragment.getPresenter().setCollapsed(false);
                }
                List listTmp = this.adapter.getItems();
                if (bean.children != null) {
                    // Children go just before the final item: with 5 items and 2 children they
                    // take indices 4 and 5, and the old last item moves to 6. An empty list gives
                    // index -1, which List.addAll rejects with IndexOutOfBoundsException.
                    listTmp.addAll(listTmp.size() - 1, bean.children);
                }
            }
            // A full refresh follows both branches because the list edits above send no item-range
            // notifications.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Repeats the toggle in onTagClick step for step, with the same patch check, using early
     * returns in place of nested branches.
     */
    private void toggleTaskItem(View view, @Nullable ExpandableBean bean) {
        Object[] arr = new Object[2];
        arr[0] = view;
        arr[1] = bean;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "5d2c8b2c550e7b5d5c7905f125d0d158", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "5d2c8b2c550e7b5d5c7905f125d0d158");
            return;
        }
        if (bean == null) {
            return;
        }
        if (bean.isExpanded()) {
            bean.setExpanded(false);
            if (!(this.taskCenterFragment.getPresenter() == null)) {
                this.taskCenterFragment.getPresenter().setCollapsed(true);
            }
            if (!(bean.children == null)) {
                this.adapter.getItems().removeAll(bean.children);
            }
        } else {
            bean.setExpanded(true);
            if (!(this.taskCenterFragment.getPresenter() == null)) {
                this.taskCenterFragment.getPresenter().setCollapsed(false);
            }
            List listTmp = this.adapter.getItems();
            if (!(bean.children == null)) {
                listTmp.addAll(listTmp.size() - 1, bean.children);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

}
