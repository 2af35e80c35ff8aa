package com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder.growth;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.GrowthTask;
import com.sankuai.meituan.retail.home.taskcenter2.view.TaskDetailActivity;

/**
 * Binds one growth plan: its name, description and progress; a click opens the plan's detail
 * page.
 */
public final class GrowthTaskViewBinder extends BaseViewHolderAdapter<GrowthTask, GrowthTaskViewBinder.GrowthHolder> {

    @Override
    public int getLayout() {
        return R.layout.retail_task_center_growth_task_item;
    }

    @NonNull
    @Override
    public GrowthHolder onCreateViewHolder(View view) {
        return new GrowthHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GrowthHolder holder, final GrowthTask task, int position) {
        if (task == null) {
            return;
        }
        holder.nameView.setText(task.getActivityName());
        holder.descView.setText(task.getActivityDesc());
        holder.progressView.setText(task.getCompleteNum() + "/" + task.getThreshold());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskDetailActivity.start(v.getContext(), task.getActivityId());
            }
        });
    }

    public static final class GrowthHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView descView;
        public TextView progressView;

        public GrowthHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.growth_task_name);
            descView = (TextView) view.findViewById(R.id.growth_task_desc);
            progressView = (TextView) view.findViewById(R.id.growth_task_progress);
        }
    }
}
