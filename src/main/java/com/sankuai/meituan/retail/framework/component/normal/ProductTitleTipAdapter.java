/*
 * Binds each String row of the product-title tip list into a single TextView. onCreateViewHolder
 * wraps an item view in TitleTipViewHolder, which finds the name TextView once, and
 * onBindViewHolder sets the row's string on it. getLayout names the item layout. Each method first
 * asks PatchProxy whether a redirect applies; if one does, it returns what accessDispatch gives
 * instead of running its own body.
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

/**
 * 商品标题编辑，标题提示
 */
public final class ProductTitleTipAdapter extends BaseViewHolderAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4660606917897852564L);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object item, int position) {
        // Both casts assume the holder came from onCreateViewHolder and the item is a String; any
        // other type throws ClassCastException before the redirect check.
        TitleTipViewHolder holder = (TitleTipViewHolder) viewHolder;
        String name = (String) item;
        Object[] objArr = {holder, name, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5905529bee9e56b3a9bd49b9be5e5b51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5905529bee9e56b3a9bd49b9be5e5b51");
        } else {
            // Rows built by ProductNameTipPopup end with a trailing space, which is shown as it
            // is.
            holder.nameView.setText(name);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns the redirected holder when a redirect applies; otherwise it wraps the given
        // view.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16108f55ae270f6096695d5e89a12959", 4611686018427387904L)
                ? (TitleTipViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16108f55ae270f6096695d5e89a12959")
                : new TitleTipViewHolder(view);
    }

    @NonNull
    private TitleTipViewHolder newHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16108f55ae270f6096695d5e89a12959", 4611686018427387904L)) {
            return (TitleTipViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16108f55ae270f6096695d5e89a12959");
        }
        return new TitleTipViewHolder(view);
    }

    /**
     * Does the same binding as onBindViewHolder under the same redirect key, with typed parameters
     * that need no casts.
     */
    private void bindItem(@NonNull TitleTipViewHolder holder, String name, int position) {
        Object[] objArr = {holder, name, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5905529bee9e56b3a9bd49b9be5e5b51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5905529bee9e56b3a9bd49b9be5e5b51");
            return;
        }
        holder.nameView.setText(name);
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd691d4203023ea1ca2497b53950558a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd691d4203023ea1ca2497b53950558a")).intValue();
        }
        // The layout id goes through Paladin.trace, as the popup's own inflate call does.
        return Paladin.trace(R.layout.retail_product_title_tip_name_item_new);
    }

    public static final class TitleTipViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView nameView;

        public TitleTipViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding only sets text.
            this.nameView = (TextView) view.findViewById(R.id.retail_product_title_tip_name);
        }
    }
}
