/*
 * Shows each food of a weight-based refund as a row with its name and a subtitle, and passes that
 * food's per-weight refund entries to the row's nested list. createViewHolder makes one
 * RefundByWeightDetailView per row, getLayoutId names the row layout, and bindData fills the row
 * from a Food. The view fields are marked for binding to ids in that layout.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.CollectionUtil;

public final class RefundByWeightDetailDialogAdapter extends RefundByWeightBaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6444752952645466226L);
    }

    /**
     * Row holder for one Food. bindData writes to mTextTitle and mSubtitle, which stay null until
     * the ViewBinding constructor has bound them to the row layout.
     */
    public static class RefundByWeightDetailView extends ItemViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.retail_text_title)
        public TextView mTextTitle;
        @BindView(R.id.retail_text_subtitle)
        public TextView mSubtitle;

        public RefundByWeightDetailView(ViewGroup parent) {
            // When a patch is registered, it replaces this constructor and parent is not stored.
            if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "f9df4ab940290ea37ef9a05f4a19a13f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "f9df4ab940290ea37ef9a05f4a19a13f");
                return;
            }

            this.parent = parent;
        }

        /**
         * Returns the row layout passed through Paladin.trace; a registered patch may return its
         * own id instead.
         */
        @Override
        public final int getLayoutId() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e94bc627df3c12790812bcdc43d3cf0", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e94bc627df3c12790812bcdc43d3cf0")).intValue();
            }

            return Paladin.trace(R.layout.retail_order_item_refund_weight_dialog);
        }

        @Override
        public final void bindData(Object object) {
            // The cast runs before the patch check, so an item that is not a Food throws
            // ClassCastException here even when a patch exists.
            Food food = (Food) object;
            if (PatchProxy.isSupport(new Object[]{food}, this, changeQuickRedirect, false, "0783e2608942852abb2fd42d63d1e63d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{food}, this, changeQuickRedirect, false, "0783e2608942852abb2fd42d63d1e63d");
                return;
            }
            mTextTitle.setText(food.food_name);
            // typeNum counts the refund entries and stays 0 when priceDiffDetail is null or empty.
            // For example, three entries and a refundable amount of 4.5 fill the subtitle format
            // with 3 and the text "4.5".
            int typeNum = 0;
            if (!CollectionUtil.isEmpty(food.priceDiffDetail)) {
                typeNum = food.priceDiffDetail.size();
            }
            String string = getContext().getString(
                    R.string.retail_order_refund_weight_dialog_subtitle,
                    typeNum,
                    String.valueOf(food.refundableDiffPrice)
            );
            mSubtitle.setText(string);

            // Hand the per-weight refund entries to the nested detail list
            if (food.priceDiffDetail != null) {
                adapter.setItems(food.priceDiffDetail);
            }
        }
    }

    /**
     * viewType is ignored: every row of this adapter uses the same holder, built around the parent
     * it will be inflated into.
     */
    @Override
    public final ItemView createViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ba1fa56920c33a125bdd0709316ec0f8", 4611686018427387904L)) {
            return (ItemView) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ba1fa56920c33a125bdd0709316ec0f8");
        }

        return new RefundByWeightDetailView(parent);
    }
}
