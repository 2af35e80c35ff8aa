/*
 * Supplies the closing footer row of the product sort list. getLayout names the footer layout, and
 * onCreateViewHolder wraps the inflated view in a holder that looks up no child views.
 * onBindViewHolder routes through bindHolder, which writes nothing, so the row shows the layout
 * exactly as inflated.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;

public final class ProductSortFooterVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4732976856241030838L);
    }

    @Override
    public final int getLayout() {
        // If PatchProxy reports a redirect registered in changeQuickRedirect, its result replaces
        // the layout id below. That result is unboxed from Integer, so a null result would throw
        // NullPointerException.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95b9aa767a0f514d19142c5cafb816f5", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95b9aa767a0f514d19142c5cafb816f5");
        }
        return Paladin.trace(R.layout.retail_product_sort_item_footer);
    }

    @NonNull
    private ProductSortFooterHolder createHolder(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "20999208db243ac409196ced0474f7d8", 4611686018427387904L)) {
            return (ProductSortFooterHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "20999208db243ac409196ced0474f7d8");
        }
        return new ProductSortFooterHolder(itemView);
    }

    private void bindHolder(@NonNull ProductSortFooterHolder holder, MultiTypeAdapter2.Item data, int position) {

    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object data, int position) {
        // The casts throw ClassCastException if the holder came from another adapter class or the
        // data is neither null nor a MultiTypeAdapter2.Item.
        bindHolder((ProductSortFooterHolder) viewHolder, (MultiTypeAdapter2.Item) data, position);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the ProductSortFooterVB that
     * created it, and that reference is also passed to PatchProxy.
     */
    public final class ProductSortFooterHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ProductSortFooterHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{ProductSortFooterVB.this, itemView}, this, changeQuickRedirect, false, "f7288b15170a6f8017633ebd3cb99f3a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ProductSortFooterVB.this, itemView}, this, changeQuickRedirect, false, "f7288b15170a6f8017633ebd3cb99f3a");
                return;
            }
        }
    }
}
