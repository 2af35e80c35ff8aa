/*
 * Shows a list of TagValue categories as RecyclerView rows in a dialog, one row per entry of
 * tagValues. Each row shows a name and either a product count or a sub-tag count, coloured by
 * whether it is the selected tag, the firstTagValue, or has products. setTagValues and
 * setSelectedTagValue replace state and redraw the whole list. Clicks on eligible rows go to the
 * OnItemClickListener, which must be set before any such row is clicked.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.util.ArrayList;

public final class ExFoodCategoryFirstDialogAdapter extends RecyclerView.Adapter {
    public static final String TAG = "ExFoodCategoryFirstDialogAdapter";
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    /**
     * Its id is compared against each row's id when binding and clicking, so it must be non-null
     * by then; the matching row never forwards clicks.
     */
    public TagValue firstTagValue;
    public ArrayList<TagValue> tagValues;
    /**
     * Matched by id, not by reference; null means no row is highlighted.
     */
    public TagValue selectedTagValue;
    public OnItemClickListener listener;

    static {
        Paladin.record(-7168808083422087378L);
    }

    public ExFoodCategoryFirstDialogAdapter(Activity activity, TagValue firstTagValue, ArrayList<TagValue> tagValues) {
        // When PatchProxy.isSupport reports a replacement, the arguments go to accessDispatch and
        // the body is skipped, leaving these fields unset; the other guarded methods follow the
        // same pattern.
        if (PatchProxy.isSupport(new Object[]{activity, firstTagValue, tagValues}, this, changeQuickRedirect, false, "fc698f3c5562ccc8428991a4d2e0be41", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, firstTagValue, tagValues}, this, changeQuickRedirect, false, "fc698f3c5562ccc8428991a4d2e0be41");
            return;
        }
        this.activity = activity;
        this.firstTagValue = firstTagValue;
        // A null list becomes an empty one, so getItemCount and bindItem never dereference null.
        this.tagValues = tagValues == null ? new ArrayList<TagValue>() : tagValues;
    }

    public void setTagValues(ArrayList<TagValue> tagValues) {
        if (PatchProxy.isSupport(new Object[]{tagValues}, this, changeQuickRedirect, false, "00ffbf211dc4082aa1d456337fc8cdc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagValues}, this, changeQuickRedirect, false, "00ffbf211dc4082aa1d456337fc8cdc2");
            return;
        }
        this.tagValues = tagValues == null ? new ArrayList<TagValue>() : tagValues;
        // Redraws every row because the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setSelectedTagValue(TagValue selectedTagValue) {
        if (PatchProxy.isSupport(new Object[]{selectedTagValue}, this, changeQuickRedirect, false, "be7397da250806b2c7e7e65f60120998", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{selectedTagValue}, this, changeQuickRedirect, false, "be7397da250806b2c7e7e65f60120998");
            return;
        }
        this.selectedTagValue = selectedTagValue;
        // Every row is redrawn since both the old and the new selection need their colours and
        // backgrounds changed.
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6879224e4fe65875e3adf463453a33e3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6879224e4fe65875e3adf463453a33e3")).intValue();
        }
        return tagValues.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "4179f7fe99924995bc49b9224e7178a2", 4611686018427387904L)) {
            return (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "4179f7fe99924995bc49b9224e7178a2");
        }
        // Inflated with parent for layout parameters but not attached, as RecyclerView attaches
        // rows itself.
        View itemView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_item_exfood_dialog_category), parent, false);
        return new FoodCategoryEditViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "b658e3f8b3513cf1984e1049d8dc9e91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "b658e3f8b3513cf1984e1049d8dc9e91");
        } else {
            TagValue tagValue = tagValues.get(position);
            bindItem((FoodCategoryEditViewHolder) holder, tagValue, position);
        }

    }

    private void bindItem(FoodCategoryEditViewHolder holder, final TagValue tagValue, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, tagValue, new Integer(position)}, this, changeQuickRedirect, false, "5eee20abbc41ad6e0a019a5396e9e3bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, tagValue, new Integer(position)}, this, changeQuickRedirect, false, "5eee20abbc41ad6e0a019a5396e9e3bd");
            return;
        }
        // A null entry leaves the row as the recycled holder last showed it, including its
        // previous click listener.
        if (tagValue == null) {
            return;
        }
        holder.tvFoodCategoryEditName.setText(tagValue.name);
        TagValue currentTagValue = tagValues.get(position);
        // Selected row: theme colour on both texts; the row at position 0 gets a top-rounded white
        // drawable, any other selected row a plain white background.
        if (selectedTagValue != null && currentTagValue.id == selectedTagValue.id) {
            holder.tvFoodCategoryEditName.setTextColor(activity.getResources().getColor(R.color.retail_theme_color));
            holder.tvSpucount.setTextColor(activity.getResources().getColor(R.color.retail_theme_color));
            if (position == 0) {
                holder.itemView.setBackgroundResource(Paladin.trace(R.drawable.retail_white_top_radius));
            } else {
                holder.itemView.setBackgroundResource(R.color.retail_white);
            }
        } else {
            // Unselected rows are transparent; the name uses the count colour for firstTagValue or
            // a tag with products, and the secondary text colour otherwise, for example spuCount 0
            // on a row that is not first.
            holder.itemView.setBackgroundResource(R.color.retail_transparent);
            holder.tvSpucount.setTextColor(activity.getResources().getColor(R.color.retail_category_dailog_spucount));
            if (tagValue.id == firstTagValue.id) {
                holder.tvFoodCategoryEditName.setTextColor(activity.getResources().getColor(R.color.retail_category_dailog_spucount));
            } else if (tagValue.spuCount > 0) {
                holder.tvFoodCategoryEditName.setTextColor(activity.getResources().getColor(R.color.retail_category_dailog_spucount));
            } else {
                holder.tvFoodCategoryEditName.setTextColor(activity.getResources().getColor(R.color.retail_text_secondary));
            }
        }
        // Product count takes precedence: spuCount 5 with 3 sub-tags shows the product string with
        // 5, spuCount 0 with 3 sub-tags shows the label string with 3, and neither shows empty
        // text, which also clears text left by a recycled row.
        if (tagValue.spuCount > 0) {
            ProductUtil.setFormattedText(holder.tvSpucount, R.string.retail_category_product_count, tagValue.spuCount);
        } else if (tagValue.mSubTagValues != null && tagValue.mSubTagValues.size() > 0) {
            ProductUtil.setFormattedText(holder.tvSpucount, R.string.retail_category_label_count, tagValue.mSubTagValues.size());
        } else {
            holder.tvSpucount.setText("");
        }
        // The listener is reattached on each bind so a recycled holder reports its current
        // tagValue and position.
        setClickListener(holder, tagValue, position);
    }

    /**
     * Holds the row container and its two texts, which ButterKnife fills through the generated
     * binding when the holder is built.
     */
    class FoodCategoryEditViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.layout.share_password_dialog)
        public LinearLayout itemView;
        @BindView(R.id.tv_food_category_edit_name)
        public TextView tvFoodCategoryEditName;
        @BindView(R.id.tv_product_spu_count)
        public TextView tvSpucount;

        public FoodCategoryEditViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{ExFoodCategoryFirstDialogAdapter.this, itemView}, this, changeQuickRedirect, false, "2dd755dadbbbb5a400b4ba33e768d7cc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ExFoodCategoryFirstDialogAdapter.this, itemView}, this, changeQuickRedirect, false, "2dd755dadbbbb5a400b4ba33e768d7cc");
                return;
            }
            // Until this call the three view fields are null, so bindItem depends on it having run
            // in the constructor.
            ButterKnife.bind(this, itemView);
        }
    }

    private void setClickListener(final FoodCategoryEditViewHolder holder, final TagValue tagValue, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, tagValue, new Integer(position)}, this, changeQuickRedirect, false, "ae77d22b193dc0cb411c8a2fa1cf4870", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, tagValue, new Integer(position)}, this, changeQuickRedirect, false, "ae77d22b193dc0cb411c8a2fa1cf4870");
            return;
        }
        // Captures tagValue and position from this bind; a later rebind replaces the listener with
        // new values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on firstTagValue's row are ignored.
                if (tagValue.id == firstTagValue.id) {
                    return;
                }
                // Only tags without products forward the click: spuCount 0 always qualifies, a
                // negative spuCount only with at least one sub-tag, and spuCount 2 never does.
                if ((tagValue.spuCount <= 0 && tagValue.mSubTagValues != null && tagValue.mSubTagValues.size() > 0)
                        || tagValue.spuCount == 0 && (tagValue.mSubTagValues == null || tagValue.mSubTagValues.size() == 0)) {
                    listener.onTagValueClick(position, tagValue);
                    // The selection is stored after the listener runs, but no redraw is requested,
                    // so the highlight moves only on the next bind or setSelectedTagValue call.
                    selectedTagValue = tagValue;

                }
            }
        });
    }

    /**
     * Receives the row position and its TagValue for rows that pass the click check.
     */
    public interface OnItemClickListener {
        void onTagValueClick(int position, TagValue tagValue);
    }
}
