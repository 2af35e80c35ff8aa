/*
 * Provides a header row for a RecyclerView built from the retail_product_audit_list_head layout,
 * with DefaultBean as its item type. onCreateViewHolder wraps the given View in a HeadViewHolder.
 * onBindViewHolder casts its arguments and calls bindItem, which sets nothing. getLayout names the
 * layout. Methods that open with a PatchProxy check route the call through
 * PatchProxy.accessDispatch when the static redirect supports it, and skip their own body.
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
import com.sankuai.meituan.retail.domain.bean.DefaultBean;

public final class ProductAuditHeadAdapter extends BaseViewHolderAdapter {
    /**
     * Redirect read by each PatchProxy check in this class; while unsupported, every method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5162905339505685081L);
    }

    @NonNull
    private HeadViewHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f5e6de917a177abce4eee5cecf14551", 4611686018427387904L)) {
            return (HeadViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f5e6de917a177abce4eee5cecf14551");
        }
        return new HeadViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // The item must be a DefaultBean and the holder a HeadViewHolder, otherwise these casts
        // throw ClassCastException.
        bindItem((HeadViewHolder) viewHolder, (DefaultBean) obj, i);
    }

    /**
     * Binding sets nothing, so the header shows its view exactly as created for any item or
     * position.
     */
    private void bindItem(@NonNull HeadViewHolder headViewHolder, DefaultBean defaultBean, int i) {
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Uses the same dispatch key string as createViewHolder.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f5e6de917a177abce4eee5cecf14551", 4611686018427387904L)) {
            return (HeadViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f5e6de917a177abce4eee5cecf14551");
        }
        return new HeadViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1bb9013e0d246dad4c1eb86108470edb", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1bb9013e0d246dad4c1eb86108470edb")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_audit_list_head);
    }

    /**
     * Wraps the header view without caching children, since no per-item content is filled in.
     */
    static final class HeadViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public HeadViewHolder(View view) {
            super(view);
        }
    }
}
