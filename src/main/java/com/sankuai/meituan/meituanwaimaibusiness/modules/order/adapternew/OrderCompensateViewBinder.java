/*
 * Binds the compensation section of an order card in the order list. The adapter inflates the row
 * layout and creates a ViewHolder whose bindData routes into bind, which fills the card from
 * order.orderCompensateList. That list is split into an active entry, the first with a positive
 * applyEndTime, which drives a countdown, and the rest. The first remaining entry goes in a fixed
 * container and the others go in a collapsible list opened through a synthetic "more" row.
 * Expanded state is kept per order in expandStates keyed by view_id, so it outlives any one
 * holder, and an action button is chosen from the first entry with a handled status code.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderCompensateItemViewNew;
import com.sankuai.meituan.print.common.ActivityTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCompensate;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.UrlParamUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderCompensateViewBinder extends OrderCacheAdapter {
    /**
     * Static redirect hook checked at the top of most methods; when PatchProxy reports support,
     * the call goes to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tab or business type this binder serves; used for the logistics-tab visibility check and
     * passed to every click report.
     */
    public int bizType;
    /**
     * Per-order expand flag keyed by Order.view_id, shared by all holders of this adapter; an
     * order with no entry counts as collapsed.
     */
    public LongSparseArray<Boolean> expandStates;

    static {
        Paladin.record(-3509896701160568901L);
    }

    /**
     * Row holder whose view fields ButterKnife fills in the constructor; expired is written by
     * bindCompensateStatus and the countdown finish callback, and read by the apply button's click
     * handler.
     */
    class ViewHolder extends BaseViewHolder<Order> {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_order_food_label)
        public TextView tvOrderFoodLabel;
        @BindView(R.id.ll_compensate_item_container)
        public SimpleListView llCompensateItemContainer;
        @BindView(R.id.ll_compensate_container_first)
        public LinearLayout llCompensateContainerFirst;
        @BindView(R.id.rl_order_compensate)
        public ConstraintLayout rlOrderCompensate;
        @BindView(R.id.btn_compensate_action)
        public TextView btnCompensateAction;
        @BindView(R.id.cdv_compensate_title)
        public CustomCountDownView cdvCompensateTitle;
        @BindView(R.id.tv_compensate_status)
        public TextView tvCompensateStatus;
        public Order order;
        public boolean expired;

        @Override
        public final void bindData(Order order, int position) {
            // Kept on the holder; bind receives the order directly as well.
            this.order = order;
            // Delegates to the outer binder so all row logic, including the shared expandStates,
            // stays in one place; context comes from the base holder.
            OrderCompensateViewBinder.this.bind(this, context, order);
        }

        public ViewHolder(View view) {
            super(view);
            Object[] os = {OrderCompensateViewBinder.this, view};
            // With a redirect present, ButterKnife.bind is skipped and the view fields stay null.
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
            } else {
                ButterKnife.bind(this, view);
            }
        }
    }

    public OrderCompensateViewBinder(int bizType) {
        this.expandStates = new LongSparseArray();
        this.bizType = bizType;
    }

    @Override
    public final View createView(ViewGroup parent) {
        // attachToRoot is false so the parent's layout params apply while the RecyclerView adds
        // the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.new_item_order_compensate), parent, false);
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull View itemView) {
        return new ViewHolder(itemView);
    }

    public final void bind(ViewHolder holder, Context context, Order order) {
        Object[] os = {holder, context, order};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
            return;
        }
        // A null order or one without compensations hides the card; returning here also keeps
        // bindCompensates from indexing an empty list.
        if (order == null || CollectionUtil.isEmpty(order.orderCompensateList)) {
            holder.hide();
            return;
        }
        // On a logistics tab the card is hidden unless OrderTypeCache enables this order's
        // view_id; the views below are bound even when hidden.
        if (OrderBinderUtil.isLogisticsTab(this.bizType) && !OrderTypeCache.getInstance().isEnabled(this.bizType, order.view_id)) {
            holder.hide();
        } else {
            holder.show();
        }
        // Order matters: bindItemVisibility reads the child count of the first container, which
        // bindCompensates has just rebuilt.
        bindCompensates(context, holder, order);
        bindItemVisibility(holder, order);
        // Only retail stores get the relabelled section header.
        if (PoiLicenseHelper.isRetailPoi()) {
            setGoodCompensateLabel(holder);
        }
    }

    private void bindCompensates(Context context, ViewHolder holder, Order order) {
        Object[] os = {context, holder, order};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
            return;
        }
        List<OrderCompensate> orderCompensateList = order.orderCompensateList;
        OrderCompensate activeCompensate = findActiveCompensate(orderCompensateList);
        // The active entry is removed from a clone, so it appears only through the countdown and
        // the order's own list is unchanged; with no active entry remove(null) changes nothing.
        List<OrderCompensate> restCompensate = (List) order.orderCompensateList.clone();
        restCompensate.remove(activeCompensate);
        int restLen = restCompensate.size();
        // Entry 0 of the remainder fills the first container and the rest go to the collapsible
        // list. Example: four entries with one active leave restLen 3, so entry 0 is shown first
        // and entries 1 and 2 go to the list.
        OrderCompensate firstCompensate = restCompensate.get(0);
        bindFirstContainer(order, context, holder, firstCompensate, restLen);
        bindItemList(order, context, holder.llCompensateItemContainer, restCompensate.subList(1, restLen));
        bindCompensateStatus(context, holder, order, activeCompensate);
    }

    // First compensation that still has an application deadline.
    @Nullable
    private OrderCompensate findActiveCompensate(List<OrderCompensate> orderCompensateList) {
        Object[] os = {orderCompensateList};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (OrderCompensate) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
        }
        // Scans in list order; null when no entry has a positive applyEndTime, which
        // bindCompensateStatus treats as no countdown.
        int i = 0;
        while (i < orderCompensateList.size()) {
            OrderCompensate item = orderCompensateList.get(i);
            if (item.applyEndTime > 0) {
                return item;
            }
            i++;
        }
        return null;
    }

    private void bindFirstContainer(Order order, Context context, ViewHolder holder, OrderCompensate firstCompensate, int restLen) {
        Object[] os = {order, context, holder, firstCompensate, Integer.valueOf(restLen)};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
            return;
        }
        // Cleared on every bind because a recycled holder still carries the item views of its
        // previous order.
        holder.llCompensateContainerFirst.removeAllViews();
        OrderCompensateItemViewNew firstItemView = new OrderCompensateItemViewNew(context);
        // More than one remaining entry: child 0 is the first entry and child 1 is the "more" row,
        // the index that hideItemContainer and showItemContainer toggle.
        if (restLen > 1) {
            OrderCompensateItemViewNew moreItemView = new OrderCompensateItemViewNew(context);
            firstItemView.bind(order, firstCompensate, true, false);
            holder.llCompensateContainerFirst.addView(firstItemView);
            firstItemView.setMarkerFirstType();
            // Placeholder entry shown as the "more" row that expands the list.
            OrderCompensate moreItemCompensate = new OrderCompensate();
            moreItemCompensate.applyEndTime = -2L;
            moreItemCompensate.statusDes = context.getString(R.string.order_compensate_more_item_text);
            moreItemView.bind(order, moreItemCompensate, false, true);
            holder.llCompensateContainerFirst.addView(moreItemView);
            moreItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the click, expands the list and flips the stored flag; the row is
                    // visible only while collapsed, so the flip sets it to true.
                    OrderBinderUtil.reportOrderTab(context, OrderCompensateViewBinder.this.bizType, "", "");
                    OrderCompensateViewBinder.this.showItemContainer(holder);
                    OrderCompensateViewBinder.this.updateExpandState(order);
                }
            });
        } else if (restLen == 1 && holder.llCompensateContainerFirst.getChildCount() == 0) {
            firstItemView.bind(order, firstCompensate, true, true);
            holder.llCompensateContainerFirst.addView(firstItemView);
            firstItemView.setMarkOnlyOneItemType();
        }
    }

    private void bindItemList(Order order, Context context, SimpleListView llCompensateItemContainer, List<OrderCompensate> restCompensate) {
        Object[] os = {order, context, llCompensateItemContainer, restCompensate};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
        } else if (restCompensate == null || restCompensate.size() == 0) {
            llCompensateItemContainer.removeAllViews();
        } else {
            llCompensateItemContainer.setAdapter(new RecyclerView.Adapter() {
                @Override
                @NonNull
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // Every item is a fresh OrderCompensateItemViewNew wrapped in an anonymous
                    // holder; there is a single view type.
                    return new RecyclerView.ViewHolder(new OrderCompensateItemViewNew(context)) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    View itemView = holder.itemView;
                    // The last flag is true only at position size - 1, marking the final row.
                    if (itemView instanceof OrderCompensateItemViewNew) {
                        ((OrderCompensateItemViewNew) itemView).bind(order, restCompensate.get(position), false, position == restCompensate.size() - 1);
                    }
                }

                @Override
                public int getItemCount() {
                    return restCompensate.size();
                }
            }, true);
        }
    }

    private void bindItemVisibility(ViewHolder holder, Order order) {
        Object[] os = {holder, order};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
        } else if (isExpanded(order)) {
            showItemContainer(holder);
        } else {
            hideItemContainer(holder);
        }
    }

    private void updateExpandState(Order order) {
        Object[] os = {order};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
        } else if (isExpanded(order)) {
            this.expandStates.put(order.view_id, Boolean.valueOf(false));
        } else {
            this.expandStates.put(order.view_id, Boolean.valueOf(true));
        }
    }

    private void hideItemContainer(ViewHolder holder) {
        Object[] os = {holder};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
            return;
        }
        holder.llCompensateItemContainer.setVisibility(View.GONE);
        // Child 1 exists only when bindFirstContainer added the "more" row; collapsing shows it
        // again.
        if (holder.llCompensateContainerFirst.getChildCount() > 1) {
            holder.llCompensateContainerFirst.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    private void showItemContainer(ViewHolder holder) {
        Object[] os = {holder};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
            return;
        }
        holder.llCompensateItemContainer.setVisibility(View.VISIBLE);
        // Expanding hides the "more" row; only hideItemContainer makes it visible again.
        if (holder.llCompensateContainerFirst.getChildCount() > 1) {
            holder.llCompensateContainerFirst.getChildAt(1).setVisibility(View.GONE);
        }
    }

    private boolean isExpanded(Order order) {
        // Missing keys default to false, so orders not yet toggled start collapsed.
        return this.expandStates.get(order.view_id, Boolean.valueOf(false)).booleanValue();
    }

    private void setGoodCompensateLabel(ViewHolder holder) {
        Object[] os = {holder};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
        } else {
            holder.tvOrderFoodLabel.setText(R.string.order_good_compensate);
        }
    }

    private void bindCompensateStatus(Context context, ViewHolder holder, Order order, OrderCompensate activeCompensate) {
        Object[] os = {context, holder, order, activeCompensate};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
            return;
        }
        // Reset first: a recycled holder may still have a running timer and visible countdown from
        // another order.
        holder.cdvCompensateTitle.stop();
        holder.cdvCompensateTitle.setVisibility(View.GONE);
        holder.tvCompensateStatus.setVisibility(View.GONE);
        holder.expired = false;
        // No countdown when there is no active entry or its applyEndTime is -1; expired then stays
        // false.
        if (activeCompensate != null && activeCompensate.applyEndTime.longValue() != -1) {
            // updateCountDown returns the remaining seconds and sets the title colour and status
            // visibility; zero or below counts as expired.
            long countDownTime = updateCountDown(context, holder, activeCompensate);
            holder.expired = countDownTime <= 0;
            if (!holder.expired) {
                holder.cdvCompensateTitle.setVisibility(View.VISIBLE);
                holder.cdvCompensateTitle.setCustomDownCountListener(new CustomCountDownView.DownCountListener() {
                    @Override
                    public void onTick4(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish4() {
                        AppLogger.logInfo("onFinish order_num:" + order.order_num);
                        // When the timer ends, remaining time is recomputed against server time
                        // and expired is set from that result.
                        holder.expired = OrderCompensateViewBinder.this.updateCountDown(context, holder, activeCompensate) <= 0;
                    }
                });
                // Seconds to milliseconds: 90 seconds remaining starts a 90000 ms timer.
                holder.cdvCompensateTitle.startTimer(countDownTime * 1000);
            }
        }
        // The button is bound in every case, after expired has been settled for this bind.
        bindActionButton(context, holder, order);
    }

    private void bindActionButton(final Context context, ViewHolder holder, Order order) {
        Object[] os = {context, holder, order};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
            return;
        }
        // Uses the first entry with a handled status, which need not be the active entry.
        final OrderCompensate actionCompensate = findActionCompensate(order);
        if (actionCompensate == null) {
            holder.btnCompensateAction.setVisibility(View.GONE);
        } else if (actionCompensate.statusCode == 1 || actionCompensate.statusCode == 300) {
            holder.btnCompensateAction.setVisibility(View.VISIBLE);
            String text = "";
            if (actionCompensate.statusCode == 1) {
                text = context.getString(R.string.order_compensate_once);
            } else if (actionCompensate.statusCode == 300) {
                text = context.getString(R.string.order_compensate_again);
            }
            holder.btnCompensateAction.setText(text);
            holder.btnCompensateAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderBinderUtil.reportOrderTab(context, OrderCompensateViewBinder.this.bizType, "", "");
                    // expired is read at click time, so a countdown that ends after binding still
                    // blocks the page and shows a toast instead.
                    if (holder.expired) {
                        ToastUtils2.showToast(context, "已过申请赔付的有效时间！");
                        return;
                    }
                    // The route carries the order's view_id, whether third-party dispatch applies
                    // (false when orderLogistics is null), and cansunStatus.
                    WmRouterHelper.getInstance().buildMtfPage("order_food_compensate&orderViewId=" + order.view_id + "&isFastDelivery=" + (order != null && order.orderLogistics != null && LogisticsDispatchChecks.isThirdPartyDispatched(order.orderLogistics)) + "&statusCode=" + order.cansunStatus).open(context);
                }
            });
        } else if (actionCompensate.statusCode == 11 || actionCompensate.statusCode == 4 || actionCompensate.statusCode == 8) {
            holder.btnCompensateAction.setVisibility(View.VISIBLE);
            holder.btnCompensateAction.setText(R.string.order_view_bills);
            holder.btnCompensateAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderBinderUtil.reportOrderTab(context, OrderCompensateViewBinder.this.bizType, "", "");
                    Map<String, String> params = new HashMap();
                    // dailyBillDate is statusUnixCtime taken as seconds, multiplied to
                    // milliseconds and formatted as yyyy-MM-dd.
                    params.put("billChargeTypeCode", "4");
                    params.put("dailyBillDate", TimeUtil2.formatTime("yyyy-MM-dd", actionCompensate.statusUnixCtime * 1000L));
                    // Opened from the foreground activity rather than the card's context.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), UrlParamUtil.appendParams("https://bills.example/finance/static/html/dailyBills.html", params)).open(ActivityTracker.getForegroundActivity());
                }
            });
        } else {
            holder.btnCompensateAction.setVisibility(View.GONE);
        }
    }

    @Nullable
    private OrderCompensate findActionCompensate(Order order) {
        Object[] os = {order};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (OrderCompensate) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
        }
        int i = 0;
        // The codes checked here are the ones bindActionButton has branches for; null when none
        // matches.
        while (i < order.orderCompensateList.size()) {
            OrderCompensate item = order.orderCompensateList.get(i);
            if (item.statusCode == 1 || item.statusCode == 300 || item.statusCode == 11 || item.statusCode == 4 || item.statusCode == 8) {
                return item;
            }
            i++;
        }
        return null;
    }

    private long updateCountDown(Context context, ViewHolder holder, OrderCompensate activeCompensate) {
        Object[] os = {context, holder, activeCompensate};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "")).longValue();
        }
        // An applyEndTime of -1 returns 0 without touching the views.
        if (activeCompensate.applyEndTime.longValue() == -1) {
            return 0;
        }
        // applyEndTime is in seconds and server milliseconds are cut to seconds. Example:
        // applyEndTime 1000 with server time 940500 ms gives 1000 - 940 = 60 seconds.
        long countDownTime = activeCompensate.applyEndTime.longValue() - (TimeUtil2.getServerTimeMillis() / 1000);
        boolean expired = countDownTime <= 0;
        // Uses the gray colour resource once expired and the yellow one while time remains.
        holder.cdvCompensateTitle.setTextColor(context.getResources().getColor(expired ? R.color.gray_36394D : R.color.yellow_F87C00));
        if (expired) {
            // When expired the title stays visible with empty text and the status line is hidden.
            holder.cdvCompensateTitle.setText("");
            holder.cdvCompensateTitle.setVisibility(View.VISIBLE);
            holder.tvCompensateStatus.setVisibility(View.GONE);
        } else {
            holder.tvCompensateStatus.setVisibility(View.VISIBLE);
        }
        return countDownTime;
    }
}
