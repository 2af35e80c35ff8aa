/*
 * Item type for a divider row in a multi-type RecyclerView list. getLayout names the divider
 * layout resource, onCreateViewHolder wraps a given view in a SpaceDividerViewHolder, and
 * onBindViewHolder is called per position but binds nothing, so the row shows the layout as it is.
 * Each helper first offers the call to PatchProxy and runs its own body only when no redirect is
 * reported.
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
 * 分割线
 */
public final class SpaceDividerAdapter extends BaseViewHolderAdapter {
    /**
     * Static hook read by the PatchProxy checks below; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Records the class with Paladin once, at class load, under a fixed id.
        Paladin.record(-3253790945787807371L);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object o, int position) {
        // Unchecked casts: a holder from another adapter or an item that is not a
        // MultiTypeAdapter2.Item throws ClassCastException.
        bindViewHolder((SpaceDividerViewHolder) holder, (MultiTypeAdapter2.Item) o, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public int getLayout() {
        // On a redirect, the boxed Integer from the dispatch is unboxed and returned instead of
        // the layout below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9510dd08cbfb2e5f62d0afd38655b65b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9510dd08cbfb2e5f62d0afd38655b65b");
        }
        // The divider layout id is passed through Paladin.trace, and that call's result is what
        // getLayout returns.
        return Paladin.trace(R.layout.retail_im_group_space_divider_layout);
    }

    @NonNull
    private SpaceDividerViewHolder createViewHolder(View view) {
        // On a redirect, the dispatched object is cast to SpaceDividerViewHolder and returned, so
        // it must be of that type.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a235d1532adba15fe7b733b6f1cf0f7e", 4611686018427387904L)) {
            return (SpaceDividerViewHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a235d1532adba15fe7b733b6f1cf0f7e");
        }
        return new SpaceDividerViewHolder(view);
    }

    /**
     * Empty: a divider carries no per-item data, so nothing is set on the holder.
     */
    private void bindViewHolder(@NonNull SpaceDividerViewHolder holder, MultiTypeAdapter2.Item item, int position) {
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; it adds no fields to
     * BaseViewHolder2.
     */
    public final class SpaceDividerViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SpaceDividerViewHolder(View view) {
            super(view);
            // On a redirect, the adapter and view are dispatched and the constructor returns
            // early.
            if (PatchProxy.isSupport(new Object[]{SpaceDividerAdapter.this, view}, this, changeQuickRedirect, false, "1fc367c1d3a926398b4565b2f1b23b53", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SpaceDividerAdapter.this, view}, this, changeQuickRedirect, false, "1fc367c1d3a926398b4565b2f1b23b53");
                return;
            }
        }
    }


}
