/*
 * Renders each CyclePerformanceOrder as one row of a vertical timeline, with an index label, an
 * estimated date and time, a status text, a dot and connecting lines above and below. The base
 * adapter takes the row layout from getLayout, builds holders through onCreateViewHolder, and
 * calls onBindViewHolder for each item along with the list's total size. Binding colors the row
 * whose adapter position equals selectedPosition orange and colors every other row by its order
 * state. selectedPosition is shared state that PerformanceDialog writes before it hands the
 * adapter a new list, so rows bound afterwards pick up the new selection.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.workbench2.model.CyclePerformanceOrder;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class PerformanceAdapter extends BaseViewHolderAdapter {
    static {
        Paladin.record(-3000632337337144659L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-based adapter position of the highlighted row; it starts at 0, so the first row is
     * highlighted until a caller changes it.
     */
    public int selectedPosition;
    /**
     * One formatter shared by all rows: year-month-day followed by the short weekday name in the
     * default locale.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Caches the row's child views and resolves the four text colors once per holder, so binding a
     * recycled holder does no resource lookups for colors.
     */
    public static final class PerformanceHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView indexText;
        public View topLine;
        public View bottomLine;
        public View pointView;
        public View pointOuterView;
        public TextView dateText;
        public TextView timeText;
        public TextView statusText;

        public final int colorBlack;
        public final int colorOrange;
        public final int colorGray;
        public final int colorRed;

        public PerformanceHolder(View itemView) {
            super(itemView);

            this.indexText = (TextView) itemView.findViewById(R.id.tv_index);
            this.topLine = itemView.findViewById(R.id.view_line_top);
            this.bottomLine = itemView.findViewById(R.id.view_line_bottom);
            this.pointView = itemView.findViewById(R.id.view_point);
            this.pointOuterView = itemView.findViewById(R.id.view_point_outer);
            this.dateText = (TextView) itemView.findViewById(R.id.tv_date);
            this.timeText = (TextView) itemView.findViewById(R.id.tv_time);
            this.statusText = (TextView) itemView.findViewById(R.id.tv_status);

            this.colorBlack = ContextCompat.getColor(itemView.getContext(), R.color.retail_order_color_black_222222);
            this.colorOrange = ContextCompat.getColor(itemView.getContext(), R.color.retail_order_color_orange);
            this.colorGray = ContextCompat.getColor(itemView.getContext(), R.color.color_999999);
            this.colorRed = ContextCompat.getColor(itemView.getContext(), R.color.red_FF192D);
        }

        /**
         * Not-started orders get black text and a black dot; processing, completed and cancelled
         * orders get gray index, date, time and dot, with black status text only when completed
         * and red otherwise. An order in none of these four states leaves every color untouched,
         * so a recycled holder keeps the previous row's style.
         */
        private void applyStatusStyle(@NonNull CyclePerformanceOrder order) {
            if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "a18157781604baf66b5e020e34069fd5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "a18157781604baf66b5e020e34069fd5");
                return;
            }
            Context ctx = itemView.getContext();
            if (order.isNotStarted()) {
                indexText.setTextColor(colorBlack);
                pointView.setBackground(ContextCompat.getDrawable(ctx, Paladin.trace(R.drawable.retail_order_bg_black_round)));
                dateText.setTextColor(colorBlack);
                timeText.setTextColor(colorBlack);
                statusText.setTextColor(colorBlack);
            } else if (order.isProcessing() || order.isCompleted() || order.isCancelled()) {
                indexText.setTextColor(colorGray);
                pointView.setBackground(ContextCompat.getDrawable(ctx, Paladin.trace(R.drawable.retail_order_bg_gray_round)));
                dateText.setTextColor(colorGray);
                timeText.setTextColor(colorGray);
                if (order.isCompleted()) {
                    statusText.setTextColor(colorBlack);
                } else {
                    statusText.setTextColor(colorRed);
                }
            }
        }

        /**
         * Selected-row style: every text and the dot turn orange, whatever the order's state.
         */
        private void applyOrangeStyle() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b99ae09abab9ae9448343b0dcf50621", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b99ae09abab9ae9448343b0dcf50621");
                return;
            }
            Context ctx = itemView.getContext();
            indexText.setTextColor(colorOrange);
            pointView.setBackground(ContextCompat.getDrawable(ctx, Paladin.trace(R.drawable.retail_order_bg_orange_round)));
            dateText.setTextColor(colorOrange);
            timeText.setTextColor(colorOrange);
            statusText.setTextColor(colorOrange);
        }
    }

    public PerformanceAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b1c1670278499b43c0191c99085692b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b1c1670278499b43c0191c99085692b");
            return;
        }
        // Built once per adapter here, not per row, because bindHolder formats a date for every
        // bound row.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd EEE");
    }

    @Override
    public final int getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4ef65416325cebd88fecf0cfbda9ebb", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4ef65416325cebd88fecf0cfbda9ebb");
        }
        // Every row uses this single layout; the resource id passes through Paladin.trace before
        // it is returned.
        return Paladin.trace(R.layout.retail_order_item_performance);
    }

    @NonNull
    private PerformanceHolder createHolder(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1dfa27d5642213525735597e494d9a48", 4611686018427387904L)) {
            return (PerformanceHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1dfa27d5642213525735597e494d9a48");
        }
        return new PerformanceHolder(view);
    }

    /**
     * Fills one row; totalSize is the list length and is used only to detect the last row, where
     * the bottom line is hidden.
     */
    private void bindHolder(@NonNull PerformanceHolder holder, CyclePerformanceOrder order, int totalSize) {
        if (PatchProxy.isSupport(new Object[]{holder, order, new Integer(totalSize)}, this, changeQuickRedirect, false, "4a0bb2b28c09319c3acda4dec53fed0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, new Integer(totalSize)}, this, changeQuickRedirect, false, "4a0bb2b28c09319c3acda4dec53fed0f");
            return;
        }
        // A null item keeps its slot in the list but collapses to no height, and none of the views
        // below are touched.
        if (order == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Reset explicitly because a recycled holder may have been hidden by an earlier null item.
        holder.itemView.setVisibility(View.VISIBLE);

        // Both values are zero-based adapter positions, so a selectedPosition of 2 highlights the
        // third row.
        final boolean selected = selectedPosition == holder.getAdapterPosition();

        // status color
        if (selected) {
            holder.applyOrangeStyle();
        } else {
            holder.applyStatusStyle(order);
        }

        // index message
        String indexMsg = holder.itemView.getContext().getString(R.string.retail_order_performance_index, order.index);
        holder.indexText.setText(indexMsg);
        // estimate date
        holder.dateText.setText(dateFormat.format(new Date(order.estimateDate * 1000L)));
        // estimate time
        holder.timeText.setText(order.estimateTimeDesc);
        // status message
        int statusResId = order.isNotStarted()
                ? R.string.retail_order_performance_status_accept
                : order.isProcessing()
                ? R.string.retail_order_performance_status_send
                : order.isCancelled()
                ? R.string.retail_order_performance_status_cancel
                : order.isCompleted()
                ? R.string.retail_order_performance_status_finish
                : 0;
        holder.statusText.setText(statusResId != 0 ? holder.itemView.getContext().getString(statusResId) : "");
        // highlight
        holder.pointOuterView.setVisibility(selected ? View.VISIBLE : View.GONE);
        // line ui
        holder.topLine.setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        holder.bottomLine.setVisibility(holder.getAdapterPosition() == totalSize - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object item, int totalSize) {
        // The casts rely on the multi-type adapter routing only CyclePerformanceOrder items to
        // this binder, which is how PerformanceDialog registers it.
        bindHolder((PerformanceHolder) viewHolder, (CyclePerformanceOrder) item, totalSize);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "1dfa27d5642213525735597e494d9a48", 4611686018427387904L)) {
            return (PerformanceHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "1dfa27d5642213525735597e494d9a48");
        }
        return new PerformanceHolder(itemView);
    }

    private void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
