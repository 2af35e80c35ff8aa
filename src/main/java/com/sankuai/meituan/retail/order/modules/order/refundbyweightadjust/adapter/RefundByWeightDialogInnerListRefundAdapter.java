/*
 * Fills the nested list inside each refund-group row, one line per RetailWeightRefundDetail.
 * createViewHolder makes a RefundByWeightView, whose getView inflates the row and binds its text
 * views. bindViewHolder then passes the holder, position and detail through bindView to
 * bindDetail, which writes a one-based index and a weight-and-price description. getView must
 * therefore run before bindDetail, or the text views are still null.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.utils.NumberFormatUtils;
import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.wme.baseui.adapter.ViewHolderAdapter;
import com.sankuai.wme.orderapi.retail.RetailWeightRefundDetail;

public final class RefundByWeightDialogInnerListRefundAdapter extends ViewHolderAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1055752582642510302L);
    }

    @Override
    public final ItemView createViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "151b928f9551c14c13872f39a35cdec9", 4611686018427387904L)) {
            return (RefundByWeightView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "151b928f9551c14c13872f39a35cdec9");
        }
        return new RefundByWeightView(parent);
    }

    @Override
    public final void bindViewHolder(ItemView itemView, int position, Object model) {
        // Both casts throw ClassCastException if the adapter is given another holder or item type.
        bindView((RefundByWeightView) itemView, position, (RetailWeightRefundDetail) model);
    }

    /**
     * Implements ItemView directly and does its own inflation and binding in getView.
     */
    public static class RefundByWeightView implements ItemView {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ViewGroup parent;
        @BindView(R.id.retail_text_index)
        public TextView mTextIndex;
        @BindView(R.id.retail_text_description)
        public TextView mTextDescription;

        public RefundByWeightView(ViewGroup parent) {
            this.parent = parent;
        }

        @Override
        public View getView() {
            // attachToRoot is false, so the view gets the parent's layout params but is left for
            // the list to add.
            View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_order_item_refund_weight_dialog_inner),
                    parent,
                    false);
            // Binding fills mTextIndex and mTextDescription; each getView call inflates a fresh
            // view and rebinds the fields to it.
            ButterKnife.bind(this, view);
            return view;
        }

        private void bindDetail(RetailWeightRefundDetail model,
                                int position) {
            Object[] objArr = {model, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f836215a1bdcd88c41547a6b81303bc7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f836215a1bdcd88c41547a6b81303bc7");
                return;
            }
            // Index is shown one-based: position 0 displays "1" and position 4 displays "5".
            mTextIndex.setText(String.valueOf(position + 1));
            // Description arguments are the refund weight formatted by
            // NumberFormatUtils.formatDecimal and the refund price as returned by getRefundPrice.
            mTextDescription.setText(parent.getContext().getString(R.string.retail_order_refund_weight_dialog_refund_description, NumberFormatUtils.formatDecimal(model.getRefundWeight()), model.getRefundPrice()));
        }
    }

    private void bindView(RefundByWeightView holder, int position, RetailWeightRefundDetail model) {
        Object[] objArr = {holder, Integer.valueOf(position), model};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "391843b605a42f32651e8cdeff652844", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "391843b605a42f32651e8cdeff652844");
        } else {
            // Runs only when no patch replacement took the call.
            holder.bindDetail(model, position);
        }
    }
}
