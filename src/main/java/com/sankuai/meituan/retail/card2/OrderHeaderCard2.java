/*
 * Shows the list's header row, with a statistic text, an expand-all toggle and sort controls, all
 * inflated in createView. The expanded flag starts from the constructor and changes only when the
 * toggle is tapped. The listener gets the new value before the flag flips and the label and icon
 * are redrawn. setStatistic and hideSortControls use views that createView sets up, so it must run
 * first; hideControls does nothing before then.
 */
package com.sankuai.meituan.retail.card2;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Des:订单列表头部文案
 */
public final class OrderHeaderCard2 extends FooterCard {
    @Nullable
    public HeaderActionListener listener;
    /**
     * Kept only inside this card and not read from the adapter's expand cache, so it changes only
     * through the toggle.
     */
    public boolean expanded;

    public interface HeaderActionListener {
        void onSortClick(View view);

        void onExpandChange(boolean isExpand);
    }

    @Override
    public final View createView(ViewGroup parent) {
        headerView = inflater.inflate(Paladin.trace(R.layout.retail_order_header_sort_expand), parent, false);
        statisticView = (TextView) headerView.findViewById(R.id.tv_business_statistic);
        final TextView expandTv = (TextView) headerView.findViewById(R.id.tv_expand);
        final ImageView expandIv = (ImageView) headerView.findViewById(R.id.iv_expand);
        updateToggle(expandTv, expandIv);
        View.OnClickListener expandAll = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The new value is sent before the flag flips. For example, when the card is
                // collapsed, the listener gets true, the flag becomes true, and the label switches
                // to the collapse text. With no listener, the toggle still flips.
                if (listener != null)
                    listener.onExpandChange(!expanded);

                expanded = !expanded;

                updateToggle(expandTv, expandIv);
            }
        };
        // The icon and the text share one handler, so tapping either one toggles the state once.
        expandIv.setOnClickListener(expandAll);
        expandTv.setOnClickListener(expandAll);

        final TextView sortTv = (TextView) headerView.findViewById(R.id.tv_sort);
        final ImageView sortIv = (ImageView) headerView.findViewById(R.id.iv_sort);
        View.OnClickListener clickSort = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onSortClick(v);
                }
            }
        };
        sortTv.setOnClickListener(clickSort);
        sortIv.setOnClickListener(clickSort);

        return headerView;
    }

    private void updateToggle(TextView expandTv, ImageView expandIv) {
        expandTv.setText(expanded ? "收起" : "展开");
        expandIv.setImageResource(Paladin.trace(expanded ? R.drawable.retail_order_all_fold : R.drawable.retail_order_all_expand));
    }

    public TextView statisticView;

    public OrderHeaderCard2(Context context, boolean selected) {
        super(context);

        this.expanded = selected;
    }

    private void setListener(@Nullable HeaderActionListener listener) {
        this.listener = listener;
    }

    public final void setStatistic(String s) {
        statisticView.setText(s);
    }

    /**
     * Hides both the expand and sort controls but leaves the statistic text showing.
     */
    public final void hideControls() {
        if (headerView == null)
            return;

        TextView expandTv = (TextView) headerView.findViewById(R.id.tv_expand);
        ImageView expandIv = (ImageView) headerView.findViewById(R.id.iv_expand);

        TextView sortTv = (TextView) headerView.findViewById(R.id.tv_sort);
        ImageView sortIv = (ImageView) headerView.findViewById(R.id.iv_sort);

        expandIv.setVisibility(View.GONE);
        expandTv.setVisibility(View.GONE);

        sortIv.setVisibility(View.GONE);
        sortTv.setVisibility(View.GONE);
    }

    /**
     * Only the sort controls are hidden; the expand toggle stays usable.
     */
    public final void hideSortControls() {
        TextView sortTv = (TextView) headerView.findViewById(R.id.tv_sort);
        ImageView sortIv = (ImageView) headerView.findViewById(R.id.iv_sort);

        sortIv.setVisibility(View.GONE);
        sortTv.setVisibility(View.GONE);
    }
}
