/*
 * Binds FooterItem rows into a single TextView that shows each item's text field.
 * onCreateViewHolder wraps an item view in SearchMoreViewHolder, which finds the TextView once,
 * and onBindViewHolder writes footerItem.text into it. getLayout names the row layout. Each method
 * first checks PatchProxy; when a redirect applies, it returns the dispatched result instead of
 * running its own body.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItem;

public final class SearchMoreAdapter extends BaseViewHolderAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5882910112413444435L);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object item, int position) {
        // The casts need a holder made by onCreateViewHolder and a FooterItem item; a null item
        // passes the cast but fails when its text is read.
        SearchMoreViewHolder holder = (SearchMoreViewHolder) viewHolder;
        FooterItem footerItem = (FooterItem) item;
        Object[] objArr = {holder, footerItem, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect applies, the text is not set here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b580842ee9dc183503288756f25c963", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b580842ee9dc183503288756f25c963");
        } else {
            holder.textView.setText(footerItem.text);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns the redirected holder if one applies; otherwise it wraps the view.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "958e6425bd134a652fe8754e24cddb2a", 4611686018427387904L)
                ? (SearchMoreViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "958e6425bd134a652fe8754e24cddb2a")
                : new SearchMoreViewHolder(view);
    }

    @NonNull
    private SearchMoreViewHolder newHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "958e6425bd134a652fe8754e24cddb2a", 4611686018427387904L)) {
            return (SearchMoreViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "958e6425bd134a652fe8754e24cddb2a");
        }
        return new SearchMoreViewHolder(view);
    }

    /**
     * Repeats onBindViewHolder's binding with typed parameters and the same redirect key.
     */
    private void bindItem(@NonNull SearchMoreViewHolder holder, FooterItem footerItem, int position) {
        Object[] objArr = {holder, footerItem, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b580842ee9dc183503288756f25c963", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b580842ee9dc183503288756f25c963");
            return;
        }
        holder.textView.setText(footerItem.text);
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d357d07af980b0648f754b0d2512a1d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d357d07af980b0648f754b0d2512a1d")).intValue();
        }
        // Passes the row layout id through Paladin.trace before returning it.
        return Paladin.trace(R.layout.retail_product_search_more_item);
    }

    public static final class SearchMoreViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView textView;

        public SearchMoreViewHolder(View view) {
            super(view);
            // Found once per holder, so each bind only sets text.
            this.textView = (TextView) view.findViewById(R.id.retail_product_search_more);
        }
    }
}
