/*
 * Supplies section header rows for the product sort list. getLayout names the header layout, and
 * onCreateViewHolder wraps the inflated view in a holder that finds its title TextView.
 * onBindViewHolder casts the bound data to MultiTypeAdapter2.Item and hands it to bindHolder. A
 * null item hides the row; otherwise the title comes from the item's data, which is shown only
 * when it is already a SpannableString.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;

public final class ProductSortSectionVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2678252049878041486L);
    }

    @Override
    public final int getLayout() {
        // When PatchProxy reports a redirect registered in changeQuickRedirect, the id it returns
        // is used instead of the header layout.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5df59cc5fd292543d18b66924b2a8781", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5df59cc5fd292543d18b66924b2a8781");
        }
        return Paladin.trace(R.layout.retail_product_sort_item_section);
    }

    @NonNull
    private ProductSortSectionHolder createHolder(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "bd6f11248d1bfc5d253b63bdc08b8132", 4611686018427387904L)) {
            return (ProductSortSectionHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "bd6f11248d1bfc5d253b63bdc08b8132");
        }
        return new ProductSortSectionHolder(itemView);
    }

    private void bindHolder(@NonNull ProductSortSectionHolder holder, MultiTypeAdapter2.Item item, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "a541d20fc02e5e901e899b12901277fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "a541d20fc02e5e901e899b12901277fb");
            return;
        }
        // Null is checked before getSpannableTitle, which reads item.data and would throw on a
        // null item. GONE removes the header's space but keeps its slot in the adapter. The else
        // branch must reset VISIBLE because a recycled holder may still be hidden from an earlier
        // null item.
        if (item == null) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.sectionText.setText(getSpannableTitle(item));
        }
    }

    private SpannableString getSpannableTitle(MultiTypeAdapter2.Item item) {
        // Styled text is passed through unchanged. Any other data, such as a plain String or null,
        // yields an empty title rather than an error, so a header built from a plain String shows
        // blank.
        return PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "15c514832d34feedba57bfd96e1d5739", 4611686018427387904L) ? (SpannableString) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "15c514832d34feedba57bfd96e1d5739") : item.data instanceof SpannableString ? ((SpannableString) item.data) : new SpannableString("");
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object data, int position) {
        bindHolder((ProductSortSectionHolder) viewHolder, (MultiTypeAdapter2.Item) data, position);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    /**
     * Inner rather than static, so each holder refers to the ProductSortSectionVB that created it,
     * which PatchProxy also receives.
     */
    public final class ProductSortSectionHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView sectionText;

        public ProductSortSectionHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{ProductSortSectionVB.this, itemView}, this, changeQuickRedirect, false, "a081d3bef010e327c03ad9976ee4cfd4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ProductSortSectionVB.this, itemView}, this, changeQuickRedirect, false, "a081d3bef010e327c03ad9976ee4cfd4");
                return;
            }
            sectionText = (TextView) itemView.findViewById(R.id.sectionText);
        }
    }
}
