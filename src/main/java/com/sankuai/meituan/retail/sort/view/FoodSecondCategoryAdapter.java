/*
 * Shows a list of TagValue entries as one text row each, marks the selected entry in yellow with a
 * selected icon, and forwards row taps to an OnCategoryClickListener. setValues replaces the list,
 * with null becoming empty, picks the first non-null entry when nothing is selected, and then
 * redraws. selectValue changes the selection only if the list holds an entry with the same id.
 * Binding compares each row's id with selectedValue.id, so a selection must exist before rows of a
 * non-empty list are bound. A tap does not change the selection here; the listener decides whether
 * to call selectValue.
 */
package com.sankuai.meituan.retail.sort.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.ArrayList;

public class FoodSecondCategoryAdapter extends RecyclerView.Adapter<FoodSecondCategoryAdapter.FoodCategoryViewHolder> {

    public static final String TAG = FoodSecondCategoryAdapter.class.getSimpleName();

    static {
        Paladin.record(-5200726286590101150L);
    }

    public Context context;
    public ArrayList<TagValue> values;
    /**
     * Matched to rows by id only, so it may be a different object from the list entry with that
     * id; this class never resets it to null.
     */
    public TagValue selectedValue;
    public OnCategoryClickListener listener;

    public FoodSecondCategoryAdapter(Context context, ArrayList<TagValue> values) {
        this.context = context;
        // No selection is chosen here, so selectedValue stays null until setValues or selectValue
        // runs.
        this.values = values != null ? values : new ArrayList<>();
    }

    private ArrayList<TagValue> getValues() {
        return this.values == null ? new ArrayList<>() : this.values;
    }

    public final void setValues(ArrayList<TagValue> values) {
        this.values = values != null ? values : new ArrayList<>();
        // Only an empty selection gets filled, so one carried over from the old list is kept. With
        // an old selection of id 5 and new ids 1 and 2, no row is drawn as selected.
        ensureSelection();
        notifyDataSetChanged();
    }

    public final void selectValue(TagValue selectedValue) {
        // With ids 3 and 7, selecting an entry of id 7 stores that argument; id 9 or null leaves
        // the selection as it was, though the list still redraws.
        for (TagValue item : values) {
            if (item != null && selectedValue != null && item.id == selectedValue.id) {
                this.selectedValue = selectedValue;
                break;
            }
        }
        notifyDataSetChanged();
    }

    // Selects the first item when nothing is selected yet.
    private void ensureSelection() {
        ArrayList<TagValue> items = this.values;
        if (items == null) {
            return;
        }

        // On an empty list the selection stays null. Null items are passed over.
        if (this.selectedValue == null && !items.isEmpty()) {
            for (TagValue item : items) {
                if (item != null) {
                    this.selectedValue = item;
                    break;
                }
            }
        }
    }

    public final void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public FoodCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FoodCategoryViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    private FoodCategoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(
                Paladin.trace(R.layout.retail_item_food_category_second), parent, false);
        return new FoodCategoryViewHolder(itemView);
    }

    private void bindHolder(FoodCategoryViewHolder holder, int position) {
        bindItem(holder, values.get(position), position);
    }

    private void bindItem(FoodCategoryViewHolder holder, TagValue tag, int position) {
        ArrayList<TagValue> items = values;
        // The entry is read again from the list by position. A null entry returns before any view
        // is touched, so the row keeps what it showed when last bound.
        tag = items.get(position);
        if (tag == null) {
            return;
        }

        // Rows match the selection by id rather than by identity; selectedValue must be non-null
        // at this point.
        if (tag.id == selectedValue.id) {
            holder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_product_normal_text_color_yellow));
            TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, Paladin.trace(R.drawable.retail_ic_yellow_selected), 3);
        } else {
            holder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_product_normal_text));
            TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, -1, 1);
        }
        holder.txtWmProductTagVoName.setText(tag.name);

        // The row's own entry is captured for the tap, while listener is read at click time, so a
        // listener set after binding still receives clicks.
        final TagValue listenerTag = tag;
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onCategoryClick(listenerTag);
                }
            }
        });

    }

    public interface OnCategoryClickListener {

        void onCategoryClick(TagValue value);
    }

    static class FoodCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_food_category_name)
        public TextView txtWmProductTagVoName;
        /**
         * Holds the whole item view, so the click target is the full row and not just the text.
         */
        public final View rootView;

        public FoodCategoryViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills txtWmProductTagVoName from itemView before rootView is assigned.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
