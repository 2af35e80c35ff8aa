/*
 * Holds the same timeline entry views as CompensationTimelineHolder and resolves them from the
 * same ids in the same way. Either holder can therefore be built over an item view inflated from a
 * layout that carries those ids.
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

public final class CompensationTimelineHolderAlt extends RecyclerView.ViewHolder {

	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(4322136048525627364L);
	}

	public View pointView;
	public View lineTopView;
	public View lineBottomView;
	public ConstraintLayout infoLayout;
	public TextView titleView;
	public TextView timeView;
	public TextView descView;
	public ConstraintLayout countdownLayout;
	public CustomCountDownView countdownView;
	public TextView statusView;
	public TextView applyButton;

	/**
	 * Lookups run once, at construction. The dot and line views stay plain View, while the
	 * layouts, texts and countdown are cast. The layout's view types must match these casts, or
	 * construction fails with ClassCastException.
	 */
	public CompensationTimelineHolderAlt(View itemView) {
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
