/*
 * Binds an order's list of compensation entries into one RecyclerView item. The first entry goes
 * into its own container, and every further entry goes into a second container that can be folded
 * away. onCreateViewHolder inflates the item, and the ViewHolder's bindData calls
 * bindOrderCompensate, which fills both containers, applies the fold state and sets the label.
 * Fold state lives in the binder rather than the holder, keyed by the order's view_id, so it
 * outlives view recycling and is shared by every holder this binder creates. Clicking the label or
 * the fold text flips that state, redraws the toggle and logs the click.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderCompensateItemView;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.RecycleViewAdapter;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCompensate;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ClipboardUtils;

import java.util.List;

/**
 * 订单补偿 viewBinder
 */

public class OrderCompensateViewBinder extends BaseViewBinder<Order> {
    /**
     * Patch hook, as in the binding class. When PatchProxy.isSupport matches, the call is
     * dispatched to the patch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fold state per order view_id, where true means the second and later entries are hidden.
     * Missing keys read as folded, so only orders the user has toggled get an entry.
     */
    private LongSparseArray<Boolean> foldStates;

    public OrderCompensateViewBinder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab42deb6be45e00937f8eea8e298355d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab42deb6be45e00937f8eea8e298355d", new Class[0], Void.TYPE);
        } else {
            this.foldStates = new LongSparseArray<>();
        }
    }

    @Override
    public final BaseRecycleViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup viewGroup, RecycleViewAdapter.AdapterListener adapterListener, int i) {
        // Inflates item_order_compensate without attaching it to the parent and wraps it in a
        // ViewHolder, whose constructor binds the view fields.
        return PatchProxy.isSupport(new Object[]{viewGroup, adapterListener, new Integer(i)}, this, changeQuickRedirect, false, "2f595960f02c24353c05e27527625782", 4611686018427387904L, new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class) ? (BaseRecycleViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, adapterListener, new Integer(i)}, this, changeQuickRedirect, false, "2f595960f02c24353c05e27527625782", new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class) : new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_compensate, viewGroup, false));
    }

    /**
     * Entry point from ViewHolder.bindData. The steps run in order: the containers are filled
     * first, then refreshFoldState sets the toggle text, icon and item visibility for the current
     * state, and the good-compensation label comes last.
     */
    public final void bindOrderCompensate(ViewHolder viewHolder, Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, context, order}, this, changeQuickRedirect, false, "5e4eba72f4618a2dd15db253af6d08dc", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, context, order}, this, changeQuickRedirect, false, "5e4eba72f4618a2dd15db253af6d08dc", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
            return;
        }
        // A null or empty list hides the item and returns before any container is rebound.
        if (order.orderCompensateList == null || order.orderCompensateList.size() == 0) {
            viewHolder.hide();
            return;
        }
        viewHolder.show();
        updateCompensate(context, viewHolder, order);
        refreshFoldState(context, viewHolder, order);
        // The label text is only changed when this account check passes; otherwise it keeps the
        // text it already has.
        if (AccountPermissions.isGoodCompensateAccount()) {
            showGoodCompensateLabel(viewHolder);
        }
    }

    /**
     * Installs the fold toggle and rebinds all entries. For example, with 3 entries, entry 0 goes
     * to llCompensateContainerFirst with a count of 3, and entries 1 and 2 go to
     * llCompensateItemContainer. With 1 entry, the item container is emptied instead.
     */
    private void updateCompensate(Context context, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "00425d9bdb565de7d97ea094b2836ea8", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "00425d9bdb565de7d97ea094b2836ea8", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        // One listener is shared by the label and the fold text. It captures this bind's holder
        // and order, and each rebind installs a new one, so a click acts on the order last bound
        // to this holder.
        View.OnClickListener anonymousClass1 = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ecc430e476ee518a391ed3eb7fe8bc82", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ecc430e476ee518a391ed3eb7fe8bc82", new Class[]{View.class}, Void.TYPE);
                } else {
                    toggleFoldState(context, viewHolder, order);
                }
            }
        };
        viewHolder.tvOrderFoodLabel.setOnClickListener(anonymousClass1);
        viewHolder.tvOrderCompensateFolder.setOnClickListener(anonymousClass1);

        int size = order.orderCompensateList.size();

        // 绑定第一个补偿信息
        bindFirstCompensate(order,context, viewHolder.llCompensateContainerFirst, order.orderCompensateList.get(0), size);

        // 绑定剩余的补偿信息
        if (size > 1) {
            bindCompensateItems(order,context, viewHolder.llCompensateItemContainer, order.orderCompensateList.subList(1, size));
        } else {
            // Holders are recycled, so views left from an order with more entries could otherwise
            // remain under a single-entry order.
            viewHolder.llCompensateItemContainer.removeAllViews();
        }
    }

    /**
     * 绑定首条补偿信息
     */
    private void bindFirstCompensate(Order order, Context context, LinearLayout container, OrderCompensate orderCompensate,
                                     int count) {
        if (PatchProxy.isSupport(new Object[]{order, context, container, orderCompensate, new Integer(count)}, this, changeQuickRedirect, false, "99cef35505ab44171b04b0d2cc91bf25", 4611686018427387904L, new Class[]{Order.class, Context.class, LinearLayout.class, OrderCompensate.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, context, container, orderCompensate, new Integer(count)}, this, changeQuickRedirect, false, "99cef35505ab44171b04b0d2cc91bf25", new Class[]{Order.class, Context.class, LinearLayout.class, OrderCompensate.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (orderCompensate == null) {
            return;
        }
        // The first container reuses a single item view across binds instead of adding a new one
        // each time.
        OrderCompensateItemView orderCompensateItemView = obtainItemView(context, container);
        // The third argument is true only for this first entry. The fourth is true when it is also
        // the only entry: a count of 1 gives true, and a count of 3 gives false because more
        // entries follow in the other container.
        orderCompensateItemView.bindData(order,orderCompensate, true,count == 1);
        // The first entry's marker follows the fold state, and toggleFoldState updates it again
        // after each click.
        orderCompensateItemView.setMarkerFirstType(isCompensateFolded(order));
    }

    private OrderCompensateItemView obtainItemView(Context context, LinearLayout container) {
        if (PatchProxy.isSupport(new Object[]{context, container}, this, changeQuickRedirect, false, "cab18ea7396945628f9f701f4cd1dca2", 4611686018427387904L, new Class[]{Context.class, LinearLayout.class}, OrderCompensateItemView.class)) {
            return (OrderCompensateItemView) PatchProxy.accessDispatch(new Object[]{context, container}, this, changeQuickRedirect, false, "cab18ea7396945628f9f701f4cd1dca2", new Class[]{Context.class, LinearLayout.class}, OrderCompensateItemView.class);
        }
        OrderCompensateItemView orderCompensateItemView;
        // Creates and adds an item view only when the container is empty; otherwise child 0 is
        // reused, which must be an OrderCompensateItemView or the cast fails.
        if (container.getChildCount() == 0) {
            orderCompensateItemView = new OrderCompensateItemView(context);
            container.addView(orderCompensateItemView);
        } else {
            orderCompensateItemView = (OrderCompensateItemView) container.getChildAt(0);
        }
        return orderCompensateItemView;
    }

    /**
     * 绑定第二个及之后的补偿信息
     */
    private void bindCompensateItems(Order order,Context context, LinearLayout container, List<OrderCompensate> orderCompensates) {
        if (PatchProxy.isSupport(new Object[]{order, context, container, orderCompensates}, this, changeQuickRedirect, false, "fc6af2af249ee461bcf6f1d943cc1962", 4611686018427387904L, new Class[]{Order.class, Context.class, LinearLayout.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, context, container, orderCompensates}, this, changeQuickRedirect, false, "fc6af2af249ee461bcf6f1d943cc1962", new Class[]{Order.class, Context.class, LinearLayout.class, List.class}, Void.TYPE);
            return;
        }
        if (orderCompensates == null || orderCompensates.size() == 0) {
            return;
        }

        // Resizes the container's children to the entry count before binding, reusing existing
        // item views. For example, 1 child and 3 entries adds 2; 4 children and 2 entries removes
        // 2 from the front; equal counts change nothing.
        int childCount = container.getChildCount();
        // 为补偿项条目创建OrderCompensateItemView或remove多余的
        if (childCount == 0) {
            for (int i = 0; i < orderCompensates.size(); i++) {
                container.addView(new OrderCompensateItemView(context));
            }
        } else if (childCount < orderCompensates.size()) {
            int more = orderCompensates.size() - childCount;
            for (int i = 0; i < more; i++) {
                container.addView(new OrderCompensateItemView(context));
            }
        } else if (childCount > orderCompensates.size()) {
            int toRemoveSize = childCount - orderCompensates.size();
            for(int i = 0; i< toRemoveSize; i++) {
                // It does not matter which children are removed, since every remaining one is
                // rebound below.
                container.removeViewAt(0);
            }
        }
        // 绑定数据
        for (int i = 0; i < orderCompensates.size(); i++) {
            View childAt = container.getChildAt(i);
            ((OrderCompensateItemView) childAt).bindData(order,orderCompensates.get(i), false, i==orderCompensates.size()-1);
        }
    }

    /**
     * Applies the stored fold state on every bind, since a recycled holder may still show another
     * order's toggle and visibility.
     */
    private void refreshFoldState(Context context, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "a1f535074ba5bd58c589657f514082a2", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "a1f535074ba5bd58c589657f514082a2", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (isCompensateFolded(order)) {
            collapseItems(context, viewHolder);
        } else {
            expandItems(context, viewHolder);
        }
    }

    /**
     * Click handler that flips this order's state, redraws the toggle and stores the new state
     * under view_id. The log value is "1" for expanding or "0" for collapsing, followed by
     * order_status; expanding an order whose order_status is 4 logs "14".
     */
    private void toggleFoldState(Context context, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "ae4a25422f62db07159e4ea8e8ed41c5", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "ae4a25422f62db07159e4ea8e8ed41c5", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (isCompensateFolded(order)) {
            expandItems(context, viewHolder);
            // The state is written only after isCompensateFolded has been read above, and before
            // the marker update at the end, which reads it again.
            foldStates.put(order.view_id, false);
            SeedManager.getInstance().getSeedStore().saveLog("30000163", "click_compensate_header",
                    "click", "1"+ order.order_status);
        } else {
            collapseItems(context, viewHolder);
            foldStates.put(order.view_id, true);
            SeedManager.getInstance().getSeedStore().saveLog("30000163", "click_compensate_header",
                    "click", "0"+ order.order_status);
        }
        // Reads the state just written, so the first entry's marker matches the new fold state.
        // obtainItemView returns the existing first view here.
        obtainItemView(context, viewHolder.llCompensateContainerFirst).setMarkerFirstType(isCompensateFolded(order));
    }

    /**
     * Folded look: the toggle offers to expand with a down icon, and the second and later entries
     * become GONE, taking no layout space. The first entry stays visible.
     */
    private void collapseItems(Context context, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder}, this, changeQuickRedirect, false, "3508df3e2ca265c989bf89e66811af2c", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder}, this, changeQuickRedirect, false, "3508df3e2ca265c989bf89e66811af2c", new Class[]{Context.class, ViewHolder.class}, Void.TYPE);
            return;
        }
        viewHolder.tvOrderCompensateFolder.setText(context.getResources().getString(R.string.expand));
        ClipboardUtils.setCompoundDrawable(viewHolder.tvOrderCompensateFolder, -1, -1, R.drawable.order_icon_down, -1);
        viewHolder.llCompensateItemContainer.setVisibility(View.GONE);
    }

    /**
     * Unfolded look: the toggle offers to collapse with an up icon, and the extra entries are
     * shown.
     */
    private void expandItems(Context context, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder}, this, changeQuickRedirect, false, "c56c517e1f646d5165a2f75e34cc24cf", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder}, this, changeQuickRedirect, false, "c56c517e1f646d5165a2f75e34cc24cf", new Class[]{Context.class, ViewHolder.class}, Void.TYPE);
            return;
        }
        viewHolder.tvOrderCompensateFolder.setText(context.getResources().getString(R.string.collase));
        ClipboardUtils.setCompoundDrawable(viewHolder.tvOrderCompensateFolder, -1, -1, R.drawable.order_icon_up, -1);
        viewHolder.llCompensateItemContainer.setVisibility(View.VISIBLE);
    }

    private boolean isCompensateFolded(Order order) {
        // Uses true as the default when view_id has no entry, so every order starts folded until
        // it is toggled.
        return PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "962e503da7598fac5bf728661c20fd28", 4611686018427387904L, new Class[]{Order.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "962e503da7598fac5bf728661c20fd28", new Class[]{Order.class}, Boolean.TYPE)).booleanValue() : this.foldStates.get(order.view_id, true).booleanValue();
    }

    private void showGoodCompensateLabel(ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "5794cf67ac402a8d8b745a077cfe22a6", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "5794cf67ac402a8d8b745a077cfe22a6", new Class[]{ViewHolder.class}, Void.TYPE);
            return;
        }
        viewHolder.tvOrderFoodLabel.setText(R.string.order_good_compensate);
    }

    /**
     * Holder for one compensation item. As an inner class, it reaches the binder's fold state and
     * bind methods through OrderCompensateViewBinder.this.
     */
    class ViewHolder extends BaseRecycleViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.rl_order_compensate)
        public ConstraintLayout rlOrderCompensate;
        @BindView(R.id.tv_order_compensate_folder)
        public TextView tvOrderCompensateFolder;
        @BindView(R.id.tv_order_food_label)
        public TextView tvOrderFoodLabel;
        @BindView(R.id.ll_compensate_item_container)
        public LinearLayout llCompensateItemContainer;
        @BindView(R.id.ll_compensate_container_first)
        public LinearLayout llCompensateContainerFirst;

        public ViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{OrderCompensateViewBinder.this, view}, this, changeQuickRedirect, false, "998446378661b966749d8c36acf4dbc7", 6917529027641081856L, new Class[]{OrderCompensateViewBinder.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OrderCompensateViewBinder.this, view}, this, changeQuickRedirect, false, "998446378661b966749d8c36acf4dbc7", new Class[]{OrderCompensateViewBinder.class, View.class}, Void.TYPE);
            } else {
                // ButterKnife.bind uses the generated ViewHolder_ViewBinding to fill the five
                // @BindView fields; they stay null until this runs.
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Casts the item to Order, so this holder must only receive Order items. The int argument
         * is not used.
         */
        @Override
        public final void bindData(Object obj, int i) {
            if (PatchProxy.isSupport(new Object[]{(Order) obj, new Integer(i)}, this, changeQuickRedirect, false, "db1d0a44912c5f070ed0c142f2a7c565", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{(Order) obj, new Integer(i)}, this, changeQuickRedirect, false, "db1d0a44912c5f070ed0c142f2a7c565", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
            } else {
                bindOrderCompensate(this, this.context, (Order) obj);
            }
        }

        private void bindOrder(Order order, int i) {
            if (PatchProxy.isSupport(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "db1d0a44912c5f070ed0c142f2a7c565", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "db1d0a44912c5f070ed0c142f2a7c565", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
            } else {
                bindOrderCompensate(this, this.context, order);
            }
        }
    }
}
