/*
 * Handles taps on task tags in the second group's list, following the same steps as the first
 * group's handler but writing to the second group's tip views and to the presenter's second-group
 * selection and detail. Analytics, toasts and the reward dialog are shared, and a locked gift
 * stops right after its toast.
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

public final class TaskCenterFragment$7 extends TagClickListener<Object> {
    public static ChangeQuickRedirect changeRedirect;
    public final TaskCenterFragment this$0;
    public final DefaultMultiTypeAdapter val$adapter;

    public TaskCenterFragment$7(TaskCenterFragment taskCenterFragment, DefaultMultiTypeAdapter adapter) {
        this.this$0 = taskCenterFragment;
        this.val$adapter = adapter;
    }

    @Override
    public final void onTagClick(View view, @Nullable Object obj) {
        // Non-TaskBean values fail this cast with ClassCastException; null gets past it and ends
        // the call at the null test.
        TaskBean taskBean = (TaskBean) obj;
        Object[] objArr = new Object[]{view, taskBean};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "569349394c60e88611dc1a27c5994ed3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "569349394c60e88611dc1a27c5994ed3");
        } else if (taskBean != null) {
            if (taskBean.isGift()) {
                // Both branches use the same page id; only non-gift taps carry the task name.
                AnalyticsReporter.create("c_ixvoza_online_e_yz950tha", "b_ixvoza_online_e_xd8qjzu8_mc").report();
            } else {
                AnalyticsReporter.create("c_ixvoza_online_e_yz950tha", "b_ixvoza_online_e_2wgi291r_mc").put("button_nm", taskBean.name).report();
            }
            if (taskBean.isLocked()) {
                // The early return skips the tip, selection and presenter updates for a locked
                // gift only.
                if (taskBean.isGift()) {
                    ToastUtils2.show(R.string.retail_task_center_gift_lock_toast);
                    return;
                }
                ToastUtils2.show(R.string.retail_task_center_lock_toast);
            }
            // The expired, finished and locked checks do not exclude one another, so one tap can
            // raise more than one toast.
            if (taskBean.isExpired()) {
                ToastUtils2.show(R.string.retail_task_center_out_date_toast);
            }
            if (taskBean.isFinished()) {
                if (taskBean.isGift()) {
                    // Without a presenter or a reward, a finished gift tap does nothing visible.
                    if (!(this.this$0.getPresenter() == null || this.this$0.getPresenter().getReward() == null)) {
                        this.this$0.showRewardDialog(this.this$0.getPresenter().getReward());
                    }
                } else {
                    ToastUtils2.show(R.string.retail_task_center_finish_toast);
                }
            }
            // In this order, a locked task gets the lock texts whatever else it is, a finished,
            // expired or closed one hides secondGroupTip, and the rest get the normal step texts;
            // the middle label is the same in both visible cases.
            if (taskBean.isLocked()) {
                this.this$0.secondGroupTip.setVisibility(View.VISIBLE);
                this.this$0.secondTaskGroupStepTip1.setText(R.string.retail_task_center_lock_step_tip1);
                this.this$0.secondTaskGroupStepTip.setText(R.string.retail_task_center_group_step_tip);
                this.this$0.secondTaskGroupStepTip2.setText(R.string.retail_task_center_lock_step_tip2);
            } else if (taskBean.isFinished() || taskBean.isExpired() || taskBean.isClosed()) {
                this.this$0.secondGroupTip.setVisibility(View.GONE);
            } else {
                this.this$0.secondGroupTip.setVisibility(View.VISIBLE);
                this.this$0.secondTaskGroupStepTip1.setText(R.string.retail_task_center_group_step_tip1);
                this.this$0.secondTaskGroupStepTip.setText(R.string.retail_task_center_group_step_tip);
                this.this$0.secondTaskGroupStepTip2.setText(R.string.retail_task_center_group_step_tip2);
            }
            // Resetting every TaskBean row before marking this one leaves no other row in this
            // list selected.
            for (Object next : this.val$adapter.getItems()) {
                if (next instanceof TaskBean) {
                    ((TaskBean) next).setSelected(false);
                }
            }
            taskBean.setSelected(true);
            // A full refresh, since the previously selected row may be anywhere.
            this.val$adapter.notifyDataSetChanged();
            if (this.this$0.getPresenter() != null) {
                // Skipped with no presenter; otherwise the id is stored before getSecondTaskDetail
                // gets the detail built from the stored detail for that id.
                this.this$0.getPresenter().selectSecondGroupTask(taskBean.id);
                this.this$0.getPresenter().getSecondTaskDetail().setValue(taskBean.toDetail(this.this$0.getPresenter().getTaskDetail(taskBean.id)));
            }
        }
    }
}
