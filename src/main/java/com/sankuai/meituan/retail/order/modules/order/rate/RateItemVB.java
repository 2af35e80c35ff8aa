/*
 * Binds RateItem entries to rows of a RecyclerView, as one view type of a multi-type adapter.
 * getLayout names the row layout, onCreateViewHolder wraps the row view in VH, and
 * onBindViewHolder copies the item's title and value into the two text views. Each method first
 * checks PatchProxy for a replacement and, when one exists, uses it instead of the body.
 */
package com.sankuai.meituan.retail.order.modules.order.rate;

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
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;

public final class RateItemVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holder for one row. Its two fields are set by RateItemVB$VH_ViewBinding and are null before
     * binding and after unbind.
     */
    public static class VH extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131430753)
        public TextView nameTV;
        @BindView(2131430982)
        public TextView valueTv;

        public VH(View view) {
            super(view);
        }
    }

    static {
        Paladin.record(-3828938456345852202L);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // The holder and item arrive as general types and are cast here, so only VH holders and
        // RateItem items may reach this view type.
        VH vh = (VH) viewHolder;
        RateItem rateItem = (RateItem) obj;
        Object[] objArr = new Object[]{vh, rateItem, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = RateItemVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b34b098d48a04d04dfb02ac24df71f78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b34b098d48a04d04dfb02ac24df71f78");
        } else if (rateItem != null) {
            vh.nameTV.setText(rateItem.title);
            vh.valueTv.setText(rateItem.value);
        }
    }

    @NonNull
    private VH buildViewHolder(View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = RateItemVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad6c45528779ff7c006725f8a8a4fd69", 4611686018427387904L)) {
            return (VH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad6c45528779ff7c006725f8a8a4fd69");
        }
        return new VH(view);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = RateItemVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad6c45528779ff7c006725f8a8a4fd69", 4611686018427387904L)) {
            return (VH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad6c45528779ff7c006725f8a8a4fd69");
        }
        // Only wraps the given row view; the text fields are looked up through the view binding,
        // not here.
        return new VH(view);
    }

    /**
     * Same body as onBindViewHolder, with the casts already done by the caller.
     */
    private void bindItem(@NonNull VH vh, RateItem rateItem, int i) {
        Object[] objArr = new Object[]{vh, rateItem, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = RateItemVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b34b098d48a04d04dfb02ac24df71f78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b34b098d48a04d04dfb02ac24df71f78");
        } else if (rateItem != null) {
            vh.nameTV.setText(rateItem.title);
            vh.valueTv.setText(rateItem.value);
        }
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RateItemVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "740c6bee7d46125014ef6dc40c6fde9b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "740c6bee7d46125014ef6dc40c6fde9b")).intValue();
        }
        // Row layout id, passed through Paladin.trace like the other layouts in this module.
        return Paladin.trace(R.layout.retail_order_item_rate_info);
    }
}
