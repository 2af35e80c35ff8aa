/*
 * Builds the clear-search-record footer row for a RecyclerView from the
 * retail_footer_clear_search_record layout. Its item type is ClearSearchRecordModel, and the only
 * thing it binds is a click handler. The base adapter passes a ready View to onCreateViewHolder,
 * then calls onBindViewHolder, which casts its arguments and hands off to bindItem; getLayout
 * supplies the layout. Each method that opens with a PatchProxy check hands the call to
 * PatchProxy.accessDispatch when the static redirect supports it, returns that result and skips
 * its own body.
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
import com.sankuai.meituan.retail.domain.model.ClearSearchRecordModel;

public final class ClearSearchRecordAdapter extends BaseViewHolderAdapter {
    /**
     * Static redirect read by every PatchProxy.isSupport check in this class; while it reports no
     * support, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds only the row view and caches no child views, since the row has no per-item text to
     * fill.
     */
    static final class ClearSearchViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ClearSearchViewHolder(View view) {
            super(view);
        }
    }

    static {
        Paladin.record(7331753965990603464L);
    }

    @NonNull
    private ClearSearchViewHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Uses the same dispatch key string as onCreateViewHolder and returns the same kind of
        // holder.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f168325f4c06065f3e9816818e0f6134", 4611686018427387904L)) {
            return (ClearSearchViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f168325f4c06065f3e9816818e0f6134");
        }
        return new ClearSearchViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // Both casts are unchecked, so the item list must hold only ClearSearchRecordModel
        // instances and holders made by onCreateViewHolder; anything else throws
        // ClassCastException.
        bindItem((ClearSearchViewHolder) viewHolder, (ClearSearchRecordModel) obj, i);
    }

    private void bindItem(@NonNull ClearSearchViewHolder clearSearchViewHolder, ClearSearchRecordModel clearSearchRecordModel, int i) {
        Object[] objArr = {clearSearchViewHolder, clearSearchRecordModel, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ff0fa1dd00db7c873efda38cd3f414e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ff0fa1dd00db7c873efda38cd3f414e");
            return;
        }
        // The listener is set again on every bind, and it reads getClickListener when tapped, not
        // when bound. A listener attached to the adapter after binding therefore still gets the
        // click. Only the view is forwarded, not the model or the position.
        clearSearchViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When no listener is set, the tap is ignored instead of failing on null.
                if (ClearSearchRecordAdapter.this.getClickListener() != null) {
                    ClearSearchRecordAdapter.this.getClickListener().onClick(view);
                }
            }
        });
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f168325f4c06065f3e9816818e0f6134", 4611686018427387904L)) {
            return (ClearSearchViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f168325f4c06065f3e9816818e0f6134");
        }
        return new ClearSearchViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9674259c5365f5f35262855ac11e8e1", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9674259c5365f5f35262855ac11e8e1")).intValue();
        }
        // The layout resource id goes through Paladin.trace, and that call's return value is what
        // the base adapter receives as the layout.
        return Paladin.trace(R.layout.retail_footer_clear_search_record);
    }
}
