/*
 * Supplies a footer row to a BaseViewHolderAdapter list: getLayout names
 * retail_im_strong_reminder_footer, onCreateViewHolder wraps the given view in a FooterViewHolder,
 * and binding writes nothing into the row, so it shows only what that layout holds.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.bean.PlaceholderBean;

public final class FooterAdapter extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keeps no view references, since nothing in the row is changed after creation.
     */
    static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    static {
        Paladin.record(2151927830481482653L);
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The layout id goes through Paladin.trace, and its result is what the base adapter
        // receives.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6d4a882f466f7d17e86c5cb815e4319", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6d4a882f466f7d17e86c5cb815e4319")).intValue() : Paladin.trace(R.layout.retail_im_strong_reminder_footer);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98adc7156e85d2ace7cf8bf7491b10bf", 4611686018427387904L) ? (FooterViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98adc7156e85d2ace7cf8bf7491b10bf") : new FooterViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // The casts throw ClassCastException when the holder is not a FooterViewHolder or the item
        // is not a PlaceholderBean; after them no guard runs and nothing is bound.
        FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
        PlaceholderBean placeholderBean = (PlaceholderBean) obj;
    }

    @NonNull
    private FooterViewHolder createFooterHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Builds the same holder as onCreateViewHolder under the same PatchProxy key.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98adc7156e85d2ace7cf8bf7491b10bf", 4611686018427387904L) ? (FooterViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98adc7156e85d2ace7cf8bf7491b10bf") : new FooterViewHolder(view);
    }

    private void bindFooter(@NonNull FooterViewHolder footerViewHolder, PlaceholderBean placeholderBean, int i) {
    }
}
