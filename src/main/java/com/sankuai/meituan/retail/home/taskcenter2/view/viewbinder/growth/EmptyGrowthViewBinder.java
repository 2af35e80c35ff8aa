package com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder.growth;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.EmptyGrowthTask;

/**
 * Binds the placeholder row of an empty growth section.
 */
public final class EmptyGrowthViewBinder extends BaseViewHolderAdapter<EmptyGrowthTask, EmptyGrowthViewBinder.EmptyHolder> {

    @Override
    public int getLayout() {
        return R.layout.retail_task_center_empty_growth_item;
    }

    @NonNull
    @Override
    public EmptyHolder onCreateViewHolder(View view) {
        return new EmptyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyHolder holder, EmptyGrowthTask task, int position) {
        if (task != null) {
            holder.titleView.setText(task.getTitle());
        }
    }

    public static final class EmptyHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public EmptyHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.empty_growth_text);
        }
    }
}
