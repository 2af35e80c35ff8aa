/*
 * Turns a list of period statistics into rows, each showing the period name and a rate summary
 * whose color depends on the rate type. The owning fragment creates it with an initial list and a
 * click listener. It calls updateItems when data arrives, which replaces the list and refreshes
 * every row. Rows are inflated in onCreateViewHolder and wired through the ButterKnife-bound
 * ViewHolder, and a tap passes the row's item back to the listener.
 */
package com.sankuai.meituan.sla.mealtime;

import android.graphics.Color;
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
import com.sankuai.meituan.sla.mealtime.bean.PeriodsItemBean;

import java.util.List;

public final class MealTimeStatisticsItemRecyclerViewAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6885323723343075986L);
    }

    /**
     * Stored by reference, not copied. getItemCount and onBindViewHolder both read it, so changes
     * made to this list elsewhere show after the next notify.
     */
    public List<PeriodsItemBean> items;
    public MealTimeStatisticsItemRecyclerViewAdapter.OnItemClickListener listener;

    public MealTimeStatisticsItemRecyclerViewAdapter(List<PeriodsItemBean> items, MealTimeStatisticsItemRecyclerViewAdapter.OnItemClickListener listener) {
        // Each method first asks PatchProxy whether a replacement is registered. If one is, the
        // call is dispatched there and the body is skipped, returning the dispatched result where
        // the method has one.
        Object[] objArr = {items, listener};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ae6106b72a22668cf94a13018a9c3850", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ae6106b72a22668cf94a13018a9c3850");
            return;
        }
        this.items = items;
        this.listener = listener;
    }

    void updateItems(List<PeriodsItemBean> snapshot) {
        Object[] objArr = {snapshot};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c108baf9c34fac703983b9617a3d7bc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c108baf9c34fac703983b9617a3d7bc0");
            return;
        }
        this.items = snapshot;
        // A full refresh rebinds every visible row, since no per-item change ranges are computed.
        this.notifyDataSetChanged();
    }

    @Override
    @NonNull
    public MealTimeStatisticsItemRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "460dca9469c82f545c7423a66e468050", 4611686018427387904L)) {
            return (MealTimeStatisticsItemRecyclerViewAdapter.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "460dca9469c82f545c7423a66e468050");
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(Paladin.trace(R.layout.fragment_mealtimestaticesitem), parent, false);
        return new MealTimeStatisticsItemRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The cast is needed because the class extends the raw RecyclerView.Adapter, so holders
        // arrive typed as the base class; every holder here comes from onCreateViewHolder.
        final MealTimeStatisticsItemRecyclerViewAdapter.ViewHolder holder1 = (MealTimeStatisticsItemRecyclerViewAdapter.ViewHolder) holder;
        Object[] objArr = {holder1, new Integer(position)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "19509f9315ce4055f4bf9c3b8fb70b3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "19509f9315ce4055f4bf9c3b8fb70b3e");
            return;
        }
        holder1.item = items.get(position);
        holder1.mWeekView.setText(items.get(position).period);
        // Two spaces separate rate and remark, so a rate of 80% with remark low prints as "80%
        // low".
        holder1.mSummaryView.setText(String.format("%s  %s", holder1.item.rate, holder1.item.rateRemark));


        // The listener is set again on every bind and reads holder1.item at tap time, so a
        // recycled row reports the item it was last bound to.
        holder1.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder1.item);
            }
        });

        // Type 2 gets its own color while 0, 1 and 3 share one; any other value leaves the current
        // text color unchanged.
        switch (holder1.item.rateType) {
            case 0:
                holder1.mSummaryView.setTextColor(Color.parseColor("#CBCCD1"));
                break;
            case 1:
                holder1.mSummaryView.setTextColor(Color.parseColor("#CBCCD1"));
                break;
            case 2:
                holder1.mSummaryView.setTextColor(Color.parseColor("#FF5F59"));
                break;
            case 3:
                holder1.mSummaryView.setTextColor(Color.parseColor("#CBCCD1"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2c73fc2d0b5b0c14f6da5185aa899afe", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2c73fc2d0b5b0c14f6da5185aa899afe")).intValue();
        }
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(PeriodsItemBean item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        @BindView(R.id.id_meal_time_statices_week)
        public TextView mWeekView;
        @BindView(R.id.id_meal_time_statices_summary)
        public TextView mSummaryView;
        public PeriodsItemBean item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.mView = view;
        }

        @Override
        public String toString() {
            return "ViewHolder{" +
                    "mView=" + mView +
                    ", mWeekView=" + mWeekView +
                    ", mSummaryView=" + mSummaryView +
                    ", mItem=" + item +
                    '}';
        }
    }
}
