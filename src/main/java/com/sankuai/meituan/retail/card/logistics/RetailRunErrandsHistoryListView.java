/*
 * Shows a delivery order's logistics timeline and header details inside a FrameLayout.
 * setOrderStatusHistory stores the order and history, splits multi-description entries into one
 * entry per description, fills the header texts and refreshes the list. HistoryAdapter has no list
 * of its own; it reads the stored history back to front, so the last list entry appears at the
 * top. OrderStateViewHolder fills each row's time, text, icon, pictures and connector lines, and
 * only a TYPE_FIRST row runs a wait timer. On position 0 it measures the time text of every item
 * and keeps the widest in the shared dateTimeWidth, which later rows reuse.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTimeHelper;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.compensate.RetailRunErrandsHistory;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RetailRunErrandsHistoryListView extends FrameLayout {

    /**
     * View type for the newest row when it meets the conditions in getItemViewType; such a row
     * keeps its wait layout and runs the timer.
     */
    public static final int TYPE_FIRST = 0;
    /**
     * View type for every other row; its wait layout is hidden and its height is reduced in
     * onCreateViewHolder.
     */
    public static final int TYPE_NORMAL = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same object passed to setOrderStatusHistory, whose status list is replaced in
     * place with the split entries.
     */
    public RetailRunErrandsHistory history;
    public HistoryAdapter adapter;
    /**
     * Read at click time by the header listeners and by row binding; it is null until
     * setOrderStatusHistory has run.
     */
    public Order order;
    public ImageView commentView;
    /**
     * Width in pixels of the widest time text, shared by all rows. It only grows, because each
     * update takes the max with the stored value, and nothing in this class lowers it.
     */
    public int dateTimeWidth = 0;

    static {
        Paladin.record(-5802869151705110546L);
    }

    public RetailRunErrandsHistoryListView(Context context) {
        super(context);
        initView(context);
    }

    public RetailRunErrandsHistoryListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Chooses the row icon. index is the displayed position, where 0 is the newest entry, and size
     * is the row count. The last row gets the accept icon. Otherwise linkCode picks the icon, and
     * for codes 4 and 5 a sceneCode of 2 switches to the driver icon. Example: index 0, linkCode
     * 4, sceneCode 1, size 3 gives arrive_shop_enable.
     */
    public static int getStateIcon(int index, int linkCode, int sceneCode, int size) {
        Object[] objArr = {Integer.valueOf(index), Integer.valueOf(linkCode), Integer.valueOf(sceneCode), Integer.valueOf(size)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports support for this method, the call is forwarded with the same
        // arguments and its result is returned, so the body below does not run.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4b796406d00c6837c71df46958a71ccd", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4b796406d00c6837c71df46958a71ccd")).intValue();
        } else if (index == size - 1) {
            return Paladin.trace(index == 0 ? R.drawable.retail_order_state_accept_enable : R.drawable.retail_order_state_accept_disable);
        } else {
            switch (linkCode) {
                case 3:
                    return index == 0 ? Paladin.trace(R.drawable.retail_order_state_driver_enable) : Paladin.trace(R.drawable.retail_order_state_driver_disable);
                case 4:
                    if (sceneCode == 2) {
                        return index == 0 ? Paladin.trace(R.drawable.retail_order_state_driver_enable) : Paladin.trace(R.drawable.retail_order_state_driver_disable);
                    }
                    return Paladin.trace(index == 0 ? R.drawable.retail_order_state_arrive_shop_enable : R.drawable.retail_order_state_arrive_shop_disable);
                case 5:
                    if (sceneCode == 2) {
                        return index == 0 ? Paladin.trace(R.drawable.retail_order_state_driver_enable) : Paladin.trace(R.drawable.retail_order_state_driver_disable);
                    }
                    // For the gray point icon, index 0 maps to the _disable drawable and later
                    // rows map to _enable; the default branch below does the same.
                    return index == 0 ? Paladin.trace(R.drawable.retail_order_bg_gray_point_disable) : Paladin.trace(R.drawable.retail_order_bg_gray_point_enable);
                case 6:
                    return Paladin.trace(index == 0 ? R.drawable.retail_order_state_receive_enable : R.drawable.retail_order_state_receive_disable);
                default:
                    return index == 0 ? Paladin.trace(R.drawable.retail_order_bg_gray_point_disable) : Paladin.trace(R.drawable.retail_order_bg_gray_point_enable);
            }
        }
    }

    /**
     * Inflates the layout into this view and attaches the adapter with a vertical
     * LinearLayoutManager. It then wires the phone, map and comment buttons, whose listeners read
     * the order field only when tapped.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_run_errands_state_list), this, true);
        ImageView tel = (ImageView) findViewById(R.id.tel);
        ImageView location = (ImageView) findViewById(R.id.location);
        commentView = (ImageView) findViewById(R.id.commentImg);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HistoryAdapter();
        recyclerView.setAdapter(adapter);
        tel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Rider privacy data is loaded only when the order has logistics with a dispatcher
                // and the context is a BaseActivity; in any other case the tap does nothing.
                if (RetailRunErrandsHistoryListView.this.order.orderLogistics != null && RetailRunErrandsHistoryListView.this.order.orderLogistics.dispatcher != null && (RetailRunErrandsHistoryListView.this.getContext() instanceof BaseActivity)) {
                    LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) RetailRunErrandsHistoryListView.this.getContext(), RetailRunErrandsHistoryListView.this.order);
                }
            }
        });
        location.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Starts the logistics map route and passes the whole current order as the "order"
                // extra.
                MemoryGcHook.createRoute(PageContext.getInstance(), "/retail/delivery/logisticMap").putExtra("order", RetailRunErrandsHistoryListView.this.order).start(RetailRunErrandsHistoryListView.this.getContext());
            }
        });
        commentView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Opens the logistics comment page for the current order.
                OrderLogisticsNavigator.openLogisticsComment(RetailRunErrandsHistoryListView.this.getContext(), RetailRunErrandsHistoryListView.this.order);
            }
        });
    }

    /**
     * Stores the order and history, normalises the history list, refreshes the adapter, then fills
     * the header: order number, status, rider line, expected time, rider arrival and comment
     * button. order2 must be non-null because its fields are read without checks after the list
     * step. A null statusList gives an empty list.
     */
    public void setOrderStatusHistory(RetailRunErrandsHistory statusList, Order order2) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same patch check as getStateIcon; if forwarded, neither the fields nor the header
        // change.
        if (PatchProxy.isSupport(new Object[]{statusList, order2}, this, changeQuickRedirect2, false, "184ca4d7fa84a32716b12cbe23d2c3db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{statusList, order2}, this, changeQuickRedirect2, false, "184ca4d7fa84a32716b12cbe23d2c3db");
            return;
        }
        this.order = order2;
        this.history = statusList;
        // Normalisation runs only for a non-null history with a non-empty status list.
        if (!(this.history == null || CollectionUtils2.isEmpty(this.history.getLogisticsStatusList()))) {
            final List<RetailRunErrandsHistory.LogisticsHistory> tempHistoryList = new ArrayList<>();
            for (RetailRunErrandsHistory.LogisticsHistory history2 : this.history.getLogisticsStatusList()) {
                final List<String> descList2 = history2.getDesc();
                // Entries with a null, empty or single-item description list go into the new list
                // as the same object.
                if (descList2 == null || descList2.size() <= 1) {
                    tempHistoryList.add(history2);
                } else {
                    // Split an entry with several descriptions into one entry per description
                    int i = 0;
                    while (i < descList2.size()) {
                        RetailRunErrandsHistory.LogisticsHistory tmpHistory = new RetailRunErrandsHistory.LogisticsHistory();
                        tmpHistory.setCtime(history2.getCtime());
                        tmpHistory.setLinkCode(history2.getLinkCode());
                        tmpHistory.setSceneCode(history2.getSceneCode());
                        tmpHistory.setStageCode(history2.getStageCode());
                        // Only the last piece carries the pictures, so they appear once. Example:
                        // descriptions [a, b, c] become three entries with the same ctime and
                        // codes, and only the one holding c has the picture list.
                        if (i == descList2.size() - 1) {
                            tmpHistory.setPicList(history2.getPicList());
                        }
                        List<String> tmpDescList = new ArrayList<>();
                        tmpDescList.add(descList2.get(i));
                        tmpHistory.setDesc(tmpDescList);
                        tempHistoryList.add(tmpHistory);
                        i += 1;
                    }
                }
            }
            // Because the pieces have a single description, a second call with this same object
            // keeps every entry as it is.
            this.history.setLogisticsStatusList(tempHistoryList);
        }
        // showDate is set before notifyDataSetChanged so that the rebind formats every time with
        // it.
        this.adapter.setShowDate(OrderUtils.isScheduledOrder(order2));
        this.adapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.business_number)).setText(String.valueOf(order2.order_num));
        ((TextView) findViewById(R.id.title)).setText(order2.status_desc);
        String riderName = order2.getRiderName();
        boolean isThirdLogistics = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(order2.orderLogistics);
        // The rider row and its divider are hidden when there is no rider name, or when
        // LogisticsStatusChecks flags the logistics with its 9002/9003 check.
        if (TextUtils.isEmpty(riderName) || isThirdLogistics) {
            findViewById(R.id.rider_layout).setVisibility(View.GONE);
            findViewById(R.id.rider_bottom_line).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.rider)).setText(getResources().getString(R.string.retail_order_rider, order2.getRiderName()));
        }
        TextView sendTime = (TextView) findViewById(R.id.send_time);
        String riderTime = null;
        // The time text has three cases. Self-pickup formats delivery_btime_fmt. Scheduled orders
        // use the pre-time strings, with estimateArrivalTime for pre-sale orders and
        // delivery_btime_fmt otherwise. All other orders show estimateArrivalTime as HH:mm.
        if (com.sankuai.meituan.retail.printer.utils.OrderChecker.isSelfPickup(order2)) {
            riderTime = String.format(getResources().getString(R.string.retail_order_fetch_food_child_time), order2.delivery_btime_fmt);
            sendTime.setText(riderTime);
        } else if (OrderUtils.isScheduledOrder(order2)) {
            if (OrderUtils.isPreSaleOrder(order2)) {
                riderTime = String.format(getResources().getString(R.string.retail_order_logistics_pre_time), OrderUtils.formatDeliveryTime(order2.estimateArrivalTime));
                // When isLogisticsValid holds, the _new string replaces the first text and keeps
                // the same time value.
                if (OrderTimeHelper.isLogisticsValid(order2)) {
                    riderTime = String.format(getResources().getString(R.string.retail_order_logistics_pre_time_new), OrderUtils.formatDeliveryTime(order2.estimateArrivalTime));
                }
            } else {
                riderTime = String.format(getResources().getString(R.string.retail_order_logistics_pre_time), order2.delivery_btime_fmt);
                if (OrderTimeHelper.isLogisticsValid(order2)) {
                    riderTime = String.format(getResources().getString(R.string.retail_order_logistics_pre_time_new), order2.delivery_btime_fmt);
                }
            }
            sendTime.setText(riderTime);
        } else {
            // estimateArrivalTime is in seconds and is widened to long before the multiply, so
            // large values cannot overflow int. Example: 3600 becomes 3600000 ms.
            long timeMills = ((long) order2.estimateArrivalTime) * 1000;
            riderTime = String.format(getResources().getString(R.string.retail_order_logistics_time), TimeUtil2.formatTime("HH:mm", timeMills));
            if (OrderTimeHelper.isLogisticsValid(order2)) {
                riderTime = String.format(getResources().getString(R.string.retail_order_logistics_time_new), TimeUtil2.formatTime("HH:mm", timeMills));
            }
            sendTime.setText(riderTime);
        }
        TextView riderArriveView = (TextView) findViewById(R.id.rider_arrive_time);
        // The null check lets this code run with layouts that have no rider arrival view.
        if (riderArriveView != null) {
            boolean hasEstimatedArrival = OrderTimeHelper.hasEstimatedRiderArrival(order2);
            SpannableString riderTime2 = OrderTimeHelper.buildRiderArrivalText(order2);
            // The view is visible only when an estimate exists and the built text is non-null;
            // otherwise it is hidden.
            if (!hasEstimatedArrival || riderTime2 == null) {
                riderArriveView.setVisibility(View.GONE);
            } else {
                riderArriveView.setVisibility(View.VISIBLE);
                riderArriveView.setText(riderTime2);
            }
        }
        // The comment button is hidden for orders that are not dispatched; this method has no
        // branch that shows it.
        if (!OrderUtils.isDispatched(order2)) {
            this.commentView.setVisibility(View.GONE);
        }
    }

    /**
     * Formats a millisecond timestamp. When showDate is false the result is HH:mm. When it is
     * true, the result is "今日 HH:mm" on the server's current day and MM.dd HH:mm on other days.
     */
    private static String formatTimeText(long timeStamp, boolean showDate) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(timeStamp), Byte.valueOf(showDate ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "c225b8aca735af87d27aec944ecc20fc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Long.valueOf(timeStamp), Byte.valueOf(showDate ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "c225b8aca735af87d27aec944ecc20fc");
        } else if (showDate) {
            if (TimeUtil2.isSameDayAsServer(timeStamp)) {
                return TimeUtil2.formatTime("今日 HH:mm", timeStamp);
            }
            return TimeUtil2.formatTime("MM.dd HH:mm", timeStamp);
        } else {
            return TimeUtil2.formatTime("HH:mm", timeStamp);
        }
    }

    /**
     * Stores x1 as the shared time-column width and returns it; the holder's static bind calls
     * this through the outer instance.
     */
    public static int setDateTimeWidth(RetailRunErrandsHistoryListView retailRunErrandsHistoryListView, int x1) {
        retailRunErrandsHistoryListView.dateTimeWidth = x1;
        return x1;
    }

    /**
     * Gives the same result as formatTimeText; the row binding code calls this one for both
     * measuring and display.
     */
    public static String formatTime(long timeStamp, boolean showDate) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(timeStamp), Byte.valueOf(showDate ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "c225b8aca735af87d27aec944ecc20fc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Long.valueOf(timeStamp), Byte.valueOf(showDate ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "c225b8aca735af87d27aec944ecc20fc");
        } else if (showDate) {
            if (TimeUtil2.isSameDayAsServer(timeStamp)) {
                return TimeUtil2.formatTime("今日 HH:mm", timeStamp);
            }
            return TimeUtil2.formatTime("MM.dd HH:mm", timeStamp);
        } else {
            return TimeUtil2.formatTime("HH:mm", timeStamp);
        }
    }

    /**
     * This and the three static accessors below let the holder's static bind reach the outer
     * instance's fields.
     */
    public static Order getOrder(RetailRunErrandsHistoryListView x0) {
        return x0.order;
    }

    public static HistoryAdapter getAdapter(RetailRunErrandsHistoryListView x0) {
        return x0.adapter;
    }

    public static RetailRunErrandsHistory getHistory(RetailRunErrandsHistoryListView x0) {
        return x0.history;
    }

    public static int getDateTimeWidth(RetailRunErrandsHistoryListView x0) {
        return x0.dateTimeWidth;
    }

    /**
     * Adapter over the outer history field. Each count and item lookup reads that field at call
     * time, so notifyDataSetChanged is enough after setOrderStatusHistory replaces it.
     */
    private final class HistoryAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * When true, row times include a date part; setOrderStatusHistory sets it from whether the
         * order is scheduled.
         */
        public boolean showDate;

        private HistoryAdapter() {
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            // When forwarded, the constructor dispatches but does not return early, since the body
            // has no further steps.
            if (PatchProxy.isSupport(new Object[]{RetailRunErrandsHistoryListView.this}, this, changeQuickRedirect1, false, "4176de6897ec1d25b3ac227abc517d5a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailRunErrandsHistoryListView.this}, this, changeQuickRedirect1, false, "4176de6897ec1d25b3ac227abc517d5a");
            }
        }

        private void setShowDate(boolean showDate2) {
            this.showDate = showDate2;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect2, false, "f479621e9d6c4ab9f269889b146cf1cb", 4611686018427387904L)) {
                return (OrderStateViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect2, false, "f479621e9d6c4ab9f269889b146cf1cb");
            }
            // The parent is passed to inflate, so the row gets layout params whose height can be
            // edited below.
            View itemView = LayoutInflater.from(RetailRunErrandsHistoryListView.this.getContext()).inflate(Paladin.trace(R.layout.retail_order_state_list_item), parent, false);
            // Only the first item shows the waiting timer; others hide it and shrink by its height
            if (viewType == RetailRunErrandsHistoryListView.TYPE_NORMAL) {
                itemView.findViewById(R.id.wait_layout).setVisibility(View.GONE);
                // 23dp is converted to pixels for the current density before it is subtracted.
                itemView.getLayoutParams().height -= DensityUtils.dp2px(AppEnv.getContext(), 23.0F);
            }
            // The view type goes to the holder, which stores it and later compares it with 0 to
            // decide whether to run the timer.
            return new OrderStateViewHolder(itemView, viewType);
        }

        /**
         * Builds a holder with the same steps as onCreateViewHolder.
         */
        private OrderStateViewHolder inflateHolder(ViewGroup parent, int viewType) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect2, false, "f479621e9d6c4ab9f269889b146cf1cb", 4611686018427387904L)) {
                return (OrderStateViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect2, false, "f479621e9d6c4ab9f269889b146cf1cb");
            }
            View itemView = LayoutInflater.from(RetailRunErrandsHistoryListView.this.getContext()).inflate(Paladin.trace(R.layout.retail_order_state_list_item), parent, false);
            if (viewType == RetailRunErrandsHistoryListView.TYPE_NORMAL) {
                itemView.findViewById(R.id.wait_layout).setVisibility(View.GONE);
                itemView.getLayoutParams().height -= DensityUtils.dp2px(AppEnv.getContext(), 23.0F);
            }
            return new OrderStateViewHolder(itemView, viewType);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect2, false, "c3154937066984f5ada19bb6f98bad75", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect2, false, "c3154937066984f5ada19bb6f98bad75");
                return;
            }
            OrderStateViewHolder orderStateViewHolder = (OrderStateViewHolder) viewHolder;
            // The item count is passed so the row can tell whether it is first or last.
            OrderStateViewHolder.bind(orderStateViewHolder, getItem(position), position, getItemCount(), this.showDate);
        }

        /**
         * Binds a holder with the same steps as onBindViewHolder.
         */
        private void bindHolder(OrderStateViewHolder holder, int position) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect2, false, "c3154937066984f5ada19bb6f98bad75", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect2, false, "c3154937066984f5ada19bb6f98bad75");
                return;
            }
            OrderStateViewHolder.bind(holder, getItem(position), position, getItemCount(), this.showDate);
        }

        @Override
        public final int getItemCount() {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Returns zero when no history or no status list is set, so the list is empty before
            // setOrderStatusHistory runs.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "6447ce486a1157131e7a3f96dbda5239", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "6447ce486a1157131e7a3f96dbda5239")).intValue() : (RetailRunErrandsHistoryListView.this.history == null || RetailRunErrandsHistoryListView.this.history.getLogisticsStatusList() == null) ? 0 : RetailRunErrandsHistoryListView.this.history.getLogisticsStatusList().size();
        }

        @Override
        public final int getItemViewType(int position) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect2, false, "9f8d38f056ae797c1a9db0dcfd71f886", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect2, false, "9f8d38f056ae797c1a9db0dcfd71f886")).intValue();
            }
            // TYPE_FIRST requires position 0 (the newest entry), stage, link and scene codes all
            // equal to 1, and a non-scheduled order; everything else is TYPE_NORMAL. Example: a
            // newest entry with codes 1, 1, 1 on a scheduled order still gets TYPE_NORMAL.
            return (position == 0 && getItem(position).getStageCode() == 1 && getItem(position).getLinkCode() == 1 && getItem(position).getSceneCode() == 1 && !OrderUtils.isScheduledOrder(RetailRunErrandsHistoryListView.this.order)) ? RetailRunErrandsHistoryListView.TYPE_FIRST : RetailRunErrandsHistoryListView.TYPE_NORMAL;
        }

        // Items are shown newest first, so positions are read from the end of the list
        public final RetailRunErrandsHistory.LogisticsHistory getItem(int position) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect2, false, "3ea2f3ac7cc1cb8600863d5d0ba920b9", 4611686018427387904L)) {
                return (RetailRunErrandsHistory.LogisticsHistory) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect2, false, "3ea2f3ac7cc1cb8600863d5d0ba920b9");
            }
            // Position 0 maps to index count - 1. Example: with 4 entries, position 1 reads index
            // 2. This is reached only when the count is above zero, which means history is
            // non-null.
            return (RetailRunErrandsHistory.LogisticsHistory) RetailRunErrandsHistoryListView.this.history.getLogisticsStatusList().get((getItemCount() - 1) - position);
        }
    }

    /**
     * Row holder. ButterKnife fills its view fields in the constructor, and bind or bindData fill
     * them for each item.
     */
    public class OrderStateViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131427971)
        public TextView dateTime;
        @BindView(2131428415)
        public HorizontalScrollView hsvPicListContainer;
        @BindView(2131428797)
        public LinearLayout llPicListContainer;
        /**
         * Holds the view type given at creation, not the adapter position; a value of 0
         * (TYPE_FIRST) marks the row that runs the wait timer.
         */
        public int position;
        @BindView(2131427914)
        public TextView contentView;
        @BindView(2131431140)
        public ImageView typeImage;

        public OrderStateViewHolder(View itemView, int itemType) {
            super(itemView);
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{RetailRunErrandsHistoryListView.this, itemView, Integer.valueOf(itemType)}, this, changeQuickRedirect1, false, "2005259264be6925523c7fcb922fe071", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailRunErrandsHistoryListView.this, itemView, Integer.valueOf(itemType)}, this, changeQuickRedirect1, false, "2005259264be6925523c7fcb922fe071");
                return;
            }
            // Assigns the @BindView fields from itemView; if the patch check forwards the
            // constructor this does not run and the fields stay null.
            ButterKnife.bind(this, itemView);
            this.position = itemType;
        }

        /**
         * Fills one row. position2 is the displayed position and count is the item total; both
         * decide the icon and the connector lines. This works on the holder given as the first
         * argument.
         */
        public static void bind(OrderStateViewHolder holder, RetailRunErrandsHistory.LogisticsHistory item, int position2, int count, boolean showDate) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{item, Integer.valueOf(position2), Integer.valueOf(count), Byte.valueOf(showDate ? (byte) 1 : (byte) 0)}, holder, changeQuickRedirect2, false, "48f76af8aeaed3881b68e434aaed2e6a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{item, Integer.valueOf(position2), Integer.valueOf(count), Byte.valueOf(showDate ? (byte) 1 : (byte) 0)}, holder, changeQuickRedirect2, false, "48f76af8aeaed3881b68e434aaed2e6a");
                return;
            }
            // Measure the widest time text once so all rows align
            if (position2 == 0) {
                Paint textPaint = holder.dateTime.getPaint();
                // Scans every item, not only the visible ones, so the stored width fits all rows.
                // Example: widths 80.4, 92.7 and 88.0 px leave 92, because each max is cut to int.
                for (int i = 0; i < RetailRunErrandsHistoryListView.getAdapter(holder.getOuter()).getItemCount(); i++) {
                    RetailRunErrandsHistory.LogisticsHistory historyItem = RetailRunErrandsHistoryListView.getAdapter(holder.getOuter()).getItem(i);
                    RetailRunErrandsHistoryListView.setDateTimeWidth(holder.getOuter(), (int) Math.max((float) RetailRunErrandsHistoryListView.getDateTimeWidth(holder.getOuter()), textPaint.measureText(RetailRunErrandsHistoryListView.formatTime(((long) historyItem.getCtime()) * 1000, showDate))));
                }
            }
            // The width is set on the layout params before the text, so every time column shares
            // the same width.
            holder.dateTime.getLayoutParams().width = RetailRunErrandsHistoryListView.getDateTimeWidth(holder.getOuter());
            holder.dateTime.setText(RetailRunErrandsHistoryListView.formatTime(((long) item.getCtime()) * 1000, showDate));
            // Text is set only when the first description exists and is non-empty; otherwise the
            // view keeps the text it already had.
            if (!(CollectionUtils2.isEmpty(item.getDesc()) || TextUtils.isEmpty((String) item.getDesc().get(0)))) {
                holder.contentView.setText((String) item.getDesc().get(0));
            }
            holder.typeImage.setImageResource(RetailRunErrandsHistoryListView.getStateIcon(position2, item.getLinkCode(), item.getSceneCode(), count));
            if (holder.position == 0) {
                Chronometer timer = (Chronometer) holder.itemView.findViewById(R.id.wait_time);
                // Sets the base to the elapsed-realtime moment that matches ctime on the server
                // clock. Example: ctime 60 s before server now gives base = elapsedRealtime -
                // 60000.
                timer.setBase(SystemClock.elapsedRealtime() - (TimeUtil2.getServerTimeMillis() - (((long) item.getCtime()) * 1000)));
                timer.setFormat("%s");
                timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onChronometerTick(Chronometer chronometer) {
                        // Each tick replaces the text with formatHms of the milliseconds elapsed
                        // since base.
                        chronometer.setText(TimeUtil2.formatHms(SystemClock.elapsedRealtime() - chronometer.getBase()));
                    }
                });
                timer.start();
            }
            // Passes the outer order and the item's pictures, biz type and status; after the
            // split, only the last piece of an entry has pictures.
            OrderUtils.showLogisticsPicsWithCount(holder.getOuter().getContext(), RetailRunErrandsHistoryListView.getOrder(holder.getOuter()), holder.hsvPicListContainer, holder.llPicListContainer, (ArrayList) item.getPicList(), item.bizType, item.logisticsStatus);
            // The top connector is hidden on the first row and the bottom one on the last, so
            // lines appear only between entries; with a single row both are hidden.
            if (position2 == 0) {
                holder.itemView.findViewById(R.id.top_line).setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.findViewById(R.id.top_line).setVisibility(View.VISIBLE);
            }
            if (position2 == count - 1) {
                holder.itemView.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
            }
        }

        /**
         * Applies the same top and bottom line rule used at the end of bind, on this holder's item
         * view.
         */
        private void updateLines(int position2, int count) {
            if (position2 == 0) {
                this.itemView.findViewById(R.id.top_line).setVisibility(View.INVISIBLE);
            } else {
                this.itemView.findViewById(R.id.top_line).setVisibility(View.VISIBLE);
            }
            if (position2 == count - 1) {
                this.itemView.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
            } else {
                this.itemView.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
            }
        }

        /**
         * Gives the static bind access to the enclosing list view of a holder.
         */
        private RetailRunErrandsHistoryListView getOuter() {
            return RetailRunErrandsHistoryListView.this;
        }

        /**
         * Instance form of bind with the same steps; it reaches the outer view directly instead of
         * through getOuter.
         */
        private void bindData(RetailRunErrandsHistory.LogisticsHistory history, int position2, int count, boolean showDate) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{history, Integer.valueOf(position2), Integer.valueOf(count), Byte.valueOf(showDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "48f76af8aeaed3881b68e434aaed2e6a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{history, Integer.valueOf(position2), Integer.valueOf(count), Byte.valueOf(showDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "48f76af8aeaed3881b68e434aaed2e6a");
                return;
            }
            if (position2 == 0) {
                Paint textPaint = this.dateTime.getPaint();
                for (int i = 0; i < RetailRunErrandsHistoryListView.getAdapter(RetailRunErrandsHistoryListView.this).getItemCount(); i++) {
                    RetailRunErrandsHistory.LogisticsHistory historyItem = RetailRunErrandsHistoryListView.getAdapter(RetailRunErrandsHistoryListView.this).getItem(i);
                    RetailRunErrandsHistoryListView.setDateTimeWidth(RetailRunErrandsHistoryListView.this, (int) Math.max((float) RetailRunErrandsHistoryListView.getDateTimeWidth(RetailRunErrandsHistoryListView.this), textPaint.measureText(RetailRunErrandsHistoryListView.formatTime(((long) historyItem.getCtime()) * 1000, showDate))));
                }
            }
            this.dateTime.getLayoutParams().width = RetailRunErrandsHistoryListView.getDateTimeWidth(RetailRunErrandsHistoryListView.this);
            this.dateTime.setText(RetailRunErrandsHistoryListView.formatTime(((long) history.getCtime()) * 1000, showDate));
            if (!(CollectionUtils2.isEmpty(history.getDesc()) || TextUtils.isEmpty((String) history.getDesc().get(0)))) {
                this.contentView.setText((String) history.getDesc().get(0));
            }
            this.typeImage.setImageResource(RetailRunErrandsHistoryListView.getStateIcon(position2, history.getLinkCode(), history.getSceneCode(), count));
            if (this.position == 0) {
                Chronometer timer = (Chronometer) this.itemView.findViewById(R.id.wait_time);
                // The base is computed the same way as in bind, from the server time minus ctime
                // in milliseconds.
                timer.setBase(SystemClock.elapsedRealtime() - (TimeUtil2.getServerTimeMillis() - (((long) history.getCtime()) * 1000)));
                timer.setFormat("%s");
                timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onChronometerTick(Chronometer chronometer) {
                        chronometer.setText(TimeUtil2.formatHms(SystemClock.elapsedRealtime() - chronometer.getBase()));
                    }
                });
                timer.start();
            }
            OrderUtils.showLogisticsPicsWithCount(RetailRunErrandsHistoryListView.this.getContext(), RetailRunErrandsHistoryListView.getOrder(RetailRunErrandsHistoryListView.this), this.hsvPicListContainer, this.llPicListContainer, (ArrayList) history.getPicList(), history.bizType, history.logisticsStatus);
            // Uses the same connector rule as updateLines, applied with this call's position and
            // count.
            if (position2 == 0) {
                this.itemView.findViewById(R.id.top_line).setVisibility(View.INVISIBLE);
            } else {
                this.itemView.findViewById(R.id.top_line).setVisibility(View.VISIBLE);
            }
            if (position2 == count - 1) {
                this.itemView.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
            } else {
                this.itemView.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
            }
        }
    }
}
