package com.meituan.android.uitool.biz.mock2;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

/**
 * Mock页面左侧分类列表，右侧列表见{@link MockRightListAdapter}
 */
public final class MockCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Each method first passes its arguments to PatchProxy with this field. When isSupport reports
     * true, the call is dispatched there and the body below is skipped, so the fields may stay
     * unset.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-338531362290547750L);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * The list is stored as passed. Positions from RecyclerView index straight into it, and
     * getItemCount reads its size, so it must be non-null and match what the adapter was last
     * notified of.
     */
    public List<MockSubCategory.SubCategory> subCategories;
    public Context context;
    /**
     * Starts at 0, so the first row is drawn as selected before any selection is made.
     */
    public int selectedPosition = 0;

    public OnItemClickListener listener;

    private void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Static accessors let the inner view holder read the outer adapter's listener and selection.
     */
    public static OnItemClickListener getListener(MockCategoryAdapter adapter) {
        return adapter.listener;
    }
    public static int getSelectedPosition(MockCategoryAdapter adapter) {
        return adapter.selectedPosition;
    }

    /**
     * Both arguments are only stored here; nothing is inflated until RecyclerView asks for a
     * holder.
     */
    public MockCategoryAdapter(Context context, List<MockSubCategory.SubCategory> subCategories) {
        if (PatchProxy.isSupport(new Object[]{context, subCategories}, this, changeQuickRedirect, false, "783acf249d996cd1b472f6509ac6db3f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, subCategories}, this, changeQuickRedirect, false, "783acf249d996cd1b472f6509ac6db3f");
            return;
        }
        this.context = context;
        this.subCategories = subCategories;
    }


    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @Override

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    private CategoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "45a5c523beeadddc4739a8e532080550", 4611686018427387904L)) {
            return (CategoryViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "45a5c523beeadddc4739a8e532080550");
        }
        // Inflating with the parent but without attaching gives the row its RecyclerView layout
        // params and leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_mock_left_list_item), parent, false);
        return new CategoryViewHolder(itemView);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CategoryViewHolder) holder, position);
    }

    private void bindViewHolder(CategoryViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "6c711decc1046c76330ab9f7834a8b46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "6c711decc1046c76330ab9f7834a8b46");
            return;
        }
        // Position must lie within subCategories, or List.get throws IndexOutOfBoundsException.
        String name = subCategories.get(position).subCategoryName;
        holder.nameText.setText(name);
        // The holder keeps the position of its latest bind. Its click listener reports this value,
        // so it can be stale if rows move without a rebind.
        holder.position = position;

        // Every bind sets one of the two colors, so a recycled holder never keeps the highlight of
        // a previous row.
        if (holder.position == selectedPosition) {
            holder.nameText.setTextColor(Color.parseColor("#ff7049"));
        } else {
            holder.nameText.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95532922baf174f973d747a46ebd079c", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95532922baf174f973d747a46ebd079c");
        }
        return subCategories.size();
    }

    public final void setSelectedPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "e9145d8b54b1ce7b0578f997e7869e28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "e9145d8b54b1ce7b0578f997e7869e28");
            return;
        }
        // Selecting the current row again does nothing and triggers no refresh.
        if (this.selectedPosition == position) {
            return;
        }
        // Both the old and new rows are refreshed so only one stays highlighted. For example,
        // moving from 0 to 3 rebinds rows 0 and 3. There is no bounds check, so callers pass a
        // valid index.
        int oldPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(position);
    }

    /**
     * Caches the name view and the position from the latest bind.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int position;
        public TextView nameText;

        public CategoryViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{MockCategoryAdapter.this, view}, this, changeQuickRedirect, false, "78ff361912dfac628a37c9a9f94f0e4b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MockCategoryAdapter.this, view}, this, changeQuickRedirect, false, "78ff361912dfac628a37c9a9f94f0e4b");
                return;
            }

            nameText = view.findViewById(R.id.pxe_mock_left_list_item);
            // The listener is read at click time, not at creation, so setting it after holders
            // exist still takes effect. A null listener makes clicks do nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // 回调的是最近一次绑定时记录的位置
                    if (getListener(MockCategoryAdapter.this) != null) {
                        getListener(MockCategoryAdapter.this).onItemClick(view, position);
                    }
                }
            });
        }

        private void bind(String name, int pos) {
            nameText.setText(name);
            position = pos;
            if (position == getSelectedPosition(MockCategoryAdapter.this)) {
                nameText.setTextColor(Color.parseColor("#ff7049"));
            } else {
                nameText.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
