/*
 * Holds the views of one goods row in a RecyclerView: basic info, shop category and spec sections,
 * the price, stock and weight attribute widgets, and the submit and cancel views. The constructor
 * fills the annotated fields through ButterKnife and then looks up the cancel view on its own. The
 * three setters each forward one setting to the price, stock and weight widgets, skipping any that
 * is null. Callers can therefore configure all three widgets in one call after construction.
 */
package com.sankuai.meituan.retail.view.vh;

import android.support.constraint.Barrier;
import android.support.constraint.Group;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.view.widget.GoodsAttrBasicView;
import com.sankuai.meituan.retail.view.widget.GoodsAttrPriceView;
import com.sankuai.meituan.retail.view.widget.GoodsAttrStockView;
import com.sankuai.meituan.retail.view.widget.GoodsAttrWeightView;

public class CompleteViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_group)
    public TextView tv_group;
    @BindView(R.id.ll_basic_info)
    public LinearLayout llBasicInfo;
    @BindView(R.id.iv_goods_pic)
    public ImageView ivGoodsPic;
    public TextView tvCancel;
    @BindView(R.id.tv_item_sp_tag)
    public TextView tvItemSpTag;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.iv_edit_name)
    public ImageView ivEditName;
    @BindView(R.id.iv_delete_item)
    public ImageView ivDeleteItem;
    @BindView(R.id.tv_basic_weight)
    public TextView tvBasicWeight;
    @BindView(R.id.tv_basic_spec)
    public TextView tvBasicSpec;
    @BindView(R.id.tv_basic_upc)
    public TextView tvBasicUpc;
    @BindView(R.id.v_divider_above_shop_category)
    public View vDividerAboveShopCategory;
    @BindView(R.id.tv_shop_category_label)
    public TextView tvShopCategoryLabel;
    @BindView(R.id.iv_shop_category_star)
    public ImageView ivShopCategoryStar;
    @BindView(R.id.tv_shop_category_content)
    public TextView tvShopCategoryContent;
    @BindView(R.id.iv_shop_category_right)
    public ImageView ivShopCategoryRight;
    @BindView(R.id.cl_shop_category)
    public View clShopCategory;
    @BindView(R.id.tv_shop_category_suggest_tips)
    public TextView tvShopCategorySuggestTips;
    @BindView(R.id.g_shop_category)
    public Group gShopCategory;
    @BindView(R.id.v_divider_above_spec)
    public View vDividerAboveSpec;
    @BindView(R.id.tv_spec_label)
    public TextView tvSpecLabel;
    @BindView(R.id.iv_spec_star)
    public ImageView ivSpecStar;
    @BindView(R.id.tv_spec_content)
    public TextView tvSpecContent;
    @BindView(R.id.iv_spec_right)
    public ImageView ivSpecRight;
    @BindView(R.id.ll_spec)
    public LinearLayout llSpec;
    @BindView(R.id.g_spec)
    public Group gSpec;
    @BindView(R.id.gav_price)
    public GoodsAttrPriceView priceView;
    @BindView(R.id.gav_stock)
    public GoodsAttrStockView stockView;
    @BindView(R.id.gav_weight)
    public GoodsAttrWeightView weigtView;
    @BindView(R.id.ll_multi_spec)
    public LinearLayout llMultiSpec;
    @BindView(R.id.b_spec_detail)
    public Barrier bSpecDetail;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    public CompleteViewHolder(View itemView) {
        super(itemView);
        // Fills every annotated field, as CompleteViewHolder_ViewBinding shows; a missing required
        // view makes this call throw, so the holder is never built half bound.
        ButterKnife.bind(this, itemView);
        tvCancel = itemView.findViewById(R.id.tv_cancel);
    }

    /**
     * Passes the same flag to all three attribute widgets so their focus-change checks are turned
     * on or off together.
     */
    public final void setFocusCheckEnabled(boolean enabled) {
        // The widget fields are set to null by the binding's unbind, so these checks keep the
        // setters from failing after that.
        if (priceView != null) {
            priceView.setNeedCheckFocusChange(enabled);
        }
        if (stockView != null) {
            stockView.setNeedCheckFocusChange(enabled);
        }
        if (weigtView != null) {
            weigtView.setNeedCheckFocusChange(enabled);
        }
    }

    /**
     * Hands the host activity to the price, weight and stock widgets, in that order, skipping any
     * widget that is null.
     */
    public final void setFragmentActivity(FragmentActivity activity) {
        if (priceView != null) {
            priceView.setFragmentActivity(activity);
        }
        if (weigtView != null) {
            weigtView.setFragmentActivity(activity);
        }
        if (stockView != null) {
            stockView.setFragmentActivity(activity);
        }
    }

    /**
     * Registers one callback on all three attribute widgets, so a single listener hears
     * empty-state changes from any of them.
     */
    public final void setEmptyStatusChangeCallback(GoodsAttrBasicView.EmptyStatusChangeCallback callback) {
        if (priceView != null) {
            priceView.setEmptyStatusChangeCallback(callback);
        }
        if (weigtView != null) {
            weigtView.setEmptyStatusChangeCallback(callback);
        }
        if (stockView != null) {
            stockView.setEmptyStatusChangeCallback(callback);
        }
    }

}
