/*
 * Binds the food-preparation card of an order row. The card can show a meal-prepare countdown tip,
 * an abnormal-logistics tip, and either a regular or an SLA food-done block; the timers, texts and
 * done buttons of these blocks follow the order's times and status. The outer binder creates each
 * ViewHolder and binds it in bindFoodPrepare, which works in a fixed order. It first picks which
 * block is visible, then calls bindTipView, which sets the tips and the divider and decides
 * whether the row is shown at all, and then fills texts, timers and click handlers. The holder
 * keeps the current order and three timer listeners that re-read that order whenever they fire, so
 * setOrder must run before any timer starts. A done click sends a prepare request.
 * handlePrepareResponse then shows a toast or a dialog of server-given actions, and rebinds the
 * row when the server returns an updated order that the holder still shows.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderChargeHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderCountDownView;
import com.sankuai.meituan.meituanwaimaibusiness.util.DeliveryDispatchHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.retail.RetailOrderUtils;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.RecycleViewAdapter;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.OrderListAdapter2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.ClipboardUtils;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Binder for Order items. One instance creates and binds holders and keeps the poi id and the
 * action callback that all of its holders share.
 */
public class OrderFoodPrepareViewBinder extends BaseViewBinder<Order> {

    /**
     * Hook checked by each PatchProxy.isSupport call in this class. When it reports support,
     * accessDispatch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds one row's views, the order last set on it, and three timer listeners. The listeners
     * read the order through getOrder when they fire, so they always act on the order set most
     * recently.
     */
    public class ViewHolder extends BaseRecycleViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These view fields are filled by ButterKnife.bind in the constructor, through the
         * generated binding class.
         */
        @BindView(com.sankuai.wme.flutter.R.id.product_img)
        public OrderCountDownView viewTipTop;

        @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.view_select_flag)
        public CustomCountUpView abnormalTipView;

        @BindView(com.sankuai.wme.flutter.R.id.txt_adapter_img_num)
        public View cardDivider;

        @BindView(com.sankuai.wme.flutter.R.id.tv_reason)
        public TextView foodStatus;

        @BindView(com.sankuai.meituan.shell.R.id.iv_food_icon)
        public CustomCountUpView foodTime;

        @BindView(com.sankuai.meituan.shell.R.id.ll_video_time)
        public TextView foodDec;

        @BindView(com.sankuai.meituan.shell.R.id.fl_food_icon)
        public CustomCountUpView foodComplete;

        @BindView(com.sankuai.wme.flutter.R.id.tv_recommend)
        public TextView foodAlreadyComplete;

        @BindView(com.sankuai.meituan.shell.R.id.cb_food_check)
        public View mBottomDiv;

        @BindView(com.sankuai.wme.flutter.R.id.tv_food_price)
        public View mBottomLy;

        @BindView(com.sankuai.wme.flutter.R.id.product_name)
        public ConstraintLayout slaFoodRl;

        @BindView(com.sankuai.wme.flutter.R.id.product_unit)
        public TextView slaFoodtimeDec;

        @BindView(com.sankuai.wme.flutter.R.id.product_price)
        public CustomCountDownView slaFoodDowntime;

        @BindView(com.sankuai.wme.flutter.R.id.tv_refund_food_count)
        public CustomCountUpView slaFoodUptime;

        @BindView(com.sankuai.wme.flutter.R.id.tv_refund_food_name)
        public TextView slaFoodButton;

        @BindView(com.sankuai.wme.flutter.R.id.tv_refund_food_amount)
        public TextView slaAlreadyComplete;

        @BindView(com.sankuai.wme.flutter.R.id.cb_check)
        public TextView slaFoodStatus;

        /**
         * Whether the regular food block is shown. The constructor and setFoodReady write it;
         * isFoodReady reads it.
         */
        private boolean foodReady;

        /**
         * The order last passed to setOrder. It is null until the first bind.
         */
        private Order order;

        /**
         * Listener on foodComplete's count-up. On each count it checks the button time window
         * again and shows the done button once the window has passed.
         */
        private CustomCountUpView.CountUpListener foodCountListener;

        /**
         * Listener on abnormalTipView's count-up. It rewrites the abnormal tip text on each count.
         */
        private CustomCountUpView.CountUpListener abnormalCountListener;

        /**
         * Listener on the SLA countdown. When the countdown ends, it switches the SLA block to
         * counting up from the deadline.
         */
        private CustomCountDownView.CountDownListener slaCountDownListener;

        /**
         * Builds the three listeners before ButterKnife.bind. They are not attached here; setOrder
         * attaches them to the views on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{OrderFoodPrepareViewBinder.this, itemView}, this, changeQuickRedirect, false, "ef41d1dbdf6f67856ec80f5176f0cbe2", 6917529027641081856L, new Class[]{OrderFoodPrepareViewBinder.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OrderFoodPrepareViewBinder.this, itemView}, this, changeQuickRedirect, false, "ef41d1dbdf6f67856ec80f5176f0cbe2", new Class[]{OrderFoodPrepareViewBinder.class, View.class}, Void.TYPE);
                return;
            }
            this.abnormalCountListener = new CustomCountUpView.CountUpListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCountUp() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1c74532e964896b3f7c9dc994ec137f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1c74532e964896b3f7c9dc994ec137f", new Class[0], Void.TYPE);
                    } else {
                        // The timer's tick drives the text refresh, so the elapsed time shown in
                        // the tip advances with the timer.
                        ViewHolder.this.refreshAbnormalTip();
                    }
                }
            };
            this.foodCountListener = new CustomCountUpView.CountUpListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCountUp() {
                    boolean z = true;
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45eaa0fec0f6595c435f102383bdbe0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45eaa0fec0f6595c435f102383bdbe0e", new Class[0], Void.TYPE);
                        return;
                    }
                    // The order is read when the count fires, not when the listener was built, so
                    // a reused holder uses its current order.
                    Order order = ViewHolder.this.getOrder();
                    if (order != null) {
                        // Without an order or poi info, the button is left as it was.
                        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                        if (poiInfo != null) {
                            boolean isPreOrder = order.isPreOrder();
                            // Elapsed ms = server time minus (window start in seconds × 1000). The
                            // start is delivery_btime minus preOrderReminder minutes for
                            // pre-orders, and confirmTime otherwise. Example: confirmTime 1,000 s,
                            // server time 1,200,000 ms and a 120 s window give 200,000 > 120,000,
                            // so z stays true.
                            if (DateUtils2.getServerTime() - (isPreOrder ? order.delivery_btime - (poiInfo.preOrderReminder * 60) : order.confirmTime) * 1000L <= TimeUnit.SECONDS.toMillis((long) poiInfo.foodButtonTimeWindow)) {
                                z = false;
                            }
                            // The button is visible only once the elapsed time exceeds the window.
                            // Before that, each count keeps it hidden.
                            ViewHolder.this.foodComplete.setVisibility(z ? View.VISIBLE : View.GONE);
                            // Once the button is shown, its count-up is stopped so this check
                            // stops running. The label follows isDessert.
                            if (z) {
                                ViewHolder.this.foodComplete.stop();
                                ViewHolder.this.foodComplete.setText(poiInfo.isDessert() ? R.string.food_complete : R.string.goods_complete);
                            }
                        }
                    }
                }
            };
            this.slaCountDownListener = new CustomCountDownView.CountDownListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTick(long j) {
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34c9aac2a65695631d31acf1691b2a13", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34c9aac2a65695631d31acf1691b2a13", new Class[0], Void.TYPE);
                        return;
                    }
                    // A null order leaves the SLA views as they are.
                    Order order = ViewHolder.this.getOrder();
                    if (order != null) {
                        ViewHolder.this.slaFoodUptime.setVisibility(View.VISIBLE);
                        ViewHolder.this.slaFoodDowntime.setVisibility(View.GONE);
                        ViewHolder.this.slaFoodtimeDec.setText(R.string.sla_foodtime_up_dec);
                        // Counts up from the deadline, converting its seconds to ms. This is the
                        // same state bindFoodPrepare sets for a deadline that has already passed.
                        ViewHolder.this.slaFoodUptime.start(order.foodDoneInfo.foodSendOutTimeDeadline * 1000L);
                    }
                }
            };
            this.foodReady = false;
            // Fills the @BindView fields. Any view access before this line would hit null fields.
            ButterKnife.bind(this, itemView);
            // Applied once here, because abnormalTipView exists only after bind.
            this.abnormalTipView.setDisplayTime(false);
        }

        @Override
        public void bindData(Object obj, int position) {
            Order order = (Order) obj;
            if (PatchProxy.isSupport(new Object[]{order, new Integer(position)}, this, changeQuickRedirect, false, "ea0bc96f74395d4fcceb826ec8903939", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(position)}, this, changeQuickRedirect, false, "ea0bc96f74395d4fcceb826ec8903939", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // setOrder must come first. It stores the order and attaches the timer listeners that
            // bindFoodPrepare's start calls depend on.
            setOrder(order);
            OrderFoodPrepareViewBinder.this.bindFoodPrepare(this, order);
        }

        /**
         * The same two steps as bindData, taking an already typed order.
         */
        private void bindOrder(Order order, int position) {
            if (PatchProxy.isSupport(new Object[]{order, new Integer(position)}, this, changeQuickRedirect, false, "ea0bc96f74395d4fcceb826ec8903939", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(position)}, this, changeQuickRedirect, false, "ea0bc96f74395d4fcceb826ec8903939", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            setOrder(order);
            OrderFoodPrepareViewBinder.this.bindFoodPrepare(this, order);
        }

        private Order getOrder() {
            return this.order;
        }

        /**
         * Stores the order and attaches the three listeners again on each call, so a holder
         * rebound to a new order keeps listening on the same views.
         */
        public void setOrder(Order order) {
            if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "6cf8c92ad4c8c22b013a8501ddd4bf4f", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "6cf8c92ad4c8c22b013a8501ddd4bf4f", new Class[]{Order.class}, Void.TYPE);
                return;
            }
            this.order = order;
            this.foodComplete.setCustomUpCountListener(this.foodCountListener);
            this.abnormalTipView.setCustomUpCountListener(this.abnormalCountListener);
            this.slaFoodDowntime.setCustomDownCountListener(this.slaCountDownListener);
        }

        /**
         * Shows the elapsed time since sendTime plus the abnormal description, but only when the
         * order has abnormal info that asks for a continuing time and sendTime is positive.
         * Otherwise it shows the description alone, or, when there is no abnormal info, stops the
         * timer and clears and hides the abnormal area.
         */
        public void refreshAbnormalTip() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66fdc09649b54464c8f54075d4fed90d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66fdc09649b54464c8f54075d4fed90d", new Class[0], Void.TYPE);
            } else if (this.order == null || this.order.logisticsAbnormalInfo == null || !this.order.logisticsAbnormalInfo.showAbnormalContinueTime() || this.order.orderLogistics == null || this.order.orderLogistics.sendTime <= 0) {
                // Also reached when abnormal info exists but no time is wanted or sendTime is not
                // positive. The description is then shown without a time.
                if (this.order.logisticsAbnormalInfo != null) {
                    this.abnormalTipView.setText(this.order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                } else {
                    this.abnormalTipView.stop();
                    this.mBottomLy.setVisibility(View.GONE);
                    this.mBottomDiv.setVisibility(View.GONE);
                    this.abnormalTipView.setText("");
                }
            } else {
                // Elapsed ms = server time minus sendTime × 1000. Example: sendTime 1,000 s at
                // server time 1,090,000 ms gives 90,000 ms, which formatElapsed fills into
                // abnormal_logistic_tip along with the description.
                this.abnormalTipView.setText(this.abnormalTipView.getResources().getString(R.string.abnormal_logistic_tip, new Object[]{DateUtils2.formatElapsed(DateUtils2.getServerTime() - (this.order.orderLogistics.sendTime.longValue() * 1000)), this.order.logisticsAbnormalInfo.logisticsAbnormalDesc}));
            }
        }

        /**
         * Label of the done marker: the goods wording in good mode, the food wording otherwise.
         */
        private void updateFoodAlreadyCompleteText() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f78a8ba1ace0f954fc4109d61bddaf75", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f78a8ba1ace0f954fc4109d61bddaf75", new Class[0], Void.TYPE);
            } else if (AccountPermissions.isGoodMode()) {
                this.foodAlreadyComplete.setText(R.string.good_ready);
            } else {
                this.foodAlreadyComplete.setText(R.string.food_ready);
            }
        }

        /**
         * Shows or hides the regular block's four views and foodDec together, and records the
         * state for isFoodReady.
         */
        private void setFoodReady(boolean ready) {
            int i = 0;
            if (PatchProxy.isSupport(new Object[]{new Byte(ready ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9771b91897a7ae04752c4d53c7cb6abb", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(ready ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9771b91897a7ae04752c4d53c7cb6abb", new Class[]{Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.foodReady = ready;
            this.foodStatus.setVisibility(ready ? View.VISIBLE : View.GONE);
            this.foodTime.setVisibility(ready ? View.VISIBLE : View.GONE);
            this.foodComplete.setVisibility(ready ? View.VISIBLE : View.GONE);
            this.foodAlreadyComplete.setVisibility(ready ? View.VISIBLE : View.GONE);
            // foodDec takes i, which stays 0 (View.VISIBLE) when ready and becomes 8 (View.GONE)
            // otherwise.
            TextView textView = this.foodDec;
            if (!ready) {
                i = 8;
                // A hidden block's timer stops with it.
                this.foodComplete.stop();
            }
            textView.setVisibility(i);
        }

        /**
         * These static accessors let the outer binder reach the holder's private state through a
         * holder argument.
         */
        public static void setFoodReady(ViewHolder holder, boolean ready) {
            holder.setFoodReady(ready);
        }

        public static boolean isFoodReady(ViewHolder holder) {
            return holder.foodReady;
        }

        public static Order getOrder(ViewHolder holder) {
            return holder.getOrder();
        }

        /**
         * Returns the same field as getOrder(holder). handlePrepareResponse uses it to check which
         * order the holder shows now.
         */
        public static Order getCurrentOrder(ViewHolder holder) {
            return holder.getOrder();
        }
    }

    /**
     * Poi id handed to the retail flow when the done button is clicked in good mode.
     */
    private String poiId;
    /**
     * Action callback taken from an OrderListAdapter2 in onCreateViewHolder. It is left unchanged
     * when the adapter listener is another type, and it is passed to the dispatch and logistics
     * actions.
     */
    private ViewBinderController.OrderActionCallback callback;

    /**
     * Only stores the poi id. Nothing else is prepared until holders are created.
     */
    public OrderFoodPrepareViewBinder(String poiId) {
        if (PatchProxy.isSupport(new Object[]{poiId}, this, changeQuickRedirect, false, "4f44e6322a6e2a29782caf95835f8638", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, this, changeQuickRedirect, false, "4f44e6322a6e2a29782caf95835f8638", new Class[]{String.class}, Void.TYPE);
        } else {
            this.poiId = poiId;
        }
    }

    /**
     * Creates one holder per inflated order_food_prepare_layout row. The type argument is not
     * used.
     */
    @Override
    public BaseRecycleViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent, RecycleViewAdapter.AdapterListener adapterListener, int type) {
        if (PatchProxy.isSupport(new Object[]{parent, adapterListener, new Integer(type)}, this, changeQuickRedirect, false, "64ae5ba09449275778e28a2b7084f6f2", 4611686018427387904L, new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class)) {
            return (BaseRecycleViewHolder) PatchProxy.accessDispatch(new Object[]{parent, adapterListener, new Integer(type)}, this, changeQuickRedirect, false, "64ae5ba09449275778e28a2b7084f6f2", new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class);
        }
        // The callback is refreshed on each holder creation, so all holders share the one from the
        // latest OrderListAdapter2.
        if (adapterListener instanceof OrderListAdapter2) {
            this.callback = ((OrderListAdapter2) adapterListener).actionCallback;
        }
        // attachToRoot is false: the row takes the parent's layout params, but the list adds it to
        // the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_food_prepare_layout, parent, false));
    }

    /**
     * Main bind path, and the order of its steps matters. The visible block is chosen first,
     * because bindTipView (through bindAbnormalAndDivider) reads isFoodReady and slaFoodRl to
     * decide whether the row is hidden. The block's contents are filled afterwards.
     */
    public void bindFoodPrepare(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "abf6b91b11966d081f0c53167dfb2319", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "abf6b91b11966d081f0c53167dfb2319", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        boolean isPreOrder = order.isPreOrder();
        int foodDoneTime = 0;
        long foodDoneStamp = 0;
        boolean isNormalCompleted = false;
        boolean isCanceled = false;
        // SLA orders get the SLA block with the regular block hidden, other orders get the regular
        // block, and without a food-done block both are hidden.
        if (order != null && order.foodDoneInfo != null && order.foodDoneInfo.isShowFoodDoneBlock()) {
            if (order.isSlaOrder()) {
                holder.slaFoodRl.setVisibility(View.VISIBLE);
                ViewHolder.setFoodReady(holder, false);
            } else {
                ViewHolder.setFoodReady(holder, true);
                holder.slaFoodRl.setVisibility(View.GONE);
            }
        } else {
            ViewHolder.setFoodReady(holder, false);
            holder.slaFoodRl.setVisibility(View.GONE);
        }
        // Also calls setOrder again and decides row visibility, so it must follow the block choice
        // above.
        bindTipView(holder.itemView.getContext(), holder, order);
        // Everything below runs only when one of the two blocks is visible.
        if (ViewHolder.isFoodReady(holder) || holder.slaFoodRl.getVisibility() != View.GONE) {
            String place;
            // In good mode the regular title is set even for SLA orders. Otherwise SLA orders set
            // slaFoodtimeDec and other orders set foodStatus.
            if (AccountPermissions.isGoodMode()) {
                holder.foodStatus.setText(isPreOrder ? R.string.pre_order_good_prepare_title : R.string.good_prepare_title);
            } else if (order.isSlaOrder()) {
                holder.slaFoodtimeDec.setText(isPreOrder ? R.string.pre_order_food_prepare_title : R.string.food_prepare_title);
            } else {
                holder.foodStatus.setText(isPreOrder ? R.string.pre_order_food_prepare_title : R.string.food_prepare_title);
            }
            holder.updateFoodAlreadyCompleteText();
            // Time the food was marked done, falling back to pickup, cancel or confirm time
            if (order.foodDoneInfo.foodDoneTime > 0) {
                // foodDoneTime from foodDoneInfo wins. The later fallbacks are tried only when it
                // is 0 or less.
                foodDoneStamp = order.foodDoneInfo.foodDoneTime;
            } else if (order.orderLogistics != null && order.orderLogistics.fetchTime > 0) {
                foodDoneStamp = order.orderLogistics.fetchTime;
            } else if (order.order_status == 9) {
                // Status 9 takes utime as the stamp and marks the order canceled. Status 8 takes
                // confirmTime and marks a normal completion.
                foodDoneStamp = order.utime;
                isCanceled = true;
            } else if (order.order_status == 8) {
                foodDoneStamp = order.confirmTime;
                isNormalCompleted = true;
            }
            // Here foodDoneTime is only a flag: 1 for status 8 and 0 otherwise. The regular done
            // branch reads it.
            if (order.order_status == 8) {
                foodDoneTime = 1;
            } else {
                foodDoneTime = 0;
            }
            // A positive stamp means the food is done or the order has ended, so timers stop and
            // the done state is shown. Otherwise the in-progress state with running timers and
            // buttons is shown.
            if (foodDoneStamp > 0) {
                // SLA done state: the button and the count-up are hidden, and the downtime view is
                // stopped and reused as a plain text field.
                if (order.isSlaOrder()) {
                    holder.slaFoodButton.setVisibility(View.GONE);
                    holder.slaAlreadyComplete.setVisibility(View.VISIBLE);
                    holder.slaFoodStatus.setVisibility(View.GONE);
                    holder.slaFoodUptime.stop();
                    holder.slaFoodDowntime.stop();
                    holder.slaFoodUptime.setVisibility(View.GONE);
                    holder.slaFoodDowntime.setVisibility(View.VISIBLE);
                    // A canceled order gets the cancel title and label; any other done order gets
                    // the ready wording.
                    if (isCanceled) {
                        holder.slaFoodtimeDec.setText(R.string.sla_food_prepare_title);
                        holder.slaAlreadyComplete.setText(R.string.sla_food_prepare_cancel);
                    } else {
                        holder.slaFoodtimeDec.setText(R.string.sla_food_prepare_ready_title);
                        holder.slaAlreadyComplete.setText(R.string.food_ready);
                    }
                    // Pre-orders replace the titles above and show the done time as a date.
                    // Example: a stamp of 1,600 s is formatted from 1,600,000 ms as MM.dd HH:mm.
                    if (isPreOrder) {
                        holder.slaFoodtimeDec.setText(R.string.pre_order_food_prepare_title);
                        holder.slaFoodStatus.setVisibility(View.GONE);
                        holder.slaAlreadyComplete.setVisibility(View.VISIBLE);
                        if (isCanceled) {
                            holder.slaAlreadyComplete.setText(R.string.food_prepare_cancel);
                        } else {
                            holder.slaAlreadyComplete.setText(R.string.food_ready);
                        }
                        holder.slaFoodDowntime.setText(DateUtils2.formatDate("MM.dd HH:mm", foodDoneStamp * 1000));
                    } else if (!isNormalCompleted) {
                        // Other SLA orders show the prep duration from confirm to done. Example:
                        // confirmTime 1,000 and stamp 1,600 pass 600,000 ms to formatDuration. The
                        // text is empty without a confirm time.
                        if (order.confirmTime <= 0) {
                            place = "";
                        } else {
                            place = DateUtils2.formatDuration((foodDoneStamp - order.confirmTime) * 1000);
                        }
                        holder.slaFoodDowntime.setText(place);
                    } else {
                        // For a normal completion the stamp is confirmTime itself, so the duration
                        // would be 0 and the text is left empty.
                        holder.slaFoodDowntime.setText("");
                    }
                } else {
                    int textRes;
                    // Regular done state: the done button's count-up stops and the button hides,
                    // and the done label shows instead.
                    holder.foodComplete.stop();
                    holder.foodComplete.setVisibility(View.GONE);
                    // A canceled order shows the cancel label. Otherwise both branches pick their
                    // label by good mode.
                    if (isCanceled || foodDoneTime != 0) {
                        holder.foodAlreadyComplete.setTextColor(DrawableUtils.getColor(R.color.gray_91949E));
                        if (isCanceled) {
                            textRes = R.string.food_prepare_cancel;
                        } else if (AccountPermissions.isGoodMode()) {
                            textRes = R.string.food_prepare_complete;
                        } else {
                            textRes = R.string.food_ready;
                        }
                        holder.foodAlreadyComplete.setText(textRes);
                    } else {
                        holder.foodAlreadyComplete.setTextColor(DrawableUtils.getColor(R.color.gray_91949E));
                        if (AccountPermissions.isGoodMode()) {
                            textRes = R.string.food_prepare_complete;
                        } else {
                            textRes = R.string.food_ready;
                        }
                        holder.foodAlreadyComplete.setText(textRes);
                    }
                    holder.foodAlreadyComplete.setVisibility(View.VISIBLE);
                    // foodTime stops counting and keeps a fixed text: the done date for
                    // pre-orders, or the prep duration otherwise.
                    holder.foodTime.stop();
                    CustomCountUpView customCountUpView;
                    if (isPreOrder) {
                        customCountUpView = holder.foodTime;
                        // Uses the same MM.dd HH:mm format as the SLA branch, built from the stamp
                        // × 1000.
                        customCountUpView.setText(new SimpleDateFormat("MM.dd HH:mm").format(new Date(foodDoneStamp * 1000)));
                    } else {
                        customCountUpView = holder.foodTime;
                        // The text is empty for a normal completion (whose duration would be 0) or
                        // without a confirm time. Otherwise it is formatElapsed of (done −
                        // confirm) × 1000.
                        if (order.confirmTime <= 0 || isNormalCompleted) {
                            place = "";
                        } else {
                            place = DateUtils2.formatElapsed((foodDoneStamp - order.confirmTime) * 1000);
                        }
                        customCountUpView.setText(place);
                    }
                }
            } else {
                // In-progress state. Each branch below needs poiInfo and leaves the views
                // unchanged when it is null.
                PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                if (order.isSlaOrder()) {
                    if (poiInfo != null) {
                        holder.slaAlreadyComplete.setVisibility(View.GONE);
                        if (isPreOrder) {
                            holder.slaFoodStatus.setVisibility(View.VISIBLE);
                            holder.slaFoodStatus.setText(R.string.pre_order_food_prepare_dec);
                            // Remind time in ms = (delivery_btime − preOrderReminder × 60) × 1000.
                            // Example: delivery_btime 5,000 s and 30 minutes give 3,200,000 ms.
                            long remindTime = (((long) order.delivery_btime) - ((long) (poiInfo.preOrderReminder * 60))) * 1000;
                            // The button shows only if the window has already passed at bind time.
                            // For pre-orders both SLA timers are stopped and hidden.
                            boolean exceedTime = DateUtils2.getServerTime() - remindTime > TimeUnit.SECONDS.toMillis((long) poiInfo.foodButtonTimeWindow);
                            holder.slaFoodButton.setVisibility(exceedTime ? View.VISIBLE : View.GONE);
                            holder.slaFoodButton.setText(R.string.food_complete);
                            holder.slaFoodDowntime.stop();
                            holder.slaFoodUptime.stop();
                            holder.slaFoodDowntime.setVisibility(View.GONE);
                            holder.slaFoodUptime.setVisibility(View.GONE);
                        } else {
                            holder.slaFoodStatus.setVisibility(View.GONE);
                            holder.slaFoodButton.setVisibility(View.VISIBLE);
                            holder.slaFoodButton.setText(R.string.food_complete);
                            // The deadline is still ahead, so the remaining ms are counted down.
                            // Example: a deadline of 2,000 s at server time 1,700,000 ms starts a
                            // 300,000 ms countdown, and slaCountDownListener switches to counting
                            // up when it ends.
                            if (((long) order.foodDoneInfo.foodSendOutTimeDeadline) * 1000 > DateUtils2.getServerTime()) {
                                holder.slaFoodDowntime.setVisibility(View.VISIBLE);
                                holder.slaFoodtimeDec.setText(R.string.sla_foodtime_down_dec);
                                holder.slaFoodUptime.setVisibility(View.GONE);
                                holder.slaFoodDowntime.start((((long) order.foodDoneInfo.foodSendOutTimeDeadline) * 1000) - DateUtils2.getServerTime());
                            } else {
                                // The deadline has passed, so counting up starts from the deadline
                                // directly. This is the same state the countdown listener
                                // produces.
                                holder.slaFoodUptime.setVisibility(View.VISIBLE);
                                holder.slaFoodDowntime.setVisibility(View.GONE);
                                holder.slaFoodtimeDec.setText(R.string.sla_foodtime_up_dec);
                                holder.slaFoodUptime.start(((long) order.foodDoneInfo.foodSendOutTimeDeadline) * 1000);
                            }
                        }
                    }
                } else if (poiInfo != null) {
                    long delayTime;
                    boolean exceedTime2 = false;
                    // Window start in ms: the remind time for pre-orders, confirmTime for other
                    // orders. The button shows once now minus start exceeds foodButtonTimeWindow
                    // seconds.
                    if (isPreOrder) {
                        delayTime = (((long) order.delivery_btime) - ((long) (poiInfo.preOrderReminder * 60))) * 1000;
                    } else {
                        delayTime = ((long) order.confirmTime) * 1000;
                    }
                    if (DateUtils2.getServerTime() - delayTime > TimeUnit.SECONDS.toMillis((long) poiInfo.foodButtonTimeWindow)) {
                        exceedTime2 = true;
                    }
                    // The label follows isDessert, as it does in foodCountListener.
                    holder.foodComplete.setText(poiInfo.isDessert() ? R.string.food_complete : R.string.goods_complete);
                    holder.foodComplete.setVisibility(exceedTime2 ? View.VISIBLE : View.GONE);
                    holder.foodAlreadyComplete.setVisibility(View.GONE);
                    // While the window is still ahead, foodComplete's count-up is started so that
                    // foodCountListener can reveal the button once the window passes. If the
                    // window has already passed, the count-up is stopped.
                    if (exceedTime2) {
                        holder.foodComplete.stop();
                    } else {
                        holder.foodComplete.start(System.currentTimeMillis());
                    }
                    // foodTime counts up from the confirm time for regular orders. Pre-orders show
                    // no running time.
                    if (isPreOrder) {
                        holder.foodTime.stop();
                        holder.foodTime.setText("");
                    } else {
                        holder.foodTime.start(((long) order.confirmTime) * 1000);
                    }
                }
            }
            // SLA orders get only the device info, when it is present, written into slaFoodStatus.
            if (order.isSlaOrder()) {
                if (!TextUtils.isEmpty(order.foodDoneInfo.foodSendDeviceInfo)) {
                    holder.slaFoodStatus.setVisibility(View.VISIBLE);
                    holder.slaFoodStatus.setText(order.foodDoneInfo.foodSendDeviceInfo);
                }
            } else {
                Context context = holder.itemView.getContext();
                int textRes;
                // Regular orders get a description only while the food is neither done nor
                // canceled. Its text depends on pre-order state, rider logistics and
                // logistics_status.
                if (!(foodDoneStamp > 0 || isCanceled)) {
                    if (isPreOrder) {
                        if (AccountPermissions.isGoodMode()) {
                            textRes = R.string.pre_order_good_prepare_dec;
                        } else {
                            textRes = R.string.pre_order_food_prepare_dec;
                        }
                        holder.foodDec.setVisibility(View.VISIBLE);
                        holder.foodDec.setText(textRes);
                    } else if (order.orderLogistics != null && LogisticsUtils.isRiderLogistics(order.orderLogistics.code)) {
                        // With rider logistics, orders changed to self logistics and statuses 5,
                        // 10, 15, 100 and 200 show the dining-minutes text. Status 0 uses the
                        // plz_dispatch_rider variant, and any other status hides the description.
                        if (order.isChangeToSelfLogistics()) {
                            if (AccountPermissions.isGoodMode()) {
                                textRes = R.string.good_prepare_dec_x_minute;
                            } else {
                                textRes = R.string.food_prepare_dec_x_minute;
                            }
                            holder.foodDec.setVisibility(View.VISIBLE);
                            // diningMinutes fills the one placeholder of the chosen string.
                            holder.foodDec.setText(String.format(context.getString(textRes), new Object[]{String.valueOf(order.foodDoneInfo.diningMinutes)}));
                        } else if (order.logistics_status == 0) {
                            holder.foodDec.setVisibility(View.VISIBLE);
                            if (AccountPermissions.isGoodMode()) {
                                textRes = R.string.good_prepare_dec_x_minute_plz_dispatch_rider;
                            } else {
                                textRes = R.string.food_prepare_dec_x_minute_plz_dispatch_rider;
                            }
                            holder.foodDec.setText(String.format(context.getString(textRes), new Object[]{String.valueOf(order.foodDoneInfo.diningMinutes)}));
                        } else if (order.logistics_status == 5 || order.logistics_status == 10 || order.logistics_status == 15 || order.logistics_status == 100 || order.logistics_status == 200) {
                            if (AccountPermissions.isGoodMode()) {
                                textRes = R.string.good_prepare_dec_x_minute;
                            } else {
                                textRes = R.string.food_prepare_dec_x_minute;
                            }
                            holder.foodDec.setVisibility(View.VISIBLE);
                            holder.foodDec.setText(String.format(context.getString(textRes), new Object[]{String.valueOf(order.foodDoneInfo.diningMinutes)}));
                        } else {
                            holder.foodDec.setVisibility(View.GONE);
                        }
                    } else {
                        if (AccountPermissions.isGoodMode()) {
                            textRes = R.string.good_prepare_dec;
                        } else {
                            textRes = R.string.food_prepare_dec;
                        }
                        holder.foodDec.setVisibility(View.VISIBLE);
                        holder.foodDec.setText(textRes);
                    }
                } else {
                    holder.foodDec.setVisibility(View.GONE);
                }
                // Device info, when present, replaces whatever description was chosen above and
                // makes it visible.
                if (!TextUtils.isEmpty(order.foodDoneInfo.foodSendDeviceInfo)) {
                    holder.foodDec.setVisibility(View.VISIBLE);
                    holder.foodDec.setText(order.foodDoneInfo.foodSendDeviceInfo);
                }
            }
            // The SLA button sends the prepare request directly, with no first-click confirmation.
            holder.slaFoodButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "51b6d21a527c36a153ba0df09c74ef8f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "51b6d21a527c36a153ba0df09c74ef8f", new Class[]{View.class}, Void.TYPE);
                    } else {
                        OrderFoodPrepareViewBinder.this.requestPrepare(holder, order);
                    }
                }
            });
            // Listeners are set on each bind and capture this holder and this order, so a click
            // acts on the order bound at that time.
            holder.foodComplete.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "58be05770be37af866574c83f80204f6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "58be05770be37af866574c83f80204f6", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The stored value is the poi id of the last shop that reached the first-click
                    // dialog.
                    String poiId = SpHelper.getInstance().getString("key_clicked_prepare_food");
                    final PoiInfo info = AccountManager2.getInstance().getPoiInfo();
                    // Without poi info, or once this shop's id is stored, the request goes out
                    // straight away.
                    if (info == null || TextUtils.equals(poiId, info.wmPoiId)) {
                        OrderFoodPrepareViewBinder.this.requestPrepare(holder, order);
                        if (AccountPermissions.isGoodMode()) {
                            // In good mode the retail flow also starts, right after the request is
                            // sent and not after its reply.
                            RetailOrderUtils.startRetailFlow(view.getContext(), order, OrderFoodPrepareViewBinder.this.poiId);
                            return;
                        }
                        return;
                    }
                    // First click for this shop: ask for confirmation once
                    SpHelper.getInstance().putString("key_clicked_prepare_food", info.wmPoiId);
                    // The poi id is stored before the dialog, so the confirm button's performClick
                    // re-enters this method, matches the id and sends the request. Cancelling also
                    // leaves the id stored, so this shop never sees the dialog again.
                    boolean isDessert = info.isDessert();
                    int dialogStringId = isDessert ? R.string.dialog_first_click_prepare_food : R.string.dialog_first_click_prepare_goods;
                    int appbarTitleId = isDessert ? R.string.food_complete : R.string.goods_complete;
                    BaseDialog dialog = new BaseDialog.Builder(holder.itemView.getContext()).setTitle(appbarTitleId).setMessage(dialogStringId).setPositiveButton(R.string.dialog_confirm_complete, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b8806a53119203f3ae7093f81998ec8f", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b8806a53119203f3ae7093f81998ec8f", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // Re-runs the click through the same listener instead of calling
                            // requestPrepare here, so the good-mode retail flow is also triggered.
                            view.performClick();
                        }
                    }).setNegativeButton((int) R.string.cancel, null).create();
                    dialog.show();
                    // Button -2 is DialogInterface.BUTTON_NEGATIVE. It is recolored after show().
                    dialog.getButton(-2).setTextColor(ClipboardUtils.getColor(view.getContext(), R.color.order_dialog_negative_text_color));
                }
            });
        }
    }

    /**
     * Sends the order's view_id as a string with an empty second argument. Only onSuccess is
     * handled, and the request carries the tag of the row's context.
     */
    private void requestPrepare(final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "8e47ccdba417d375403732fd13cfd079", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "8e47ccdba417d375403732fd13cfd079", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        String orderViewId = order.view_id + "";
        final Context context = holder.itemView.getContext();
        WMNetwork.sendRequest(WMNetwork.getService(SendPrepareOrderService.class).request(orderViewId, ""), new ResponseCallback<SendPrepareOrderResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(SendPrepareOrderResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "f1f13328335073fe91f8f25955b6e590", 4611686018427387904L, new Class[]{SendPrepareOrderResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "f1f13328335073fe91f8f25955b6e590", new Class[]{SendPrepareOrderResponse.class}, Void.TYPE);
                } else {
                    // holder and order are the ones captured at click time. handlePrepareResponse
                    // checks whether the holder still shows that order before rebinding.
                    OrderFoodPrepareViewBinder.this.handlePrepareResponse(holder, response, order, context);
                }
            }
        }, ContextTagUtils.getTag(holder.itemView.getContext()));
    }

    /**
     * For a status-4 order that is still within prepareMealTime of confirmation, shows a countdown
     * tip. Otherwise it resets and hides the tip. Either way, it then binds the abnormal tip and
     * the divider.
     */
    private void bindTipView(final Context context, final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "1a6dc02d2e5277b9e6a75da791e4a966", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "1a6dc02d2e5277b9e6a75da791e4a966", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        // Calls setOrder again so the holder's listeners are attached even when this method runs
        // again from the countdown below.
        holder.setOrder(order);
        // When the tip countdown ends, the whole method runs again. The elapsed time has then
        // reached prepareMealTime, so the tip is reset and hidden.
        holder.viewTipTop.cdvCountdown.setCustomDownCountListener(new CustomCountDownView.CountDownListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cce7cbc8d6f8903149bff0f3fc4021e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cce7cbc8d6f8903149bff0f3fc4021e2", new Class[0], Void.TYPE);
                } else {
                    OrderFoodPrepareViewBinder.this.bindTipView(context, holder, order);
                }
            }
        });
        boolean bShowOrderPrepareMealTip = false;
        // Only status 4 qualifies, and special orders qualify only when
        // OrderChargeHelper.needsCharge is true.
        if (order.order_status == 4 && (!OrderUtil.isSpecialOrder(order) || OrderChargeHelper.needsCharge(order))) {
            // duration is the ms since confirmation: server time minus confirmTime × 1000.
            long duration = DateUtils2.getServerTime() - (((long) order.confirmTime) * 1000);
            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
            if (poiInfo != null) {
                // prepareMealTime × 1000, so it compares with duration in ms. Example: confirmTime
                // 1,000 s, server time 1,090,000 ms and prepareMealTime 300 give a duration of
                // 90,000 and a tip counting down 210,000 ms.
                long prepareMealSeconds = ((long) poiInfo.prepareMealTime) * 1000;
                // A limit of zero or less, a confirm time not yet reached, or an expired window
                // leaves the tip hidden.
                if (prepareMealSeconds > 0 && duration > 0 && duration < prepareMealSeconds) {
                    bShowOrderPrepareMealTip = true;
                    holder.viewTipTop.setVisibility(View.VISIBLE);
                    if (AccountPermissions.isGoodMode()) {
                        holder.viewTipTop.showTip(context, context.getString(R.string.order_prepare_good_tip), prepareMealSeconds - duration);
                    } else {
                        holder.viewTipTop.showTip(context, context.getString(R.string.order_prepare_food_tip), prepareMealSeconds - duration);
                    }
                }
            }
        }
        if (!bShowOrderPrepareMealTip) {
            holder.viewTipTop.reset();
            holder.viewTipTop.setVisibility(View.GONE);
        }
        // Runs last because it reads the viewTipTop visibility set above.
        bindAbnormalAndDivider(holder, order);
    }

    /**
     * Abnormal-logistics orders show the bottom area and start the abnormal count-up at 0, and its
     * listener fills the text through refreshAbnormalTip. Other orders stop the count-up and hide
     * the area.
     */
    private void bindAbnormalTip(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "9c399b8f08f7a9be7e0691bc202f7339", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "9c399b8f08f7a9be7e0691bc202f7339", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
        } else if (order.isAbnormalLogisticOrder()) {
            holder.mBottomLy.setVisibility(View.VISIBLE);
            holder.mBottomDiv.setVisibility(View.VISIBLE);
            holder.abnormalTipView.start(0);
        } else {
            holder.abnormalTipView.stop();
            holder.mBottomLy.setVisibility(View.GONE);
            holder.mBottomDiv.setVisibility(View.GONE);
        }
    }

    private boolean isTipVisible(ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "952c14fcf0c6e08d348819e5abcd1989", 4611686018427387904L, new Class[]{ViewHolder.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "952c14fcf0c6e08d348819e5abcd1989", new Class[]{ViewHolder.class}, Boolean.TYPE)).booleanValue();
        }
        // True when either the prepare tip or the abnormal area is visible.
        return holder.viewTipTop.getVisibility() == View.VISIBLE || holder.mBottomLy.getVisibility() == View.VISIBLE;
    }

    private void bindAbnormalAndDivider(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "5868265121a342571edb021aa7910caa", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "5868265121a342571edb021aa7910caa", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        // Must run first, because isTipVisible reads the mBottomLy visibility that it sets.
        bindAbnormalTip(holder, order);
        // The divider is hidden and hideItem is called only when no tip, no regular block and no
        // SLA block is visible.
        if ((!isTipVisible(holder) && !ViewHolder.isFoodReady(holder)) && holder.slaFoodRl.getVisibility() != View.VISIBLE) {
            holder.cardDivider.setVisibility(View.GONE);
            holder.hideItem();
        } else {
            holder.showItem();
            holder.cardDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null response or null data does nothing. Otherwise the server text appears as a toast or
     * as a dialog with up to three action buttons, and a returned order updates the order that was
     * clicked.
     */
    private void handlePrepareResponse(ViewHolder holder, final SendPrepareOrderResponse response, Order order, final Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, response, order, context}, this, changeQuickRedirect, false, "9f6e7e8a8adc0fd86fa05bedacc50028", 4611686018427387904L, new Class[]{ViewHolder.class, SendPrepareOrderResponse.class, Order.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, response, order, context}, this, changeQuickRedirect, false, "9f6e7e8a8adc0fd86fa05bedacc50028", new Class[]{ViewHolder.class, SendPrepareOrderResponse.class, Order.class, Context.class}, Void.TYPE);
        } else if (response != null && response.data != null) {
            if (((SendPrepareOrderData) response.data).isTypeToast()) {
                ToastUtils2.showToast(context, ((SendPrepareOrderData) response.data).desc);
            } else {
                // Buttons come from alertInfoList: entry 0 is the positive button, 1 the negative
                // and 2 the neutral. A shorter list gives fewer buttons.
                BaseDialog.Builder dialogBuilder = new BaseDialog.Builder(context).setMessage(((SendPrepareOrderData) response.data).desc);
                final Order clickedOrder = order;
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        int actionType = 0;
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "eda6e268744f0bf8d51da419da1094d9", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "eda6e268744f0bf8d51da419da1094d9", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Each dialog button maps to the action type of its alert entry
                        switch (which) {
                            // which is -3 for the neutral button, -2 for the negative and -1 for
                            // the positive, matching the entry order used when the buttons were
                            // added. Any other value keeps actionType at 0, which does nothing.
                            case -3:
                                actionType = ((SendPrepareOrderData) response.data).alertInfoList.get(2).type;
                                break;
                            case -2:
                                actionType = ((SendPrepareOrderData) response.data).alertInfoList.get(1).type;
                                break;
                            case -1:
                                actionType = ((SendPrepareOrderData) response.data).alertInfoList.get(0).type;
                                break;
                            default:
                                break;
                        }
                        String tag = ContextTagUtils.getTag(context);
                        // Type 1 dispatches delivery, type 2 runs the logistics action, and type 3
                        // opens the logistic exception page. Other types do nothing.
                        switch (actionType) {
                            case 1:
                                // Dispatch is tried only while logistics_status is below 20. At 20
                                // or above, a toast is shown instead.
                                if (clickedOrder.logistics_status < 20) {
                                    DeliveryDispatchHelper.dispatch(tag, context, clickedOrder, OrderFoodPrepareViewBinder.this.callback);
                                    break;
                                }
                                ToastUtils2.showToast(PoiLabelHelper.getFormattedLabel(context, R.string.toast_food_has_sended, 2));
                                break;
                            case 2:
                                OrderLogisticsViewBinder.handleLogisticsAction(context, clickedOrder, tag, OrderFoodPrepareViewBinder.this.callback, null);
                                break;
                            case 3:
                                // The exception page gets the order's view_id as the orderViewId
                                // string.
                                Router.getInstance()
                                        .build("/meituanwaimaibusiness/modules/delivery/report/LogisticExceptionActivity")
                                        .withString("orderViewId", String.valueOf(clickedOrder.view_id)).navigate(context);
                                break;
                            default:
                                break;
                        }
                    }
                };
                // One listener serves all three buttons and tells them apart by which.
                if (((SendPrepareOrderData) response.data).alertInfoList.size() > 0) {
                    dialogBuilder.setPositiveButton(((SendPrepareOrderData) response.data).alertInfoList.get(0).desc, listener);
                }
                if (((SendPrepareOrderData) response.data).alertInfoList.size() > 1) {
                    dialogBuilder.setNegativeButton(((SendPrepareOrderData) response.data).alertInfoList.get(1).desc, listener);
                }
                if (((SendPrepareOrderData) response.data).alertInfoList.size() > 2) {
                    dialogBuilder.setNeutralButton(((SendPrepareOrderData) response.data).alertInfoList.get(2).desc, listener);
                }
                dialogBuilder.create().show();
            }
            if (((SendPrepareOrderData) response.data).wmOrderVo != null) {
                // The holder's current order is read before updateOrderStatus. The row is rebound
                // only if that order has the same view_id, because the holder may have been reused
                // for another row while the request was pending.
                Order prevOrder = ViewHolder.getCurrentOrder(holder);
                Order.updateOrderStatus(((SendPrepareOrderData) response.data).wmOrderVo, order, context);
                if (prevOrder != null && prevOrder.view_id == order.view_id) {
                    bindFoodPrepare(holder, order);
                }
            }
        }
    }
}
