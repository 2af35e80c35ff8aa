package com.sankuai.meituan.retail.home.taskcenter.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskDividerBean;

/**
 * The connector drawn between two groups on the task group strip; it shows no data.
 */
public class TaskDividerAdapter extends BaseViewHolderAdapter<TaskDividerBean, TaskDividerAdapter.VH> {

    @Override
    public void onBindViewHolder(@NonNull VH vh, TaskDividerBean bean, int position) {
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public int getLayout() {
        return Paladin.trace(R.layout.retail_task_center_group_divider_item);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
        }
    }
}
