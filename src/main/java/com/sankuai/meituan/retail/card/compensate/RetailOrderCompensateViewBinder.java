/*
 * Renders an order's compensation entries as a card where the first entry always shows and the
 * rest sit in a container that can be folded. bindViewHolder hides the card for an empty list;
 * otherwise it binds the first entry into its own container, grows or shrinks the second
 * container's child views to match the remaining entries, and then applies the fold state. Fold
 * state lives in foldStates, keyed by the order's view_id and shared by every holder this binder
 * creates, so it survives view recycling. Clicking the label or the fold text toggles and records
 * the state.
 */
package com.sankuai.meituan.retail.card.compensate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.BaseCardViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCompensate;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ViewDrawableUtils;

import java.util.List;

/**
 * 订单 -- 赔付VIEW
 */
public final class RetailOrderCompensateViewBinder extends ItemViewBinder<Order> {
    /**
     * Non-static so bindData can call the outer bindViewHolder; all binding logic and fold state
     * stay in the binder.
     */
    class ViewHolder extends BaseCardViewHolder {
        @BindView(R.id.tv_order_compensate_folder)
        public TextView tvOrderCompensateFolder;
        @BindView(R.id.tv_order_food_label)
        public TextView tvOrderFoodLabel;
        @BindView(R.id.ll_compensate_item_container)
        public LinearLayout llCompensateItemContainer; // 除第一行以外的容器, 收起操作针对此结果
        @BindView(R.id.ll_compensate_container_first)
        public LinearLayout llCompensateContainerFirst; // 第一行容器
        @BindView(R.id.rl_order_compensate)
        public ConstraintLayout rlOrderCompensate;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, which must be set before bindData reads them.
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bindData(Order item, int position) {
            final Order order = item;
            bindOrder(order, position);
        }

        private void bindOrder(Order order, int position) {
            bindViewHolder(this, this.context, order);
        }
    }

    // key: 订单 view_id, value: 是否收起
    private LongSparseArray<Boolean> foldStates;

    public RetailOrderCompensateViewBinder() {
        foldStates = new LongSparseArray<>();
    }

    @Override
    public final BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent, AdapterPageInfo pageInfo, int position) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.retail_order_item_order_compensate, parent, false));
    }

    public final void bindViewHolder(ViewHolder viewHolder, Context context, final Order order) {
        // An empty list only hides the card; the views inside keep whatever a previous order left
        // in them.
        if (CollectionUtils2.isEmpty(order.orderCompensateList)) {
            viewHolder.hide();
        } else {
            viewHolder.show();

            bindCompensateList(context, viewHolder, order);

            // Runs after the list is bound so the item container's visibility follows this order's
            // stored state, not what the recycled holder last showed.
            updateFoldState(context, viewHolder, order);
        }
    }

    private void bindCompensateList(Context context, ViewHolder viewHolder, Order order) {
        // The listener captures this holder and order and is set again on every bind, so a
        // recycled holder toggles the order it now shows.
        View.OnClickListener clickListener = v -> toggleFold(context, viewHolder, order);
        viewHolder.tvOrderFoodLabel.setOnClickListener(clickListener);
        viewHolder.tvOrderCompensateFolder.setOnClickListener(clickListener);
        int allSize = order.orderCompensateList.size();
        // The entry at index 0 is always bound into its own container; allSize tells it whether it
        // is the only entry.
        bindFirstCompensate(order, context, viewHolder.llCompensateContainerFirst, order.orderCompensateList.get(0), allSize);
        if (allSize > 1) {
            // subList is a view over the order's list; 4 entries give indices 1 to 3, so 3 item
            // views below.
            bindRemainingCompensates(order, context, viewHolder.llCompensateItemContainer, order.orderCompensateList.subList(1, allSize));
        } else {
            // With a single entry nothing goes below, so leftover item views from an earlier order
            // are dropped.
            viewHolder.llCompensateItemContainer.removeAllViews();
        }
    }

    private void bindRemainingCompensates(Order order, Context context, final LinearLayout container, List<OrderCompensate> compensateList) {
        if (CollectionUtils2.isEmpty(compensateList)) {
            return;
        }

        // Reuses existing child views and only adds or removes the difference: 2 children and 5
        // entries add 3; 5 children and 2 entries remove 3 from the front.
        if (container.getChildCount() == 0) {
            for (int i = 0; i < compensateList.size(); ++i) {
                container.addView(new RetailOrderCompensateItemView(context));
            }
        } else if (container.getChildCount() < compensateList.size()) {
            int count = compensateList.size() - container.getChildCount();
            for (int i = 0; i < count; ++i) {
                container.addView(new RetailOrderCompensateItemView(context));
            }
        } else if (container.getChildCount() > compensateList.size()) {
            int count = container.getChildCount() - compensateList.size();
            for (int i = 0; i < count; ++i) {
                container.removeViewAt(0);
            }
        }

        // Child count now equals the list size, so every index is valid; the fourth argument is
        // true only for the final entry, and the third is false for all of these rows.
        for (int i = 0; i < compensateList.size(); i++) {
            RetailOrderCompensateItemView view = (RetailOrderCompensateItemView) container.getChildAt(i);
            view.bindOrder(order, compensateList.get(i), false, i == compensateList.size() - 1);
        }
    }

    private void bindFirstCompensate(Order order, Context context, final LinearLayout container, OrderCompensate orderCompensate, int allSize) {
        // A null first entry leaves the view already in the container unchanged.
        if (orderCompensate == null) {
            return;
        }

        RetailOrderCompensateItemView view = getOrCreateFirstItemView(context, container);
        view.bindOrder(order, orderCompensate, true, allSize == 1);
        // The first row's marker follows the fold state, so it is refreshed on each bind.
        view.setMarkerFirstType(isFolded(order));
    }

    private RetailOrderCompensateItemView getOrCreateFirstItemView(Context context, final LinearLayout container) {
        RetailOrderCompensateItemView firstView;
        // Only child 0 is used, and the cast assumes the container holds item views.
        if (container.getChildCount() == 0) {
            firstView = new RetailOrderCompensateItemView(context);
            container.addView(firstView);
        } else {
            firstView = (RetailOrderCompensateItemView) container.getChildAt(0);
        }
        return firstView;
    }

    private void updateFoldState(Context context, ViewHolder viewHolder, Order order) {
        if (isFolded(order)) {
            collapseItems(context, viewHolder);
        } else {
            expandItems(context, viewHolder);
        }
    }

    /**
     * 切换折叠状态并记录
     */
    private void toggleFold(Context context, ViewHolder viewHolder, Order order) {
        // State is read before it is written: a first click on an order with no record counts as
        // folded, so it expands and stores false.
        if (isFolded(order)) {
            expandItems(context, viewHolder);
            foldStates.put(order.view_id, false);
        } else {
            collapseItems(context, viewHolder);
            foldStates.put(order.view_id, true);
        }
        // Refreshed after the write so the first row's marker shows the new state.
        getOrCreateFirstItemView(context, viewHolder.llCompensateContainerFirst)
                .setMarkerFirstType(isFolded(order));
    }

    private void collapseItems(Context context, ViewHolder viewHolder) {
        viewHolder.tvOrderCompensateFolder.setText(context.getResources().getString(R.string.retail_list_expand));
        ViewDrawableUtils.setCompoundDrawables(viewHolder.tvOrderCompensateFolder, -1, -1, R.drawable.retail_order_icon_down, -1);
        // GONE takes the extra rows out of layout, leaving only the first row visible.
        viewHolder.llCompensateItemContainer.setVisibility(View.GONE);
    }

    private void expandItems(Context context, ViewHolder viewHolder) {
        viewHolder.tvOrderCompensateFolder.setText(context.getResources().getString(R.string.retail_list_unexpand));
        ViewDrawableUtils.setCompoundDrawables(viewHolder.tvOrderCompensateFolder, -1, -1, R.drawable.retail_order_icon_up, -1);
        viewHolder.llCompensateItemContainer.setVisibility(View.VISIBLE);
    }

    // 未记录时默认收起
    private boolean isFolded(Order order) {
        // Two orders with the same view_id share one fold state.
        return foldStates.get(order.view_id, true);
    }
}
