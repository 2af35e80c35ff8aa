/*
 * Binds one cycle of a refund list, each row holding a nested vertical RecyclerView that lists
 * that cycle's food items. The view holder builds its inner DefaultMultiTypeAdapter once and
 * registers a RefundProductAdapter for RefundFoodDetailVO. onBindViewHolder then gives that binder
 * the shared presenter and the current cycle before setting the food list as the inner items, so
 * product rows know which cycle they belong to. Rows whose cycle is null or has no food items are
 * hidden.
 */
package com.sankuai.meituan.retail.card2.cycle.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundFoodCycleDetailResVo;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundFoodDetailVO;
import com.sankuai.meituan.retail.card2.cycle.presenter.RefundFoodCyclePresenter;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;

public final class RefundCycleItemDelegate extends BaseViewHolderAdapter {

    /**
     * Set by the constructor and copied into each holder's product binder on every bind; the field
     * is public and not final, so reassigning it affects only rows bound afterwards.
     */
    @NonNull
    public RefundFoodCyclePresenter presenter;

    public RefundCycleItemDelegate(@NonNull final RefundFoodCyclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final int getLayout() {
        return Paladin.trace(R.layout.retail_order_cycle_buy_refund_cycle_item);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new CycleViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final Object item, final int position) {
        CycleViewHolder holder = (CycleViewHolder) viewHolder;
        RefundFoodCycleDetailResVo cycleDetail = (RefundFoodCycleDetailResVo) item;
        // A cycle without food items is not shown
        if (cycleDetail == null || CollectionUtils2.isEmpty(cycleDetail.getFoodInfoList())) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility has to be reset here because a recycled holder may have been hidden by an
        // earlier bind of an empty cycle.
        holder.itemView.setVisibility(View.VISIBLE);
        DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) holder.recyclerView.getAdapter();
        // The holder's constructor installs an adapter; if it has since been removed, the row
        // stays visible but its inner list is left as it was.
        if (adapter == null) {
            return;
        }
        // There is one binder instance per holder, so its presenter and cycleDetail are
        // overwritten on each bind and are set before setItems, so inner rows bound afterwards see
        // this cycle.
        RefundProductAdapter viewBinder = (RefundProductAdapter) adapter.findViewBinder(RefundFoodDetailVO.class);
        if (viewBinder != null) {
            viewBinder.presenter = presenter;
            viewBinder.cycleDetail = cycleDetail;
        }
        adapter.setItems(cycleDetail.getFoodInfoList());
    }

    public static final class CycleViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public CycleViewHolder(@NonNull final View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.cycle);
            // Nested scrolling is turned off so the inner list does not handle scroll gestures of
            // its own, and fixed size lets it skip re-measuring itself when its content changes.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            // Registering the binder after setAdapter is enough, because the adapter has no items
            // until onBindViewHolder calls setItems.
            adapter.registerViewType(RefundFoodDetailVO.class, new RefundProductAdapter());
        }
    }
}
