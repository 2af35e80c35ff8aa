/*
 * Shows product rows through the delete-row binding inherited from ProductDeleteAdapter, but with
 * checkable cleared and the delete icon hidden on every bind. The constructor hands the select
 * callback to the parent before changing any state. onBindViewHolder casts the generic holder and
 * data and forwards them to bindItem, which lets the parent bind first and then hides the icon.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.callback.ProductItemSelectCallback;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;

public final class ProductItemAdapter extends ProductDeleteAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7560784778538705585L);
    }


    public ProductItemAdapter(@NonNull ProductItemSelectCallback productItemSelectCallback) {
        super(productItemSelectCallback);
        Object[] objArr = {productItemSelectCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb57b76c01f306eeb744c2620eda9a1c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb57b76c01f306eeb744c2620eda9a1c");
            return;
        }
        // Set after the parent constructor has run, so this value replaces whatever the parent
        // set; when PatchProxy redirects the call, the early return skips it.
        this.checkable = false;
    }

    @Override
    public final void bindItem(@NonNull DeleteViewHolder deleteViewHolder, ProductItemBean productItemBean, int i) {
        Object[] objArr = {deleteViewHolder, productItemBean, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e84e44195a7dfc5b7412eb10c5ea551", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e84e44195a7dfc5b7412eb10c5ea551");
            return;
        }
        super.bindItem(deleteViewHolder, productItemBean, i);
        // Runs after super.bindItem on every bind, including rebinds of recycled holders, so any
        // visibility the parent binding chose for the icon is overwritten.
        deleteViewHolder.deleteIcon.setVisibility(View.GONE);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // Unchecked casts: a holder or data object of another type throws ClassCastException here.
        bindItem((DeleteViewHolder) viewHolder, (ProductItemBean) obj, i);
    }
}
