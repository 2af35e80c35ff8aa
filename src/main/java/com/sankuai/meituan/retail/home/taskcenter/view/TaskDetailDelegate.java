package com.sankuai.meituan.retail.home.taskcenter.view;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskDetailBean;
import com.sankuai.meituan.retail.home.taskcenter.presenter.TaskCenterPresenter;
import com.sankuai.meituan.retail.product.util.RetailRouter;

/**
 * A task of the selected group in a stage's detail list. Its button opens the task's page; finished
 * tasks show the button disabled. selectTask switches the list to another group through the presenter.
 */
public class TaskDetailDelegate extends BaseViewHolderAdapter<TaskDetailBean, TaskDetailDelegate.VH> {

    /**
     * Dialogs opened from a row are shown through this manager.
     */
    public final FragmentManager fragmentManager;
    private TaskCenterPresenter presenter;
    private long selectedTaskId;
    /**
     * True while the selected group is one of the stage's last two groups.
     */
    private boolean secondLast;

    public TaskDetailDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setPresenter(TaskCenterPresenter presenter) {
        this.presenter = presenter;
    }

    public void selectTask(long taskId, boolean isSecondLast) {
        this.selectedTaskId = taskId;
        this.secondLast = isSecondLast;
        if (presenter != null) {
            presenter.selectTask(taskId);
        }
    }

    public long getSelectedTaskId() {
        return selectedTaskId;
    }

    public boolean isSecondLast() {
        return secondLast;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final TaskDetailBean bean, int position) {
        if (bean == null) {
            return;
        }
        vh.nameTV.setText(bean.name);
        vh.descTV.setText(bean.desc);
        vh.buttonTV.setText(bean.buttonText);
        vh.buttonTV.setVisibility(TextUtils.isEmpty(bean.buttonText) ? View.GONE : View.VISIBLE);
        vh.buttonTV.setEnabled(!bean.isFinished());
        vh.buttonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.isFinished() && !TextUtils.isEmpty(bean.url)) {
                    RetailRouter.openWebPage(v.getContext(), bean.url);
                }
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public int getLayout() {
        return Paladin.trace(R.layout.retail_task_center_detail_item);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public TextView nameTV;
        public TextView descTV;
        public TextView buttonTV;

        public VH(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.tv_task_detail_name);
            descTV = itemView.findViewById(R.id.tv_task_detail_desc);
            buttonTV = itemView.findViewById(R.id.tv_task_detail_button);
        }
    }
}
