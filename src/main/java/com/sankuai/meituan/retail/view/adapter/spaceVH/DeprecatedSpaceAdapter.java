/*
 * Placeholder item type that keeps the BaseViewHolderAdapter contract in place but adds no content
 * of its own. The overrides hand off to private helpers, getLayout reports 0 rather than a layout
 * id, and the bind helper does nothing.
 */
package com.sankuai.meituan.retail.view.adapter.spaceVH;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;

/**
 * 占位文件
 */
@Deprecated
public final class DeprecatedSpaceAdapter extends BaseViewHolderAdapter {
    /**
     * Static hook handed to PatchProxy checks; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads, recording it with Paladin under a fixed id.
        Paladin.record(-721478797652953393L);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object o, int position) {
        // Both casts are unchecked, so a holder or item of another type throws ClassCastException
        // here.
        DeprecatedSpaceAdapter.this.bindViewHolder((DeprecatedSpaceAdapter.DeprecatedSpaceViewHolder) holder, (MultiTypeAdapter2.Item) o, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return DeprecatedSpaceAdapter.this.createViewHolder(view);
    }

    @Override
    public int getLayout() {
        // No layout resource is named for this type; the constant 0 is returned.
        return 0;
    }

    @NonNull
    private DeprecatedSpaceAdapter.DeprecatedSpaceViewHolder createViewHolder(View view) {
        return null;
    }

    /**
     * Empty, so binding leaves the holder's view exactly as it was created.
     */
    private void bindViewHolder(@NonNull DeprecatedSpaceAdapter.DeprecatedSpaceViewHolder holder, MultiTypeAdapter2.Item item, int position) {
    }

    /**
     * Non-static inner class, so each holder belongs to the adapter instance that built it, and
     * its private constructor keeps creation inside this file.
     */
    public final class DeprecatedSpaceViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DeprecatedSpaceViewHolder(View view) {
            super(view);
            // When PatchProxy reports a redirect, the outer adapter and view are dispatched and
            // the constructor returns early; no further setup follows in either case.
            if (PatchProxy.isSupport(new Object[]{DeprecatedSpaceAdapter.this, view}, this, changeQuickRedirect, false, "6c87efdd517ded08ca3e8081860170fb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{DeprecatedSpaceAdapter.this, view}, this, changeQuickRedirect, false, "6c87efdd517ded08ca3e8081860170fb");
                return;
            }
        }
    }


}
