package com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.SectionHeaderTask;

/**
 * Binds the growth section header of the task center list.
 */
public final class SectionHeaderViewBinder extends BaseViewHolderAdapter<SectionHeaderTask, SectionHeaderViewBinder.HeaderHolder> {

    @Override
    public int getLayout() {
        return R.layout.retail_task_center_section_header_item;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(View view) {
        return new HeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, SectionHeaderTask task, int position) {
        if (task != null) {
            holder.titleView.setText(task.getTitle());
        }
    }

    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.section_header_title);
        }
    }
}
