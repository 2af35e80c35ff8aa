/*
 * Supplies the row layout, the view holder and the data binding for one logistics row in a
 * return-goods list. getLayout gives the layout to inflate, onCreateViewHolder wraps the inflated
 * view in an RGlLogisticsVH, and onBindViewHolder fills that holder from a RetailRGLogisticsVo.
 * Binding places the timeline point, shows the express company and number, and wires two buttons:
 * one opens the logistics query link and one copies the express number. getLayout, createHolder
 * and bindHolder each first let an installed patch replace their body.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.order.modules.order.model.RetailRGLogisticsVo;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderActionHelper;

public final class RetailRGLogisticsVB extends BaseViewHolderAdapter {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7281535665934504746L);
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is installed, it supplies the layout value and the return below is not
        // reached.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07f397cf8f4480703ed6a2a6f1355b63", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07f397cf8f4480703ed6a2a6f1355b63");
        }
        return Paladin.trace(R.layout.retail_order_rg_item_logistics);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return createHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // The casts assume this binder only receives holders it created and RetailRGLogisticsVo
        // items; any other type throws ClassCastException.
        bindHolder((RGlLogisticsVH) holder, (RetailRGLogisticsVo) item, position);
    }

    @NonNull
    private RGlLogisticsVH createHolder(View itemView) {
        Object[] objArr = {itemView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dec96609ae73cc410f56efe7844b80e5", 4611686018427387904L)) {
            return (RGlLogisticsVH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dec96609ae73cc410f56efe7844b80e5");
        }
        return new RGlLogisticsVH(itemView);
    }

    private void bindHolder(@NonNull RGlLogisticsVH holder, final RetailRGLogisticsVo vo, final int position) {
        Object[] objArr = {holder, vo, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6975b7de27bd560f9f1bee5237369741", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6975b7de27bd560f9f1bee5237369741");
            return;
        }
        // Passes both the holder's current layout position and the position handed in. How they
        // set the timeline point is decided by the method RGlLogisticsVH inherits from RGBaseVH.
        holder.updateTimelinePoint(holder.getLayoutPosition(), position);
        // The inherited bindData runs before the logistics-specific text and listeners are set.
        holder.bindData(vo);
        holder.mExpressCompanyTV.setText(vo.getExpressCompany());
        holder.mExpressNumberTV.setText(vo.getExpressNumber());
        // The listeners capture this vo, and each rebind replaces them, so a recycled row never
        // acts on a previous item's data.
        holder.mLookExpressTV.setOnClickListener((view) -> {
            // Creates a new OrderActionHelper per click and opens the item's logistics query URL
            // in the clicked view's context.
            new OrderActionHelper().showLogisticsInfo(view.getContext(), vo.getLogisticsQueryUrl());
        });
        holder.mCopyTV.setOnClickListener((view) -> {
            // Copies the same express number that is shown in mExpressNumberTV.
            new OrderActionHelper().copyExpressNo(view.getContext(), vo.getExpressNumber());
        });
    }

    /**
     * The four TextView fields are null until RetailRGLogisticsVB$RGlLogisticsVH_ViewBinding runs
     * for this holder, and its unbind nulls them again.
     */
    public static class RGlLogisticsVH extends RGBaseVH {
        public static ChangeQuickRedirect changeQuickRedirect;


        @BindView(R.id.retail_order_tv_price_value)                        //物流公司
        public TextView mExpressCompanyTV;


        @BindView(R.id.retail_order_rv_goods_value)                        //快递号
        public TextView mExpressNumberTV;


        @BindView(R.id.retail_order_tv_look_express)                        //查看物流
        public TextView mLookExpressTV;


        @BindView(R.id.retail_order_btn_copy)                        //复制
        public TextView mCopyTV;


        /**
         * Only hands the view to the base holder; the fields are filled by the binding class, not
         * here.
         */
        public RGlLogisticsVH(View itemView) {
            super(itemView);
        }
    }
}
