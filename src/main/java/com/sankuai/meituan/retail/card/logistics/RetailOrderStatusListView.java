/*
 * Shows an order's delivery progress as a header and a vertical list of logistics status rows,
 * newest first. The header holds the title, serial number, rider or dispatcher line, expected
 * time, and call, map and comment buttons. onFinishInflate wires the child views, creates the
 * adapter and sets the click handlers. setOrderStatusHistory must come after it to store the order
 * and history, fill the header and refresh the list. The adapter reads the stored history on every
 * call instead of copying it, and reverses its order. While binding row 0, the row holder measures
 * every row's time text so that all rows share one column width in maxDateTimeWidth. Row 0 can
 * also run a live chronometer.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.compensate.RetailOrderStatusHistory;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;

public class RetailOrderStatusListView extends LinearLayout {
    static {
        Paladin.record(4025863318639327374L);
    }

    /**
     * STATE_ENABLE rows keep the wait section with a running chronometer. STATE_DISABLE rows hide
     * that section and are made shorter.
     */
    public static final int STATE_ENABLE = 0;
    public static final int STATE_DISABLE = 1;

    /**
     * Widest time text in pixels measured so far. It only grows and is never reset, so it carries
     * over between refreshes and is shared by every row.
     */
    public int maxDateTimeWidth = 0;
    public TextPaint textPaint = new TextPaint();

    public RecyclerView recyclerView;
    public TextView riderView;
    public ImageView commentImage;
    public ImageView telImage;
    public ImageView locationImage;

    /**
     * Created in onFinishInflate. setOrderStatusHistory calls it directly, so inflation must
     * finish first.
     */
    public OrderStatusAdapter adapter;
    /**
     * Both fields are null until setOrderStatusHistory stores them. The adapter and click handlers
     * read them through the private getters.
     */
    public Order order;
    public RetailOrderStatusHistory orderStatusHistory;

    /**
     * Row 0 gets the drawable named enable and later rows get the one named disable. Status -1
     * maps to the accept icons, 10 and 200 to the driver icons, 15 to the arrive-shop icons and 40
     * to the receive icons. Any other status uses the gray point drawables, where row 0 gets the
     * one named disable and later rows the one named enable. Example: getStatusIcon(2, 15) picks
     * retail_order_state_arrive_shop_disable. The id is passed through Paladin.trace before it is
     * returned.
     */
    public static int getStatusIcon(int index, int logisticsStatus) {
        int icon = 0;
        switch (logisticsStatus) {
            case -1:
                icon = index == 0 ? R.drawable.retail_order_state_accept_enable : R.drawable.retail_order_state_accept_disable;
                break;
            case 10:
            case 200:
                icon = index == 0 ? R.drawable.retail_order_state_driver_enable : R.drawable.retail_order_state_driver_disable;
                break;
            case 15:
                icon = index == 0 ? R.drawable.retail_order_state_arrive_shop_enable : R.drawable.retail_order_state_arrive_shop_disable;
                break;
            case 40:
                icon = index == 0 ? R.drawable.retail_order_state_receive_enable : R.drawable.retail_order_state_receive_disable;
                break;
            default:
                icon = index == 0 ? R.drawable.retail_order_bg_gray_point_disable : R.drawable.retail_order_bg_gray_point_enable;
                break;
        }
        return Paladin.trace(icon);
    }

    public RetailOrderStatusListView(Context context) {
        super(context);
    }

    public RetailOrderStatusListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after the children are inflated, so the findViewById lookups below can find the header
     * and list views.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        textPaint.setTextSize(DisplayUtil2.dpToPx(getContext(), 16.0F));
        telImage = findViewById(R.id.tel);
        locationImage = findViewById(R.id.location);
        commentImage = findViewById(R.id.commentImg);
        riderView = findViewById(R.id.rider);
        recyclerView = findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderStatusAdapter();
        recyclerView.setAdapter(adapter);

        // Three branches are tried in order. If the order's union dispatcher is shown, rider
        // privacy is loaded. Otherwise, if the history marks union delivery, has dispatcherInfo
        // and the context is a BaseActivity, a call dialog opens with the dispatcher's name and
        // mobile. Otherwise, if the order has a dispatcher, rider privacy is loaded. If none of
        // these match, the click does nothing.
        telImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOrder().orderLogistics != null && getOrder().orderLogistics.unionDispatcher != null
                        && getOrder().orderLogistics.unionDispatcher.show) {
                    LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) getContext(), getOrder());
                } else if (getOrderStatusHistory() != null && getOrderStatusHistory().isUnionDelivery()
                        && getContext() instanceof BaseActivity && getOrderStatusHistory().dispatcherInfo != null) {
                    CampusDialogHelper.showCallDialog(RetailOrderStatusListView.this.getRootView(),
                            (BaseActivity) getContext(), getOrderStatusHistory().dispatcherInfo.unionDispatcherName, getOrderStatusHistory().dispatcherInfo.unionDispatcherMobile);
                } else if (getOrder().orderLogistics != null && getOrder().orderLogistics.dispatcher != null && getContext() instanceof BaseActivity) {
                    LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) getContext(), getOrder());
                }
            }
        });

        locationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the logistics map route and passes the whole current order as the "order"
                // extra.
                MemoryGcHook.createRoute(WmRouterHelper
                        .getInstance(), "/retail/delivery/logisticMap")
                        .putExtra("order", getOrder())
                        .start(getContext());
            }
        });

        commentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderLogisticsNavigator
                        .openLogisticsComment(getContext(), getOrder());
            }
        });
    }

    private void initViews() {
        textPaint.setTextSize(DisplayUtil2.dpToPx(getContext(), 16.0F));
        telImage = findViewById(R.id.tel);
        locationImage = findViewById(R.id.location);
        commentImage = findViewById(R.id.commentImg);
        riderView = findViewById(R.id.rider);
        recyclerView = findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderStatusAdapter();
        recyclerView.setAdapter(adapter);

        telImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOrder().orderLogistics != null && getOrder().orderLogistics.unionDispatcher != null
                        && getOrder().orderLogistics.unionDispatcher.show) {
                    LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) getContext(), getOrder());
                } else if (getOrderStatusHistory() != null && getOrderStatusHistory().isUnionDelivery()
                        && getContext() instanceof BaseActivity && getOrderStatusHistory().dispatcherInfo != null) {
                    CampusDialogHelper.showCallDialog(RetailOrderStatusListView.this.getRootView(),
                            (BaseActivity) getContext(), getOrderStatusHistory().dispatcherInfo.unionDispatcherName, getOrderStatusHistory().dispatcherInfo.unionDispatcherMobile);
                } else if (getOrder().orderLogistics != null && getOrder().orderLogistics.dispatcher != null && getContext() instanceof BaseActivity) {
                    LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) getContext(), getOrder());
                }
            }
        });

        locationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemoryGcHook.createRoute(WmRouterHelper
                        .getInstance(), "/retail/delivery/logisticMap")
                        .putExtra("order", getOrder())
                        .start(getContext());
            }
        });

        commentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderLogisticsNavigator
                        .openLogisticsComment(getContext(), getOrder());
            }
        });
    }

    /**
     * order must be non-null because its fields are read without checks. A null orderStatusHistory
     * is accepted and leaves the list empty. The list shows full dates only for scheduled orders.
     */
    public void setOrderStatusHistory(RetailOrderStatusHistory orderStatusHistory, Order order) {
        this.order = order;
        this.orderStatusHistory = orderStatusHistory;
        adapter.setShowFullDate(OrderUtils.isScheduledOrder(order));
        // The adapter holds no copy of the data. Notifying after the fields are stored makes it
        // re-read the count and rows from the new history.
        adapter.notifyDataSetChanged();
        TextView orderNumber = (TextView) findViewById(R.id.business_number);
        orderNumber.setText(TextUtils.isEmpty(order.serialNumber) ? "" : order.serialNumber);

        // The campus status text is used only when the order's own union dispatcher is not shown,
        // the history marks union delivery and logistics data exists. Its second argument is true
        // when order_status equals 9. In every other case the order's status_desc is shown.
        if (!isUnionDispatcherShown(order) && orderStatusHistory != null && orderStatusHistory.isUnionDelivery()
                && this.order != null && this.order.orderLogistics != null) {
            ((TextView) findViewById(R.id.title))
                    .setText(RetailCampusDeliveryModel.getDeliveryStatusDesc(this.order.orderLogistics.status.intValue(), order.order_status == 9));
        } else {
            ((TextView) findViewById(R.id.title)).setText(order.status_desc);
        }

        // The rider line is chosen in priority order: a shown union dispatcher with a name, then a
        // union-delivery dispatcher from the history, then the order's own rider.
        if (isUnionDispatcherShown(order) && hasUnionDispatcherName(order)) {
            riderView.setText(order.orderLogistics.unionDispatcher.name);
            if (order.orderLogistics.status != null) {
                // With a status from 11 to 99 the location button becomes visible. A status of 10
                // or below, or exactly 100, hides it. A status above 100, or a null status, leaves
                // it as it was. Example: 40 shows it, 10 and 100 hide it, and 150 keeps its
                // current state.
                if (order.orderLogistics.status > 10
                        && order.orderLogistics.status != 100) {
                    if (order.orderLogistics.status < 100) {
                        locationImage.setVisibility(VISIBLE);
                    }
                } else {
                    locationImage.setVisibility(GONE);
                }
            }
        } else if (isUnionDelivery() && orderStatusHistory != null && orderStatusHistory.dispatcherInfo != null) {
            locationImage.setVisibility(GONE);
            riderView.setText(orderStatusHistory.dispatcherInfo.unionDispatcherName);
        } else {
            String riderName = order.getRiderName();
            // The rider text is shown only with a non-empty name and when the 9002/9003 check in
            // LogisticsStatusChecks is false. Otherwise the rider layout and its bottom divider
            // are hidden.
            boolean isThirdLogistics = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(order.orderLogistics);
            if (!TextUtils.isEmpty(riderName) && !isThirdLogistics) {
                // Four-wheel delivery orders use the deliveryman string and others use the rider
                // string. Both take riderName as the format argument.
                String content = order.orderLogistics != null && order.orderLogistics.alreadyFourWheelDeliveryOrder ?
                        getResources().getString(R.string.retail_order_deliveryman, riderName) : getResources().getString(R.string.retail_order_rider, riderName);
                // For bizTagUavDelivery == 1 the formatted text is replaced by a fixed literal.
                if (order.bizTagUavDelivery == 1) {
                    content = "无人机客服";
                }
                riderView.setText(content);
            } else {
                findViewById(R.id.rider_layout).setVisibility(GONE);
                findViewById(R.id.rider_bottom_line).setVisibility(GONE);
            }
        }

        // This runs after the rider branches, so a UAV order ends with the location button hidden
        // even when the first branch made it visible.
        if (order.bizTagUavDelivery == 1) {
            locationImage.setVisibility(GONE);
        }
        TextView sendTime = (TextView) findViewById(R.id.send_time);
        // Self-pickup orders format delivery_btime_fmt into the fetch-time string. Scheduled
        // pre-sale orders format estimateArrivalTime with OrderUtils, and other scheduled orders
        // use delivery_btime_fmt. All remaining orders show only HH:mm of estimateArrivalTime,
        // converted from seconds to milliseconds.
        if (OrderChecker.isSelfPickup(order)) {
            sendTime.setText(String.format(getResources().getString(R.string.retail_order_fetch_food_child_time),
                    order.delivery_btime_fmt));
        } else if (OrderUtils.isScheduledOrder(order)) {
            if (OrderUtils.isPreSaleOrder(order)) {
                sendTime.setText(String.format(getResources().getString(R.string.retail_order_logistics_pre_time),
                        OrderUtils.formatDeliveryTime(order.estimateArrivalTime)));
            } else {
                sendTime.setText(String.format(getResources().getString(R.string.retail_order_logistics_pre_time),
                        order.delivery_btime_fmt));
            }
        } else {
            sendTime.setText(String.format(getResources().getString(R.string.retail_order_logistics_time)
                    , TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L)));
        }
        // Both checks can only hide the comment button. Nothing here makes it visible again, so
        // once a refresh hides it, it stays hidden on this view.
        if (isUnionDispatcherShown(order)) {
            commentImage.setVisibility(GONE);
        }

        if (shouldHideCommentImage(order)) {
            commentImage.setVisibility(GONE);
        }
    }

    /**
     * Hides the button if any of these holds: the order is not dispatched, the history marks union
     * delivery, it is a UAV order, isCOrCode0 is false, or it is a four-wheel delivery order.
     * Because && binds tighter than ||, the last term is the null-guarded pair.
     */
    private boolean shouldHideCommentImage(Order order) {
        return !OrderUtils.isDispatched(order)
                || isUnionDelivery()
                || order.bizTagUavDelivery == 1
                || !LogisticsStatusChecks.isCOrCode0(order.orderLogistics)
                || order.orderLogistics != null && order.orderLogistics.alreadyFourWheelDeliveryOrder;
    }

    /**
     * True only when the union dispatcher is shown and its name is non-empty. TextUtils.isEmpty
     * also returns true for null.
     */
    private boolean hasUnionDispatcherName(Order order) {
        return isUnionDispatcherShown(order) && order.orderLogistics.unionDispatcher.name != null && !TextUtils.isEmpty(order.orderLogistics.unionDispatcher.name);
    }

    private boolean isUnionDispatcherShown(Order order) {
        return order.orderLogistics != null && order.orderLogistics.unionDispatcher != null && order.orderLogistics.unionDispatcher.show;
    }

    private boolean isUnionDelivery() {
        return getOrderStatusHistory() != null && getOrderStatusHistory().isUnionDelivery();
    }

    /**
     * Reads the history through the outer view's getter on every call, so the row count and
     * contents follow whatever setOrderStatusHistory last stored.
     */
    private final class OrderStatusAdapter extends RecyclerView.Adapter {
        /**
         * Set from the order's scheduled flag in setOrderStatusHistory. It makes every row's time
         * include a day part.
         */
        public boolean showFullDate;

        private OrderStatusAdapter() {
        }

        private void setShowFullDate(boolean showFullDate) {
            this.showFullDate = showFullDate;
        }

        @Override
        public final int getItemCount() {
            // Returns 0 when the history or its status list is null, so the list renders empty
            // instead of failing.
            return getOrderStatusHistory() != null && getOrderStatusHistory().logisticsStatusList != null
                    ? getOrderStatusHistory().logisticsStatusList.size() : 0;
        }

        @Override
        public final int getItemViewType(int position) {
            // Only position 0 can be STATE_ENABLE: its status must have logisticsStatus 0 and the
            // order must not be scheduled. Example: a scheduled order always gets STATE_DISABLE,
            // even at position 0.
            return position == 0 && getStatusAt(position).logisticsStatus == 0 && !OrderUtils.isScheduledOrder(order) ? STATE_ENABLE : STATE_DISABLE;
        }

        // the latest status is shown first
        public final RetailOrderStatusHistory.OrderStatus getStatusAt(int position) {
            // Index arithmetic example: with 3 entries, position 0 reads index 2 and position 2
            // reads index 0.
            return getOrderStatusHistory().logisticsStatusList.get(getItemCount() - 1 - position);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_order_state_list_item), viewGroup, false);
            // For disabled rows the wait section is hidden and the row is shortened by 23dp. This
            // assumes the layout gives the row a fixed pixel height, since subtracting from a wrap
            // or match constant would not give a height.
            if (viewType == STATE_DISABLE) {
                view.findViewById(R.id.wait_layout).setVisibility(GONE);
                view.getLayoutParams().height -= DisplayUtil2.dpToPx(AppEnv.getAppContext(), 23.0F);
            }
            // The type is stored in the holder so bindStatusItem knows whether this row keeps the
            // chronometer. RecyclerView reuses holders only for the same view type.
            return new OrderStateViewHolder(view, viewType);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            OrderStateViewHolder holder = (OrderStateViewHolder) viewHolder;
            holder.bindStatusItem(getStatusAt(i), i, getItemCount(), showFullDate);
        }
    }

    /**
     * An inner class, so rows can read and update the outer view's maxDateTimeWidth, adapter and
     * order.
     */
    public class OrderStateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_time)
        public TextView dateTime;
        @BindView(R.id.content)
        public TextView contentView;
        @BindView(R.id.type_img)
        public ImageView typeImage;

        // 物流图片列表容器
        @BindView(R.id.hsv_logistics_status_pics)
        public HorizontalScrollView hsvPicListContainer;
        @BindView(R.id.ll_logistics_status_pics)
        public LinearLayout llPicListContainer;

        public int viewType;

        private void bindStatusItem(RetailOrderStatusHistory.OrderStatus status, int index, int dataSize, boolean showFullDate) {
            // Only binding row 0 triggers the scan of all rows with this row's text paint. Later
            // rows reuse the stored width.
            if (index == 0) {
                Paint paint = dateTime.getPaint();
                for (int i = 0; i < adapter.getItemCount(); ++i) {
                    RetailOrderStatusHistory.OrderStatus orderStatus = adapter.getStatusAt(i);
                    // ctime is in seconds and is converted to milliseconds. The text is formatted
                    // exactly as it is displayed below, so the measured width matches the drawn
                    // text.
                    maxDateTimeWidth = (int) Math.max(maxDateTimeWidth, paint.measureText(formatStatusTime(orderStatus.ctime * 1000L, showFullDate)));
                }
            }

            // keep the time view at the widest measured width so that all rows line up
            dateTime.getLayoutParams().width = maxDateTimeWidth;

            dateTime.setText(formatStatusTime(status.ctime * 1000L, showFullDate));
            contentView.setText(status.statusDesc);

            typeImage.setImageResource(getStatusIcon(index, status.logisticsStatus));

            // The chronometer's base is set so that its elapsed time equals server time minus the
            // status time. Example: a status 90 seconds old gives base = elapsedRealtime - 90000,
            // so the first tick formats 90000 ms with formatHms. The tick listener replaces the
            // chronometer's default text.
            if (viewType == STATE_ENABLE) {
                Chronometer chronometer = itemView.findViewById(R.id.wait_time);
                long offset = TimeUtil2.getServerTimeMillis() - status.ctime * 1000L;
                chronometer.setBase(SystemClock.elapsedRealtime() - offset);
                chronometer.setFormat("%s");
                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        chronometer.setText(TimeUtil2.formatHms(SystemClock.elapsedRealtime() - chronometer.getBase()));
                    }
                });
                chronometer.start();
            }

            // The status pictures, business type and status are handed to OrderUtils, which fills
            // the horizontal picture strip for this row.
            OrderUtils.showLogisticsPicsWithCount(getOuter().getContext(), getOuter().getOrder(), hsvPicListContainer, llPicListContainer,
                    (ArrayList) status.picList, status.bizType, status.logisticsStatus);

            updateLines(index, dataSize);
        }

        /**
         * The first row hides its top connector and the last row hides its bottom connector. With
         * a single row (dataSize 1) both are hidden. INVISIBLE keeps their space, so the icons
         * stay aligned.
         */
        private void updateLines(int index, int dataSize) {
            if (index == 0) {
                itemView.findViewById(R.id.top_line).setVisibility(View.INVISIBLE);
            } else {
                itemView.findViewById(R.id.top_line).setVisibility(View.VISIBLE);
            }
            if (index == dataSize - 1) {
                itemView.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
            } else {
                itemView.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
            }
        }

        public OrderStateViewHolder(View itemView, int type) {
            super(itemView);
            // ButterKnife.bind creates the generated binding that fills the @BindView fields. The
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
            viewType = type;
        }

        private RetailOrderStatusListView getOuter() {
            return RetailOrderStatusListView.this;
        }
    }

    /**
     * With the flag set, times on the same server day get a fixed prefix before HH:mm, and other
     * days use MM.dd HH:mm. Without the flag only HH:mm is shown, so times from different days can
     * look the same.
     */
    public static String formatStatusTime(long orderTimeMillis, boolean showMonthDayWhenNotSameDay) {
        if (showMonthDayWhenNotSameDay) {
            boolean sameDay = TimeUtil2.isSameDayAsServer(orderTimeMillis);

            String timeString;
            if (sameDay) {
                timeString = TimeUtil2.formatTime("今日 HH:mm", orderTimeMillis);
            } else {
                timeString = TimeUtil2.formatTime("MM.dd HH:mm", orderTimeMillis);
            }
            return timeString;
        } else {
            return TimeUtil2.formatTime("HH:mm", orderTimeMillis);
        }
    }

    private static String formatStatusTimeDetail(long orderTimeMillis, boolean showMonthDayWhenNotSameDay) {
        if (showMonthDayWhenNotSameDay) {
            boolean sameDay = TimeUtil2.isSameDayAsServer(orderTimeMillis);

            String timeString;
            if (sameDay) {
                timeString = TimeUtil2.formatTime("今日 HH:mm", orderTimeMillis);
            } else {
                timeString = TimeUtil2.formatTime("MM.dd HH:mm", orderTimeMillis);
            }
            return timeString;
        } else {
            return TimeUtil2.formatTime("HH:mm", orderTimeMillis);
        }
    }

    private Order getOrder() {
        return order;
    }

    private RetailOrderStatusHistory getOrderStatusHistory() {
        return orderStatusHistory;
    }
}
