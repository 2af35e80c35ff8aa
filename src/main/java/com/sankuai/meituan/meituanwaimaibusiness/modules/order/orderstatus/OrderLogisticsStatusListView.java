/*
 * Shows the delivery progress of one order. A header lists the order number, status title, rider
 * or dispatcher, delivery time and action icons, and below it a list shows logistics status rows,
 * newest first. After inflation, initViews connects the list to a StatusAdapter and the three
 * icons to click listeners. The adapter and the listeners read the order and history that
 * setOrderStatusHistory stores, through the static accessors at the end of the class. Rows share
 * one time-column width in maxDateWidth, and a row that is still waiting runs a Chronometer
 * showing how long the status has been pending.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.content.Context;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CampusDeliveryModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.DisplayUtil2;

public class OrderLogisticsStatusListView extends LinearLayout {
    /**
     * View type of the top row while its status is still pending; its layout keeps the wait block
     * with the timer.
     */
    public static final int ITEM_TYPE_WAIT = 0;
    /**
     * View type of every other row; the wait block is hidden and the row made shorter.
     */
    public static final int ITEM_TYPE_NORMAL = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView telImage;
    public ImageView locationImage;
    public ImageView commentImage;
    public TextView riderText;
    public SimpleListView logisticsList;
    /**
     * Set only by setOrderStatusHistory and may be null. The adapter, the view holders and the
     * click listeners all read it.
     */
    public OrderStatusHistory statusHistory;

    /**
     * Must be non-null before setOrderStatusHistory finishes, since the header reads its fields
     * directly.
     */
    public Order order;
    public StatusAdapter statusAdapter;

    /**
     * Widest formatted time label measured so far, in pixels. The first row computes it and every
     * row uses it as the date column width.
     */
    public int maxDateWidth = 0;
    public TextPaint textPaint = new TextPaint();

    static {
        Paladin.record(7194064056470073588L);
    }

    public OrderLogisticsStatusListView(final Context context) {
        super(context);
    }

    public OrderLogisticsStatusListView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes a time in milliseconds. A time on the same day as the server clock shows only "HH:mm".
     * A time on any other day also gets a "MM.dd" month and day prefix, so older statuses stay
     * unambiguous.
     */
    public static String formatStatusTime(final long ts) {
        Object[] objArr = {new Long(ts)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "88fd37b36b87b9bbacfbe5dd53ee57e4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "88fd37b36b87b9bbacfbe5dd53ee57e4");
        } else if (TimeUtil2.isSameDayAsServer(ts)) {
            return TimeUtil2.formatTime("HH:mm", ts);
        } else {
            return TimeUtil2.formatTime("MM.dd HH:mm", ts);
        }
    }

    /**
     * The top row, which holds the newest status, gets the large dot and every later row gets the
     * small one.
     */
    public static int getStatusIcon(int position, final int logisticsStatus) {
        int imageResource;
        if (position == 0) {
            imageResource = R.drawable.new_order_black_big_point;
        } else {
            imageResource = R.drawable.new_order_black_small_point;
        }
        return Paladin.trace(imageResource);
    }

    /**
     * Child views exist only once inflation is finished, so the lookups in initViews must wait
     * until this point.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // 16 dp is converted to pixels for the current screen density.
        textPaint.setTextSize(DisplayUtil2.dpToPx(getContext(), 16.0f));
        telImage = (ImageView)findViewById(R.id.tel);
        locationImage = (ImageView) findViewById(R.id.location);
        commentImage = (ImageView) findViewById(R.id.commentImg);
        riderText = (TextView) findViewById(R.id.rider);
        logisticsList = (SimpleListView) findViewById(R.id.logistics_list);
        statusAdapter = new StatusAdapter();
        // The adapter reads statusHistory when the list refreshes, not now, so it can be attached
        // before any data arrives.
        logisticsList.setAdapter(statusAdapter);

        // Each listener keeps this view and reads the order and history when tapped, so later
        // setOrderStatusHistory calls take effect without rewiring.
        telImage.setOnClickListener(new DispatcherClickListener(this));
        locationImage.setOnClickListener(new RiderLocationClickListener(this));
        commentImage.setOnClickListener(new CommentClickListener(this));
    }

    /**
     * Writes the comment-icon click to the SeedManager log store. CommentClickListener reaches it
     * through reportCommentClick.
     */
    private void logCommentClick() {
        SeedManager.getInstance().seedStore.savePmLog("30009966", "click_order_delivery_comment",
                "click");
    }

    /**
     * Writes the rider-location click to the same log store. RiderLocationClickListener reaches it
     * through reportRiderLocationClick.
     */
    private void logRiderLocationClick() {
        SeedManager.getInstance().seedStore.savePmLog("30009967", "click_order_delivery_rider_location",
                "click");
    }

    /**
     * Fills the whole view from one order and its logistics history. order must be non-null,
     * because its fields are read with no check. orderStatusHistory may be null; the list then
     * shows no rows and the union-delivery branches are skipped.
     */
    public void setOrderStatusHistory(final OrderStatusHistory orderStatusHistory, final Order order) {
        Object[] objArr = {orderStatusHistory, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ceb5d926e6e36e24c5c659b841bf80f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ceb5d926e6e36e24c5c659b841bf80f");
            return;
        }
        // Both fields are stored before refreshViews, because the adapter and row binding read
        // them during the refresh.
        this.order = order;
        this.statusHistory = orderStatusHistory;
        logisticsList.refreshViews();
        ((TextView) findViewById(R.id.business_number)).setText(String.valueOf(order.order_num));
        // A union delivery with a logistics record takes its title from CampusDeliveryModel, using
        // the logistics status and whether order_status equals 9. Every other order shows its own
        // status_desc.
        if (orderStatusHistory != null && orderStatusHistory.isUnionDelivery() && this.order != null && this.order.orderLogistics != null) {
            ((TextView) findViewById(R.id.title))
                    .setText(CampusDeliveryModel.getDeliveryStatusDesc(this.order.orderLogistics.status.intValue(), order.order_status == 9));
        } else {
            ((TextView) findViewById(R.id.title)).setText(order.status_desc);
        }
        // A union delivery with dispatcher info hides the rider location icon and names the
        // dispatcher instead. It does not change the rider row's visibility.
        if (isUnionDelivery() && orderStatusHistory.dispatcherInfo != null) {
            locationImage.setVisibility(View.GONE);
            riderText.setText(orderStatusHistory.dispatcherInfo.unionDispatcherName);
        } else {
            // With no rider name, the rider row and its divider are hidden. Otherwise they are
            // shown with the name filled into the rider string.
            if (TextUtils.isEmpty(order.getRiderName()))
            {
                findViewById(R.id.rider_layout).setVisibility(GONE);
                findViewById(R.id.rider_bottom_line).setVisibility(GONE);
            } else {
                findViewById(R.id.rider_layout).setVisibility(VISIBLE);
                findViewById(R.id.rider_bottom_line).setVisibility(VISIBLE);
                ((TextView) findViewById(R.id.rider)).setText(this.getResources().getString(R.string.rider, order.getRiderName()));
            }
        }
        TextView sendTime = (TextView) this.findViewById(R.id.send_time);
        // Self-pickup orders show the pickup time. Delivered orders show the booked time when
        // delivery_btime is positive, and the estimated arrival otherwise.
        if(OrderStatusHelper.isSelfPickOrder(order)) {
            sendTime.setText(String.format(getResources().getString(R.string.order_fetch_food_child_time), order.delivery_btime_fmt));
        } else {
            if (order.delivery_btime > 0) {
                sendTime.setText(String.format(getResources().getString(R.string.order_logistics_pre_time), order.delivery_btime_fmt));
            } else {
                // estimateArrivalTime is in seconds, so it is multiplied by 1000 to give the
                // milliseconds that formatTime takes.
                sendTime.setText(String.format(getResources().getString(R.string.order_logistics_time),
                        TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L)));
        }
        }

        // The comment icon appears only when OrderUtil allows a comment, the delivery is not a
        // union one, and isPhfSub is false.
        if (!OrderUtil.isCommentable(order) || isUnionDelivery() || order.isPhfSub()) {
            commentImage.setVisibility(GONE);
        } else {
            commentImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns false while no history is set, so callers need no null check of their own.
     */
    private boolean isUnionDelivery() {
        return this.statusHistory != null && this.statusHistory.isUnionDelivery();
    }

    /**
     * Feeds the logistics list straight from statusHistory, with no copy of its own. Each refresh
     * therefore shows whatever list the history holds at that moment.
     */
    private final class StatusAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private StatusAdapter() {
            Object[] objArr = {OrderLogisticsStatusListView.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "619a18918c2cd7d7713c6a2338712d89", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "619a18918c2cd7d7713c6a2338712d89");
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Object[] objArr = {parent, new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12c930fa228d4cc08f2c6d59be842e18", 4611686018427387904L)) {
                return (OrderStateViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12c930fa228d4cc08f2c6d59be842e18");
            }
            // Inflating with the parent but without attaching gives the row layout params from the
            // parent, which the height change below needs.
            View itemView = LayoutInflater.from(getContext())
                    .inflate(Paladin.trace(R.layout.new_item_order_logistics_status_item), parent, false);
            // Normal rows hide the wait block and take 23 dp off the row's layout height, so they
            // are shorter than the waiting row.
            if (viewType == ITEM_TYPE_NORMAL) {
                itemView.findViewById(R.id.wait_layout).setVisibility(GONE);
                itemView.getLayoutParams().height -= DisplayUtil2.dpToPx(AppEnv.getAppContext(), 23f);
            }
            return new OrderStateViewHolder(itemView, viewType);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OrderStateViewHolder holder2 = (OrderStateViewHolder) holder;
            Object[] objArr = {holder2, new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59dc42ea1984f7ed4b7fc22e4619a628", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59dc42ea1984f7ed4b7fc22e4619a628");
            } else {
                // The item count is passed along so the holder can tell which row is last when it
                // sets the dividers.
                holder2.bind(getStatusAt(position), position, getItemCount());
            }
        }

        // The list is shown newest first, so positions are read from the end.
        public final OrderStatusHistory.OrderStatus getStatusAt(int position) {
            Object[] objArr = {new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa82cd965b7360b89aa4b292c2cb9be6", 4611686018427387904L)) {
                return (OrderStatusHistory.OrderStatus) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa82cd965b7360b89aa4b292c2cb9be6");
            }
            // Example: with 4 statuses, position 0 reads index 3 and position 3 reads index 0.
            return getStatusHistory(OrderLogisticsStatusListView.this).logisticsStatusList.get(getItemCount() - 1 - position);
        }

        @Override
        public final int getItemCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28d37feaedb3e0876fd5db1de5ffa1ae", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28d37feaedb3e0876fd5db1de5ffa1ae")).intValue();
            }
            // Returns 0 until a history with a status list is set, so the list stays empty before
            // the first setOrderStatusHistory.
            if (getStatusHistory(OrderLogisticsStatusListView.this) == null || getStatusHistory(OrderLogisticsStatusListView.this).logisticsStatusList == null) {
                return 0;
            }
            return getStatusHistory(OrderLogisticsStatusListView.this).logisticsStatusList.size();
        }

        @Override
        public final int getItemViewType(int position) {
            Object[] objArr = {new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "194ba7f3f239b7123345663ff4d5caaa", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "194ba7f3f239b7123345663ff4d5caaa")).intValue();
            } else if (position == 0 && getStatusAt(position).logisticsStatus == 0 && !OrderUtil.isOrderEnded(getOrder(OrderLogisticsStatusListView.this))) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * An inner class, so it can reach the outer view's adapter and shared maxDateWidth while
     * binding.
     */
    public class OrderStateViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(2131427793)
        public TextView contentView;

        @BindView(2131427844)
        public TextView dateTime;
        /**
         * Fixed when the holder is created. It decides whether bind starts the wait timer.
         */
        public int viewType;

        @BindView(2131430069)
        public ImageView typeImage;

        public OrderStateViewHolder(View itemView, int viewType) {
            super(itemView);
            Object[] objArr = {OrderLogisticsStatusListView.this, itemView, new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb1ba0e01421860a3114b6e91d9fc733", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb1ba0e01421860a3114b6e91d9fc733");
                return;
            }
            // Fills the @BindView fields through the generated binding class. They stay null if a
            // patch returns earlier.
            ButterKnife.bind(this, itemView);
            this.viewType = viewType;
        }

        /**
         * Sets one row's time, text, dot, optional timer and dividers. Position counts from the
         * top, so position 0 is the newest status.
         */
        private void bind(OrderStatusHistory.OrderStatus status, int position, int total) {
            Object[] objArr = {status, new Integer(position), new Integer(total)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c17cd4d5f168c907192c4c2e8f42a47c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c17cd4d5f168c907192c4c2e8f42a47c");
                return;
            }
            // Measure all time labels once so the date column has a common width.
            if (position == 0) {
                // The row's own paint is used, so the measured widths match the font the labels
                // are drawn in.
                Paint dateTextPaint = dateTime.getPaint();
                for (int i = 0; i < OrderLogisticsStatusListView.this.statusAdapter.getItemCount(); i++) {
                    OrderStatusHistory.OrderStatus status2 = OrderLogisticsStatusListView.this.statusAdapter.getStatusAt(i);
                    // The width only grows and is cut to an int. Example: labels measuring 40.6
                    // and 72.3 px leave maxDateWidth at 72.
                    OrderLogisticsStatusListView.this.maxDateWidth = (int) Math.max((float) OrderLogisticsStatusListView.this.maxDateWidth, dateTextPaint.measureText(OrderLogisticsStatusListView.formatStatusTime(status2.ctime * 1000L)));
                }
            }
            dateTime.getLayoutParams().width = OrderLogisticsStatusListView.this.maxDateWidth;
            // ctime is in seconds, so it is converted to milliseconds as formatStatusTime expects.
            dateTime.setText(OrderLogisticsStatusListView.formatStatusTime(status.ctime * 1000L));
            contentView.setText(status.statusDesc);
            typeImage.setImageResource(OrderLogisticsStatusListView.getStatusIcon(position, status.logisticsStatus));
            if (this.viewType == 0) {
                Chronometer waitTime = (Chronometer) itemView.findViewById(R.id.wait_time);
                // Start the timer as if it had been running since the status was created.
                waitTime.setBase(SystemClock.elapsedRealtime() - (TimeUtil2.getServerTimeMillis() - status.ctime * 1000L));
                // "%s" leaves the text as it is; the tick listener replaces it on every tick with
                // the formatHms value.
                waitTime.setFormat("%s");
                // A new listener is attached and the timer started on each bind of a waiting row.
                waitTime.setOnChronometerTickListener(new ChronometerTickListener(this));
                waitTime.start();
            }
            updateDividers(position, total);
        }

        /**
         * Hides the connector above the first row and below the last row; a single row hides both.
         * INVISIBLE keeps the space, so the dots stay lined up.
         */
        private void updateDividers(int position, int total) {
            if (position == 0) {
                itemView.findViewById(R.id.top_line).setVisibility(View.INVISIBLE);
            } else {
                itemView.findViewById(R.id.top_line).setVisibility(View.VISIBLE);
            }
            if (position == total - 1) {
                itemView.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
            } else {
                itemView.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * These static accessors let the listener classes in this package read the view's order and
     * history and call its private log methods.
     */
    public static OrderStatusHistory getStatusHistory(OrderLogisticsStatusListView view) {
        return view.statusHistory;
    }

    public static Order getOrder(OrderLogisticsStatusListView view) {
        return view.order;
    }

    public static void reportRiderLocationClick(OrderLogisticsStatusListView view) {
        view.logRiderLocationClick();
    }

    public static StatusAdapter getStatusAdapter(OrderLogisticsStatusListView view) {
        return view.statusAdapter;
    }

    public static int getMaxDateWidth(OrderLogisticsStatusListView view) {
        return view.maxDateWidth;
    }

    /**
     * Returns the width it stores, so a caller can assign and use the value in one expression.
     */
    public static int setMaxDateWidth(OrderLogisticsStatusListView view, int width) {
        view.maxDateWidth = width;
        return width;
    }

    public static void reportCommentClick(OrderLogisticsStatusListView view) {
        view.logCommentClick();
    }
}
