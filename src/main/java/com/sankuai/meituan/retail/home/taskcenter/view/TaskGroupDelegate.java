package com.sankuai.meituan.retail.home.taskcenter.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskBean;
import com.sankuai.meituan.retail.home.taskcenter.presenter.TaskCenterPresenter;

/**
 * A task group on the horizontal group strip. The selected group is drawn selected and the stage's
 * underline points at it; a tap goes to the click listener with the row's adapter position.
 */
public class TaskGroupDelegate extends BaseViewHolderAdapter<TaskBean, TaskGroupDelegate.VH> {

    /**
     * Told about taps on a group; position counts the dividers between the groups too.
     */
    public interface OnTaskClickListener {
        void onTaskClick(TaskBean taskBean, int position);
    }

    private UnderlineView underlineView;
    private OnTaskClickListener clickListener;
    private TaskCenterPresenter presenter;

    public void setUnderlineView(UnderlineView underlineView) {
        this.underlineView = underlineView;
    }

    public void setClickListener(OnTaskClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPresenter(TaskCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH vh, final TaskBean bean, int position) {
        if (bean == null) {
            return;
        }
        vh.nameTV.setText(bean.getName());
        vh.titleTV.setText(bean.title);
        vh.bean = bean;
        bean.isSelected.setListener(new Runnable() {
            @Override
            public void run() {
                if (vh.bean == bean) {
                    showSelected(vh, bean.isSelected.get());
                }
            }
        });
        showSelected(vh, bean.isSelected.get());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onTaskClick(bean, vh.getAdapterPosition());
                }
            }
        });
    }

    private void showSelected(final VH vh, boolean selected) {
        vh.itemView.setSelected(selected);
        if (selected && underlineView != null) {
            vh.itemView.post(new Runnable() {
                @Override
                public void run() {
                    underlineView.setPointPosition(vh.itemView.getLeft() + vh.itemView.getWidth() / 2.0F);
                }
            });
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public int getLayout() {
        return Paladin.trace(R.layout.retail_task_center_group_item);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public TextView nameTV;
        public TextView titleTV;
        public TaskBean bean;

        public VH(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.tv_task_group_name);
            titleTV = itemView.findViewById(R.id.tv_task_group_title);
        }
    }
}
