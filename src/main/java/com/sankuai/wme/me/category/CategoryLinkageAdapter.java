/*
 * Shows a flat list of category names in a RecyclerView and highlights at most one row as
 * selected. Callers pass the list with setCategories and choose the highlighted row with
 * setSelectedPosition, and each of them redraws every row through notifyDataSetChanged. Every
 * bound row gets a click listener that reports its current layout position to the registered
 * OnItemClickListener; the adapter does not move the selection itself, so the caller decides that.
 * Until a list is set the adapter reports zero items, so rows are never bound against a null list.
 */
package com.sankuai.wme.me.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;

public final class CategoryLinkageAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to inflate rows and to resolve the selected text color.
     */
    private Context context;
    /**
     * Kept as the same list object the caller passed in; null until setCategories gets a non-null
     * list.
     */
    private ArrayList<SpCategory> categories;
    /**
     * Index of the highlighted row, or -1 for none, which no row position can equal.
     */
    private int selectedPosition;
    /**
     * Optional; while null, taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    static {
        b.a("0511f3725183306caa9d353e580149eb");
    }

    /**
     * Starts with no list and no selection (-1).
     */
    public CategoryLinkageAdapter(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1fad80e6ce5cdc815f35006892f22889", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1fad80e6ce5cdc815f35006892f22889");
            return;
        }
        this.selectedPosition = -1;
        this.context = context;
    }

    /**
     * A null list is ignored and the previous list stays. The selection index is not reset: swap a
     * 10-item list for a 3-item one while selectedPosition is 5, and no row matches, so nothing is
     * highlighted until setSelectedPosition is called again.
     */
    public final void setCategories(ArrayList<SpCategory> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1dd19d6dfa69b9e1b7ab7adf7d297e8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1dd19d6dfa69b9e1b7ab7adf7d297e8e");
        } else if (list != null) {
            this.categories = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Ignored while no list is set or when i is at or past the end, e.g. i = 3 on a 3-item list.
     * Negative values pass the check, so -1 clears the highlight.
     */
    public final void setSelectedPosition(int i) {
        Object[] args = {Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c4d9b08c298e084ad090a20e8afd7a20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c4d9b08c298e084ad090a20e8afd7a20");
        } else if (this.categories != null && i < this.categories.size()) {
            this.selectedPosition = i;
            notifyDataSetChanged();
        }
    }

    /**
     * Bound rows read this field at tap time, so a new listener takes effect without rebinding any
     * row.
     */
    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Receives the tapped row view and that row's layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * The view type is ignored and every row uses the same item layout; attachToRoot is false
     * because RecyclerView adds the row to the parent itself.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] args = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "5b4ba2e3dd574041dfe5be4e010d5d1f", 4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(args, this, redirect, false, "5b4ba2e3dd574041dfe5be4e010d5d1f") : new ViewHolder(LayoutInflater.from(this.context).inflate(b.a(R.layout.layout_commodity_category_linkage_item), viewGroup, false));
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int adapterPosition) {
        // The cast holds because every holder comes from onCreateViewHolder above.
        final ViewHolder itemHolder = (ViewHolder) viewHolder;
        Object[] args = {itemHolder, Integer.valueOf(adapterPosition)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e09c3ade5c01bcca0f37fa42a2017b1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e09c3ade5c01bcca0f37fa42a2017b1c");
            return;
        }
        // Positions stay below getItemCount, so categories is non-null whenever this runs.
        SpCategory spCategory = this.categories.get(adapterPosition);
        itemHolder.mTvLinkage.setText(spCategory.name);
        // The selected row shows the flag and the theme color; the others use INVISIBLE rather
        // than GONE, so the flag keeps its space and the text does not shift when the selection
        // moves.
        if (this.selectedPosition == adapterPosition) {
            itemHolder.mViewSelectFlag.setVisibility(View.VISIBLE);
            itemHolder.mTvLinkage.setTextColor(this.context.getResources().getColor(R.color.theme_color));
        } else {
            itemHolder.mViewSelectFlag.setVisibility(View.INVISIBLE);
            itemHolder.mTvLinkage.setTextColor(TextFormatUtils.getColor(R.color.category_unselected_color));
        }
        // The tag holds the position at bind time, which can go stale if rows move without a
        // rebind, unlike the layout position reported on tap.
        itemHolder.itemView.setTag(Integer.valueOf(adapterPosition));
        // Each bind replaces the row's listener, so a recycled row never reports for the item it
        // showed before.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] args = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "30c8b1888ad3d3ac9c226d86950beff9", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "30c8b1888ad3d3ac9c226d86950beff9");
                } else if (CategoryLinkageAdapter.this.onItemClickListener != null) {
                    // Read at tap time rather than captured at bind time, so it matches where the
                    // row sits in the layout now.
                    int layoutPosition = itemHolder.getLayoutPosition();
                    CategoryLinkageAdapter.this.onItemClickListener.onItemClick(view, layoutPosition);
                }
            }
        });
    }

    /**
     * Zero while no list is set, which keeps onBindViewHolder from ever reading a null list.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "2ec751cd552c5bf79fb8bd505f9d7ed6", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "2ec751cd552c5bf79fb8bd505f9d7ed6")).intValue() : this.categories != null ? this.categories.size() : 0;
    }

    /**
     * ButterKnife.bind fills both fields from the row view in the constructor, before the adapter
     * binds any data into them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131494301)
        public TextView mTvLinkage;
        @BindView(2131494481)
        public View mViewSelectFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        Object[] args = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5b4ba2e3dd574041dfe5be4e010d5d1f", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(args, this, redirect, false, "5b4ba2e3dd574041dfe5be4e010d5d1f");
        }
        return new ViewHolder(LayoutInflater.from(this.context).inflate(b.a(R.layout.layout_commodity_category_linkage_item), viewGroup, false));
    }

    private void bindItemViewHolder(final ViewHolder viewHolder, final int adapterPosition) {
        Object[] args = {viewHolder, Integer.valueOf(adapterPosition)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e09c3ade5c01bcca0f37fa42a2017b1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e09c3ade5c01bcca0f37fa42a2017b1c");
            return;
        }
        SpCategory spCategory = this.categories.get(adapterPosition);
        viewHolder.mTvLinkage.setText(spCategory.name);
        if (this.selectedPosition == adapterPosition) {
            viewHolder.mViewSelectFlag.setVisibility(View.VISIBLE);
            viewHolder.mTvLinkage.setTextColor(this.context.getResources().getColor(R.color.theme_color));
        } else {
            viewHolder.mViewSelectFlag.setVisibility(View.INVISIBLE);
            viewHolder.mTvLinkage.setTextColor(TextFormatUtils.getColor(R.color.category_unselected_color));
        }
        viewHolder.itemView.setTag(Integer.valueOf(adapterPosition));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] args = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "30c8b1888ad3d3ac9c226d86950beff9", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "30c8b1888ad3d3ac9c226d86950beff9");
                } else if (CategoryLinkageAdapter.this.onItemClickListener != null) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    CategoryLinkageAdapter.this.onItemClickListener.onItemClick(view, layoutPosition);
                }
            }
        });
    }
}
