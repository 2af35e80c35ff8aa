/*
 * Renders fold items of RubikCategoryItem as rows of a category tab list and marks which rows are
 * selected. onCreateViewHolder inflates one row layout into a CategoryViewHolder, and
 * onBindViewHolder fills it with the name, a dot for expandable items, an up or down arrow for
 * non-expandable parents, and a click handler that hands the holder and item to onItemSelected.
 * Two selection looks are applied: bold text from isSelected, and the row's selected state from
 * isItemSelected, which also matches rows on the same id path as selectedItem.
 */
package com.sankuai.meituan.retail.rubikCube.activity.left.view;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.adapter.fold.FoldAdapter;
import com.sankuai.meituan.retail.product.adapter.fold.FoldItem;
import com.sankuai.meituan.retail.product.adapter.fold.FoldListener;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCategoryItem;

public final class CategoryTabAdapter extends FoldAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8018480891403752182L);
    }

    public CategoryTabAdapter(FoldListener listener) {
        super(listener);
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "cada0cee8ec6a33effd82be5af8cca97", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "cada0cee8ec6a33effd82be5af8cca97");
            return;
        }
    }

    /**
     * Holds the three views of one row, found once by id when the holder is created.
     */
    public static final class CategoryViewHolder extends FoldViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView dotView;
        public TextView nameView;
        public ImageView arrowView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            dotView = itemView.findViewById(R.id.retail_category_tab_dot);
            nameView = itemView.findViewById(R.id.retail_category_tab_name);
            arrowView = itemView.findViewById(R.id.retail_category_tab_arrow);
        }

        /**
         * Only changes the name's typeface; the row's own selected state is set separately in
         * onBindViewHolder.
         */
        @Override
        public void setSelected(boolean selected) {
            if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "af27c4ddc674a475de60e730be72c155", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "af27c4ddc674a475de60e730be72c155");
                return;
            }
            if (selected) {
                nameView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                nameView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns CategoryViewHolder instances.
        final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        if (PatchProxy.isSupport(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, "5a99191665e9935e4957fc016fe64e8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, "5a99191665e9935e4957fc016fe64e8b");
            return;
        }
        final FoldItem<RubikCategoryItem> item = (FoldItem<RubikCategoryItem>) items.get(position);
        // A fresh listener is set on each bind, replacing the one from the row's previous item, so
        // a recycled row reports the item it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelected(viewHolder, item);
            }
        });
        // Dot and arrow never show together: an expandable item gets only the dot, and a
        // non-expandable one gets the arrow only if it is a parent.
        if (item.isExpandable()) {
            viewHolder.dotView.setVisibility(View.VISIBLE);
            viewHolder.arrowView.setVisibility(View.GONE);
        } else {
            viewHolder.dotView.setVisibility(View.GONE);
            if (item.isParent()) {
                viewHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.arrowView.setVisibility(View.GONE);
            }
        }
        viewHolder.nameView.setText(item.data.getName());
        viewHolder.setSelected(isSelected(item));
        viewHolder.itemView.setSelected(isItemSelected(item));
        // The arrow image follows expanded even while the arrow view is hidden.
        if (item.expanded) {
            viewHolder.arrowView.setImageResource(Paladin.trace(R.drawable.category_arrow_up));
        } else {
            viewHolder.arrowView.setImageResource(Paladin.trace(R.drawable.category_arrow_down));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "aaa14e2b361eea95525141598e988cde", 4611686018427387904L)) {
            return (CategoryViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "aaa14e2b361eea95525141598e988cde");
        }
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_product_category_tab_item), parent, false);
        return new CategoryViewHolder(view);
    }


    /**
     * Decides the row's selected state against selectedItem, returning false while nothing is
     * selected.
     */
    private boolean isItemSelected(FoldItem<RubikCategoryItem> item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "6d44560f8feb80a807d8e3b7593b2d89", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "6d44560f8feb80a807d8e3b7593b2d89");
        }
        if (selectedItem == null) {
            return false;
        }
        // 与选中项相同、末级ID相同，或与选中项处于同一路径上时视为选中
        if (item.equals(selectedItem)) {
            return true;
        } else if (item.getEndId() == selectedItem.getEndId()) {
            return true;
        } else if (selectedItem.isExpandable() &&
                item.getStartId() == selectedItem.getStartId()) {
            return true;
        } else {
            return item.getEndId() == selectedItem.getStartId();
        }
    }
}
