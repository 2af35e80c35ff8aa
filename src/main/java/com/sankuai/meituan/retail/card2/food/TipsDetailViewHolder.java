/*
 * Holds one tip detail row. The constructor finds the name, price and sub-detail container once,
 * and bindDetail fills them from a SettlementItemTipsDetailVO. Each sub-detail becomes a new
 * TextView added to the container, so these rows are rebuilt on every bind.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.loader.impl.ErrorReporter;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.PriceVO;
import com.sankuai.wme.orderapi.bean.SettlementItemTipsDetailVO;

public final class TipsDetailViewHolder extends RecyclerView.ViewHolder {


    public TextView nameView;
    public TextView priceView;
    public LinearLayout subDetailList;

    public TipsDetailViewHolder(View itemView) {
        super(itemView);

        nameView = itemView.findViewById(R.id.tips_detail_name);
        priceView = itemView.findViewById(R.id.tips_detail_price);
        subDetailList = itemView.findViewById(R.id.tips_sub_detail_list);
    }

    public void bindDetail(SettlementItemTipsDetailVO detail) {
        // A null detail hides the row and returns at once, leaving texts and sub-detail rows from
        // any earlier bind in place.
        if (detail == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        this.nameView.setText(detail.name);
        this.priceView.setText(detail.priceText);

        // Cleared first so a rebind neither appends duplicate sub-detail rows nor keeps the rows
        // of the previous entry. With no sub-details, subDetailList is left empty.
        subDetailList.removeAllViews();
        if (detail.subDetails == null || detail.subDetails.isEmpty()) {
            return;
        }

        // Rows are added in list order, so they appear in the order of subDetails.
        for (PriceVO sub : detail.subDetails) {
            // Each row wraps its content, uses 12sp text in the gray colour and shows only the
            // PriceVO name.
            TextView subDetail = new TextView(subDetailList.getContext());
            subDetail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            subDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            subDetail.setTextColor(ErrorReporter.getContext().getResources().getColor(R.color.color_666666));
            subDetail.setText(sub.name);
            subDetailList.addView(subDetail);
        }
    }
}
