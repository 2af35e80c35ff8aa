/*
 * Shows a list of FoodCategoryInfo entries as clickable text rows in a RecyclerView and reports
 * which entry was tapped. setData replaces the shared categories list and asks for a full redraw,
 * and getItemCount and the binding code read that list. Rows are inflated from one layout per
 * holder. Each bind sets the row's text to the entry's name and installs a fresh click handler
 * tied to that entry. The handler reads the listener stored by setOnItemClickListener at click
 * time, so a listener set after binding still receives clicks.
 */
package com.sankuai.wme.label.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

public final class FoodLabelCategoryRecommendAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "FoodLabelCategoryRecommendAdapter";
    /**
     * Held by reference from setData, not copied; while it is null the count is zero and no row is
     * bound.
     */
    private ArrayList<FoodCategoryInfo> categories;
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    /**
     * May stay null, in which case taps are only logged.
     */
    private OnItemClickListener itemClickListener;

    static {
        PaladinResolver.register("ffa257a1c24d52f13f4c74c76420ad2a");
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull View view, @NonNull FoodCategoryInfo foodCategoryInfo);
    }

    /**
     * Static accessor that the click handlers use to read the current listener at click time,
     * rather than a value captured when the row was bound.
     */
    public static OnItemClickListener getItemClickListener(FoodLabelCategoryRecommendAdapter foodLabelCategoryRecommendAdapter) {
        return foodLabelCategoryRecommendAdapter.itemClickListener;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns instances of this adapter's
        // ViewHolder.
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Object[] objArr = {viewHolder2, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8585925cc05c03fb0ff1d95d3eb48d04",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "8585925cc05c03fb0ff1d95d3eb48d04");
            return;
        }
        Object[] objArr2 = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // Applies getItem's rule, including its patch hook: a null or empty list, or a position
        // outside the range, yields null instead of an exception. For a list of 3, position 3
        // gives null and position 2 gives the third entry.
        FoodCategoryInfo foodCategoryInfo = PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "9155501997ae4f8a7853ff63ebb642c6",
                4611686018427387904L) ? (FoodCategoryInfo) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "9155501997ae4f8a7853ff63ebb642c6") : (this.categories == null || this.categories.isEmpty() || i < 0 || i >= getItemCount()) ? null : this.categories.get(i);
        // With no entry, the row keeps whatever text and click handler it had before, and only a
        // log line records the case.
        if (foodCategoryInfo == null) {
            LogUtils.log(TAG, "itemData == null");
            return;
        }
        viewHolder2.content.setText(foodCategoryInfo.name);
        // A new handler replaces the previous one on each bind, so a recycled row reports the
        // entry it currently shows.
        viewHolder2.content.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect2, false, "e2c9bb05731adf1385f70732c156deb8",
                        4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect2, false,
                            "e2c9bb05731adf1385f70732c156deb8");
                } else if (FoodLabelCategoryRecommendAdapter.getItemClickListener(FoodLabelCategoryRecommendAdapter.this) == null) {
                    // With no listener set, the tap is dropped after logging.
                    LogUtils.log(FoodLabelCategoryRecommendAdapter.TAG, "itemClickListener == null");
                } else {
                    // The view passed on is the tapped content text view, not the whole row.
                    FoodLabelCategoryRecommendAdapter.getItemClickListener(FoodLabelCategoryRecommendAdapter.this).onItemClick(view, foodCategoryInfo);
                }
            }
        });
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Each holder gets a row inflated from the item layout, with attachToRoot false because
        // RecyclerView adds the row itself. The parent supplies only the layout parameters, and
        // the view type argument is not used.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8867929088aadaa2fa7acae6ae643f0a",
                4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                "8867929088aadaa2fa7acae6ae643f0a") : new ViewHolder(LayoutInflater.from(this.context)
                .inflate(PaladinResolver.resolve(R.layout.item_food_label_category_recommend), viewGroup, false));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.content)
        public TextView content;

        public ViewHolder(View view) {
            super(view);
            // Fills content by id through the generated binding class; the returned Unbinder is
            // not kept.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores only the context; categories and the listener stay null until setData and
     * setOnItemClickListener are called.
     */
    public FoodLabelCategoryRecommendAdapter(@NonNull Context context2) {
        Object[] objArr = {context2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a76bcd7849151d24b385657bb5ef9ef9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "a76bcd7849151d24b385657bb5ef9ef9");
            return;
        }
        this.context = context2;
    }

    /**
     * Builds a holder the same way as onCreateViewHolder and is looked up under the same patch
     * identifier.
     */
    private ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8867929088aadaa2fa7acae6ae643f0a",
                4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "8867929088aadaa2fa7acae6ae643f0a");
        }
        return new ViewHolder(LayoutInflater.from(this.context)
                .inflate(PaladinResolver.resolve(R.layout.item_food_label_category_recommend), viewGroup, false));
    }

    /**
     * Repeats the binding steps of onBindViewHolder for a holder that is already typed, under the
     * same patch identifier.
     */
    private void bindHolder(ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8585925cc05c03fb0ff1d95d3eb48d04",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "8585925cc05c03fb0ff1d95d3eb48d04");
            return;
        }
        Object[] objArr2 = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // A missing list or an out-of-range position gives null here too, which ends the bind
        // after a log line.
        FoodCategoryInfo foodCategoryInfo = PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "9155501997ae4f8a7853ff63ebb642c6",
                4611686018427387904L) ? (FoodCategoryInfo) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "9155501997ae4f8a7853ff63ebb642c6") : (this.categories == null || this.categories.isEmpty() || i < 0 || i >= getItemCount()) ? null : this.categories.get(i);
        if (foodCategoryInfo == null) {
            LogUtils.log(TAG, "itemData == null");
            return;
        }
        viewHolder.content.setText(foodCategoryInfo.name);
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect2, false, "e2c9bb05731adf1385f70732c156deb8",
                        4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect2, false,
                            "e2c9bb05731adf1385f70732c156deb8");
                } else if (FoodLabelCategoryRecommendAdapter.getItemClickListener(FoodLabelCategoryRecommendAdapter.this) == null) {
                    LogUtils.log(FoodLabelCategoryRecommendAdapter.TAG, "itemClickListener == null");
                } else {
                    FoodLabelCategoryRecommendAdapter.getItemClickListener(FoodLabelCategoryRecommendAdapter.this).onItemClick(view, foodCategoryInfo);
                }
            }
        });
    }

    /**
     * Returns the entry at a position, or null when the list is null or empty or the position lies
     * outside 0 to getItemCount() minus one. With 2 entries, positions -1 and 2 both give null.
     */
    private FoodCategoryInfo getItem(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9155501997ae4f8a7853ff63ebb642c6",
                4611686018427387904L)) {
            return (FoodCategoryInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "9155501997ae4f8a7853ff63ebb642c6");
        } else if (this.categories == null || this.categories.isEmpty() || i < 0 || i >= getItemCount()) {
            return null;
        } else {
            return this.categories.get(i);
        }
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Zero while no list has been set, so RecyclerView treats the adapter as empty.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12eedac0f0229d89fd6c7bce324970e7",
                4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                "12eedac0f0229d89fd6c7bce324970e7")).intValue() : this.categories != null ? this.categories.size() : 0;
    }

    public final void setData(ArrayList<FoodCategoryInfo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7b3d3d5483989812e5786d17353bd1b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "e7b3d3d5483989812e5786d17353bd1b");
            return;
        }
        // Replaces the list as a whole; a null argument empties the view because the count falls
        // to zero.
        this.categories = arrayList;
        // A full refresh: every visible row is rebound, with no per-item change events.
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Not patch-hooked. Passing null means later taps are only logged.
        this.itemClickListener = onItemClickListener;
    }
}
