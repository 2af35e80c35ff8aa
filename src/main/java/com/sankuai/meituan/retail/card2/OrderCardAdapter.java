/*
 * Turns a list of orders into RecyclerView rows, where each row is a vertical group of cards that
 * CardFactory builds from the list's card type and the row's view type. Optional header and footer
 * views take the first and last positions, so order indexes are always the adapter position minus
 * getHeaderCount(). Each order's expanded state lives in expandCache, keyed by view_id.
 * setOrderExpanded sends a Boolean payload so only that row is partly rebound, while full binds
 * read the cache. Pressure data is taken from PressureManager on each full bind, or pushed through
 * updatePressure, and is handed to cards that implement OrderPressureListener.
 */
package com.sankuai.meituan.retail.card2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.card2.title.RetailOrderTimeStampCard;
import com.sankuai.meituan.retail.workbench2.business.PressureManager;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Des:订单列表使用的RecyclerViewAdapter
 * 该类的ViewHolder:{@link CardGroupViewHolder} 可用来绑定Card
 *
 * @see CardGroupViewHolder
 *      {@link CardFactory} 是生产Card的factory
 */

public class OrderCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by findYesterdayBoundary when no order starts the older part of the list; it has
     * the same value as RecyclerView.NO_POSITION.
     */
    public static final int NO_POSITION = -1;
    public static final String TAG = OrderCardAdapter.class.getSimpleName();

    public
    @NonNull
    Context context;
    public LayoutInflater inflater;
    /**
     * Passed to CardFactory and to every card's bind calls; only the value 2 turns on the search
     * in findYesterdayBoundary.
     */
    @RetailOrderCardType
    public int cardType;
    /**
     * Expanded state per order view_id; orders not stored in it fall back to the defaultSelected
     * value given to the constructor.
     */
    @NonNull
    public SelectionCache expandCache;
    @Nullable
    public View headerView;
    public
    @Nullable
    List<Order> orders;

    public
    @Nullable
    View footerView;

    /**
     * Copied into each CardHost when a holder is created, so changing it later does not reach
     * holders that already exist.
     */
    public String headerTitle;

    /**
     * Also captured per holder in onCreateViewHolder; it must be set before rows are created to
     * reach their cards.
     */
    public CardCallback listener;

    public static final String TIME_TAG = TAG + " " + "time";

    public OrderCardAdapter(@NonNull Context context, @RetailOrderCardType int cardType) {
        this(context, cardType, false);
    }

    public OrderCardAdapter(@NonNull Context context, @RetailOrderCardType int cardType, boolean defaultSelected) {
        // 初始化的时候，order是一个空集合
        this.orders = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cardType = cardType;
        this.expandCache = new SelectionCache(defaultSelected);
    }

    private void setListener(CardCallback mListener) {
        this.listener = mListener;
    }

    /**
     * 用新的订单列表替换当前列表，并刷新全部item
     *
     * @param orders 新的订单列表，为空时清空当前列表
     */
    public final void setOrders(@Nullable List<Order> orders) {
        // The caller's orders are copied into the adapter's own list, so later changes to the
        // caller's list do not show until setOrders is called again.
        if (this.orders == null)
            this.orders = new ArrayList<>();

        this.orders.clear();

        if (orders != null && orders.size() > 0) {
            this.orders.addAll(orders);
        }

        notifyDataSetChanged();
    }

    @Nullable
    private List<Order> getOrders() {
        return orders;
    }

    private void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * View types 10001 and 10004 give placeholders only when the matching view exists; otherwise
     * they fall through and get a card group. Every holder gets its own CardHost, which all of its
     * cards share, so they can reach this adapter, the context, the listener and the expanded
     * flag.
     */
    @Override
    public
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 头部(10001)和尾部(10004)的情况
        if (viewType == 10001 && headerView != null)
            return new PlaceholderViewHolder(headerView);
        if (viewType == 10004 && footerView != null)
            return new PlaceholderViewHolder(footerView);

        // 正常情况下的Card对象创建与绑定
        CardHost host = new CardHost();
        host.adapter = this;
        host.context = context;
        host.listener = listener;
        host.name = headerTitle;
        host.type = cardType;

        List<BaseOrderCard> cards = CardFactory.buildCards(cardType, viewType);
        Iterator<BaseOrderCard> iterator = cards.iterator();
        while (iterator.hasNext()) {
            iterator.next().host = host;
        }

        // The holder keeps the host and the card list, so both bind paths can reach the same card
        // objects without looking views up again.
        CardGroupViewHolder holder = new CardGroupViewHolder(inflateCardLayout(viewType, parent, cards));
        holder.header = host;
        holder.cards = cards;
        return holder;
    }

    /**
     * With no payloads, pressure data is refreshed and a full bind is done. With payloads, only
     * the first payload is read. A Boolean payload sets host.expanded and then calls onOrderClick
     * on enabled cards from first to last when it is true, or bindOrder on them from last to first
     * when it is false. Pressure is rebound for every card whatever the payload type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // 获取最新的压力值的数据，再进行绑定操作
            loadPressureData();
            onBindViewHolder(holder, position);
            return;
        }
        // 带 payload 时只做局部刷新
        if (!(holder instanceof CardGroupViewHolder))
            return;

        CardGroupViewHolder groupHolder = (CardGroupViewHolder) holder;

        if (CollectionUtils2.isEmpty(orders))
            return;

        Order item = orders.get(position - getHeaderCount());

        if (item == null)
            return;

        Object payloadItem = payloads.get(0);
        if (payloadItem instanceof Boolean) {
            groupHolder.header.expanded = (Boolean) payloadItem;
            List<BaseOrderCard> cards = groupHolder.cards;

            if ((Boolean) payloadItem) {
                for (int i = 0; i < cards.size(); i++) {
                    BaseOrderCard card = cards.get(i);
                    if (card.isEnabled()) {
                        card.onOrderClick(context, item, cardType);
                    }
                }
            } else {
                for (int i = cards.size() - 1; i >= 0; i--) {
                    BaseOrderCard card = cards.get(i);
                    if (card.isEnabled()) {
                        card.bindOrder(context, item, cardType);
                    }
                }
            }
        }
        // This runs after the Boolean branch and also for any other payload type, so every partial
        // refresh re-applies pressure data.
        List<BaseOrderCard> cards = groupHolder.cards;
        for (int i = 0; i < cards.size(); i++) {
            bindPressureItem(item, cards.get(i));
        }
    }

    /**
     * A null order keeps its position but hides the row with GONE. Each card gets pressure data
     * first, then bindOrderWithFlags with its own bound flag and the header-inclusive adapter
     * position, and then, if it is enabled, onOrderClick when the order is expanded or bindOrder
     * when it is not.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaceholderViewHolder)
            return;

        if (orders == null)
            return;

        CardGroupViewHolder groupHolder = (CardGroupViewHolder) holder;
        int itemPos = position - getHeaderCount();
        Order item = orders.get(itemPos);
        if (item == null) {
            groupHolder.itemView.setVisibility(View.GONE);
            return;
        }
        boolean isSelected = expandCache.isSelected(item.view_id);
        groupHolder.header.expanded = isSelected;

        groupHolder.itemView.setVisibility(View.VISIBLE);

        List<BaseOrderCard> cards = groupHolder.cards;
        boolean hasVisibleCard = true;
        for (int i = 0; i < cards.size(); i++) {
            long bindStart = System.currentTimeMillis();
            BaseOrderCard card = cards.get(i);
            bindPressureItem(item, card);
            card.bindOrderWithFlags(context, item, isSelected, card.bound, position);
            if (card.isEnabled()) {
                if (isSelected) {
                    card.onOrderClick(context, item, cardType);
                } else {
                    card.bindOrder(context, item, cardType);
                }
            }
            // The first card is skipped here. Among the rest, the first one whose view is VISIBLE
            // after binding gets onUnbind and every other one gets onBind. For example, with cards
            // A, B, C where B is GONE and C is visible, B gets onBind and C gets onUnbind.
            if (i != 0) {
                // 第一张之后首个可见的卡片单独处理
                if (hasVisibleCard && card.view != null && card.view.getVisibility() == View.VISIBLE) {
                    card.onUnbind();
                    hasVisibleCard = false;
                } else {
                    card.onBind();
                }
            }
            AppLogger.logDebug(TIME_TAG, "onBindData " + (System.currentTimeMillis() - bindStart));
        }
    }

    /**
     * Shared by all rows and replaced as a whole by loadPressureData or updatePressure; each card
     * looks up its own order in it.
     */
    public List<OrderPressureResponse.PressureItem> pressureItems;
    public boolean showPressureTip;

    /**
     * If PressureManager has no response, the fields are left unchanged. If it has one, its list
     * replaces the current one, even when that list is null.
     */
    private void loadPressureData() {
        final OrderPressureResponse lastResponse = PressureManager.getInstance().pressureResponse;
        if (lastResponse == null)
            return;
        this.pressureItems = lastResponse.takingPressureList;
        this.showPressureTip = lastResponse.showPressureExplainTip;
    }

    /**
     * Cards that are not pressure listeners are skipped. With no pressure data, the card only gets
     * onOrderChanged. Otherwise the first item whose orderViewId equals the order's view_id is
     * sent through onPressureChanged, and if nothing matches, no callback runs.
     */
    private void bindPressureItem(Order order, BaseOrderCard card) {
        if (!(card instanceof OrderPressureListener))
            return;

        if (pressureItems == null || pressureItems.size() <= 0) {
            ((OrderPressureListener) card).onOrderChanged(order);
            return;
        }

        for (int i = 0; i < pressureItems.size(); i++) {
            final OrderPressureResponse.PressureItem pressureItem = pressureItems.get(i);
            if (pressureItem.orderViewId == order.view_id) {
                ((OrderPressureListener) card).onPressureChanged(order, pressureItem, showPressureTip);
                break;
            }
        }
    }

    /**
     * A null response or a null list is ignored and the old data stays. The full rebind that
     * follows goes through loadPressureData, which overwrites these fields again whenever
     * PressureManager holds a response.
     */
    public void updatePressure(OrderPressureResponse responseResult) {
        if (responseResult != null && responseResult.takingPressureList != null) {
            this.pressureItems = responseResult.takingPressureList;
            this.showPressureTip = responseResult.showPressureExplainTip;
            notifyDataSetChanged();
        }
    }

    /**
     * 头部返回10001，尾部返回10004，其余由{@link CardFactory}根据订单计算
     *
     * @param position item的位置信息
     * @return item的类型
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headerView != null)
            return 10001;

        if (footerView != null && position == getItemCount() - 1)
            return 10004;

        if (orders != null) {
            // 计算itemViewType、
            int realItemPos = position - getHeaderCount();
            Order order = orders.get(realItemPos);
            // The boundary is searched again for every position. For example, with cardType 2 and
            // orders dated today, today, yesterday, yesterday, the boundary is 2, so only index 2
            // is built with the flag set to true.
            return CardFactory.getCardType(order, realItemPos == findYesterdayBoundary());
        }
        // Reached only when orders is null and the position is neither the header nor the footer.
        return 0;
    }

    // 只在类型为2的列表中查找第一个不是今天下单的订单位置
    private int findYesterdayBoundary() {
        // Null orders are skipped. Each order's date string is compared with today's, and the
        // index of the first one that differs is returned.
        if (cardType != 2) {
            return -1;
        }

        String todayDate = TimeUtil2.getTodayDate();
        for (int i = 0; i < orders.size(); i++) {
            Order item = orders.get(i);
            if (item == null)
                continue;

            String orderDate = TimeUtil2.formatDate(item.customer_order_time * 1000);
            if (!todayDate.equals(orderDate))
                return i == 0 ? NO_POSITION : i;
        }

        return NO_POSITION;
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // For example, 3 orders plus a header and a footer give 5, which puts the footer at
        // position 4.
        int count = CollectionUtils2.getSize(orders);
        if (headerView != null)
            count++;
        if (footerView != null)
            count++;
        return count;
    }

    // 单个的设置
    public final void setOrderExpanded(long viewId, boolean selected) {
        // 与当前状态相同则不处理
        if (expandCache.isSelected(viewId) == selected)
            return;

        // 当odrder真实存在于item里的时候，会返回对应的值
        int orderPosition = findPositionByViewId(viewId);

        // findPositionByViewId returns -1 when there is no match, which equals
        // RecyclerView.NO_POSITION. Toggling an order that is not in the list does not change the
        // cache.
        if (orderPosition == RecyclerView.NO_POSITION)
            return;

        // Header rows are not counted in orders, so the position is shifted back into adapter
        // space. The Boolean payload sends the row to the partial bind path. The rebind runs on a
        // later layout pass, so the cache update below is already in place by then.
        notifyItemChanged(orderPosition + getHeaderCount(), selected);

        expandCache.put(viewId, selected);
    }

    /**
     * 设置全部
     */
    public final void setAllExpanded(boolean selected) {
        // Resets the state of every order, and the full rebind then reads each row's expanded flag
        // back from the cache.
        expandCache.set(selected);
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first non-null order with this view_id, counted within orders and
     * not as an adapter position.
     */
    private int findPositionByViewId(long viewId) {
        if (CollectionUtils2.isEmpty(orders))
            return -1;

        for (int i = 0; i < orders.size(); i++) {
            Order order = orders.get(i);
            if (order != null && order.view_id == viewId)
                return i;
        }
        return -1;
    }

    private void setHeaderView(@Nullable View header) {
        this.headerView = header;
    }

    private void setFooterView(@Nullable View footer) {
        this.footerView = footer;
    }

    private View inflateCardLayout(int viewType, @NonNull ViewGroup parent, @NonNull List<BaseOrderCard> cards) {
        long before = System.currentTimeMillis();
        // 10005 类型使用带昨日分隔的外层布局
        boolean isYesterday = viewType == 10005;
        // View type 10005 uses an outer layout whose cards go into its inner ll_container; every
        // other type adds cards straight into the outer layout.
        int layoutRes = Paladin.trace(isYesterday ? R.layout.retail_order_card_out_layout_yesterday : R.layout.retail_order_card_out_layout);
        LinearLayout outLayout = (LinearLayout) inflater.inflate(layoutRes, parent, false);
        LinearLayout containerParent;
        if (isYesterday)
            containerParent = (LinearLayout) outLayout.findViewById(R.id.ll_container);
        else
            containerParent = outLayout;

        for (BaseOrderCard card : cards) {
            long start = System.currentTimeMillis();
            boolean timestamp = card instanceof RetailOrderTimeStampCard;
            // The view is inflated with its target parent so it gets layout params, but it is not
            // attached yet; bindView runs before the view is added.
            View cardView = inflater.inflate(card.getType2(), timestamp ? outLayout : containerParent, false);
            card.bindView(cardView);
            // Timestamp cards are put at index 0 of the outer layout, above every other child, so
            // a later timestamp card ends up above an earlier one.
            if (timestamp)
                outLayout.addView(cardView, 0);
            else
                containerParent.addView(cardView);
            AppLogger.logDebug(TIME_TAG, "onBindView " + (System.currentTimeMillis() - start));
        }
        AppLogger.logDebug(TIME_TAG, "init view" + (System.currentTimeMillis() - before));
        return outLayout;
    }
}
