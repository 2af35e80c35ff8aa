package com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.SectionTitleTask;

/**
 * Binds the title row opening the product or comment section of the task center list.
 */
public final class SectionTitleViewBinder extends BaseViewHolderAdapter<SectionTitleTask, SectionTitleViewBinder.TitleHolder> {

    @Override
    public int getLayout() {
        return R.layout.retail_task_center_section_title_item;
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(View view) {
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, SectionTitleTask task, int position) {
        if (task != null) {
            holder.titleView.setText(task.getTitle());
        }
    }

    public static final class TitleHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.section_title);
        }
    }
}
