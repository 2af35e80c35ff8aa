/*
 * Holds the views of one entry in a vertical timeline list. Each entry has a dot with line
 * segments above and below it, an info block with title, time and description, a countdown block,
 * a status label and an apply button. All lookups happen once, in the constructor, so an adapter
 * that binds data later reads these public fields and does not search the item view again.
 */
package com.sankuai.meituan.retail.card2.compensate;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

/**
 * 补流程侧边流ViewHolder
 */
public final class CompensationTimelineHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2241004814254089787L);
    }

    public View pointView;
    public View lineTopView;
    public View lineBottomView;
    public ConstraintLayout infoLayout;
    public TextView titleView;               //标题
    public TextView timeView;                //处理时间
    public TextView descView;                //具体的文本内容部分
    public ConstraintLayout countdownLayout;
    public CustomCountDownView countdownView;
    public TextView statusView;              //状态文本
    public TextView applyButton;            //申请补偿按钮

    /**
     * Every lookup searches inside itemView, so the layout inflated for this holder must contain
     * each listed id. A missing id leaves its field null. An id that sits on a view of another
     * type makes the cast throw ClassCastException here.
     */
    public CompensationTimelineHolder(View itemView) {
        super(itemView);
        pointView = itemView.findViewById(R.id.view_point);
        lineTopView = itemView.findViewById(R.id.view_line_top);
        lineBottomView = itemView.findViewById(R.id.view_line_bottom);
        infoLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_compensateInfo);
        titleView = (TextView) itemView.findViewById(R.id.tv_compensate_title);
        timeView = (TextView) itemView.findViewById(R.id.tv_compensate_time);
        descView = (TextView) itemView.findViewById(R.id.tv_compensate_desc);
        countdownLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_compensate_countdown);
        countdownView = (CustomCountDownView) itemView.findViewById(R.id.ccd_compensate_countdown);
        statusView = (TextView) itemView.findViewById(R.id.tv_title_status);
        applyButton = (TextView) itemView.findViewById(R.id.br_compensate_apply);
    }
}
