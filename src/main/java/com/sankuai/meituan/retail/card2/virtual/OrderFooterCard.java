/*
 * Renders the footer of an order card for both normal and cycle-buy orders: order time, order id,
 * copy, customer service, print and an expand/fold toggle. One shared click listener holds the
 * current order and sends each button to a route launch, a clipboard copy, a refund preview
 * request, a customer-service lookup or a print. Print state lives in printingOrderIds: a
 * successful print adds the order id, and a delayed ExpireHandler message removes it 5 seconds
 * later. Every header bind reads that set to show the print button either disabled as "printing"
 * or enabled with its print count. Refund and customer-service requests are attached through
 * PresenterManager together with this package's callback classes, which finish each flow.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.footer.usecase.CustomerServiceUseCase;
import com.sankuai.meituan.retail.card.footer.usecase.PartRefundPreviewUseCase;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.OrderClickListener;
import com.sankuai.meituan.retail.card2.cycle.usecase.CycleBuyRefundPreviewUseCase;
import com.sankuai.meituan.retail.card2.footer.FoodInfo;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouter;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.chainmonitor.ChainMonitorManager;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.orderapi.print.PrintResultCallback;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ProgressDialogUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 订单尾部Card, 包含普通订单和周期购订单的展示
 */
public final class OrderFooterCard extends BaseOrderCard {

    /**
     * The message code ExpireHandler acts on; startPrinting posts it and it triggers stopPrinting.
     */
    public static final int MSG_EXPIRE_PRINTING = 0x1;

    /**
     * Holds the views shown only in the expanded state; bindOrder hides it and onOrderClick shows
     * it.
     */
    public Group foldGroup;
    public TextView timeText;
    public TextView orderIdText;
    public TextView copyText;
    public TextView csText;
    public TextView printText;
    public TextView expandText;
    public ImageView arrowImage;
    public ImageView csImage;
    public ImageView printImage;
    public ConstraintLayout expandLayout;

    /**
     * Ids of orders whose print succeeded within the last 5 seconds. updatePrintButton checks the
     * id of whatever order is bound, so a reused card shows the state of its current order.
     */
    public HashSet<Long> printingOrderIds = new HashSet<>();

    /**
     * A single listener instance is reused across binds; bindOrderWithFlags overwrites its order
     * field, so a click always acts on the most recently bound order.
     */
    public OrderClickListener clickListener = new OrderClickListener() {
        @Override
        public final void onClick(View v) {
            // Ignores clicks that arrive before any order has been bound.
            if (order == null) {
                return;
            }

            if (v.getId() == R.id.tv_cancel) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_qqqhal1i_mc", order);
                boolean isCycle = OrderUtils.isCycleOrder(order);
                // Both the order id and the cycle flag are passed as strings, with the full order
                // object alongside them.
                RouteBuilder router = MemoryGcHook.createRoute(WmRouter.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=retail/order/cancel")
                        .putExtra("orderId", String.valueOf(order.view_id))
                        .putExtra("cycleBuy", String.valueOf(isCycle))
                        .putExtra("extra_order", order);
                if (isCycle) {
                    // When cycle data is absent, the total cycle count is sent as "0".
                    router.putExtra("totalCycleCount", order.cycleBuy == null ? "0" : String.valueOf(order.cycleBuy.totalCycleCount));
                }
                // Each non-null food becomes a FoodInfo holding its name, id and picture URL; null
                // entries are skipped, and the list travels to the cancel page as one JSON string.
                List<FoodInfo> foodInfoList = new ArrayList<>();
                for (Food food : order.foodList) {
                    if (food == null) {
                        continue;
                    }
                    foodInfoList.add(new FoodInfo(food.food_name, food.id, food.food_pic_url));
                }
                router.putExtra("foodList", new Gson().toJson(foodInfoList));
                router.start(v.getContext());

            } else if (v.getId() == R.id.cl_expand) {
                AppLogger.logDebug("hasMore", " expand " + OrderFooterCard.this.host.expanded);
                OrderFooterCard.this.toggleItem(order.view_id);
            } else if (v.getId() == R.id.tv_copy) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_wrxy14ba_mc", order);
                AppLogger.logDebug("RetailOrder", "copy id is " + order.view_id);
                // The view id is copied as its decimal string, the same text the header displays.
                ApiCompatUtil.copyToClipboard(v.getContext(), String.valueOf(order.view_id));

                ToastUtils2.showToastById(R.string.retail_order_string_copy_success);

            } else if (v.getId() == R.id.tv_diff_refund) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_j6twp8zy_mc", order);
                MemoryGcHook.createRoute(WmRouter.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=retail/order/refund_by_weight")
                        .putExtra("extra_key_order_view_id", order.view_id)
                        .start(v.getContext());
            } else if (v.getId() == R.id.tv_part_refund) {
                // Cycle-buy orders use the cycle refund preview; every other order uses the part
                // refund preview.
                if (OrderUtils.isCycleOrder(order)) {
                    startCycleRefund(OrderFooterCard.this, order);
                } else {
                    startPartRefund(OrderFooterCard.this, order);
                }
            } else if (v.getId() == R.id.tv_cs || v.getId() == R.id.iv_cs) {
                // The account id is passed as the from argument, which callCustomerService puts
                // into the request's serviceType.
                callCustomerService(OrderFooterCard.this, AccountHelper.getAccountId(), String.valueOf(order.view_id), order);
            } else if (v.getId() == R.id.tv_print || v.getId() == R.id.iv_print) {
                print(OrderFooterCard.this, order);
            }
        }
    };

    @Override
    public final int getType2() {
        // The layout resource id, wrapped by Paladin.trace, is what this card reports as its type.
        return Paladin.trace(R.layout.retail_order_virtual_card_item_footer_normal);
    }

    @Override
    public final void bindView(View view) {
        super.bindView(view);
        // Caches the view references; this has to run before the bind methods, which use these
        // fields without null checks.
        foldGroup = view.findViewById(R.id.group_fold);
        timeText = view.findViewById(R.id.tv_order_time);
        orderIdText = view.findViewById(R.id.tv_order_id);
        copyText = view.findViewById(R.id.tv_copy);
        csText = view.findViewById(R.id.tv_cs);
        printText = view.findViewById(R.id.tv_print);
        expandText = view.findViewById(R.id.tv_expand);
        arrowImage = view.findViewById(R.id.iv_arrow);
        csImage = view.findViewById(R.id.iv_cs);
        printImage = view.findViewById(R.id.iv_print);
        expandLayout = view.findViewById(R.id.cl_expand);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean first, boolean last, int position) {
        // Points the shared listener at the new order before the listeners are set, so clicks act
        // on this order and not on an earlier one.
        clickListener.order = order;

        copyText.setOnClickListener(clickListener);
        csText.setOnClickListener(clickListener);
        printText.setOnClickListener(clickListener);
        csImage.setOnClickListener(clickListener);
        printImage.setOnClickListener(clickListener);
        expandLayout.setOnClickListener(clickListener);
        // In debug builds only, a long press on the print text opens a print preview for this
        // order; returning false leaves the long press unconsumed.
        if (AppEnv.isDebugMode()) {
            printText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MemoryGcHook.createRoute(WmRouter.getInstance(), "/waimaie/test/printer/PrintPreviewActivity")
                            .putExtra("order", order)
                            .start(getContext5());
                    return false;
                }
            });
        }

        // The header is refreshed on every bind, whether the card is folded or expanded, so the
        // print button state stays current.
        bindHeader(context, order);
    }

    @Override
    public final void bindOrder(Context context, @NonNull Order order, int position) {
        super.bindOrder(context, order, position);
        // Resets the card to the folded state; cycle-buy orders use their own expand label.
        foldGroup.setVisibility(View.GONE);
        expandText.setText(OrderUtils.isCycleOrder(order) ? R.string.retail_order_cycle_expand : R.string.retail_order_expand);
        arrowImage.setImageResource(Paladin.trace(R.drawable.retail_order_card_arrow_down));
    }

    @Override
    public final void onOrderClick(Context context, @NonNull Order order, int position) {
        super.onOrderClick(context, order, position);
        // Switches to the expanded state: shows the group, rebinds the header, reports the click,
        // and flips the label and arrow to their fold form.
        foldGroup.setVisibility(View.VISIBLE);
        bindHeader(context, order);
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_fkkx97tz_mc", order);
        expandText.setText(OrderUtils.isCycleOrder(order)? R.string.retail_order_cycle_fold : R.string.retail_order_fold);
        arrowImage.setImageResource(Paladin.trace(R.drawable.retail_order_card_arrow_up));
    }

    private void hideFoldGroup() {
        foldGroup.setVisibility(View.GONE);
    }

    /**
     * Does the same visibility and header work that onOrderClick does, but without changing the
     * label or the arrow.
     */
    private void showFoldGroup(Context context, Order order) {
        foldGroup.setVisibility(View.VISIBLE);
        bindHeader(context, order);
    }

    private void bindHeader(Context context, Order order) {
        timeText.setText(TextResources.getFormattedString(R.string.retail_order_time, order.customer_order_time_fmt));
        orderIdText.setText(TextResources.getFormattedString(R.string.retail_order_id, String.valueOf(order.view_id)));

        // The customer-service text is shown only when the current store info exists and enables
        // customer service; with no store info it is hidden.
        if (isViewVisible()) {
            csText.setVisibility(View.VISIBLE);
        } else {
            csText.setVisibility(View.GONE);
        }

        updatePrintButton(context, order);
    }

    private boolean isViewVisible() {
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        return info != null? info.showCustomerService : false;
    }

    /**
     * Reports the click first, then returns without sending a request if either from or
     * orderViewId is empty. Otherwise it shows a loading dialog and attaches the lookup, and
     * CancelOrderCallback later closes that dialog. The card's context must be a FragmentActivity,
     * because it is cast to one to act as the lifecycle owner.
     */
    public static void callCustomerService(OrderFooterCard card, String from, String orderViewId, Order order) {
        OrderTrackReporter.reportOrderPageView("b_shangou_online_e_6r16q7ki_mc", order);
        if (TextHighlightUtils.isEmptyOrNullText(from) || TextHighlightUtils.isEmptyOrNullText(orderViewId)) {
            return;
        }

        final Context mContext = card.getContext5();
        ProgressDialog dialog = ProgressDialogUtil.showDialog(mContext, AppEnv.getApplication().getString(R.string.retail_common_loading));
        CustomerServiceUseCase.CustomerServiceRequest request = new CustomerServiceUseCase.CustomerServiceRequest();
        request.source = orderViewId;
        request.serviceType = from;
        // The request carries the order's view id in source and the constant "2" in orderId.
        request.orderId = "2";

        // The use case is tagged with the context's identity, which ties the request to that
        // screen.
        PresenterManager.getInstance()
                .attach(new CustomerServiceUseCase(ObjectIdentity.identityOf(mContext)), request, new CancelOrderCallback(card, (FragmentActivity) mContext, dialog, mContext));
    }

    private void updatePrintButton(Context context, Order order) {
        // While the order id is in printingOrderIds, the button reads "printing" and is disabled
        // so the print cannot be repeated. Otherwise it is enabled, and with printTimes 3 it reads
        // the print label followed by "(3)"; with 0 it shows the bare label.
        if (refreshItem(order.view_id)) {
            printText.setText(context.getString(R.string.retail_order_adapter_order_printing));
            printText.setEnabled(false);
        } else {
            printText.setEnabled(true);
            if (order.printTimes > 0) {
                printText.setText(context.getString(R.string.retail_order_adapter_print) + "(" + order.printTimes + ")");
            } else {
                printText.setText(context.getString(R.string.retail_order_adapter_print));
            }
        }
    }

    /**
     * Returns true only while the order id is still in printingOrderIds, that is, before its 5
     * second expiry has fired.
     */
    private boolean refreshItem(long orderId) {
        return printingOrderIds.contains(orderId);
    }

    /**
     * Reports the click and an exposure event, then picks one of three paths. A pre-sale order
     * whose estimated arrival is not on the server's current day gets a confirmation dialog. An
     * order with a delivery time that is not on that day also gets the dialog. Any other order is
     * printed at once. Only the direct path shows the wait text and starts the chain-monitor
     * report.
     */
    public static void print(OrderFooterCard card, Order order) {
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_pxu01pq6_mc", order);
        Context context = card.getContext5();
        OrderTrackReporter.reportOrderExposure(context, order, card.host.name);
        // Both times are stored in seconds and are multiplied by 1000 to get milliseconds before
        // the same-day check.
        if (OrderUtils.isPreSaleOrder(order) && !TimeUtil2.isSameDayAsServer(order.estimateArrivalTime * 1000L)) {
            card.showDeliveryWarning(context, order, OrderUtils.formatDeliveryTime(order.estimateArrivalTime));
        } else if (OrderUtils.hasDeliveryTime(order) && !TimeUtil2.isSameDayAsServer(order.delivery_btime * 1000L)) {
            card.showDeliveryWarning(context, order, order.delivery_btime_fmt);
        } else {
            card.dispatchText("请稍后");
            // The order's view id is sent as a string so this print run can be traced from its
            // start.
            ChainMonitorManager2.reportStart(new ChainStartReportInfo("native侧订单逻辑", "module_order_print", "click_start", "tvPrint#onClick ", "" + order.view_id));
            IPrint print = OrderApi.getPrint();
            // With no print service available, the method stops after the wait text and the
            // monitor report, and the button is never marked as printing.
            if (print == null) {
                return;
            }
            // PrintCallback marks the order as printing on success and refreshes or dispatches on
            // errors.
            print.printOrderWithCallback(context, order, new PrintCallback(card));
        }
    }

    /**
     * Asks for confirmation before printing an order due on another day; the message embeds the
     * given delivery time. Only the positive button prints, using an inline callback that reacts
     * the same way PrintCallback does, while the negative button closes the dialog and nothing is
     * printed.
     */
    private void showDeliveryWarning(final Context context, final Order order, String deliveryTime) {
        String msg = "该订单期望送达日期为[" + deliveryTime + "]，请勿今日配送！";
        new WmAlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IPrint print = OrderApi.getPrint();
                        if (print == null) {
                            return;
                        }
                        print.printOrderWithCallback(context, order, new PrintResultCallback() {
                            @Override
                            public void onPrintSuccess(long orderId) {
                                OrderFooterCard.startPrinting(OrderFooterCard.this, orderId);
                            }

                            @Override
                            public void onPrintError(int error) {
                                // Only error codes 2 and 3 get a response: code 2 also refreshes
                                // the card before dispatching, and any other code is ignored.
                                if (error == 2) {
                                    OrderFooterCard.this.notifyDataChanged();
                                    OrderFooterCard.this.dispatchAction();
                                } else if (error == 3) {
                                    OrderFooterCard.this.dispatchAction();
                                }
                            }
                        });
                    }
                }).setNegativeButton(context.getString(R.string.retail_common_cancel), null).create().show();
    }

    /**
     * Adds the id and refreshes the card, so updatePrintButton shows the disabled "printing"
     * state, then schedules its removal 5000 ms later. ExpireHandler uses Handler's no-argument
     * constructor, so this must run on a thread with a Looper. A second success for the same id
     * within the window adds nothing to the set but schedules another expiry, and the first expiry
     * still removes the id at its own 5 second mark.
     */
    public static void startPrinting(OrderFooterCard card, long orderId) {
        card.printingOrderIds.add(orderId);
        // 更新当前item
        card.notifyDataChanged();

        // 5秒后清除打印中状态
        Handler handler = new ExpireHandler(card, orderId);
        Message message = handler.obtainMessage(MSG_EXPIRE_PRINTING);
        handler.sendMessageDelayed(message, 5 * 1000);
    }

    /**
     * Removing an id that is not in the set changes nothing, but the card is refreshed either way.
     */
    public static void stopPrinting(OrderFooterCard card, long orderId) {
        card.printingOrderIds.remove(orderId);
        // 更新当前item
        card.notifyDataChanged();
    }

    /**
     * Keeps the card only through a WeakReference, so a pending message does not keep it alive; if
     * the card has been collected, the message is dropped.
     */
    private static final class ExpireHandler extends Handler {

        public WeakReference<OrderFooterCard> ownerRef;
        public long orderId;

        public ExpireHandler(OrderFooterCard view, long orderId) {
            ownerRef = new WeakReference<>(view);
            this.orderId = orderId;
        }

        @Override
        public final void handleMessage(Message msg) {
            OrderFooterCard view = ownerRef.get();
            if (view == null) {
                return;
            }
            int msgType = msg.what;
            switch (msgType) {
                // Only the expiry code is acted on; the order id comes from the handler's own
                // field, not from the message.
                case MSG_EXPIRE_PRINTING:
                    stopPrinting(view, orderId);
                    break;
            }

            super.handleMessage(msg);
        }
    }

    @Override
    public final boolean isEnabled() {
        // Always reports the footer as enabled.
        return true;
    }


    /**
     * Works only when the host context is a BaseActivity; otherwise it returns silently, without
     * showing progress or sending a request. The activity serves as both the lifecycle owner and
     * the activity of CycleRefundCallback, which hides the progress shown here. The request is
     * keyed by the activity's network tag and carries the order's view id.
     */
    public static void startCycleRefund(final OrderFooterCard owner, final Order order) {
        final Context mContext = owner.host.context;
        if (!(mContext instanceof BaseActivity)) return;
        final BaseActivity activity = (BaseActivity) mContext;
        activity.showProgress(R.string.retail_order_loading);
        PresenterManager.getInstance()
                .attach(new CycleBuyRefundPreviewUseCase(activity.getNetWorkTag()),
                        new LongRequest(order.view_id),
                        new CycleRefundCallback(owner, activity, activity, order, mContext));
    }

    /**
     * Same flow as startCycleRefund but with the part refund preview and PartRefundCallback. The
     * click is reported before the context check, so it is recorded even when no request is sent.
     */
    public static void startPartRefund(final OrderFooterCard owner, final Order order) {
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_ifa9rnao_mc", order);
        final Context mContext = owner.host.context;
        if (!(mContext instanceof BaseActivity)) return;
        final BaseActivity activity = (BaseActivity) mContext;
        activity.showProgress(R.string.retail_order_loading);
        PresenterManager.getInstance()
                .attach(new PartRefundPreviewUseCase(activity.getNetWorkTag()),
                        new LongRequest(order.view_id),
                        new PartRefundCallback(owner, activity, activity, order, mContext));
    }
}
