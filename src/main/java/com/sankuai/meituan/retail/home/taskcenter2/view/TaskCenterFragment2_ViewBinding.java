/*
 * Binds the views of a TaskCenterFragment2 layout to that fragment's fields and later clears them.
 * The constructor looks up each required view in the given root by id and stores it on the target,
 * and unbind sets the same fields and its own reference back to null. The calls must come in
 * order, constructor once and then unbind once, because a second unbind throws.
 */
package com.sankuai.meituan.retail.home.taskcenter2.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.bluetooth.refreshview.PullToRefreshView;

/**
 * The type Task center fragment 2 _ view binding.
 */
public class TaskCenterFragment2_ViewBinding<T extends TaskCenterFragment2> implements Unbinder {
    /**
     * Static hook checked by PatchProxy at the top of each method; each method copies it to a
     * local before use.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("11fc7a9f6efca14171ca14efc8a24757");
    }

    /**
     * The Target.
     */
    protected T target;

    /**
     * Instantiates a new Task center fragment 2 _ view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public TaskCenterFragment2_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the arguments go to it and
        // the binding below is skipped, which leaves target and the fragment's fields unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8896e8c6f32712daaa44930918a36b95", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8896e8c6f32712daaa44930918a36b95");
            return;
        }
        // Kept so unbind can reach the fields to clear; a null here is also how unbind detects a
        // repeated call.
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is missing from source or
        // the view has the wrong type, so a layout change shows up at bind time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.retail_task_center_tab_layout, "field 'tabLayout'", TaskCenterTabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.retail_task_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.arcView = Utils.findRequiredView(source, R.id.retail_task_arc_view, "field 'arcView'");
        target.myAwardTv = Utils.findRequiredViewAsType(source, R.id.retail_task_center_my_reward, "field 'myAwardTv'", TextView.class);
        target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pullToRefreshScrollView'", PullToRefreshView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de0cee34883cbb95a0c2faf1efa09eb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de0cee34883cbb95a0c2faf1efa09eb0");
            return;
        }
        T target = this.target;
        if (target != null) {
            target.tabLayout = null;
            target.recyclerView = null;
            target.arcView = null;
            target.myAwardTv = null;
            target.pullToRefreshScrollView = null;
            this.target = null;
            return;
        }
        // Reached only when target is already null, for example on a second unbind or after a
        // patched constructor skipped the binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
