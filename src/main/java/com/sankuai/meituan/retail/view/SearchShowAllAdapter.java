/*
 * Renders the show-all toggle row of a search list as a single TextView whose text, colour, size
 * and end icon come from a SectionList. The row's selected flag picks between two states: when
 * true the row shows subtitle and the fold icon, otherwise title and the expand icon. The numeric
 * fields on SectionList optionally override the defaults: pageSize supplies a colour resource,
 * page a text size, and total with index a pair of icons. A zero in any of these keeps the layout
 * or default value. Each method first defers to a patch in changeQuickRedirect when PatchProxy
 * reports one.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.SectionList;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

public final class SearchShowAllAdapter extends BaseViewHolderAdapter {
    /**
     * Patch hook read by every method of the adapter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6079701332356125682L);
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final Object o, final int n) {
        // Both casts run before the patch check, so a holder of the wrong type or a
        // non-SectionList item throws ClassCastException before any patch can run.
        final TipViewHolder tipViewHolder = (TipViewHolder)viewHolder;
        final SectionList list = (SectionList)o;
        final Object[] array = { tipViewHolder, list, n };
        final ChangeQuickRedirect changeQuickRedirect = SearchShowAllAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "5600f9c2fb1e181cf7d914a6a35fc7c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "5600f9c2fb1e181cf7d914a6a35fc7c2");
            return;
        }
        // A null item leaves the row exactly as it was last bound; no field is reset.
        if (list == null) {
            return;
        }
        final boolean selected = list.selected;
        // pageSize is read as a colour resource id and resolved against the row's context. Zero
        // keeps whatever colour is already on the view.
        if (list.pageSize != 0) {
            tipViewHolder.tipView.setTextColor(ContextCompat.getColor(tipViewHolder.itemView.getContext(), list.pageSize));
        }
        // page is passed to setTextSize(float), which treats it as scaled pixels; zero leaves the
        // size unchanged.
        if (list.page != 0) {
            tipViewHolder.tipView.setTextSize((float)list.page);
        }
        String text;
        // The selected row shows subtitle and the unselected row shows title.
        if (selected) {
            text = list.subtitle;
        }
        else {
            text = list.title;
        }
        tipViewHolder.tipView.setText(text);
        // Custom icons apply only when both total and index are nonzero: index when selected,
        // total otherwise. Example: total = 5 with index = 0 skips this branch and uses the fold
        // or expand default.
        if (list.total != 0 && list.index != 0) {
            int n2;
            if (selected) {
                n2 = list.index;
            }
            else {
                n2 = list.total;
            }
            // The third argument of setCompoundDrawablesWithIntrinsicBounds is the right-hand
            // slot, so the icon sits after the text. The left, top and bottom slots are cleared.
            tipViewHolder.tipView.setCompoundDrawablesWithIntrinsicBounds(0, 0, n2, 0);
            return;
        }
        int n3;
        if (selected) {
            n3 = R.drawable.retail_product_search_fold;
        }
        else {
            n3 = R.drawable.retail_product_search_expand;
        }
        // Default icons: fold while selected, expand otherwise, with the id passed through
        // Paladin.trace.
        tipViewHolder.tipView.setCompoundDrawablesWithIntrinsicBounds(0, 0, Paladin.trace(n3), 0);
    }
    
    @Override
    public final int getLayout() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = SearchShowAllAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "e88fa508b06e47c3685fd8ec528ab2e3", 4611686018427387904L)) {
            return (int)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "e88fa508b06e47c3685fd8ec528ab2e3");
        }
        // The row layout must contain a TextView with id tv_tip, which TipViewHolder looks up.
        return Paladin.trace(R.layout.retail_product_search_show_all);
    }
    
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(final View view) {
        final Object[] array = { view };
        final ChangeQuickRedirect changeQuickRedirect = SearchShowAllAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "50d8d1f4d850d0cccf0f4080134dbccd", 4611686018427387904L)) {
            return (TipViewHolder)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "50d8d1f4d850d0cccf0f4080134dbccd");
        }
        // Wraps the already inflated row view; binding happens later in onBindViewHolder.
        return new TipViewHolder(view);
    }

    @NonNull
    private TipViewHolder createViewHolder(final View view) {
        final Object[] array = { view };
        final ChangeQuickRedirect changeQuickRedirect = SearchShowAllAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "50d8d1f4d850d0cccf0f4080134dbccd", 4611686018427387904L)) {
            return (TipViewHolder)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "50d8d1f4d850d0cccf0f4080134dbccd");
        }
        return new TipViewHolder(view);
    }

    /**
     * Applies the same steps as onBindViewHolder to an already typed holder and item, so no casts
     * are needed.
     */
    private void bindTipViewHolder(@NonNull final TipViewHolder tipViewHolder, final SectionList list, final int n) {
        final Object[] array = { tipViewHolder, list, n };
        final ChangeQuickRedirect changeQuickRedirect = SearchShowAllAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "5600f9c2fb1e181cf7d914a6a35fc7c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "5600f9c2fb1e181cf7d914a6a35fc7c2");
            return;
        }
        if (list == null) {
            return;
        }
        final boolean selected = list.selected;
        if (list.pageSize != 0) {
            tipViewHolder.tipView.setTextColor(ContextCompat.getColor(tipViewHolder.itemView.getContext(), list.pageSize));
        }
        if (list.page != 0) {
            tipViewHolder.tipView.setTextSize((float)list.page);
        }
        String text;
        if (selected) {
            text = list.subtitle;
        }
        else {
            text = list.title;
        }
        tipViewHolder.tipView.setText(text);
        // Example: selected = true, total = 7, index = 3 puts drawable 3 on the right; with
        // selected = false it puts drawable 7 there.
        if (list.total != 0 && list.index != 0) {
            int n2;
            if (selected) {
                n2 = list.index;
            }
            else {
                n2 = list.total;
            }
            tipViewHolder.tipView.setCompoundDrawablesWithIntrinsicBounds(0, 0, n2, 0);
            return;
        }
        int n3;
        if (selected) {
            n3 = R.drawable.retail_product_search_fold;
        }
        else {
            n3 = R.drawable.retail_product_search_expand;
        }
        // Neither custom id was usable, so the fold or expand default is shown according to
        // selected.
        tipViewHolder.tipView.setCompoundDrawablesWithIntrinsicBounds(0, 0, Paladin.trace(n3), 0);
    }
    
    /**
     * Holds the row's tip TextView so each bind reuses the lookup made at creation.
     */
    public static final class TipViewHolder extends RecyclerView.ViewHolder
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView tipView;
        
        public TipViewHolder(final View view) {
            super(view);
            // findViewById runs once per holder. A layout without tv_tip leaves tipView null, and
            // binding that row then throws.
            this.tipView = (TextView)view.findViewById(R.id.tv_tip);
        }
    }
}
