/*
 * Drives the weight-refund detail dialog list, where each row shows one WeightRefundGroup.
 * createViewHolder makes a RefundByWeightDetailView per row. That holder supplies its layout and a
 * RefundByWeightDialogInnerListRefundAdapter for its nested list. bindData fills the title and
 * subtitle from the group's food and hands the group's refund details to the nested list. Most
 * methods first check PatchProxy and, if a replacement exists, return its result instead of
 * running the body.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter.RefundByWeightBaseAdapter;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.WeightRefundGroup;
import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.wme.baseui.adapter.ViewHolderAdapter;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.CollectionUtil;

public final class RefundByWeightDetailDialogRefundAdapter extends RefundByWeightBaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8287233505711346388L);
    }

    @Override
    public final ItemView createViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27c80fa7eebb469d14cdfadccf681fbd", 4611686018427387904L)) {
            return (RefundByWeightDetailView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27c80fa7eebb469d14cdfadccf681fbd");
        }
        return new RefundByWeightDetailView(parent);
    }

    /**
     * Row holder for one refund group; its two TextViews are filled by the matching binding class
     * and then written in bindModel.
     */
    public static class RefundByWeightDetailView extends ItemViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.retail_text_title)
        public TextView mTextTitle;
        @BindView(R.id.retail_text_subtitle)
        public TextView mSubtitle;

        public RefundByWeightDetailView(ViewGroup parent) {
            Object[] objArr = {parent};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "622750e77f06381a02ac82452d810d10", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "622750e77f06381a02ac82452d810d10");
                return;
            }
            // Only keeps the parent in the inherited field; mTextTitle and mSubtitle are not set
            // here.
            this.parent = parent;
        }

        @Override
        public final int getLayoutId() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3201f47c60c0b587da706c2d8c108201", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3201f47c60c0b587da706c2d8c108201");
            }
            // Passes the row layout id through Paladin.trace and returns its result as the layout
            // id.
            return Paladin.trace(R.layout.retail_order_item_refund_weight_dialog);
        }

        @Override
        public final ViewHolderAdapter createAdapter() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "132be42c676022b199bd5e3a803a4aee", 4611686018427387904L)) {
                return (ViewHolderAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "132be42c676022b199bd5e3a803a4aee");
            }
            // Each call returns a new inner adapter, whose rows show one RetailWeightRefundDetail
            // each.
            return new RefundByWeightDialogInnerListRefundAdapter();
        }

        @Override
        public final void bindData(Object data) {
            // The cast throws ClassCastException if the item is not a WeightRefundGroup.
            bindModel((WeightRefundGroup) data);
        }

        private void bindModel(WeightRefundGroup model) {
            Object[] objArr = {model};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3988b8503b558d3155881db1cb0c0bfa", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3988b8503b558d3155881db1cb0c0bfa");
                return;
            }
            Food food = model.food;

            // Title is the food name, so model.food must be non-null here.
            mTextTitle.setText(food.food_name);
            // Subtitle arguments are the detail count and the refundable difference price as text.
            // For example, three details give 3, while a null or empty list gives 0 instead of
            // failing on size().
            mSubtitle.setText(getContext().getString(R.string.retail_order_refund_weight_dialog_subtitle,
                    CollectionUtil.isEmpty(model.refundDetails) ? 0 : model.refundDetails.size(),
                    String.valueOf(food.refundableDiffPrice)));

            // With a null list the inherited adapter is not given new items, so it keeps whatever
            // it held before.
            if (model.refundDetails != null) {
                adapter.setItems(model.refundDetails);
            }
        }
    }
}
