/*
 * Item type for a file-title row in a multi-type RecyclerView list. getLayout names the title
 * layout, onCreateViewHolder wraps a given view in a SpaceTitleViewHolder, and onBindViewHolder
 * forwards to a bind step that sets nothing, so the title row shows only what its layout defines.
 * Every helper offers the call to PatchProxy before running its own body.
 */
package com.sankuai.meituan.retail.view.adapter.spaceVH;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;

/**
 * 文件标题
 */
public final class SpaceTitleAdapter extends BaseViewHolderAdapter {
    /**
     * Static hook consulted by the PatchProxy checks; not assigned anywhere in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers the class with Paladin once at class load, using a fixed id.
        Paladin.record(442772703451233944L);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object o, int position) {
        // Unchecked casts; any other holder or item type throws ClassCastException before binding.
        bindViewHolder((SpaceTitleViewHolder) holder, (MultiTypeAdapter2.Item) o, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public int getLayout() {
        // If a redirect is reported, its boxed Integer result is returned in place of the layout
        // below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02c37dd91e324fd20974b29a9bb68a98", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02c37dd91e324fd20974b29a9bb68a98");
        }
        // The title layout id goes through Paladin.trace, and that result is returned.
        return Paladin.trace(R.layout.retail_im_group_space_file_title_layout);
    }

    @NonNull
    private SpaceTitleViewHolder createViewHolder(View view) {
        // The dispatched object is cast to SpaceTitleViewHolder, so a redirect has to return one.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "826a43dacb8aa086648b984f91001356", 4611686018427387904L)) {
            return (SpaceTitleViewHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "826a43dacb8aa086648b984f91001356");
        }
        return new SpaceTitleViewHolder(view);
    }

    /**
     * No title text is set from the item here, so every title row renders the same.
     */
    private void bindViewHolder(@NonNull SpaceTitleViewHolder holder, MultiTypeAdapter2.Item item, int position) {
    }

    /**
     * Inner class holding a reference to its adapter; it declares no views of its own.
     */
    public final class SpaceTitleViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SpaceTitleViewHolder(View view) {
            super(view);
            // On a redirect, the outer adapter and view are dispatched and construction returns
            // early.
            if (PatchProxy.isSupport(new Object[]{SpaceTitleAdapter.this, view}, this, changeQuickRedirect, false, "fd7025dc3b10dff25d12d53de82ef121", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SpaceTitleAdapter.this, view}, this, changeQuickRedirect, false, "fd7025dc3b10dff25d12d53de82ef121");
                return;
            }
        }
    }


}
