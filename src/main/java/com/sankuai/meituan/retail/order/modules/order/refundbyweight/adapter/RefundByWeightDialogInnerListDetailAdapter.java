/*
 * Lists the per-weight refund entries of one food, each as a row with its 1-based position and a
 * description of the refunded weight and price. createViewHolder makes a RefundByWeightView around
 * the parent. The holder's getView inflates the row and binds its text views, and bindViewHolder
 * then fills them from a RetailWeightRefundDetail. Binding therefore depends on getView having run
 * for that holder first.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter;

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

public final class RefundByWeightDialogInnerListDetailAdapter extends ViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3834139840845674958L);
    }

    /**
     * Row holder that keeps the container both as the parent for inflating and as the source of
     * the Context for strings.
     */
    public static class RefundByWeightView implements ItemView {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.retail_text_description)
        public TextView mTextDescription;
        @BindView(R.id.retail_text_index)
        public TextView mTextIndex;
        public ViewGroup container;

        public RefundByWeightView(ViewGroup container) {
            this.container = container;
        }


        @Override
        public View getView() {
            // Inflates with attachToRoot false so that the caller attaches the row, then binds the
            // annotated fields to it. Each call makes a new view and points the fields at that
            // view.
            View view = LayoutInflater.from(container.getContext()).inflate(Paladin.trace(R.layout.retail_order_item_refund_weight_dialog_inner), container, false);
            ButterKnife.bind(this, view);
            return view;
        }

        private void bindDetail(RetailWeightRefundDetail item, int position) {
            mTextIndex.setText(String.valueOf(position + 1));
            mTextDescription.setText(container.getContext().getString(R.string.retail_order_refund_weight_dialog_detail_description
                    , NumberFormatUtils.formatDecimal(item.getRefundWeight())
                    , NumberFormatUtils.formatAmount(item.getRefundPrice())));
        }
    }

    /**
     * viewType is ignored; every row uses the same holder type.
     */
    @Override
    public final ItemView createViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "c31fc0a6173887f0f4779f90d068925d", 4611686018427387904L)) {
            return (ItemView) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "c31fc0a6173887f0f4779f90d068925d");
        }

        return new RefundByWeightView(parent);
    }

    @Override
    public final void bindViewHolder(ItemView holder, int position, Object item) {
        // Both casts run before the patch check, so an item that is not a RetailWeightRefundDetail
        // fails here even when a patch is registered.
        RefundByWeightView view = (RefundByWeightView) holder;
        RetailWeightRefundDetail detail = (RetailWeightRefundDetail) item;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), detail}, this, changeQuickRedirect, false, "232f0cdf1bce5ee53031efef2dcdbbfd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), detail}, this, changeQuickRedirect, false, "232f0cdf1bce5ee53031efef2dcdbbfd");
            return;
        }
        // Positions are shown starting from 1: position 0 shows "1" and position 2 shows "3".
        view.mTextIndex.setText(String.valueOf(position + 1));
        // The weight goes through formatDecimal and the price through formatAmount, and both
        // results then fill the description format.
        view.mTextDescription.setText(view.container.getContext().getString(R.string.retail_order_refund_weight_dialog_detail_description
                , NumberFormatUtils.formatDecimal(detail.getRefundWeight())
                , NumberFormatUtils.formatAmount(detail.getRefundPrice())));
    }
}
