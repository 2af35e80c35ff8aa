/*
 * Binds FooterItem values into rows of a bottom tip layout: getLayout supplies the layout id,
 * onCreateViewHolder wraps the inflated view in a FooterViewHolder that caches one TextView, and
 * onBindViewHolder copies the item's text into it. Each method first offers the call to PatchProxy
 * and returns its result instead when a redirect handles it.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

public final class FooterItemViewBinder extends BaseViewHolderAdapter<FooterItem, FooterItemViewBinder.FooterViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2311216990679845025L);
    }

    @Override
    public final int getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e59c278298647d3b7299ed55af2680e4", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e59c278298647d3b7299ed55af2680e4");
        } else {
            // Returns the value Paladin.trace gives for the bottom tip layout; FooterViewHolder
            // expects that layout to contain retail_tv_no_more_data.
            return Paladin.trace(R.layout.retail_common_bottom_tip);
        }
    }

    @Override
    @NonNull
    public final FooterViewHolder onCreateViewHolder(View itemView) {
        return PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false,
                "d3d5cdcc4b09f03e952abeebaea15e8c", 4611686018427387904L)
                ? (FooterViewHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "d3d5cdcc4b09f03e952abeebaea15e8c")
                : new FooterViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull FooterViewHolder viewHolder, FooterItem item, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, item, new Integer(position)}, this, changeQuickRedirect, false, "bf8587002b59c856d4e70d53a9827a56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, item, new Integer(position)}, this, changeQuickRedirect, false, "bf8587002b59c856d4e70d53a9827a56");
        } else {
            // A null item throws here; a null text leaves the TextView empty, since TextView
            // treats null text as an empty string.
            viewHolder.textView.setText(item.text);
        }
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView textView;

        public FooterViewHolder(View view) {
            super(view);
            // Null if the layout lacks retail_tv_no_more_data, which would make onBindViewHolder
            // throw.
            textView = (TextView) view.findViewById(R.id.retail_tv_no_more_data);
        }
    }
}
