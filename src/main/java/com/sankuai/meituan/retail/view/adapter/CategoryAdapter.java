/*
 * A RecyclerView adapter shows a list of CategoryTreeValue entries as name labels, each with an
 * image shown only when the entry has subcategories. The adapter holds the list, the selected
 * index and a width mode, and the inner holder reads these when binding, so a change shows only
 * after a notify call. Each bound item view stores its position and entry as view tags, and one
 * shared click listener reads those tags back and passes them to the ItemClickListener, if one is
 * set. Most methods first offer the call to PatchProxy and skip their own body when it accepts.
 */
package com.sankuai.meituan.retail.view.adapter;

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
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_NORMAL = 1;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A quarter of the screen width in pixels, computed once in the constructor and used only when
     * widthMode is 2.
     */
    public int itemWidth;
    public ItemClickListener listener;
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    public ArrayList<CategoryTreeValue> categories;
    /**
     * A single instance shared by every holder this adapter creates.
     */
    public ClickListener clickListener;
    /**
     * -1 means no row is selected.
     */
    public int selectedPosition;
    // 1: names wrap their content, 2: each name gets a quarter of the screen width
    public int widthMode;

    static {
        Paladin.record(1002195897714801525L);
    }

    public CategoryAdapter() {
        Object[] args = new Object[0];
        // If PatchProxy accepts, the constructor returns early and leaves every field at its Java
        // default.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8e5689f5f91c0c498aa1ed902edf33f2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8e5689f5f91c0c498aa1ed902edf33f2");
            return;
        }
        clickListener = new ClickListener();
        selectedPosition = -1;
        widthMode = 1;
        // Integer division truncates, e.g. a 1081 px wide screen gives 270.
        itemWidth = DisplayUtil2.getScreenWidth(AppEnv.getApplication()) / 4;
    }

    public final void setCategories(ArrayList<CategoryTreeValue> categories) {
        Object[] args = {categories};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3b9fbae9b68bf70718b4e5a560c38f3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3b9fbae9b68bf70718b4e5a560c38f3e");
            return;
        }
        // The list is kept by reference, so later changes to it show only after another notify
        // call.
        this.categories = categories;
        notifyDataSetChanged();
    }

    public final void setSelectedPosition(int position) {
        Object[] args = {new Integer(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "46873179167f507789feda771054cc98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "46873179167f507789feda771054cc98");
            return;
        }
        // Only the new row and the old row are redrawn. For example, moving from 2 to 5 notifies
        // row 5, then row 2.
        int oldPosition = this.selectedPosition;
        this.selectedPosition = position;
        // -1 is not a row index, so it is never passed to notifyItemChanged.
        if (this.selectedPosition != -1) {
            notifyItemChanged(position);
        }
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition);
        }
    }

    public final void resetSelection() {
        selectedPosition = -1;
        widthMode = 1;
    }

    public final void useFullWidth() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e8916c686aef024762e3ec5fdf35550b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e8916c686aef024762e3ec5fdf35550b");
            return;
        }
        // The width mode changes the label width of every row, so the whole list is refreshed.
        widthMode = 2;
        notifyDataSetChanged();
    }

    @NonNull
    private CategoryHolder createHolder(@NonNull ViewGroup parent, int position) {
        Object[] args = {parent, new Integer(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "58ed212ba395b78abf28d654de42bb03", 4611686018427387904L)) {
            return (CategoryHolder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "58ed212ba395b78abf28d654de42bb03");
        }
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_product_category_item), parent, false));
    }

    private void bindHolder(@NonNull CategoryHolder holder, int position) {
        Object[] args = {holder, new Integer(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f80e534814a8983dd092066c186b736f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f80e534814a8983dd092066c186b736f");
            return;
        }
        holder.bind(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] args = {parent, new Integer(viewType)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "58ed212ba395b78abf28d654de42bb03", 4611686018427387904L)) {
            return (CategoryHolder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "58ed212ba395b78abf28d654de42bb03");
        }
        // viewType is ignored, so every row uses the same layout. Inflating without attaching lets
        // RecyclerView attach the view itself.
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_product_category_item), parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns CategoryHolder.
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        Object[] args = {categoryHolder, new Integer(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f80e534814a8983dd092066c186b736f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f80e534814a8983dd092066c186b736f");
        } else {
            categoryHolder.bind(position);
        }
    }

    @Override
    public final int getItemCount() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3808ba0c55d452672984f2293d455239", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3808ba0c55d452672984f2293d455239")).intValue();
        }
        return this.categories != null ? this.categories.size() : 0;
    }

    private void setListener(ItemClickListener l) {
        this.listener = l;
    }

    /**
     * Receives the clicked view, this adapter, and the position and entry stored on that view at
     * its last bind.
     */
    public interface ItemClickListener {
        void onItemClick(View view, CategoryAdapter adapter, int position, CategoryTreeValue item);
    }

    /**
     * As an inner class it reads categories, selectedPosition, widthMode and itemWidth straight
     * from the enclosing adapter.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_linkage)
        public TextView mCategoryName;
        @BindView(R.id.moreCategoryIV)
        public ImageView mMoreCategory;

        public CategoryHolder(View itemView) {
            super(itemView);
            Object[] args = {CategoryAdapter.this, itemView};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b91d1ebc73761aca23fc4aee8ecaaf20", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b91d1ebc73761aca23fc4aee8ecaaf20");
                return;
            }
            // This fills the two view fields through the generated binding class, and it must run
            // before mCategoryName is used below.
            ButterKnife.bind(this, itemView);
            // The click listener is attached once, when the holder is created, so rebinding never
            // has to attach it again.
            itemView.setOnClickListener(clickListener);
            // A color state list lets the text color follow the selected state that bind sets.
            mCategoryName.setTextColor(itemView.getResources().getColorStateList(R.color.retail_product_category_item_text_color_selector));
        }

        public final void bind(int position) {
            // Position must be a valid index into a non-null categories list. That holds while
            // getItemCount reports this row.
            final CategoryTreeValue item = categories.get(position);
            // The tags are rewritten on every bind because holders are recycled across positions,
            // and the click listener reads these tags.
            itemView.setTag(R.id.retail_category_item_position_id, position);
            itemView.setTag(R.id.retail_category_item_data_id, item);
            // Selection is set on both the label and the whole row, so selectors on either one
            // respond.
            boolean mSelected = selectedPosition == position;
            mCategoryName.setSelected(mSelected);
            mCategoryName.setText(item.name);
            // The label's parent must lay out with RelativeLayout params for this cast. Reapplying
            // the params makes a recycled holder pick up the current widthMode.
            mCategoryName.setLayoutParams(applyWidth((RelativeLayout.LayoutParams) mCategoryName.getLayoutParams()));
            // INVISIBLE keeps the image's layout space, unlike GONE, so rows with and without
            // subcategories share the same layout.
            mMoreCategory.setVisibility(CollectionUtil.isEmpty(item.subCategory) ? View.INVISIBLE : View.VISIBLE);
            itemView.setSelected(mSelected);
        }

        private RelativeLayout.LayoutParams applyWidth(RelativeLayout.LayoutParams lp) {
            Object[] args = {lp};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b119d30c790c14d5cf1fa6f07e460b76", 4611686018427387904L)) {
                return (RelativeLayout.LayoutParams) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b119d30c790c14d5cf1fa6f07e460b76");
            }
            // Mode 2 gives the fixed quarter-screen width. Any other value, including the default
            // 1, wraps the text.
            lp.width = widthMode == 2 ? itemWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
            return lp;
        }
    }

    private final class ClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ClickListener() {
            Object[] args = {CategoryAdapter.this};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8e204fd8351abc778a0cbf8f7327233a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8e204fd8351abc778a0cbf8f7327233a");
            }
        }

        @Override
        public final void onClick(View v) {
            // With no listener set, clicks are ignored.
            if (listener != null) {
                // The tag is set on every bind, so it is present once the view has been bound.
                int position = (int) v.getTag(R.id.retail_category_item_position_id);
                CategoryTreeValue item = (CategoryTreeValue) v.getTag(R.id.retail_category_item_data_id);
                listener.onItemClick(v, CategoryAdapter.this, position, item);
            }
        }
    }
}
