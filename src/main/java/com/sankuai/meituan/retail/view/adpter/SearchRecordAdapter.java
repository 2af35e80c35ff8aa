/*
 * Shows each SearchRecordItemBean as a tappable row whose text is the bean's record field. The
 * holder caches the tv_record_name TextView. bindItem installs a click handler that passes both
 * the tapped view and the bean to the adapter's click listener through onTagClick, then sets the
 * text. getLayout names the retail_adapter_search_record layout. Methods that open with a
 * PatchProxy check let the static redirect take the call when it supports it, skipping the rest of
 * the body.
 */
package com.sankuai.meituan.retail.view.adpter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.bean.SearchRecordItemBean;

public final class SearchRecordAdapter extends BaseViewHolderAdapter {
    /**
     * Redirect read by each PatchProxy.isSupport check below; while unsupported, every method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static final class SearchRecordViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Looked up once per holder, so rebinding a recycled row only has to set text.
         */
        public TextView recordName;

        public SearchRecordViewHolder(View view) {
            super(view);
            this.recordName = (TextView) view.findViewById(R.id.tv_record_name);
        }
    }

    static {
        Paladin.record(6537019180575131901L);
    }

    @NonNull
    private SearchRecordViewHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edaad34afc99bc2fede0b97e32e4b7e8", 4611686018427387904L)) {
            return (SearchRecordViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edaad34afc99bc2fede0b97e32e4b7e8");
        }
        return new SearchRecordViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // The item must be a SearchRecordItemBean and the holder a SearchRecordViewHolder,
        // otherwise these casts throw ClassCastException.
        bindItem((SearchRecordViewHolder) viewHolder, (SearchRecordItemBean) obj, i);
    }

    /**
     * The bean is final because the click handler below captures it.
     */
    private void bindItem(@NonNull SearchRecordViewHolder searchRecordViewHolder, final SearchRecordItemBean searchRecordItemBean, int i) {
        Object[] objArr = {searchRecordViewHolder, searchRecordItemBean, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6cf28649a5e9f709f1e82c744522b214", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6cf28649a5e9f709f1e82c744522b214");
            return;
        }
        // A new listener is set on every bind, so a recycled holder reports the bean it now shows,
        // not one from an earlier position. The adapter's listener is read at tap time, and a tap
        // with no listener set does nothing.
        searchRecordViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (SearchRecordAdapter.this.getClickListener() != null) {
                    SearchRecordAdapter.this.getClickListener().onTagClick(view, searchRecordItemBean);
                }
            }
        });
        // A null bean throws NullPointerException here when its record field is read.
        searchRecordViewHolder.recordName.setText(searchRecordItemBean.record);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edaad34afc99bc2fede0b97e32e4b7e8", 4611686018427387904L)) {
            return (SearchRecordViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edaad34afc99bc2fede0b97e32e4b7e8");
        }
        return new SearchRecordViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "621edca413d5d9f9be3b66eb56221ec3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "621edca413d5d9f9be3b66eb56221ec3")).intValue();
        }
        // The layout id goes through Paladin.trace, and its return value is what the base adapter
        // receives as the layout.
        return Paladin.trace(R.layout.retail_adapter_search_record);
    }
}
