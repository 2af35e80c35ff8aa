/*
 * Renders a fold list of categories as tab rows with a name, a dot and an arrow, and passes taps
 * to the fold base adapter through onItemSelected. Binding reads the FoldItem at the position,
 * whose data must be a MagicCubeCategoryBean, and sets two kinds of selection: bold text from the
 * base isSelected, and the row's selected state from isSelectedTab, which compares start and end
 * ids with the base selectedItem.
 */
package com.sankuai.meituan.retail.magiccube.view.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.product.adapter.fold.FoldAdapter;
import com.sankuai.meituan.retail.product.adapter.fold.FoldItem;
import com.sankuai.meituan.retail.product.adapter.fold.FoldListener;

public final class CategoryTabAdapter extends FoldAdapter {

    static {
        Paladin.record(-331458664474790407L);
    }

    public CategoryTabAdapter(FoldListener foldListener) {
        super(foldListener);
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final CategoryTabViewHolder holder = (CategoryTabViewHolder) viewHolder;
        final FoldItem item = (FoldItem) items.get(position);
        // Set again on each bind because holders are recycled; it captures the item bound now, so
        // a tap reports the row currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelected(holder, item);
            }
        });

        // Expandable items show the dot instead of an arrow; of the rest only parents get an
        // arrow, so a plain leaf shows neither.
        if (item.isExpandable()) {
            holder.dot.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.GONE);
        } else {
            holder.dot.setVisibility(View.GONE);
            if (item.isParent()) {
                holder.arrow.setVisibility(View.VISIBLE);
            } else {
                holder.arrow.setVisibility(View.GONE);
            }
        }

        holder.name.setText(((MagicCubeCategoryBean) item.data).getName());

        // The holder's setSelected only toggles bold on the name; the view's selected state comes
        // from the wider id match in isSelectedTab.
        holder.setSelected(isSelected(item));
        holder.itemView.setSelected(isSelectedTab(item));

        // Chosen even while the arrow is hidden, so the image is already right if a later bind
        // shows it.
        if (item.expanded) {
            holder.arrow.setImageResource(Paladin.trace(R.drawable.category_arrow_up));
        } else {
            holder.arrow.setImageResource(Paladin.trace(R.drawable.category_arrow_down));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same tab layout.
        return createTabViewHolder(parent, viewType);
    }

    @NonNull
    private CategoryTabViewHolder createTabViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies the item XML's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                Paladin.trace(R.layout.retail_product_category_tab_item), parent, false);
        return new CategoryTabViewHolder(v);
    }

    private void bindTabViewHolder(@NonNull final CategoryTabViewHolder holder, final int position) {
        final FoldItem item = (FoldItem) items.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelected(holder, item);
            }
        });

        if (item.isExpandable()) {
            holder.dot.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.GONE);
        } else {
            holder.dot.setVisibility(View.GONE);
            if (item.isParent()) {
                holder.arrow.setVisibility(View.VISIBLE);
            } else {
                holder.arrow.setVisibility(View.GONE);
            }
        }

        holder.name.setText(((MagicCubeCategoryBean) item.data).getName());
        holder.setSelected(isSelected(item));
        holder.itemView.setSelected(isSelectedTab(item));

        if (item.expanded) {
            holder.arrow.setImageResource(Paladin.trace(R.drawable.category_arrow_up));
        } else {
            holder.arrow.setImageResource(Paladin.trace(R.drawable.category_arrow_down));
        }
    }

    /**
     * False when nothing is selected; otherwise true if the item is the selection, shares its end
     * id, shares its start id while the selection is expandable, or ends where the selection
     * starts. For example, with an expandable selection starting at id 4, an item starting at 4
     * matches the third test and one ending at 4 matches the fourth.
     */
    private boolean isSelectedTab(FoldItem<MagicCubeCategoryBean> item) {
        if (selectedItem == null) {
            return false;
        }
        if (item.equals(selectedItem)) {
            return true;
        } else if (item.getEndId() == selectedItem.getEndId()) {
            return true;
        } else if (selectedItem.isExpandable() && item.getStartId() == selectedItem.getStartId()) {
            return true;
        } else if (item.getEndId() == selectedItem.getStartId()) {
            return true;
        } else {
            return false;
        }
    }

    public static final class CategoryTabViewHolder extends FoldAdapter.FoldViewHolder {

        public TextView name;
        public ImageView dot;
        public ImageView arrow;

        public CategoryTabViewHolder(View itemView) {
            super(itemView);
            dot = itemView.findViewById(R.id.retail_category_tab_dot);
            name = itemView.findViewById(R.id.retail_category_tab_name);
            arrow = itemView.findViewById(R.id.retail_category_tab_arrow);
        }

        @Override
        public final void setSelected(boolean s) {
            if (s) {
                name.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                name.setTypeface(Typeface.DEFAULT);
            }
        }
    }
}
