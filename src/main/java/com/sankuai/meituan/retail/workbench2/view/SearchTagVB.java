/*
 * Adapts NamedCode items to rows that show one text label. getLayout supplies the row layout,
 * onCreateViewHolder wraps each row view in a VH whose searchTV is filled from the row's
 * tv_keyword_pre view by SearchTagVB$VH_ViewBinding, and onBindViewHolder writes the item's name
 * into that view. The adapter itself keeps no per-item state.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.workbench2.model.NamedCode;

/**
 * 搜索结果列表中，每个结果的样式适配器
 */
public final class SearchTagVB extends BaseViewHolderAdapter<NamedCode, SearchTagVB.VH> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-841236790880005722L);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH viewHolder, NamedCode namedCode, int position) {
        Object[] objArr = {viewHolder, namedCode, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = SearchTagVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cfdb2f51ca0cb625fda1beee20b8b7cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cfdb2f51ca0cb625fda1beee20b8b7cd");
            return;
        }
        // A null item leaves the holder's text unchanged, so a reused holder keeps the label it
        // last showed.
        if (namedCode != null) {
            viewHolder.searchTV.setText(namedCode.name);
        }
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(View itemView) {
        Object[] objArr = {itemView};
        ChangeQuickRedirect changeQuickRedirect = SearchTagVB.changeQuickRedirect;
        // Unless the call is redirected, each call makes a new VH around the given view.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6bac9bff4da83cb8daed4008e2ac022d", 4611686018427387904L) ? (VH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6bac9bff4da83cb8daed4008e2ac022d") : new VH(itemView);
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SearchTagVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1499ec08b0e9eb4a91b1d621611d247e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1499ec08b0e9eb4a91b1d621611d247e")).intValue();
        }
        // The binding for VH expects this layout to contain a TextView with id tv_keyword_pre.
        return Paladin.trace(R.layout.retail_order_item_search_tag);
    }

    /**
     * ViewHolder
     */
    public static class VH extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Filled by SearchTagVB$VH_ViewBinding from the tv_keyword_pre view, and set back to null
         * by that binding's unbind.
         */
        @BindView(R.id.tv_keyword_pre)
        public TextView searchTV;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
