/*
 * View holder for one refund record row. The constructor looks up each child view once and
 * configures the two nested lists, so a binder only needs to set text, visibility and list items
 * on the public fields. The picture list uses a three-column grid, and the product list gets a
 * multi-type adapter that renders refund food items.
 */
package com.sankuai.meituan.retail.card2.health;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.refundreturn.RefundFoodAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.wme.orderapi.bean.RefundInfo;

/**
 * 退单详情
 */
public final class RefundDetailViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ConstraintLayout contentLayout;
    public TextView cycleText;
    public Group moneyGroup;
    public TextView diffDetailText;
    public RecyclerView picList;
    public RecyclerView productList;
    public TextView priceRuleText;
    public Group productGroup;
    public TextView reasonText;
    public TextView timeText;
    public TextView titleText;
    public View viewPoint;
    public TextView moneyText;
    public View lineTop;
    public View lineBottom;

    static {
        Paladin.record(-6194884359156336744L);
    }

    /**
     * The lookups assume itemView was inflated from a layout containing these ids; a missing id
     * leaves that field null.
     */
    public RefundDetailViewHolder(final View itemView) {
        super(itemView);
        this.viewPoint = itemView.findViewById(R.id.view_point);
        this.titleText = (TextView)itemView.findViewById(R.id.tv_title);
        this.timeText = (TextView)itemView.findViewById(R.id.tv_time);
        this.priceRuleText = (TextView)itemView.findViewById(R.id.tv_price_rule);
        this.moneyGroup = (Group)itemView.findViewById(R.id.group_money);
        this.productGroup = (Group)itemView.findViewById(R.id.group_product);
        this.reasonText = (TextView)itemView.findViewById(R.id.tv_reason);
        this.picList = (RecyclerView)itemView.findViewById(R.id.rv_pic);
        this.moneyText = (TextView)itemView.findViewById(R.id.tv_money);
        // With three columns, five pictures, for example, fill one row of three and a second row
        // of two.
        this.picList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        this.picList.setHasFixedSize(true);
        // Nested scrolling is turned off, so this inner list does not take part in nested
        // scrolling with the container that holds the row.
        this.picList.setNestedScrollingEnabled(false);
        this.productList = (RecyclerView)itemView.findViewById(R.id.rv_product);
        this.productList.setHasFixedSize(true);
        this.productList.setNestedScrollingEnabled(false);
        final DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        // Items of class RefundFoodItemInfo are rendered by the RefundFoodAdapter registered on
        // this adapter instance.
        defaultMultiTypeAdapter.registerViewType(RefundInfo.RefundFoodItemInfo.class, new RefundFoodAdapter());
        this.productList.setAdapter(defaultMultiTypeAdapter);
        this.diffDetailText = (TextView)itemView.findViewById(R.id.tv_diff_refund_detail);
        this.contentLayout = (ConstraintLayout)itemView.findViewById(R.id.cl_content);
        this.lineTop = itemView.findViewById(R.id.view_line_top);
        this.lineBottom = itemView.findViewById(R.id.view_line_bottom);
        this.cycleText = (TextView)itemView.findViewById(R.id.tv_cycle);
    }
}
