/*
 * Shows a list of time options in a RecyclerView, one row per CancelTimeOption, each with a
 * formatted minute count and a check box. Through the BaseViewHolderAdapter overrides, getLayout
 * names the row layout, onCreateViewHolder builds a RestTimeViewHolder, and onBindViewHolder fills
 * it. The public selectedIndex field is the shared selection state. A row is checked when its
 * option's minutes equal that field, so after changing it, rows must be bound again for the change
 * to show.
 */
package com.sankuai.meituan.retail.card.footer.usecase;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.bean.CancelTimeOption;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

public final class RestTimeAdapter extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared with option.minutes, not with a row position, so it holds the minute count of the
     * chosen option; for example, 0 checks no row unless some option has 0 minutes.
     */
    public int selectedIndex;

    static {
        Paladin.record(1323612898511985903L);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // Both casts run before the patch check, so every item must be a CancelTimeOption and
        // every holder must come from onCreateViewHolder.
        RestTimeViewHolder viewHolder = (RestTimeViewHolder) holder;
        CancelTimeOption option = (CancelTimeOption) item;
        Object[] objArr = {viewHolder, option, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "424c4c03ac1b218a5d2feb73dfbc2da8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "424c4c03ac1b218a5d2feb73dfbc2da8");
            return;
        }
        // The format string takes one %d, filled with option.minutes; String.format without an
        // explicit locale formats the number in the default locale.
        viewHolder.nameText.setText(String.format("\u4f11\u606f%d\u5206\u949f", Integer.valueOf(option.minutes)));
        // The check state is set on every bind, checked or not, because a recycled row would
        // otherwise keep the state from its previous item.
        viewHolder.checkBox.setChecked(option.minutes == selectedIndex);
    }

    /**
     * Each holder looks up its CheckBox and TextView only once, in the RestTimeViewHolder
     * constructor.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0594913e04e25c3ae3230751f707224d", 4611686018427387904L)) {
            return (RestTimeViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0594913e04e25c3ae3230751f707224d");
        }
        return new RestTimeViewHolder(view);
    }

    /**
     * Neither accessor is public, so code outside this class reads and writes selectedIndex
     * directly.
     */
    private void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    private int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Same body and patch key as onCreateViewHolder, but it returns the concrete holder type.
     */
    @NonNull
    private RestTimeViewHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0594913e04e25c3ae3230751f707224d", 4611686018427387904L)) {
            return (RestTimeViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0594913e04e25c3ae3230751f707224d");
        }
        return new RestTimeViewHolder(view);
    }

    /**
     * Same body and patch key as onBindViewHolder, but it takes arguments that are already typed,
     * so no casts are needed.
     */
    @SuppressLint("DefaultLocale")
    private void bindViewHolder(@NonNull RestTimeViewHolder viewHolder, CancelTimeOption option, int position) {
        Object[] objArr = {viewHolder, option, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "424c4c03ac1b218a5d2feb73dfbc2da8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "424c4c03ac1b218a5d2feb73dfbc2da8");
            return;
        }
        viewHolder.nameText.setText(String.format("\u4f11\u606f%d\u5206\u949f", Integer.valueOf(option.minutes)));
        viewHolder.checkBox.setChecked(option.minutes == selectedIndex);
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d90351da16da3efac1caa9ade969d34", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d90351da16da3efac1caa9ade969d34");
        }
        // The row layout id is passed through Paladin.trace and returned; the layout must contain
        // the cb_check and tv_name views that RestTimeViewHolder looks up.
        return Paladin.trace(R.layout.retail_order_item_rest_time);
    }

    public static final class RestTimeViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CheckBox checkBox;
        public TextView nameText;

        public RestTimeViewHolder(View view) {
            super(view);
            // The views are found once per holder, so a bind only sets text and check state; an id
            // missing from the layout leaves the field null, and the next bind fails.
            this.checkBox = (CheckBox) view.findViewById(R.id.cb_check);
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
        }
    }

}
