/*
 * Backs a ListView-style title popup, with each row showing a TitlePopupData as "title (count)". A
 * checked entry shows the select icon and orange text; an unchecked entry hides the icon and uses
 * dark gray text. setData copies the given list into the adapter's own list and redraws. Row views
 * are reused through convertView, with the ViewHolder kept in each view's tag.
 */
package com.sankuai.meituan.retail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.model.TitlePopupData;

import java.util.ArrayList;
import java.util.List;

public final class TitlePopUpAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2813863103627231676L);
    }

    /**
     * Owned by the adapter. setData copies entries into it, so later changes to the caller's list
     * do not show here.
     */
    public List<TitlePopupData> items = new ArrayList<>();
    public final LayoutInflater inflater;
    public TitlePopUpAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public final void setData(List<TitlePopupData> items) {
        Object[] objArr = {items};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5eb038c3a23f56ea6d7a3e20b01a8138", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5eb038c3a23f56ea6d7a3e20b01a8138");
            return;
        }
        // Null input is ignored and the current rows stay as they are.
        if (items == null) {
            return;
        }
        // items is public and can be reassigned, so it is rebuilt here if it was set to null.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        // An index at or past the end returns null instead of throwing.
        if (this.items != null && i < items.size()) {
            return this.items.get(i);
        }
        return null;
    }

    /**
     * A typed form of getItem with the same bounds rule.
     */
    public final TitlePopupData getData(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e6da8d786cc56c4b9a95fa79ac39416d", 4611686018427387904L)) {
            return (TitlePopupData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e6da8d786cc56c4b9a95fa79ac39416d");
        }
        if (this.items != null && i < items.size()) {
            return this.items.get(i);
        }
        return null;
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so ids do not stay with an entry after setData.
        return i;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            // A recycled view already carries its holder in its tag, which was set when it was
            // first inflated below.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(Paladin.trace(R.layout.retail_view_food_title_item), null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        TitlePopupData foodCategoryInfo = this.items.get(i);
        if (foodCategoryInfo == null) {
            // For a null entry the view is returned unchanged, so a recycled view keeps the
            // previous row's content.
            return convertView;
        }

        // Example: title "Drinks" with item count 5 gives "Drinks (5)". %d needs getItemCount to
        // return an integer value.
        viewHolder.mTvFoodTitleDesc.setText(String.format("%s (%d)", foodCategoryInfo.getTitle(), foodCategoryInfo.getItemCount()));

        if (foodCategoryInfo.isCheck) {
            viewHolder.mIvFoodSelect.setVisibility(View.VISIBLE);
            viewHolder.mTvFoodTitleDesc.setTextColor(Color.parseColor("#F89800"));
        } else {
            // INVISIBLE keeps the icon's space in the layout, so the text stays in the same place
            // whether or not the row is checked.
            viewHolder.mIvFoodSelect.setVisibility(View.INVISIBLE);
            viewHolder.mTvFoodTitleDesc.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.tv_food_title_desc)
        public TextView mTvFoodTitleDesc;
        @BindView(R.id.iv_food_select)
        public ImageView mIvFoodSelect;

        public ViewHolder(View view) {
            // Fills the two view fields through ButterKnife's binding for this holder.
            ButterKnife.bind(this, view);
        }

    }
}
