/*
 * Delegate for the rows of a bottom menu list, overriding three BaseViewHolderAdapter methods. It
 * supplies the row layout, wraps each item view in a ViewHolder with title and subtitle TextViews,
 * and renders a MenuItem2 into that holder. Text colors follow the item's disabled and highlighted
 * flags. The subtitle view is hidden when the item has no subtitle.
 */
package com.sankuai.meituan.retail.common.widget.popupwindow;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;

public final class BottomMenuVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6136169004560275231L);
    }

    /**
     * Builds the same ViewHolder as onCreateViewHolder, under the same patch key.
     */
    @NonNull
    private ViewHolder newViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f644826b7affad2cbd97cfa57c5be7e8", 4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f644826b7affad2cbd97cfa57c5be7e8") : new ViewHolder(view);
    }

    /**
     * Renders an item exactly as onBindViewHolder does, under the same patch key; a null item
     * leaves the row unchanged.
     */
    private void bindItem(@NonNull ViewHolder viewHolder, MenuItem2 menuItem2, int i) {
        int i2;
        Object[] objArr = {viewHolder, menuItem2, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "122d29ad5f664b36d520616b9380b83e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "122d29ad5f664b36d520616b9380b83e");
        } else if (menuItem2 != null) {
            int color = ContextCompat.getColor(viewHolder.titleTV.getContext(), menuItem2.disabled ? R.color.retail_common_button_disable_text : R.color.retail_common_button_enable_text);
            viewHolder.titleTV.setTextColor(color);
            viewHolder.subtitleTV.setTextColor(color);
            if (menuItem2.highlighted) {
                viewHolder.titleTV.setTextColor(ContextCompat.getColor(viewHolder.titleTV.getContext(), R.color.retail_common_button_red_text));
            }
            TextView textView = viewHolder.subtitleTV;
            if (TextUtils.isEmpty(menuItem2.subtitle)) {
                i2 = 8;
            } else {
                i2 = 0;
            }
            textView.setVisibility(i2);
            viewHolder.titleTV.setText(menuItem2.title);
            viewHolder.subtitleTV.setText(menuItem2.subtitle);
        }
    }

    /**
     * Returns whatever Paladin.trace yields for the bottom-menu row layout resource.
     */
    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6437ca406aceb54aea3f29a1b788b74e", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6437ca406aceb54aea3f29a1b788b74e")).intValue() : Paladin.trace(R.layout.retail_common_item_bottom_menu);
    }

    /**
     * Each call returns a new ViewHolder around the given item view.
     */
    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f644826b7affad2cbd97cfa57c5be7e8", 4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f644826b7affad2cbd97cfa57c5be7e8") : new ViewHolder(view);
    }

    /**
     * obj must be a MenuItem2 and viewHolder a BottomMenuVB.ViewHolder, or the casts throw
     * ClassCastException. A null obj passes the cast and skips rendering, so a reused row keeps
     * its previous content.
     */
    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        int i2;
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        MenuItem2 menuItem2 = (MenuItem2) obj;
        Object[] objArr = {viewHolder2, menuItem2, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "122d29ad5f664b36d520616b9380b83e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "122d29ad5f664b36d520616b9380b83e");
        } else if (menuItem2 != null) {
            // Both lines get the disable color when the item is disabled, and the enable color
            // otherwise.
            int color = ContextCompat.getColor(viewHolder2.titleTV.getContext(), menuItem2.disabled ? R.color.retail_common_button_disable_text : R.color.retail_common_button_enable_text);
            viewHolder2.titleTV.setTextColor(color);
            viewHolder2.subtitleTV.setTextColor(color);
            // Highlighting overrides only the title color, and it wins over disabled. For example,
            // disabled=true with highlighted=true gives a red title above a disable-colored
            // subtitle.
            if (menuItem2.highlighted) {
                viewHolder2.titleTV.setTextColor(ContextCompat.getColor(viewHolder2.titleTV.getContext(), R.color.retail_common_button_red_text));
            }
            TextView textView = viewHolder2.subtitleTV;
            // TextUtils.isEmpty treats null and "" alike, so both give 8 (GONE); any other text
            // gives 0 (VISIBLE).
            if (TextUtils.isEmpty(menuItem2.subtitle)) {
                i2 = 8;
            } else {
                i2 = 0;
            }
            textView.setVisibility(i2);
            viewHolder2.titleTV.setText(menuItem2.title);
            // The subtitle text is set even when its view is GONE; a null subtitle leaves it
            // showing empty text.
            viewHolder2.subtitleTV.setText(menuItem2.subtitle);
        }
    }

    /**
     * Holds one row's two TextViews. BottomMenuVB$ViewHolder_ViewBinding assigns them and its
     * unbind nulls them.
     */
    static class ViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_order_activity_cancel_logistics_reason)
        public TextView subtitleTV;
        @BindView(R.layout.retail_order_activity_details)
        public TextView titleTV;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
