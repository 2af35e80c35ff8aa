/*
 * Shows recommended food categories as a list of text rows and reports taps to a listener.
 * setCategories swaps in a new list and redraws every row. Each row inflates one layout, shows the
 * category name and gets a click handler tied to that row's category. A click goes through
 * CategoryClickListener, which looks up the adapter's current listener at tap time, so a listener
 * set after rows are bound still receives clicks.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

public final class FoodLabelCategoryRecommendAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "FoodLabelCategoryRecommendAdapter";
    /**
     * Held by reference, not copied, so later changes to the caller's list show only after another
     * notify.
     */
    private ArrayList<FoodCategoryInfo> categories;
    private Context context;
    private ItemClickListener itemClickListener;

    public FoodLabelCategoryRecommendAdapter(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "3cc7b4d45700e18a9ceb1754793310ba", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "3cc7b4d45700e18a9ceb1754793310ba", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    /**
     * Ignores viewType because every row uses the same layout; attachToRoot is false because the
     * RecyclerView attaches the row itself.
     */
    private ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "bbc94396ab9e098eb839451761fe5642", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) ? (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "bbc94396ab9e098eb839451761fe5642", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) : new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_food_label_category_recommend, parent, false));
    }

    /**
     * When the position has no category, only a log line is written and no text or click handler
     * is set for that row.
     */
    private void bindItemViewHolder(ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, patchRedirect, false, "e22f4379bd123b44b27684d703371537", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, patchRedirect, false, "e22f4379bd123b44b27684d703371537", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        FoodCategoryInfo itemData = getCategoryItem(position);
        if (itemData == null) {
            LogUtils.log(TAG, "itemData == null");
            return;
        }
        viewHolder.content.setText(itemData.name);
        // A new listener object per bind captures this row's category, so a recycled holder
        // reports the category it shows now, not an earlier one.
        viewHolder.content.setOnClickListener(new CategoryClickListener(this, itemData));
    }

    private FoodCategoryInfo getCategoryItem(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, "a1d6b70e9b6843c58c196fa517233636", 4611686018427387904L, new Class[]{Integer.TYPE}, FoodCategoryInfo.class)) {
            return (FoodCategoryInfo) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, "a1d6b70e9b6843c58c196fa517233636", new Class[]{Integer.TYPE}, FoodCategoryInfo.class);
        }
        // Guards against a null list, an empty list and out-of-range indexes: with three
        // categories, index 3 or -1 returns null instead of throwing.
        if (this.categories == null || this.categories.isEmpty() || index < 0 || index >= getItemCount()) {
            return null;
        }
        return this.categories.get(index);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "df7bfcc27c4f14851ea98670c79fcf38", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "df7bfcc27c4f14851ea98670c79fcf38", new Class[0], Integer.TYPE)).intValue() : this.categories == null ? 0 : this.categories.size();
    }

    public final void setCategories(ArrayList<FoodCategoryInfo> result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "d914da4b98eeb60ef72c60457b7c0e96", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "d914da4b98eeb60ef72c60457b7c0e96", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // Null is accepted and empties the list; notifyDataSetChanged redraws every row because no
        // finer change is computed.
        this.categories = result;
        notifyDataSetChanged();
    }

    /**
     * Static accessor through which the nested click listener reads the adapter's current
     * listener.
     */
    private static ItemClickListener getItemClickListener(FoodLabelCategoryRecommendAdapter adapter) {
        return adapter.itemClickListener;
    }

    public final void setItemClickListener(ItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItemViewHolder((ViewHolder) holder, i);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.content)
        public TextView content;

        /**
         * ButterKnife.bind sets content through the generated ViewHolder binding, so content is
         * usable as soon as the constructor returns.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click on a category item to the adapter's item click listener.
     */
    private static final class CategoryClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Keeps the adapter rather than its listener, so the listener is read at click time.
         */
        private final FoodLabelCategoryRecommendAdapter adapter;
        private final FoodCategoryInfo info;

        CategoryClickListener(FoodLabelCategoryRecommendAdapter adapter, FoodCategoryInfo info) {
            this.adapter = adapter;
            this.info = info;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "8abeea07c340f376bb50ff35116ea471", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "8abeea07c340f376bb50ff35116ea471", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // With no listener set, the tap is logged and dropped.
            if (getItemClickListener(adapter) == null) {
                LogUtils.log(TAG, "itemClickListener == null");
                return;
            }
            getItemClickListener(adapter).onItemClick(view, info);
        }
    }

    /**
     * Receives the tapped view and the category bound to that row; this adapter creates a click
     * handler only after a non-null category is found, so info is never null here.
     */
    public interface ItemClickListener {
        void onItemClick(@NonNull View view, @NonNull FoodCategoryInfo info);
    }
}
