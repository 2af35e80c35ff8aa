/*
 * Caches the views of one refund detail row so binding code can read public fields without
 * repeated lookups. The constructor finds every view once and sets up two nested lists: a
 * three-column picture grid and a product list. The product list's multi-type adapter renders
 * RefundInfo.RefundFoodItemInfo items with RefundFoodAdapter. No data is bound here; callers fill
 * the fields and feed the adapters afterwards.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;
import com.sankuai.wme.orderapi.bean.RefundInfo;

public final class RefundDetailViewHolder extends RecyclerView.ViewHolder {

    public View pointView;
    public View topLineView;
    public View bottomLineView;
    public TextView titleText;
    public TextView titleSuffixText;
    public TextView timeText;
    public TextView priceRuleText;
    /**
     * A ConstraintLayout Group applies one visibility to all the views it references, so the money
     * and product sections can each be shown or hidden as a unit.
     */
    public Group moneyGroup;
    public Group productGroup;
    public TextView reasonText;
    public RecyclerView picRecyclerView;
    public TextView moneyText;
    public BRooButton rejectButton;
    public BRooButton agreeButton;
    public RetailCustomCountDownView countDownView;
    public RecyclerView productRecyclerView;
    public TextView cycleText;
    public TextView contactText;
    public ConstraintLayout contentLayout;
    public TextView tipsText;
    public TextView diffRefundDetailText;

    public RefundDetailViewHolder(View v) {
        super(v);
        // The layout must contain rv_pic and rv_product, because both are dereferenced right after
        // lookup. A missing id elsewhere only leaves that field null.
        pointView = v.findViewById(R.id.view_point);
        titleText = v.findViewById(R.id.tv_title);
        titleSuffixText = v.findViewById(R.id.tv_title_suffix);
        timeText = v.findViewById(R.id.tv_time);
        priceRuleText = v.findViewById(R.id.tv_price_rule);
        moneyGroup = v.findViewById(R.id.group_money);
        productGroup = v.findViewById(R.id.group_product);
        reasonText = v.findViewById(R.id.tv_reason);
        picRecyclerView = v.findViewById(R.id.rv_pic);
        moneyText = v.findViewById(R.id.tv_money);
        // Three spans per row: for example, five pictures lay out as a row of three and a row of
        // two.
        picRecyclerView.setLayoutManager(new GridLayoutManager(v.getContext(), 3));
        // Fixed size lets the list skip relayout of itself when its items change. Disabling nested
        // scrolling leaves scrolling to the outer list, so the inner list does not scroll
        // separately.
        picRecyclerView.setHasFixedSize(true);
        picRecyclerView.setNestedScrollingEnabled(false);

        productRecyclerView = v.findViewById(R.id.rv_product);
        productRecyclerView.setHasFixedSize(true);
        productRecyclerView.setNestedScrollingEnabled(false);
        // Each holder gets its own adapter, and only RefundInfo.RefundFoodItemInfo has a view type
        // registered on it, so product items passed in must be of that class.
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        adapter.registerViewType(RefundInfo.RefundFoodItemInfo.class, new RefundFoodAdapter());
        productRecyclerView.setAdapter(adapter);

        rejectButton = v.findViewById(R.id.btn_reject);
        agreeButton = v.findViewById(R.id.btn_agree);
        countDownView = v.findViewById(R.id.tv_count_down);
        diffRefundDetailText = v.findViewById(R.id.tv_diff_refund_detail);
        contentLayout = v.findViewById(R.id.cl_content);
        topLineView = v.findViewById(R.id.view_line_top);
        bottomLineView = v.findViewById(R.id.view_line_bottom);
        cycleText = v.findViewById(R.id.tv_cycle);
        tipsText = v.findViewById(R.id.tv_tips_info_for_refund);
        contactText = v.findViewById(R.id.retail_gather_poi_contact);
    }
}
