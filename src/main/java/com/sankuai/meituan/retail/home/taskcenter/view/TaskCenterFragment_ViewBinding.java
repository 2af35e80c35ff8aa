/*
 * Connects a TaskCenterFragment's view fields to views in its inflated layout and later
 * disconnects them. The constructor finds each field's view by resource id under source, casts it
 * to the field's type and assigns it. unbind then nulls every one of those fields and the stored
 * target. The two must run in that order and once each, because unbind throws when the bindings
 * are already cleared. Both first offer their arguments to PatchProxy and return early when a
 * patch handles the call.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.reco.refreshhoverlayout.PullRefreshHoverLayout;

public class TaskCenterFragment_ViewBinding<T extends TaskCenterFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields were filled in; it is null after unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    static {
        // Runs once when the class loads and passes a fixed identifier string to Paladin.trace.
        Paladin.trace("21849c65e5f6530ceb4795badcda4a1f");
    }

    /**
     * Must run on the UI thread; source is the root view searched for every id below.
     */
    @UiThread
    public TaskCenterFragment_ViewBinding(T t, View source) {
        Object[] arr = new Object[2];
        arr[0] = t;
        arr[1] = source;
        // If a patch is registered, it takes t and source and nothing is bound here, so target
        // stays null.
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "1960efec903ddd2772a08ae81777e082", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "1960efec903ddd2772a08ae81777e082");
            return;
        }
        // target is stored before any lookup, so if a lookup below throws, the fields bound so far
        // stay set and target is already non-null.
        this.target = t;
        // Each lookup throws, naming the quoted field, when the id is absent under source or the
        // view is not of the given class. A layout change that drops or retypes one of these views
        // therefore breaks the constructor.
        t.refreshHeader = Utils.findRequiredViewAsType(source, R.id.rh_refresh, "field 'refreshHeader'", TaskRefreshHeader.class);
        t.stayTaskRV = Utils.findRequiredViewAsType(source, R.id.rv_stay_task, "field 'stayTaskRV'", RecyclerView.class);
        t.taskGroupRV = Utils.findRequiredViewAsType(source, R.id.rv_task_group, "field 'taskGroupRV'", RecyclerView.class);
        t.secondTaskGroupRV = Utils.findRequiredViewAsType(source, R.id.rv_task_group2, "field 'secondTaskGroupRV'", RecyclerView.class);
        t.taskGroupCL = Utils.findRequiredViewAsType(source, R.id.cl_task_group, "field 'taskGroupCL'", ConstraintLayout.class);
        t.underlineView = Utils.findRequiredViewAsType(source, R.id.urv_task_group, "field 'underlineView'", UnderlineView.class);
        t.secondUnderlineView = Utils.findRequiredViewAsType(source, R.id.urv_task_group2, "field 'secondUnderlineView'", UnderlineView.class);
        // Step-tip ids do not follow the field names one-to-one: the second group's tips use
        // tv_step_tip3, tv_step_tip12 and tv_step_tip22, so check the id, not the field suffix,
        // when editing a pair.
        t.taskGroupStepTip = Utils.findRequiredViewAsType(source, R.id.tv_step_tip, "field 'taskGroupStepTip'", TextView.class);
        t.taskGroupStepTip1 = Utils.findRequiredViewAsType(source, R.id.tv_step_tip1, "field 'taskGroupStepTip1'", TextView.class);
        t.taskGroupStepTip2 = Utils.findRequiredViewAsType(source, R.id.tv_step_tip2, "field 'taskGroupStepTip2'", TextView.class);
        t.secondTaskGroupStepTip = Utils.findRequiredViewAsType(source, R.id.tv_step_tip3, "field 'secondTaskGroupStepTip'", TextView.class);
        t.secondTaskGroupStepTip1 = Utils.findRequiredViewAsType(source, R.id.tv_step_tip12, "field 'secondTaskGroupStepTip1'", TextView.class);
        t.secondTaskGroupStepTip2 = Utils.findRequiredViewAsType(source, R.id.tv_step_tip22, "field 'secondTaskGroupStepTip2'", TextView.class);
        // Most first/second field pairs use an id and a copy of it ending in 2, such as
        // rv_task_detail_list and rv_task_detail_list2; secondActivityCL uses cl_activity_second
        // instead.
        t.taskDetailRV = Utils.findRequiredViewAsType(source, R.id.rv_task_detail_list, "field 'taskDetailRV'", RecyclerView.class);
        t.secondTaskDetailRV = Utils.findRequiredViewAsType(source, R.id.rv_task_detail_list2, "field 'secondTaskDetailRV'", RecyclerView.class);
        t.notReadyCL = Utils.findRequiredViewAsType(source, R.id.cl_task_not_ready, "field 'notReadyCL'", ConstraintLayout.class);
        t.secondNotReadyCL = Utils.findRequiredViewAsType(source, R.id.cl_task_not_ready2, "field 'secondNotReadyCL'", ConstraintLayout.class);
        t.firstAwardTip = Utils.findRequiredViewAsType(source, R.id.tv_first_award_tip, "field 'firstAwardTip'", TextView.class);
        t.taskContentCL = Utils.findRequiredViewAsType(source, R.id.cl_task_content, "field 'taskContentCL'", ConstraintLayout.class);
        // taskHeaderGroup is a ConstraintLayout Group, a helper that controls the visibility of
        // the views it references instead of holding children.
        t.taskHeaderGroup = Utils.findRequiredViewAsType(source, R.id.group_task_header, "field 'taskHeaderGroup'", Group.class);
        t.activityIV = Utils.findRequiredViewAsType(source, R.id.iv_activity_bg, "field 'activityIV'", ImageView.class);
        t.secondActivityIV = Utils.findRequiredViewAsType(source, R.id.iv_activity_bg2, "field 'secondActivityIV'", ImageView.class);
        t.activityLabelTV = Utils.findRequiredViewAsType(source, R.id.tv_activity_label, "field 'activityLabelTV'", TextView.class);
        t.secondActivityLabelTV = Utils.findRequiredViewAsType(source, R.id.tv_activity_label2, "field 'secondActivityLabelTV'", TextView.class);
        t.activityNameTV = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'activityNameTV'", TextView.class);
        t.secondActivityNameTV = Utils.findRequiredViewAsType(source, R.id.tv_activity_name2, "field 'secondActivityNameTV'", TextView.class);
        t.back2TopIV = Utils.findRequiredViewAsType(source, R.id.iv_back_to_top, "field 'back2TopIV'", ImageView.class);
        t.bottomTipTV = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'bottomTipTV'", TextView.class);
        t.contentNSV = Utils.findRequiredViewAsType(source, R.id.nsv_layout, "field 'contentNSV'", NestedScrollView.class);
        t.errorCL = Utils.findRequiredViewAsType(source, R.id.cl_error, "field 'errorCL'", ConstraintLayout.class);
        t.hoverLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_hover, "field 'hoverLayout'", PullRefreshHoverLayout.class);
        t.contentProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'contentProgressBar'", ProgressBar.class);
        t.groupTip = Utils.findRequiredViewAsType(source, R.id.cv_group_tip, "field 'groupTip'", ConstraintLayout.class);
        t.secondGroupTip = Utils.findRequiredViewAsType(source, R.id.cv_group_tip2, "field 'secondGroupTip'", ConstraintLayout.class);
        t.secondActivityCL = Utils.findRequiredViewAsType(source, R.id.cl_activity_second, "field 'secondActivityCL'", ConstraintLayout.class);
    }

    /**
     * Releases the view references so the fragment does not keep them after its views are gone;
     * CallSuper requires any subclass override to call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        Object[] arr = new Object[0];
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "bfbcae18ce292de5cc2a936111c4b7c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "bfbcae18ce292de5cc2a936111c4b7c5");
            return;
        }
        // Read into a local so the null check and all the clearing act on one reference.
        T target = this.target;
        if (target == null) {
            // Reached on a second unbind, or on an unbind after a patched constructor skipped the
            // binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field set in the constructor is cleared here, so a field added there needs a
        // matching line in this list.
        target.refreshHeader = null;
        target.stayTaskRV = null;
        target.taskGroupRV = null;
        target.secondTaskGroupRV = null;
        target.taskGroupCL = null;
        target.underlineView = null;
        target.secondUnderlineView = null;
        target.taskGroupStepTip = null;
        target.taskGroupStepTip1 = null;
        target.taskGroupStepTip2 = null;
        target.secondTaskGroupStepTip = null;
        target.secondTaskGroupStepTip1 = null;
        target.secondTaskGroupStepTip2 = null;
        target.taskDetailRV = null;
        target.secondTaskDetailRV = null;
        target.notReadyCL = null;
        target.secondNotReadyCL = null;
        target.firstAwardTip = null;
        target.taskContentCL = null;
        target.taskHeaderGroup = null;
        target.activityIV = null;
        target.secondActivityIV = null;
        target.activityLabelTV = null;
        target.secondActivityLabelTV = null;
        target.activityNameTV = null;
        target.secondActivityNameTV = null;
        target.back2TopIV = null;
        target.bottomTipTV = null;
        target.contentNSV = null;
        target.errorCL = null;
        target.hoverLayout = null;
        target.contentProgressBar = null;
        target.groupTip = null;
        target.secondGroupTip = null;
        target.secondActivityCL = null;
        // Cleared last, so a later unbind hits the IllegalStateException above instead of nulling
        // the fields again.
        this.target = null;
    }
}
