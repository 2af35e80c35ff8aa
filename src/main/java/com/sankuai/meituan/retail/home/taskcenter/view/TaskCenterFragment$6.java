/*
 * Click handler for task tags in the first group's list. A click reports an analytics event, shows
 * toasts for the task's states, sets the first group's step tip, makes the clicked task the
 * selected one in val$adapter, and passes its id and a built detail to the presenter. A locked
 * gift task stops after its toast, leaving tip, selection and presenter unchanged.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskBean;
import com.sankuai.meituan.retail.home.taskcenter.presenter.TaskCenterPresenter;
import com.sankuai.wme.utils.ToastUtils2;

public final class TaskCenterFragment$6 extends TagClickListener<Object> {
    public static ChangeQuickRedirect changeRedirect;
    public final TaskCenterFragment this$0;
    public final DefaultMultiTypeAdapter val$adapter;

    public TaskCenterFragment$6(TaskCenterFragment taskCenterFragment, DefaultMultiTypeAdapter adapter) {
        this.this$0 = taskCenterFragment;
        this.val$adapter = adapter;
    }

    @Override
    public final void onTagClick(View view, @Nullable Object obj) {
        // The tag value is cast unchecked; a non-TaskBean value throws ClassCastException before
        // the patch check.
        TaskBean taskBean = (TaskBean) obj;
        Object[] objArr = new Object[]{view, taskBean};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5563ab464b32969ba927f5b79025d69b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5563ab464b32969ba927f5b79025d69b");
        } else if (taskBean != null) {
            if (taskBean.isGift()) {
                // Gift tasks are reported without extra data; other tasks add their name as
                // button_nm.
                AnalyticsReporter.create("c_ixvoza_online_e_yz950tha", "b_ixvoza_online_e_xd8qjzu8_mc").report();
            } else {
                AnalyticsReporter.create("c_ixvoza_online_e_yz950tha", "b_ixvoza_online_e_2wgi291r_mc").put("button_nm", taskBean.name).report();
            }
            if (taskBean.isLocked()) {
                // A locked gift returns here; a locked non-gift task gets its toast and carries on
                // to the tip and selection steps.
                if (taskBean.isGift()) {
                    ToastUtils2.show(R.string.retail_task_center_gift_lock_toast);
                    return;
                }
                ToastUtils2.show(R.string.retail_task_center_lock_toast);
            }
            // These state checks are separate ifs, so a task in several states gets each toast; a
            // task both locked and expired, for instance, shows two.
            if (taskBean.isExpired()) {
                ToastUtils2.show(R.string.retail_task_center_out_date_toast);
            }
            if (taskBean.isFinished()) {
                if (taskBean.isGift()) {
                    // The reward dialog needs both a presenter and a non-null reward; if either is
                    // missing, a finished gift shows nothing.
                    if (!(this.this$0.getPresenter() == null || this.this$0.getPresenter().getReward() == null)) {
                        this.this$0.showRewardDialog(this.this$0.getPresenter().getReward());
                    }
                } else {
                    ToastUtils2.show(R.string.retail_task_center_finish_toast);
                }
            }
            // Lock wins over the other states: a locked task that is also expired keeps the tip
            // visible with the lock texts; finished, expired or closed tasks hide it; any other
            // state shows the normal step texts.
            if (taskBean.isLocked()) {
                this.this$0.groupTip.setVisibility(View.VISIBLE);
                this.this$0.taskGroupStepTip1.setText(R.string.retail_task_center_lock_step_tip1);
                this.this$0.taskGroupStepTip.setText(R.string.retail_task_center_group_step_tip);
                this.this$0.taskGroupStepTip2.setText(R.string.retail_task_center_lock_step_tip2);
            } else if (taskBean.isFinished() || taskBean.isExpired() || taskBean.isClosed()) {
                this.this$0.groupTip.setVisibility(View.GONE);
            } else {
                this.this$0.groupTip.setVisibility(View.VISIBLE);
                this.this$0.taskGroupStepTip1.setText(R.string.retail_task_center_group_step_tip1);
                this.this$0.taskGroupStepTip.setText(R.string.retail_task_center_group_step_tip);
                this.this$0.taskGroupStepTip2.setText(R.string.retail_task_center_group_step_tip2);
            }
            // Every TaskBean row is cleared before the clicked one is set, so the clicked task
            // ends as the only selected TaskBean when it is one of this list's rows.
            for (Object next : this.val$adapter.getItems()) {
                if (next instanceof TaskBean) {
                    ((TaskBean) next).setSelected(false);
                }
            }
            taskBean.setSelected(true);
            // The whole list is redrawn because the old selection can be at any position.
            this.val$adapter.notifyDataSetChanged();
            if (this.this$0.getPresenter() != null) {
                // The presenter records the id first, then getFirstTaskDetail receives the detail
                // that toDetail builds from getTaskDetail for the same id.
                this.this$0.getPresenter().selectFirstGroupTask(taskBean.id);
                this.this$0.getPresenter().getFirstTaskDetail().setValue(taskBean.toDetail(this.this$0.getPresenter().getTaskDetail(taskBean.id)));
            }
        }
    }
}
