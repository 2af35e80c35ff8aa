/*
 * RecyclerView adapter that shows one row per MealFinishItemBean: day and week in one TextView,
 * rate in the other. Tapping a row passes that row's bean to the OnItemClickListener. Each method
 * first asks PatchProxy whether a patch replaces it; if so, the patch's result is used and the
 * body is skipped. Row views reach the ViewHolder through ButterKnife binding in its constructor,
 * which uses the generated ViewBinding shown with it.
 */
package com.sankuai.meituan.sla.mealtime;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.bean.MealFinishItemBean;

import java.util.List;

public final class MealFinishTimeStatisticsAdapter
        extends RecyclerView.Adapter<MealFinishTimeStatisticsAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called without a null check when a row is tapped, so it must be set before rows can be
     * clicked.
     */
    public OnItemClickListener listener;
    /**
     * The caller's list is stored as is, not copied; getItemCount calls size() on it, so it must
     * not be null.
     */
    public List<MealFinishItemBean> items;

    static {
        Paladin.record(-5414020177285780315L);
    }

    public MealFinishTimeStatisticsAdapter(List<MealFinishItemBean> items, OnItemClickListener listener) {
        if (PatchProxy.isSupport(
                new Object[]{items, listener}, this, changeQuickRedirect, false, "42da2b5fd3ec7da312eb4ba3eb83e496",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{items, listener}, this, changeQuickRedirect, false,
                    "42da2b5fd3ec7da312eb4ba3eb83e496");
        } else {
            this.items = items;
            this.listener = listener;
        }
    }

    private void setItems(List<MealFinishItemBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "f784a801609545a32a05731effcaec39",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "f784a801609545a32a05731effcaec39");
        } else {
            this.items = items;
            // No item diff is computed, so every visible row is rebound.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "7703fa52d6b5d6af4bb5c09fc2e53c5b",
                4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{
                    parent, viewType
            }, this, changeQuickRedirect, false, "7703fa52d6b5d6af4bb5c09fc2e53c5b");
        }
        // Passing parent with attachToRoot false applies the parent's layout params, while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.fragment_mealtimestaticesitem), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "b72625ecfd399159ad8c1cdc8302b7cd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "b72625ecfd399159ad8c1cdc8302b7cd");
        } else if (null != items && items.size() > position) {
            // A null list, a position past the end or a null entry skips binding, so a recycled
            // holder keeps its old text and click listener.
            MealFinishItemBean item = items.get(position);
            if (null != item) {
                // Stored on the holder so the click listener reads the bean currently bound to it,
                // not a captured copy.
                holder.item = item;
                // For statisticDay "D" and statisticWeek "W" the label is "D (W)".
                String statisticWeek = item.statisticDay + " (" + item.statisticWeek + ")";
                holder.mWeekView.setText(statisticWeek);
                holder.mSummaryView.setText(item.rate);
                // A new listener is set on every bind and replaces the previous one on the row
                // view.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(holder.item);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e79d3c50e6afb568e1fb8c0e2f716e30",
                4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e79d3c50e6afb568e1fb8c0e2f716e30");
        }
        // A patch result, when present, replaces this count.
        return items.size();
    }

    /**
     * Inner, not static: each holder keeps a reference to its adapter, which the PatchProxy call
     * below passes as an argument.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.id_meal_time_statices_week)
        public TextView mWeekView;
        @BindView(R.id.id_meal_time_statices_summary)
        public TextView mSummaryView;
        public View view;
        public MealFinishItemBean item;

        public ViewHolder(View view) {
            super(view);

            // The patch check comes after super(view) because Java requires the superclass
            // constructor to run first.
            if (PatchProxy.isSupport(new Object[]{MealFinishTimeStatisticsAdapter.this, view}, this, changeQuickRedirect, false, "0e0d6913725e3603f802425f174c14fa",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MealFinishTimeStatisticsAdapter.this, view}, this, changeQuickRedirect, false, "0e0d6913725e3603f802425f174c14fa");
            } else {
                // Fills mWeekView and mSummaryView; view is kept so onBindViewHolder can attach
                // the click listener to the whole row.
                ButterKnife.bind(this, view);
                this.view = view;
            }
        }

        @Override
        public String toString() {
            // Debug text listing the row view, both TextViews and the bound bean.
            return "ViewHolder{" +
                    "mView=" + view +
                    ", mWeekView=" + mWeekView +
                    ", mSummaryView=" + mSummaryView +
                    ", mItem=" + item +
                    '}';
        }
    }

    /**
     * Receives the bean of the tapped row, or null if the holder was never bound.
     */
    public interface OnItemClickListener {
        void onItemClick(MealFinishItemBean item);
    }
}
