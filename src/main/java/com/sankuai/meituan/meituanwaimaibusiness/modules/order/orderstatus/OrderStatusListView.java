/*
 * Shows an order's delivery progress: a header with the order number, status title, rider row and
 * delivery or pickup time, plus a RecyclerView of logistics statuses listed newest first. Views
 * are looked up once in onFinishInflate, so setOrderStatusHistory must run after inflation. It
 * stores the order and history that the click handlers and the inner adapter read. The adapter
 * derives row count and order from statusHistory and picks a header row with a live wait timer for
 * a fresh top status. Each view holder measures a shared dateWidth so that all time labels share
 * one column width.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.content.Context;
import android.graphics.Paint;
import android.os.SystemClock;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CampusDeliveryModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.DispatcherService;
import com.sankuai.meituan.meituanwaimaibusiness.util.CampusDeliveryDialogHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.AppRouter;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.DisplayUtil;

public class OrderStatusListView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View types for the adapter: HEAD keeps the wait-timer block of the row layout, while ITEM
     * hides it and shrinks the row.
     */
    public static final int VIEW_TYPE_HEAD = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    static {
        Paladin.trace("b3768ddcf734e4d8685994bad18d99b3");

    }

    /**
     * Widest formatted time label in pixels, written when position 0 is bound and applied as the
     * width of every row's date label.
     */
    public int dateWidth = 0;

    public ImageView callImage, locationImage, commentImage;
    public TextView riderText;
    public Order order;

    public OrderStatusListView(Context context) {
        super(context);
    }

    public OrderStatusListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextPaint textPaint = new TextPaint();

    public OrderStatusHistory statusHistory;
    public RecyclerView recyclerView;
    public OrderStatusAdapter adapter;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation has finished, so lookups and listener setup wait
        // for this callback.
        initViews();
    }

    private void initViews() {
        textPaint.setTextSize(DisplayUtil.dpToPx(getContext(), 16));
        callImage = findViewById(R.id.tel);
        locationImage = findViewById(R.id.location);
        commentImage = findViewById(R.id.commentImg);
        riderText = findViewById(R.id.rider);
        recyclerView = findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderStatusAdapter();
        recyclerView.setAdapter(adapter);

        // A union delivery with dispatcher info opens a call dialog for the union dispatcher.
        // Otherwise, if there is a logistics dispatcher, the rider privacy flow is shown. In any
        // other case the tap does nothing, and both branches also need the context to be a
        // BaseActivity.
        callImage.setOnClickListener(v -> {
            if (statusHistory != null && statusHistory.isUnionDelivery() && getContext() instanceof BaseActivity &&
                    statusHistory.dispatcherInfo != null) {
                CampusDeliveryDialogHelper.showCallPhoneDialog(getRootView(), (BaseActivity) getContext(), statusHistory.dispatcherInfo.unionDispatcherName, statusHistory.dispatcherInfo.unionDispatcherMobile);
            } else if (order.orderLogistics != null && order.orderLogistics.dispatcher != null && getContext() instanceof BaseActivity) {
                DispatcherService.showRiderPrivacy((BaseActivity) getContext(), order);
            }
        });

        locationImage.setOnClickListener(v -> {
            // Opens the rider location route with the order's view_id passed as orderId, then logs
            // the click.
            MemoryGcHook.createRoute(AppRouter.getInstance(), "/order/riderLocation").appendParam("orderId", "" + order.view_id).open(getContext());
            logRiderLocationClick();
        });

        commentImage.setOnClickListener(v -> {
            // dispatchOrderId falls back to -1 when the order has no logistics, so the route
            // string is still built.
            AppRouter.getInstance().build("order_logistic_comment" +
                    "&orderViewId=" + order.view_id +
                    "&dispatchOrderId=" + (order.orderLogistics == null ? -1 : order.orderLogistics.dispatchOrderId)).open(getContext());
            logCommentClick();
        });
    }

    /**
     * Both log helpers record a click event through SeedManager's store, keyed by a fixed id and
     * event name.
     */
    private void logCommentClick() {
        SeedManager.getInstance().seedStore.savePmLog("30009966", "click_order_delivery_comment", "click");
    }

    private void logRiderLocationClick() {
        SeedManager.getInstance().seedStore.savePmLog("30009967", "click_order_delivery_rider_location", "click");
    }

    /**
     * Expects a non-null order, which is dereferenced below without a check. statusHistory may be
     * null, which gives an empty list and the non-union branches.
     */
    public void setOrderStatusHistory(OrderStatusHistory statusHistory, Order order) {
        this.order = order;
        this.statusHistory = statusHistory;
        // Refreshes the list from the new history before the header views are filled in.
        adapter.notifyDataSetChanged();

        ((TextView) findViewById(R.id.business_number)).setText(String.valueOf(order.order_num));
        // A union delivery takes its title from the logistics status through CampusDeliveryModel;
        // otherwise the order's own status_desc is shown.
        if (statusHistory != null && statusHistory.isUnionDelivery() && this.order != null && this.order.orderLogistics != null) {
            ((TextView) findViewById(R.id.title)).setText(CampusDeliveryModel.getDeliveryStatusDesc(this.order.orderLogistics.status, order.order_status == 9));
        } else {
            ((TextView) findViewById(R.id.title)).setText(order.status_desc);
        }

        // A union delivery with dispatcher info shows the dispatcher name and hides the location
        // button. Otherwise an empty rider name hides the rider row and its divider.
        if (isUnionDelivery() && statusHistory.dispatcherInfo != null) {
            locationImage.setVisibility(View.GONE);
            riderText.setText(statusHistory.dispatcherInfo.unionDispatcherName);
        } else {
            if (TextUtils.isEmpty(order.getRiderName())) {
                findViewById(R.id.rider_layout).setVisibility(View.GONE);
                findViewById(R.id.rider_bottom_line).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.rider)).setText(getResources().getString(R.string.rider, order.getRiderName()));
            }
        }

        TextView textView = findViewById(R.id.send_time);
        // Self-pickup shows the fetch time, and a positive delivery_btime marks a booked delivery
        // shown with its formatted time. Otherwise the estimated arrival, stored in seconds, is
        // turned into milliseconds and shown as HH:mm.
        if (OrderStatusHelper.isSelfPickOrder(order)) {
            textView.setText(String.format(getResources().getString(R.string.order_fetch_food_child_time), order.delivery_btime_fmt));
        } else {
            if (order.delivery_btime > 0) {
                textView.setText(String.format(getResources().getString(R.string.order_logistics_pre_time), order.delivery_btime_fmt));
            } else {
                textView.setText(String.format(getResources().getString(R.string.order_logistics_time), DateUtils2.format("HH:mm", order.estimateArrivalTime * 1000L)));
            }
        }
        // The comment button is hidden for orders that cannot be commented and for every union
        // delivery.
        if (!OrderUtil.isDeliveryCommentable(order) || isUnionDelivery()) {
            commentImage.setVisibility(View.GONE);
        }

    }

    private boolean isUnionDelivery() {
        return statusHistory != null && statusHistory.isUnionDelivery();
    }

    /**
     * Maps a logistics status code to a drawable. For the known codes, the newest row (position 0)
     * gets the enable icon and later rows get the disable icon; codes 10 and 200 share the driver
     * pair. Unknown codes use the gray point drawables. For example, status 15 at position 2
     * yields state_arrive_shop_disable.
     */
    public static int getStatusIcon(int position, int status) {
        int normal;
        switch (status) {
            case -1:
                normal = (position == 0 ? R.drawable.state_accept_enable : R.drawable.state_accept_disable);
                break;
            case 10:
                normal = (position == 0 ? R.drawable.state_driver_enable : R.drawable.state_driver_disable);
                break;
            case 200:
                normal = (position == 0 ? R.drawable.state_driver_enable : R.drawable.state_driver_disable);
                break;
            case 15:
                normal = (position == 0 ? R.drawable.state_arrive_shop_enable : R.drawable.state_arrive_shop_disable);
                break;
            case 40:
                normal = (position == 0 ? R.drawable.state_receive_enable : R.drawable.state_receive_disable);
                break;
            default:
                normal = (position == 0 ? R.drawable.bg_gray_point_disable : R.drawable.bg_gray_point_enable);
                break;
        }
        return Paladin.trace(normal);
    }

    private final class OrderStatusAdapter extends RecyclerView.Adapter {

        @Override
        public OrderStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both view types inflate the same layout; item rows then hide the wait block and take
            // 23dp off the height set in the inflated layout params.
            View view = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.order_state_list_item), parent, false);
            if (viewType == VIEW_TYPE_ITEM) {
                view.findViewById(R.id.wait_layout).setVisibility(View.GONE);
                view.getLayoutParams().height = view.getLayoutParams().height - DisplayUtil.dpToPx(AppEnv.getAppContext(), 23);

            }
            OrderStateViewHolder stateViewHolder = new OrderStateViewHolder(view, viewType);
            return stateViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((OrderStateViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // Zero rows while no history or no status list is set.
            return statusHistory == null || statusHistory.logisticsStatusList == null ? 0 : statusHistory.logisticsStatusList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Only the newest row can be the header, and only when its logisticsStatus is 0 and
            // OrderUtil does not hide the wait timer for this order.
            return position == 0 && getStatus(position).logisticsStatus == 0 && !OrderUtil.isWaitTimerHidden(order) ? VIEW_TYPE_HEAD : VIEW_TYPE_ITEM;
        }

        private void bindHolder(OrderStateViewHolder holder, int position) {
            holder.bindStatus(getStatus(position), position, getItemCount());
        }

        // Newest status first: positions are read from the end of the list
        public OrderStatusHistory.OrderStatus getStatus(int position) {
            // With 3 statuses, position 0 reads index 2 and position 2 reads index 0.
            return statusHistory.logisticsStatusList.get(getItemCount() - 1 - position);
        }

    }


    public class OrderStateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.dimen.sp_46)
        public TextView contentView;
        @BindView(R.dimen._17dp)
        public TextView dateTime;

        @BindView(2131495817)
        public ImageView typeImage;

        public int viewType;

        /**
         * ButterKnife.bind fills contentView, dateTime and typeImage through the matching
         * ViewBinding before viewType is stored.
         */
        public OrderStateViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.viewType = viewType;
        }

        /**
         * Hides the connector above the first row and below the last, so the timeline starts and
         * ends at the outer rows; with a single row both are hidden.
         */
        private void updateLines(int position, int itemCount) {
            if (position == 0) {
                itemView.findViewById(R.id.top_line).setVisibility(View.INVISIBLE);
            } else {
                itemView.findViewById(R.id.top_line).setVisibility(View.VISIBLE);
            }
            if (position == itemCount - 1) {
                itemView.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
            } else {
                itemView.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
            }
        }

        private void bindStatus(OrderStatusHistory.OrderStatus status, int position, int itemCount) {
            // Only the newest row rescans all statuses, and later rows reuse dateWidth, which
            // stays at least as wide as any label measured before.
            if (position == 0) {
                Paint paint = dateTime.getPaint();
                // Widest time label among all rows, so the date column lines up
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    OrderStatusHistory.OrderStatus logisticsStatus = adapter.getStatus(i);
                    // ctime is in seconds and is scaled to milliseconds before formatting, here
                    // and below.
                    dateWidth = (int) Math.max(dateWidth, paint.measureText(formatTimeOrDate(logisticsStatus.ctime * 1000L)));
                }
            }
            dateTime.getLayoutParams().width = dateWidth;
            dateTime.setText(formatTimeOrDate(status.ctime * 1000L));
            contentView.setText(status.statusDesc);
            typeImage.setImageResource(getStatusIcon(position, status.logisticsStatus));
            if (viewType == VIEW_TYPE_HEAD) {
                // Header row shows a running wait timer since the status time
                Chronometer chronometer = itemView.findViewById(R.id.wait_time);
                // diff is how long ago the status happened, and moving the base back by diff makes
                // the chronometer count from that moment. For example, a status 90 s old gives
                // diff 90000, so the first tick shows formatDuration of 90000 ms.
                long diff = DateUtils2.currentTimeMillis() - status.ctime * 1000L;
                chronometer.setBase(SystemClock.elapsedRealtime() - diff);
                chronometer.setFormat("%s");
                // The tick listener replaces the chronometer's default text with DateUtils2's
                // duration format.
                chronometer.setOnChronometerTickListener(timer -> timer.setText(DateUtils2.formatDuration(SystemClock.elapsedRealtime() - timer.getBase())));
                chronometer.start();
            }
            updateLines(position, itemCount);
        }

    }

    /**
     * Uses HH:mm for times today and MM.dd HH:mm for other days; the argument is in milliseconds.
     */
    private static String formatTimeOrDate(long time) {
        return DateUtils2.isToday(time) ? DateUtils2.format("HH:mm", time) : DateUtils2.format("MM.dd HH:mm", time);
    }

}
