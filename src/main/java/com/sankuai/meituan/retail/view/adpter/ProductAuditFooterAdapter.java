/*
 * Provides a footer row for a RecyclerView built from the retail_product_audit_list_footer layout,
 * with PlaceholderBean as its item type. onCreateViewHolder wraps the View it is given in a
 * FooterViewHolder. onBindViewHolder casts its arguments and calls bindItem, which sets nothing.
 * getLayout names the layout. Each method that opens with a PatchProxy check lets
 * PatchProxy.accessDispatch answer when the static redirect supports the call, and then skips its
 * own body.
 */
package com.sankuai.meituan.retail.view.adpter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.bean.PlaceholderBean;

public final class ProductAuditFooterAdapter extends BaseViewHolderAdapter {
    /**
     * Redirect consulted by each PatchProxy check below; while it does not support a call, the
     * method runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4924253820301477585L);
    }

    @NonNull
    private FooterViewHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b80bee181f85b7689eb4958dba38b69", 4611686018427387904L)) {
            return (FooterViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b80bee181f85b7689eb4958dba38b69");
        }
        return new FooterViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // The item must be a PlaceholderBean and the holder a FooterViewHolder, or these casts
        // throw ClassCastException.
        bindItem((FooterViewHolder) viewHolder, (PlaceholderBean) obj, i);
    }

    /**
     * Binding changes nothing, so the footer shows its view exactly as created, whatever the item
     * or position.
     */
    private void bindItem(@NonNull FooterViewHolder footerViewHolder, PlaceholderBean placeholderBean, int i) {
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Shares its dispatch key string with createViewHolder.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b80bee181f85b7689eb4958dba38b69", 4611686018427387904L)) {
            return (FooterViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b80bee181f85b7689eb4958dba38b69");
        }
        return new FooterViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "58229cbdee6660f5267412c7f06c78e7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "58229cbdee6660f5267412c7f06c78e7")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_audit_list_footer);
    }

    /**
     * Wraps the footer view without caching any child views, since nothing is filled in per item.
     */
    static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FooterViewHolder(View view) {
            super(view);
        }
    }
}
