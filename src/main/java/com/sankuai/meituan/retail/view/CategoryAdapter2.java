/*
 * Shows each StringBean's value as a text row and spaces every row after the first with a 16dp top
 * margin. getLayout gives the row layout, onCreateViewHolder wraps a view in a CategoryViewHolder
 * that holds its name TextView, and onBindViewHolder fills that holder. Each method first passes
 * its arguments to PatchProxy with the shared changeQuickRedirect. When isSupport accepts, the
 * method returns the result of accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.StringBean;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.wme.utils.DisplayUtil2;

public final class CategoryAdapter2 extends BaseViewHolderAdapter {
    /**
     * Shared by every instance and read afresh on each call, so setting it changes the dispatch
     * decision for all three methods at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object model, int position) {
        // Both casts throw ClassCastException if the holder was not made by onCreateViewHolder or
        // the model is not a StringBean.
        CategoryViewHolder typedViewHolder = (CategoryViewHolder) viewHolder;
        StringBean stringBean = (StringBean) model;
        Object[] objArr = {typedViewHolder, stringBean, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = CategoryAdapter2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5b04476e9bb4472005c0982c2a2e95a6", 4611686018427387904L)) {
            // The dispatched call replaces the whole bind, so the null check and the margin logic
            // below are skipped as well.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5b04476e9bb4472005c0982c2a2e95a6");
            return;
        }
        // On a null model the holder is left as it was, so a recycled row keeps its previous text
        // and margin.
        if (stringBean == null) {
            return;
        }
        typedViewHolder.nameText.setText(stringBean.value);
        // This uses the holder's adapter position, not the position argument. Any value other than
        // 0, including -1 when the holder is unbound, gets a 16dp top margin. The first item's
        // top margin is reset to 0.
        if (typedViewHolder.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) typedViewHolder.itemView.getLayoutParams();
            if (typedViewHolder.getAdapterPosition() != 0) {
                // setMargins also zeroes the left, right and bottom margins, while the first-row
                // branch changes only the top margin and keeps the others.
                params.setMargins(0, DisplayUtil2.dpToPx(16.0F), 0, 0);
            } else {
                params.topMargin = 0;
            }
            // Changing the params in place does not relayout the view by itself; requestLayout
            // makes a recycled, already laid-out row pick up the new margin.
            typedViewHolder.itemView.requestLayout();
        }
    }
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CategoryAdapter2.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1a24bb41e06021ec244d44cb0fc4305f", 4611686018427387904L) ? (CategoryViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1a24bb41e06021ec244d44cb0fc4305f") : new CategoryViewHolder(view);
    }
    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CategoryAdapter2.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4ba724aa5577ffd21a3f24c8d1bb156d", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4ba724aa5577ffd21a3f24c8d1bb156d")).intValue() : Paladin.trace(R.layout.retail_product_search_category);
    }
}
