/*
 * Item view binder for a row in a list of CategoryInfo2 items that shows a fixed tip. getLayout
 * supplies the row layout, and onCreateViewHolder wraps a view in a ViewHolder whose tipTV the
 * generated binding class fills. onBindViewHolder casts its arguments and forwards to an empty
 * bind, since the row content needs no per-item data.
 */
package com.sankuai.meituan.retail.category.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.category.domain.bean.CategoryInfo2;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;

public final class TopTipVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3452302609412674865L);
    }

    /**
     * Casts without checks: a holder from another binder or an item that is not CategoryInfo2
     * throws ClassCastException before bind runs.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        bind((ViewHolder) viewHolder, (CategoryInfo2) obj, i);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a redirect, wraps the given view in a new ViewHolder; tipTV is filled by
        // TopTipVB$ViewHolder_ViewBinding, not here.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f87ab858832ad5f5baa15cd1a27c6f3", 4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9f87ab858832ad5f5baa15cd1a27c6f3") : new ViewHolder(view);
    }

    // The tip text is static, so binding has nothing to do.
    private void bind(@NonNull ViewHolder viewHolder, CategoryInfo2 categoryInfo2, int i) {
    }

    /**
     * Builds the same ViewHolder as onCreateViewHolder, checking the same PatchProxy key.
     */
    @NonNull
    private ViewHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f87ab858832ad5f5baa15cd1a27c6f3", 4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9f87ab858832ad5f5baa15cd1a27c6f3") : new ViewHolder(view);
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns the top-tip item layout id via Paladin.trace unless a redirect supplies it.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67bf520e1f5b8d72af8c7aa57d1c83ef", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67bf520e1f5b8d72af8c7aa57d1c83ef")).intValue() : Paladin.trace(R.layout.retail_item_top_tip);
    }

    /**
     * Holds the tip label; its constructor only passes the view on to BaseViewHolder2.
     */
    static class ViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Filled by TopTipVB$ViewHolder_ViewBinding and set back to null by its unbind.
         */
        @BindView(2131496733)
        public TextView tipTV;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
