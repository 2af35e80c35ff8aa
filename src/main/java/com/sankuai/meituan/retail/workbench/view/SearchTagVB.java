/*
 * Shows search-keyword tags in a list: it names the item layout, wraps each item view in a VH
 * holder and writes a SearchTagBean's text into that holder's text view. The holder's searchTV is
 * filled by SearchTagVB$VH_ViewBinding, so it must be bound before onBindViewHolder sets its text.
 * The private createViewHolder and bindItem repeat the bodies of onCreateViewHolder and
 * onBindViewHolder under the same patch keys.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.workbench.bean.SearchTagBean;

public final class SearchTagVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The result is cast to VH whether it comes from a patch or from new VH, so a patch must
        // return a VH.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2beb9b2ff655b97ae544f9a4dd8d508d", 4611686018427387904L) ? (VH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2beb9b2ff655b97ae544f9a4dd8d508d") : new VH(view);
    }

    static {
        com.meituan.android.paladin.b.a("deddcf992d475e81263a965c881ad9ff");
    }

    @NonNull
    private VH createViewHolder(View itemVew) {
        Object[] objArr = {itemVew};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2beb9b2ff655b97ae544f9a4dd8d508d", 4611686018427387904L)) {
            return (VH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2beb9b2ff655b97ae544f9a4dd8d508d");
        }
        return new VH(itemVew);
    }

    private void bindItem(@NonNull VH holder, SearchTagBean item, int position) {
        Object[] objArr = {holder, item, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6644ef5c846cef96e5bf48b2b0074230", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6644ef5c846cef96e5bf48b2b0074230");
        } else if (item != null) {
            holder.searchTV.setText(item.text);
        }
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e94708bfa2fcedf4202acc5a9bd11bc0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e94708bfa2fcedf4202acc5a9bd11bc0")).intValue();
        }
        return com.meituan.android.paladin.b.a(R.layout.retail_order_item_search_tag);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // The casts run before the patch check, so a holder that is not a VH or an item that is
        // not a SearchTagBean throws even when a patch exists. A null item casts without error.
        VH holder2 = (VH) holder;
        SearchTagBean item2 = (SearchTagBean) item;
        Object[] objArr = {holder2, item2, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6644ef5c846cef96e5bf48b2b0074230", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6644ef5c846cef96e5bf48b2b0074230");
        } else if (item2 != null) {
            holder2.searchTV.setText(item2.text);
        }
    }

    /**
     * Its searchTV is null until SearchTagVB$VH_ViewBinding binds it and again after unbind.
     */
    public static class VH extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131495333)
        public TextView searchTV;

        public VH(View view) {
            super(view);
        }
    }
}
