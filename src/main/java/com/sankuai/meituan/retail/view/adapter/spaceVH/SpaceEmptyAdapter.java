/*
 * Item type for the empty-file state row in a multi-type RecyclerView list. getLayout names the
 * empty-file layout, onCreateViewHolder wraps a given view in a SpaceEmptyViewHolder, and
 * onBindViewHolder casts its arguments and calls a bind step that sets nothing, so the row always
 * looks the same. Each helper consults PatchProxy first and falls back to its own body only when
 * no redirect is reported.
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
 * 空文件
 */
public final class SpaceEmptyAdapter extends BaseViewHolderAdapter {
    /**
     * Static hook for the PatchProxy checks in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Class-load registration with Paladin under a fixed id; runs once per class.
        Paladin.record(-2948756823263335354L);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object o, int position) {
        // Casts are unchecked; handing this adapter another holder or item type fails with
        // ClassCastException.
        bindViewHolder((SpaceEmptyViewHolder) holder, (MultiTypeAdapter2.Item) o, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public int getLayout() {
        // A reported redirect replaces the layout lookup, with its boxed Integer result unboxed on
        // return.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "645f5278be3c1186bd01da82c3528a38", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "645f5278be3c1186bd01da82c3528a38");
        }
        // Returns the empty-file layout id as passed through Paladin.trace.
        return Paladin.trace(R.layout.retail_im_group_space_file_empty_layout);
    }

    @NonNull
    private SpaceEmptyViewHolder createViewHolder(View view) {
        // The dispatched result is cast to SpaceEmptyViewHolder, so a redirect must produce that
        // type.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "24c856c8992d8a474788c2b3553f3f07", 4611686018427387904L)) {
            return (SpaceEmptyViewHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "24c856c8992d8a474788c2b3553f3f07");
        }
        return new SpaceEmptyViewHolder(view);
    }

    /**
     * No item data is shown for the empty state, so this bind step leaves the holder unchanged.
     */
    private void bindViewHolder(@NonNull SpaceEmptyViewHolder holder, MultiTypeAdapter2.Item item, int position) {
    }

    /**
     * Non-static inner holder tied to its adapter instance, with nothing beyond what
     * BaseViewHolder2 provides.
     */
    public final class SpaceEmptyViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SpaceEmptyViewHolder(View view) {
            super(view);
            // A reported redirect receives the outer adapter and view, and the constructor then
            // returns early.
            if (PatchProxy.isSupport(new Object[]{SpaceEmptyAdapter.this, view}, this, changeQuickRedirect, false, "e361d5c377b600324da4f3fb32acdd75", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SpaceEmptyAdapter.this, view}, this, changeQuickRedirect, false, "e361d5c377b600324da4f3fb32acdd75");
                return;
            }
        }
    }


}
