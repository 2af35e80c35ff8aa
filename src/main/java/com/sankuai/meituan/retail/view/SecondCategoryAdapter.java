/*
 * Shows a list of TagValue entries as second-level category rows in a RecyclerView and reports
 * taps to a SecondCategoryClickListener. The caller passes the list and the listener at
 * construction, and setTagValues swaps the list and redraws every row. Two flags drive each row:
 * hasExist greys the row out and removes its click handler, and for other rows hasChecked sets the
 * text's selected state and shows or hides the check arrow. FoodViewHolder holds the three row
 * views and ties the name's text color to a selector, so the states set during binding change its
 * color.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.SecondCategoryClickListener;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.List;

public final class SecondCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used only to obtain a LayoutInflater for new rows.
     */
    public Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked for a
     * position.
     */
    public List<TagValue> tagValues;
    public SecondCategoryClickListener listener;

    static {
        Paladin.record(-8746425400645762455L);
    }

    public SecondCategoryAdapter(Context context, List<TagValue> tagValues, SecondCategoryClickListener listener) {
        Object[] objArr = {context, tagValues, listener};
        ChangeQuickRedirect changeQuickRedirect = SecondCategoryAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f28360d3fc2324596dd3c9dfa153c13", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3f28360d3fc2324596dd3c9dfa153c13");
            return;
        }
        this.context = context;
        this.tagValues = tagValues;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToParent false applies the row's RecyclerView layout
        // params without adding the view, which RecyclerView does itself.
        final View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_shop_category_second_category_item), parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final TagValue tagValue = tagValues.get(position);
        final FoodViewHolder foodViewHolder = (FoodViewHolder) viewHolder;
        foodViewHolder.tvCategoryName.setText(tagValue.name);
        // 已存在的品类置灰，不可点击
        if (tagValue.hasExist) {
            // Both branches set every view state and the click listener because holders are
            // recycled. Clearing the listener here stops a handler left from an earlier clickable
            // row from firing on a greyed row.
            foodViewHolder.rlCategoryLayout.setSelected(false);
            foodViewHolder.tvCategoryName.setEnabled(false);
            foodViewHolder.tvCategoryName.setSelected(false);
            foodViewHolder.ivRightArrow.setVisibility(View.INVISIBLE);
            foodViewHolder.rlCategoryLayout.setOnClickListener(null);
        } else {
            foodViewHolder.rlCategoryLayout.setSelected(true);
            foodViewHolder.tvCategoryName.setEnabled(true);
            foodViewHolder.tvCategoryName.setSelected(tagValue.hasChecked);
            // Example: with hasExist false and hasChecked true, the layout is selected, the name
            // is enabled and selected, and the arrow is visible. With hasChecked false the arrow
            // is INVISIBLE, so it keeps its space in the row.
            foodViewHolder.ivRightArrow.setVisibility(tagValue.hasChecked ? View.VISIBLE : View.INVISIBLE);
            foodViewHolder.ivRightArrow.setImageResource(Paladin.trace(R.drawable.retail_ic_yellow_selected));

            foodViewHolder.rlCategoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition is read at click time, so the reported position
                        // follows later inserts or moves, unlike the position captured at bind;
                        // the flag passed is the entry's current hasChecked value.
                        listener.onSecondCategoryClick(viewHolder.getAdapterPosition(), tagValue, tagValue.hasChecked);
                    }
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        return tagValues == null ? 0 : tagValues.size();
    }

    private List<TagValue> getTagValues() {
        return tagValues;
    }

    public final void setTagValues(List<TagValue> tagValues) {
        this.tagValues = tagValues;
        // Every visible row is rebound, since no per-item change is computed.
        this.notifyDataSetChanged();
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131496872)
        public RelativeLayout rlCategoryLayout;
        @BindView(2131497875)
        public TextView tvCategoryName;
        @BindView(R.layout.retail_product_dynamic_property_item_layout)
        public ImageView ivRightArrow;

        public FoodViewHolder(View convertView) {
            super(convertView);
            Object[] objArr = {SecondCategoryAdapter.this, convertView};
            ChangeQuickRedirect changeQuickRedirect = FoodViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc6e0fee8b48335d6acb601aa9a1bc1a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc6e0fee8b48335d6acb601aa9a1bc1a");
                return;
            }
            ButterKnife.bind(this, convertView);
            // The selector is set once per holder; binding only toggles the enabled and selected
            // states, and the selector maps those to a text color.
            ColorStateList colorStateList = convertView.getResources().getColorStateList(R.color.retail_shop_category_item_text_color_selector);
            tvCategoryName.setTextColor(colorStateList);
        }
    }

}
