/*
 * Builds and refreshes the action strip of an order row in a RecyclerView list:
 * ViewHolder.bindData stores the row position and calls bindOrderActions, which picks which
 * buttons show for a new order (status 2) versus any other status, fills the order time and
 * number, and attaches fresh click listeners for the current order. The adapter listener captured
 * in onCreateViewHolder is shared by every row; through OrderListAdapter2 it supplies the item
 * count for the last-row divider and the callback that the print, accept and logistics listeners
 * report to. Orders whose printing has just started are kept in a per-binder set, and an
 * OrderActionHandler removes each one five seconds later so the print button becomes usable again.
 * The public static methods forward to private members so the separate listener classes can reach
 * them. Click events are recorded through SeedManager's seed store.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.AcceptOrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PoiSettings;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderChargeHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.meituan.meituanwaimaibusiness.util.CampusOrderUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.MealPrepareDialogs;
import com.sankuai.meituan.meituanwaimaibusiness.util.retail.RetailOrderUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.retail.RetailPrintHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.RecycleViewAdapter;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.common.bean.AppConfig;
import com.sankuai.wme.customerservice.CustomerRequestBuilder;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.auto.AutoPrintHelper;
import com.sankuai.wme.order.base.OrderListAdapter2;
import com.sankuai.wme.order.find.pre.PreOrderListFragment;
import com.sankuai.wme.order.find.search.SearchOrderActivity;
import com.sankuai.wme.order.today.compensate.OrderCompensateFragment;
import com.sankuai.wme.order.today.compensate.OrderCompensateLogFragment;
import com.sankuai.wme.order.today.logistic.OrderAbnormalLogisticsFragment;
import com.sankuai.wme.order.today.logistic.OrderLogisticsFragment;
import com.sankuai.wme.order.today.partrefund.PartRefundActivity;
import com.sankuai.wme.order.today.refund.NeedRefundFragment;
import com.sankuai.wme.order.today.refund.RefundLogFragment;
import com.sankuai.wme.order.today.remind.ReminderListActivity;
import com.sankuai.wme.order.today.remind.ReminderListFragment;
import com.sankuai.wme.orderapi.OrderApiFactory;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.printer.PrinterUtils;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ProgressDialogs;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.text.StringUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Each bind recomputes every visibility it touches from the order, because rows are recycled and a
 * holder may still show the state of a different order.
 */
public class OrderActionViewBinder extends BaseViewBinder<Order> {
    /**
     * Passed to every PatchProxy.isSupport check in this class; the nested types each keep a field
     * of the same name for their own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int requestCode = 2013;
    private static final int messageTimeout = 1;
    /**
     * Overwritten by each onCreateViewHolder call and shared by all rows. Only when it is an
     * OrderListAdapter2 does it yield the item count used for the last-row test and the action
     * callback handed to the click listeners; otherwise the callback is null.
     */
    private RecycleViewAdapter.AdapterListener listener;
    /**
     * View ids of orders whose printing began less than five seconds ago; while an id is present
     * its row's print button shows the printing label and is disabled.
     */
    private HashSet<Long> printingOrderIds;
    /**
     * Set once by the constructor; openCancelReasonPage logs it only when it is non-empty, and
     * listener classes read it through getSourcePage.
     */
    private String sourcePage;
    /**
     * Returns the key string assigned in the static initializer below.
     */
    public static String getMealReminderCount() {
        return mealReminderCount;
    }

    private static String mealReminderCount;

    static {
        // Every method in this class opens with the same guard: when PatchProxy.isSupport reports
        // a redirect for the member, accessDispatch runs instead and the body that follows is
        // skipped, so edits to a body only apply while no redirect is active.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            mealReminderCount = "MEAL_REMINDER_COUNT";
        }
    }

    /**
     * The set is created here, so the constructor has to run its full body before any row is
     * bound; isPrinting and markPrinting both dereference it.
     */
    public OrderActionViewBinder(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.printingOrderIds = new HashSet<>();
        this.sourcePage = str;
    }

    /**
     * Adds the id, reports status 4 to the callback, then schedules the clearing message on a new
     * handler. Each call makes its own handler, so repeated prints of one order schedule separate
     * clears: a print at 0 s and another at 3 s leave the id removed at 5 s by the first message,
     * not at 8 s.
     */
    private void markPrinting(long j, ViewBinderController.OrderActionCallback orderActionCallback) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), orderActionCallback}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Long.TYPE, ViewBinderController.OrderActionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), orderActionCallback}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE, ViewBinderController.OrderActionCallback.class}, Void.TYPE);
            return;
        }
        this.printingOrderIds.add(Long.valueOf(j));
        if (orderActionCallback != null) {
            // Status 4 is reported here and status 5 by unmarkPrinting; a null callback just skips
            // the report while the set is still updated.
            orderActionCallback.onPrintStatusChanged(4);
        }
        // The printing state is cleared again after five seconds.
        OrderActionHandler orderActionHandler = new OrderActionHandler(this, j, orderActionCallback);
        // The message code 1 is the only one OrderActionHandler acts on, and 5000 is the delay in
        // milliseconds before unmarkPrinting runs.
        orderActionHandler.sendMessageDelayed(orderActionHandler.obtainMessage(1), 5000);
    }

    /**
     * Removing an id that is not in the set leaves it unchanged, yet the callback is still told
     * status 5.
     */
    private void unmarkPrinting(long j, ViewBinderController.OrderActionCallback orderActionCallback) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), orderActionCallback}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Long.TYPE, ViewBinderController.OrderActionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), orderActionCallback}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE, ViewBinderController.OrderActionCallback.class}, Void.TYPE);
            return;
        }
        this.printingOrderIds.remove(Long.valueOf(j));
        if (orderActionCallback != null) {
            orderActionCallback.onPrintStatusChanged(5);
        }
    }

    /**
     * Membership check on printingOrderIds; bindOrderActions calls it to choose between the
     * printing label and the normal print label.
     */
    private boolean isPrinting(long j) {
        return PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue() : this.printingOrderIds.contains(Long.valueOf(j));
    }

    /**
     * Shows a dialog whose message embeds the expected delivery date passed in str. The positive
     * button runs an OrderActionViewBinder$1 listener built from the context, order and callback;
     * the negative button uses the cancel string and has no listener of its own.
     */
    private void showDeliveryDateWarning(Context context, Order order, String str, ViewBinderController.OrderActionCallback orderActionCallback) {
        if (PatchProxy.isSupport(new Object[]{context, order, str, orderActionCallback}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class, Order.class, String.class, ViewBinderController.OrderActionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, order, str, orderActionCallback}, this, changeQuickRedirect, false, "", new Class[]{Context.class, Order.class, String.class, ViewBinderController.OrderActionCallback.class}, Void.TYPE);
        } else {
            new BaseDialog.Builder(context).setMessage("该订单期望送达日期为[" + str + "]，请勿今日配送！").setPositiveButton("", new OrderActionViewBinder$1(this, context, order, orderActionCallback)).setNegativeButton(context.getString(R.string.order_alert_cancle), null).create().show();
        }
    }

    /**
     * Stores the adapter listener before inflating, so isLastPosition and bindOrderActions see the
     * adapter that created the most recent row. Inflating with attachToRoot false leaves attaching
     * the row to the RecyclerView.
     */
    @Override
    public final BaseRecycleViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup viewGroup, RecycleViewAdapter.AdapterListener adapterListener, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, adapterListener, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class)) {
            return (BaseRecycleViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, adapterListener, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class);
        }
        this.listener = adapterListener;
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_action, viewGroup, false));
    }

    /**
     * True only for the final item of an OrderListAdapter2: with itemCount 5, position 4 gives
     * true and position 3 false. With a null listener or any other adapter type it is always
     * false.
     */
    @Override
    public final boolean isLastPosition(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return this.listener != null && (this.listener instanceof OrderListAdapter2) && i == ((OrderListAdapter2) this.listener).itemCount - 1;
    }

    /**
     * str is the context tag the holder took from ContextTagUtils; it is passed on to the accept
     * and logistics listeners. The holder's position field must already be set, which bindData
     * does.
     */
    public final void bindOrderActions(String str, ViewHolder viewHolder, Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{str, viewHolder, context, order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, viewHolder, context, order}, this, changeQuickRedirect, false, "", new Class[]{String.class, ViewHolder.class, Context.class, Order.class}, Void.TYPE);
            return;
        }
        // Repeats the isLastPosition test inline with its own redirect guard; the last row hides
        // its bottom divider, every other row shows it.
        int i = viewHolder.position;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : this.listener != null && (this.listener instanceof OrderListAdapter2) && i == ((OrderListAdapter2) this.listener).itemCount - 1) {
            viewHolder.dividerActionBottom.setVisibility(View.GONE);
        } else {
            viewHolder.dividerActionBottom.setVisibility(View.VISIBLE);
        }
        // Reset first so a recycled row does not keep a part-refund button from an earlier order;
        // the accepted-order branch may turn it back on.
        viewHolder.tvPartRefund.setVisibility(View.GONE);
        viewHolder.dividerAction.setVisibility(View.VISIBLE);
        // Status 2 gets the accept and reject buttons and hides the print, customer-service,
        // logistics and cancel entries.
        if (order.order_status == 2) {
            viewHolder.llNewOrderAction.setVisibility(View.VISIBLE);
            viewHolder.btnCancel.setVisibility(View.VISIBLE);
            viewHolder.btnAcceptPrint.setVisibility(View.VISIBLE);
            viewHolder.llActionAccepted.setVisibility(View.VISIBLE);
            viewHolder.tvCustomer.setVisibility(View.GONE);
            viewHolder.tvPrint.setVisibility(View.GONE);
            // When a printer object exists and reports printing enabled, the accept button uses
            // the accept-and-print label; otherwise the plain accept label.
            if (isPrintServiceEnabled()) {
                viewHolder.btnAcceptPrint.setText(context.getString(R.string.adapter_order_accept_and_print));
            } else {
                viewHolder.btnAcceptPrint.setText(context.getString(R.string.adapter_order_accept));
            }
            // The selected state follows the shop's self-service type, the same GPRS test
            // acceptOrder uses to choose the self-service dialog over a direct accept.
            viewHolder.btnAcceptPrint.setSelected(PoiSettings.selfServiceType == PoiInfo.SELF_SERVICE_TYPE_GPRS);
            viewHolder.tvLogistic.setVisibility(View.GONE);
            viewHolder.tvCancel.setVisibility(View.GONE);
        } else {
            // Any status other than 2 shows the print button and the accepted-order area and hides
            // the new-order buttons.
            viewHolder.tvPrint.setVisibility(View.VISIBLE);
            viewHolder.btnCancel.setVisibility(View.GONE);
            viewHolder.btnAcceptPrint.setVisibility(View.GONE);
            viewHolder.llNewOrderAction.setVisibility(View.GONE);
            viewHolder.llActionAccepted.setVisibility(View.VISIBLE);
            // The cancel entry is hidden when a non-self-delivery logistics provider has
            // logistics_status 20 or 40, then when order_status is 8 or 9, pay_status is 5 or a
            // part refund has been applied for; only an order passing both checks shows it.
            if (order.orderLogistics != null && !LogisticsUtils.isSelfDelivery(order.orderLogistics.code) && (order.logistics_status == 20 || order.logistics_status == 40)) {
                viewHolder.tvCancel.setVisibility(View.GONE);
            } else if (order.order_status == 8 || order.order_status == 9 || order.pay_status == 5 || order.isPartRefundApply == 1) {
                viewHolder.tvCancel.setVisibility(View.GONE);
            } else {
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
            }
            // By De Morgan the second half means: logistics not hidden by permission, order_status
            // equal to 4, and OrderChargeHelper not asking to hide. An order switched to self
            // logistics passes regardless; for example status 4 with no permission or charge
            // restriction passes, while status 8 without self logistics does not.
            if (order.isChangeToSelfLogistics() || !(AccountPermissions.isLogisticsHidden() || order.order_status != 4 || OrderChargeHelper.shouldHideLogistics(order))) {
                viewHolder.tvLogistic.setVisibility(View.VISIBLE);
                // Even when the first test passes, status 9 or a logistics_status of 20 or more
                // hides the entry again; otherwise its text comes from PoiLabelHelper with the
                // send_food string.
                if (order.order_status == 9 || order.logistics_status >= 20) {
                    viewHolder.tvLogistic.setVisibility(View.GONE);
                } else {
                    viewHolder.tvLogistic.setText(PoiLabelHelper.getFormattedLabel(context, R.string.send_food, 5));
                }
                // Checked last so a campus order never shows the logistics entry, whatever the
                // earlier tests decided.
                if (CampusOrderUtils.isCampusOrder(order)) {
                    viewHolder.tvLogistic.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvLogistic.setVisibility(View.GONE);
            }
            // The listener is attached only when the order allows part refund; the retail block
            // below may still change this button's visibility.
            if (order.getIsAllowPartRefund()) {
                viewHolder.tvPartRefund.setVisibility(View.VISIBLE);
                viewHolder.tvPartRefund.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The click is always logged, but the part-refund page is opened only when
                        // the context is a BaseActivity; from any other context the tap only logs.
                        OrderActionViewBinder.this.logPartialRefundClick();
                        if (context instanceof BaseActivity) {
                            PartRefundActivity.launch((BaseActivity) context, order.view_id);
                        }
                    }
                });
            } else {
                viewHolder.tvPartRefund.setVisibility(View.GONE);
            }
            // Retail accounts apply the refund rules of isAllowAllRefund and isPartRefundAllowed
            // on top of the choices above.
            if (AccountPermissions.isRetail()) {
                if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                } else {
                    // Can only turn the cancel entry on, never off, so for retail a
                    // full-refund-allowed order shows it even if the logistics or status rules
                    // above hid it.
                    if (isAllowAllRefund(order)) {
                        viewHolder.tvCancel.setVisibility(View.VISIBLE);
                    }
                    // Replaces the visibility set a few lines earlier: an order that allows part
                    // refund but already has isPartRefundApply equal to 1 ends up hidden, though
                    // its click listener stays attached.
                    viewHolder.tvPartRefund.setVisibility(isPartRefundAllowed(order) ? View.VISIBLE : View.GONE);
                }
                // The price-difference refund entry exists only for retail orders that allow it;
                // it routes to the refund-by-weight page with the order's view id.
                if (order.isAllowPriceDiffRefund) {
                    viewHolder.retailTVDiffRefund.setVisibility(View.VISIBLE);
                    viewHolder.retailTVDiffRefund.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                            } else {
                                Router.getInstance().build("/retail/order/refundByWeight").putLong("extra_key_order_view_id", order.view_id).navigate(context);
                            }
                        }
                    });
                } else {
                    viewHolder.retailTVDiffRefund.setVisibility(View.GONE);
                }
            } else {
                // Non-retail accounts never show the price-difference refund entry.
                viewHolder.retailTVDiffRefund.setVisibility(View.GONE);
            }
            if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            } else {
                // Same steps as bindCustomerService: visibility follows the current shop's
                // showCustomerService flag, and the listener gets the order's view id as a string.
                String valueOf = String.valueOf(order.view_id);
                if (isCustomerServiceEnabled()) {
                    viewHolder.tvCustomer.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvCustomer.setVisibility(View.GONE);
                }
                viewHolder.tvCustomer.setOnClickListener(new OrderActionViewBinder$9(this, context, valueOf));
            }
            if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            } else if (isPrinting(order.view_id)) {
                viewHolder.tvPrint.setText(context.getString(R.string.adapter_order_printing));
                viewHolder.tvPrint.setEnabled(false);
            } else {
                viewHolder.tvPrint.setEnabled(true);
                // A print count is appended in brackets, so printTimes 2 shows the print label
                // followed by "(2)"; a count of 0 shows the bare label.
                if (order.printTimes > 0) {
                    viewHolder.tvPrint.setText(context.getString(R.string.adapter_order_print) + "(" + order.printTimes + ")");
                } else {
                    viewHolder.tvPrint.setText(context.getString(R.string.adapter_order_print));
                }
            }
            if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "", new Class[]{ViewHolder.class}, Void.TYPE);
            } else {
                // Same steps as updatePlaceHolders, placed after every step that sets the three
                // action entries so it counts their final state.
                viewHolder.tvPlaceHolder.setVisibility(View.GONE);
                viewHolder.tvPlaceHolder2.setVisibility(View.GONE);
                int visibility = viewHolder.tvCancel.getVisibility() == View.VISIBLE ? 0 + 1 : 0;
                if (viewHolder.tvPartRefund.getVisibility() == View.VISIBLE) {
                    visibility++;
                }
                if (viewHolder.tvLogistic.getVisibility() == View.VISIBLE) {
                    visibility++;
                }
                // Invisible placeholders keep their space, filling the row up to three slots: one
                // visible entry leaves both placeholders invisible, two leave one, and zero or
                // three hide both.
                if (visibility == 1) {
                    viewHolder.tvPlaceHolder.setVisibility(View.INVISIBLE);
                    viewHolder.tvPlaceHolder2.setVisibility(View.INVISIBLE);
                } else if (visibility == 2) {
                    viewHolder.tvPlaceHolder.setVisibility(View.INVISIBLE);
                    viewHolder.tvPlaceHolder2.setVisibility(View.GONE);
                } else {
                    viewHolder.tvPlaceHolder.setVisibility(View.GONE);
                    viewHolder.tvPlaceHolder2.setVisibility(View.GONE);
                }
            }
        }
        // The insurance line shows only when the order carries insurance data whose effect is 1,
        // and then displays its desc text.
        if (order.foodSafeInsurance == null || order.foodSafeInsurance.effect != 1) {
            viewHolder.tvFoodSafeInsurance.setVisibility(View.GONE);
        } else {
            viewHolder.tvFoodSafeInsurance.setVisibility(View.VISIBLE);
            viewHolder.tvFoodSafeInsurance.setText(order.foodSafeInsurance.desc);
        }
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
        } else {
            // Same as bindOrderInfo: time and number are formatted through application-context
            // string resources, so they do not depend on the passed context.
            String valueOf2 = String.valueOf(order.view_id);
            viewHolder.tvOrderTime.setText(AppContext.getContext().getString(R.string.adapter_order_time, order.customer_order_time_fmt));
            viewHolder.tvOrderNumber.setText(AppContext.getContext().getString(R.string.adapter_order_number, valueOf2));
        }
        // Null when the adapter is not an OrderListAdapter2; the print, accept and logistics
        // listeners receive whatever value results.
        ViewBinderController.OrderActionCallback orderActionCallback = this.listener instanceof OrderListAdapter2 ? ((OrderListAdapter2) this.listener).orderActionCallback : null;
        if (PatchProxy.isSupport(new Object[]{str, context, viewHolder, order, orderActionCallback}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, Context.class, ViewHolder.class, Order.class, ViewBinderController.OrderActionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, context, viewHolder, order, orderActionCallback}, this, changeQuickRedirect, false, "", new Class[]{String.class, Context.class, ViewHolder.class, Order.class, ViewBinderController.OrderActionCallback.class}, Void.TYPE);
        } else {
            // Listeners are replaced on every bind so each one captures the order now in the row,
            // not one bound earlier to this recycled holder.
            viewHolder.btnAcceptPrint.setOnClickListener(new OrderActionViewBinder$13(this, order, context, str, viewHolder, orderActionCallback));
            // The long-press handler on the print button is attached only in debug builds.
            if (AppContext.isDebug()) {
                viewHolder.tvPrint.setOnLongClickListener(new OrderActionViewBinder$14(this, order, context));
            }
            viewHolder.tvPrint.setOnClickListener(new OrderActionViewBinder$2(this, context, order, orderActionCallback));
            viewHolder.btnCancel.setOnClickListener(new OrderActionViewBinder$3(this, order, context));
            viewHolder.tvCancel.setOnClickListener(new OrderActionViewBinder$4(this, order, context));
            viewHolder.tvLogistic.setOnClickListener(new OrderActionViewBinder$5(this, order, str, context, orderActionCallback));
            viewHolder.tvCopyOrderNumber.setOnClickListener(new OrderActionViewBinder$6(this, context, order));
        }
        // The action layout stays visible while at least one of cancel, part refund or logistics
        // is not GONE; when all three are gone it is removed.
        if (viewHolder.tvCancel.getVisibility() != View.GONE || viewHolder.tvPartRefund.getVisibility() != View.GONE || viewHolder.tvLogistic.getVisibility() != View.GONE) {
            viewHolder.actionsLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.actionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point for listener classes to start the printing state of an order; forwards to
     * markPrinting.
     */
    public static void startPrinting(OrderActionViewBinder orderActionViewBinder, long j, ViewBinderController.OrderActionCallback orderActionCallback) {
        orderActionViewBinder.markPrinting(j, orderActionCallback);
    }

    private void updatePlaceHolders(ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "", new Class[]{ViewHolder.class}, Void.TYPE);
            return;
        }
        viewHolder.tvPlaceHolder.setVisibility(View.GONE);
        viewHolder.tvPlaceHolder2.setVisibility(View.GONE);
        int visibility = viewHolder.tvCancel.getVisibility() == View.VISIBLE ? 0 + 1 : 0;
        if (viewHolder.tvPartRefund.getVisibility() == View.VISIBLE) {
            visibility++;
        }
        if (viewHolder.tvLogistic.getVisibility() == View.VISIBLE) {
            visibility++;
        }
        if (visibility == 1) {
            viewHolder.tvPlaceHolder.setVisibility(View.INVISIBLE);
            viewHolder.tvPlaceHolder2.setVisibility(View.INVISIBLE);
        } else if (visibility == 2) {
            viewHolder.tvPlaceHolder.setVisibility(View.INVISIBLE);
            viewHolder.tvPlaceHolder2.setVisibility(View.GONE);
        } else {
            viewHolder.tvPlaceHolder.setVisibility(View.GONE);
            viewHolder.tvPlaceHolder2.setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so bindData can reach this binder's bindOrderActions and shared state; the
     * annotated fields stay null until ButterKnife binds them in the constructor.
     */
    class ViewHolder extends BaseRecycleViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.wme.flutter.R.id.relate_hint)
        public View actionsLayout;
        @BindView(com.sankuai.wme.flutter.R.id.bottom_ll)
        public TextView btnAcceptPrint;
        @BindView(com.sankuai.wme.flutter.R.id.relate_tab_group)
        public TextView btnCancel;
        @BindView(com.sankuai.wme.flutter.R.id.txt_poi_status_action_description)
        public View dividerAction;
        @BindView(com.sankuai.wme.flutter.R.id.ll_pre_order_choose_hint)
        public View dividerActionBottom;
        @BindView(com.sankuai.wme.flutter.R.id.img_poi_status_explanation)
        public ConstraintLayout llActionAccepted;
        @BindView(com.sankuai.wme.flutter.R.id.relate_vp)
        public LinearLayout llNewOrderAction;
        @BindView(R.id.txt_pre_order_rest_tip)
        public TextView retailTVDiffRefund;
        @BindView(com.sankuai.wme.flutter.R.id.ly_pdf)
        public TextView tvCancel;
        @BindView(com.sankuai.wme.flutter.R.id.bottom_add_poster)
        public TextView tvCopyOrderNumber;
        @BindView(com.sankuai.wme.flutter.R.id.txt_poi_status_explannation_jjsyd)
        public TextView tvCustomer;
        @BindView(com.sankuai.wme.flutter.R.id.txt_poi_status_explannation_ytzyy)
        public TextView tvFoodSafeInsurance;
        @BindView(com.sankuai.wme.flutter.R.id.pre_order_hint)
        public TextView tvLogistic;
        @BindView(com.sankuai.wme.flutter.R.id.pull_to_load_poster)
        public TextView tvOrderNumber;
        @BindView(com.sankuai.wme.flutter.R.id.txt_poi_status_explannation_dksyy)
        public TextView tvOrderTime;
        @BindView(com.sankuai.wme.flutter.R.id.pre_order_setting_out_hours_description_txt)
        public TextView tvPartRefund;
        @BindView(com.sankuai.wme.flutter.R.id.relate_set)
        public TextView tvPlaceHolder;
        @BindView(com.sankuai.wme.flutter.R.id.pre_order_setting_out_support_btn)
        public TextView tvPlaceHolder2;
        @BindView(com.sankuai.wme.flutter.R.id.txt_poi_status_explannation_yyz)
        public TextView tvPrint;
        /**
         * Row index from the last bindData call, read by bindOrderActions for the last-row divider
         * test.
         */
        public int position;

        /**
         * Casts the item to Order, so a different item type fails with ClassCastException before
         * anything is bound.
         */
        @Override
        public final void bindData(Object obj, int i) {
            Order order = (Order) obj;
            if (PatchProxy.isSupport(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Must be stored before the call below, which reads it to decide the bottom divider.
            this.position = i;
            OrderActionViewBinder.this.bindOrderActions(ContextTagUtils.getTag(this.itemView.getContext()), this, this.itemView.getContext(), order);
        }

        public ViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{OrderActionViewBinder.this, view}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{OrderActionViewBinder.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OrderActionViewBinder.this, view}, this, changeQuickRedirect, false, "", new Class[]{OrderActionViewBinder.class, View.class}, Void.TYPE);
                return;
            }
            // Fills every @BindView field from the inflated row; when the redirect guard above
            // returns early this binding does not happen.
            ButterKnife.bind(this, view);
        }

        private void bindOrder(Order order, int i) {
            if (PatchProxy.isSupport(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.position = i;
            OrderActionViewBinder.this.bindOrderActions(ContextTagUtils.getTag(this.itemView.getContext()), this, this.itemView.getContext(), order);
        }
    }

    /**
     * Static nested class holding the binder only weakly, so a pending five-second message does
     * not keep the binder alive; the callback is held strongly.
     */
    private static final class OrderActionHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<OrderActionViewBinder> binderRef;
        private ViewBinderController.OrderActionCallback listener;
        private long orderId;

        /**
         * Extends Handler with its default constructor, which attaches it to the Looper of the
         * thread creating it.
         */
        public OrderActionHandler(OrderActionViewBinder orderActionViewBinder, long j, ViewBinderController.OrderActionCallback orderActionCallback) {
            if (PatchProxy.isSupport(new Object[]{orderActionViewBinder, new Long(j), orderActionCallback}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{OrderActionViewBinder.class, Long.TYPE, ViewBinderController.OrderActionCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{orderActionViewBinder, new Long(j), orderActionCallback}, this, changeQuickRedirect, false, "", new Class[]{OrderActionViewBinder.class, Long.TYPE, ViewBinderController.OrderActionCallback.class}, Void.TYPE);
                return;
            }
            this.binderRef = new WeakReference<>(orderActionViewBinder);
            this.orderId = j;
            this.listener = orderActionCallback;
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            // The clear happens only while the binder is still reachable and a callback was
            // supplied; in every other case the message has no effect.
            OrderActionViewBinder orderActionViewBinder = this.binderRef.get();
            if (orderActionViewBinder != null && this.listener != null) {
                switch (message.what) {
                    // Code 1, sent by markPrinting, removes the order id from the binder's
                    // printing set.
                    case 1:
                        OrderActionViewBinder.clearPrintingOrder(orderActionViewBinder, this.orderId, this.listener);
                        break;
                    default:
                        break;
                }
                // Runs only inside the reachable-binder branch; the base Handler method is
                // otherwise not called.
                super.handleMessage(message);
            }
        }
    }

    /**
     * Static entry point the handler uses to reach the private unmarkPrinting.
     */
    public static void clearPrintingOrder(OrderActionViewBinder orderActionViewBinder, long j, ViewBinderController.OrderActionCallback orderActionCallback) {
        orderActionViewBinder.unmarkPrinting(j, orderActionCallback);
    }

    private void printOrderAndMark(Context context, ViewBinderController.OrderActionCallback orderActionCallback, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, orderActionCallback, order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class, ViewBinderController.OrderActionCallback.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, orderActionCallback, order}, this, changeQuickRedirect, false, "", new Class[]{Context.class, ViewBinderController.OrderActionCallback.class, Order.class}, Void.TYPE);
            return;
        }
        IPrint printer = OrderApiFactory.getPrinter();
        if (printer != null) {
            printer.print(context, order, false);
        }
        markPrinting(order.view_id, orderActionCallback);
    }

    /**
     * Opens the cancel-reason page with the whole order as a Parcelable extra, then logs the click
     * together with sourcePage only when sourcePage is non-empty.
     */
    private void openCancelReasonPage(Order order, Context context) {
        if (PatchProxy.isSupport(new Object[]{order, context}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Order.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, context}, this, changeQuickRedirect, false, "", new Class[]{Order.class, Context.class}, Void.TYPE);
            return;
        }
        Router.getInstance().build("/meituanwaimaibusiness/modules/order/CancelReasonActivity").putParcelable("extra_order", order).navigate(context);
        if (!TextUtils.isEmpty(this.sourcePage)) {
            SeedManager.getInstance().getSeedStore().saveLog("", "click_cancel_reason", "click", this.sourcePage);
        }
    }

    /**
     * Lets listener classes read the private sourcePage.
     */
    public static String getSourcePage(OrderActionViewBinder orderActionViewBinder) {
        return orderActionViewBinder.sourcePage;
    }

    /**
     * Forwards to the private requestCustomerService; str is passed through as the request's first
     * argument and str2 as its third.
     */
    public static void requestCustomerService(OrderActionViewBinder orderActionViewBinder, Context context, String str, String str2) {
        orderActionViewBinder.requestCustomerService(context, str, str2);
    }

    /**
     * Despite its name this only records a cancel click log for the id; no order state is changed
     * here.
     */
    public static void cancelOrder(OrderActionViewBinder orderActionViewBinder, long j) {
        orderActionViewBinder.logOrderCancel(j);
    }

    /**
     * Forwards to logDeliveryClick, which records the delivery click log.
     */
    public static void logDeliveryClick(OrderActionViewBinder orderActionViewBinder) {
        orderActionViewBinder.logDeliveryClick();
    }

    /**
     * Static route for listener classes to the private showDeliveryDateWarning.
     */
    public static void showDeliveryDateWarning(OrderActionViewBinder orderActionViewBinder, Context context, Order order, String str, ViewBinderController.OrderActionCallback orderActionCallback) {
        orderActionViewBinder.showDeliveryDateWarning(context, order, str, orderActionCallback);
    }

    /**
     * Forwards to getAccountId, which reads the id from AccountPermissions.
     */
    public static String getAccountId(OrderActionViewBinder orderActionViewBinder) {
        return orderActionViewBinder.getAccountId();
    }

    /**
     * Records an accepted-order log for the given id.
     */
    public static void logOrderAccepted(OrderActionViewBinder orderActionViewBinder, long j) {
        orderActionViewBinder.logOrderAccepted(j);
    }

    /**
     * Records two logs for the id: the cancel click first, then the rejected click; nothing is
     * sent to change the order.
     */
    public static void rejectOrder(OrderActionViewBinder orderActionViewBinder, long j) {
        orderActionViewBinder.logOrderCancelClick(j);
    }

    /**
     * Forwards to printOrderForPage; str is the page name compared against fragment and activity
     * names there.
     */
    public static void printOrderForPage(OrderActionViewBinder orderActionViewBinder, Context context, Order order, String str) {
        orderActionViewBinder.printOrderForPage(context, order, str);
    }

    public static void logPartialRefundClick(OrderActionViewBinder orderActionViewBinder) {
        orderActionViewBinder.logPartialRefundClick();
    }

    /**
     * Records the online order-service click log.
     */
    public static void logOrderServicesOnline(OrderActionViewBinder orderActionViewBinder) {
        orderActionViewBinder.logOrderServicesOnline();
    }

    /**
     * Static route for listener classes to openCancelReasonPage.
     */
    public static void openCancelReasonPage(OrderActionViewBinder orderActionViewBinder, Order order, Context context) {
        orderActionViewBinder.openCancelReasonPage(order, context);
    }

    /**
     * Forwards to acceptOrder, passing the row's holder so its accept button can be disabled
     * during the request.
     */
    public static void acceptOrder(OrderActionViewBinder orderActionViewBinder, String str, Context context, ViewHolder viewHolder, Order order, ViewBinderController.OrderActionCallback orderActionCallback) {
        orderActionViewBinder.acceptOrder(str, context, viewHolder, order, orderActionCallback);
    }

    private void bindOrderInfo(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        String valueOf = String.valueOf(order.view_id);
        viewHolder.tvOrderTime.setText(AppContext.getContext().getString(R.string.adapter_order_time, order.customer_order_time_fmt));
        viewHolder.tvOrderNumber.setText(AppContext.getContext().getString(R.string.adapter_order_number, valueOf));
    }

    private void bindCustomerService(Context context, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        String valueOf = String.valueOf(order.view_id);
        if (isCustomerServiceEnabled()) {
            viewHolder.tvCustomer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCustomer.setVisibility(View.GONE);
        }
        viewHolder.tvCustomer.setOnClickListener(new OrderActionViewBinder$9(this, context, valueOf));
    }

    /**
     * False when there is no current shop, otherwise that shop's showCustomerService flag.
     */
    private boolean isCustomerServiceEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
        return poiInfo != null && poiInfo.showCustomerService;
    }

    /**
     * Reads the id from AccountPermissions on each call; nothing is cached here.
     */
    private String getAccountId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
        }
        return AccountPermissions.getAccountId();
    }

    /**
     * Does nothing unless both strings are non-empty. Otherwise a progress dialog appears and the
     * request is sent with the literal "2" as its second argument; the dialog and context go to
     * the OrderActionViewBinder$10 listener, and the call is tagged with the context's tag.
     */
    private void requestCustomerService(Context context, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{context, str, str2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, str2}, this, changeQuickRedirect, false, "", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
        } else if (!StringUtils.isEmpty(str) && !StringUtils.isEmpty(str2)) {
            ProgressDialog progressDialog = ProgressDialogs.show(context, AppContext.getContext().getString(R.string.order_progress_desc));
            WMNetwork.send(WMNetwork.getService(CustomerRequestBuilder.class).request(str, "2", str2), new OrderActionViewBinder$10(this, progressDialog, context), ContextTagUtils.getTag(context));
        }
    }

    private void setBackgroundKeepPadding(TextView textView, int i) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{TextView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        int paddingBottom = textView.getPaddingBottom();
        int paddingTop = textView.getPaddingTop();
        int paddingRight = textView.getPaddingRight();
        int paddingLeft = textView.getPaddingLeft();
        textView.setBackgroundResource(i);
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void bindPrintButton(Context context, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
        } else if (isPrinting(order.view_id)) {
            viewHolder.tvPrint.setText(context.getString(R.string.adapter_order_printing));
            viewHolder.tvPrint.setEnabled(false);
        } else {
            viewHolder.tvPrint.setEnabled(true);
            if (order.printTimes > 0) {
                viewHolder.tvPrint.setText(context.getString(R.string.adapter_order_print) + "(" + order.printTimes + ")");
                return;
            }
            viewHolder.tvPrint.setText(context.getString(R.string.adapter_order_print));
        }
    }

    /**
     * A GPRS self-service shop gets a self-service dialog and no request is sent from here. Any
     * other shop reports accept status 1, disables the accept button against repeated taps, sends
     * the accept request, and logs "1" or "0" depending on whether the print service is enabled.
     */
    private void acceptOrder(String str, Context context, ViewHolder viewHolder, Order order, ViewBinderController.OrderActionCallback orderActionCallback) {
        if (PatchProxy.isSupport(new Object[]{str, context, viewHolder, order, orderActionCallback}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, Context.class, ViewHolder.class, Order.class, ViewBinderController.OrderActionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, context, viewHolder, order, orderActionCallback}, this, changeQuickRedirect, false, "", new Class[]{String.class, Context.class, ViewHolder.class, Order.class, ViewBinderController.OrderActionCallback.class}, Void.TYPE);
        } else if (PoiSettings.selfServiceType == PoiInfo.SELF_SERVICE_TYPE_GPRS) {
            MealPrepareDialogs.createSelfServiceDialog(str, context, new OrderActionViewBinder$11(this, orderActionCallback)).show();
        } else {
            orderActionCallback.onAcceptStatusChanged(1);
            viewHolder.btnAcceptPrint.setEnabled(false);
            AcceptOrderApi.acceptOrder(ContextTagUtils.getTag(context), context, order, new OrderActionViewBinder$12(this, context, order, orderActionCallback, viewHolder));
            if (isPrintServiceEnabled()) {
                SeedManager.getInstance().getSeedStore().saveLog("", "click_accept_order", "click", "1");
            } else {
                SeedManager.getInstance().getSeedStore().saveLog("", "click_accept_order", "click", "0");
            }
        }
    }

    private void bindClickListeners(String str, Context context, ViewHolder viewHolder, Order order, ViewBinderController.OrderActionCallback orderActionCallback) {
        if (PatchProxy.isSupport(new Object[]{str, context, viewHolder, order, orderActionCallback}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, Context.class, ViewHolder.class, Order.class, ViewBinderController.OrderActionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, context, viewHolder, order, orderActionCallback}, this, changeQuickRedirect, false, "", new Class[]{String.class, Context.class, ViewHolder.class, Order.class, ViewBinderController.OrderActionCallback.class}, Void.TYPE);
            return;
        }
        viewHolder.btnAcceptPrint.setOnClickListener(new OrderActionViewBinder$13(this, order, context, str, viewHolder, orderActionCallback));
        if (AppContext.isDebug()) {
            viewHolder.tvPrint.setOnLongClickListener(new OrderActionViewBinder$14(this, order, context));
        }
        viewHolder.tvPrint.setOnClickListener(new OrderActionViewBinder$2(this, context, order, orderActionCallback));
        viewHolder.btnCancel.setOnClickListener(new OrderActionViewBinder$3(this, order, context));
        viewHolder.tvCancel.setOnClickListener(new OrderActionViewBinder$4(this, order, context));
        viewHolder.tvLogistic.setOnClickListener(new OrderActionViewBinder$5(this, order, str, context, orderActionCallback));
        viewHolder.tvCopyOrderNumber.setOnClickListener(new OrderActionViewBinder$6(this, context, order));
    }

    private void logOrderServicesOnline() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("", "click_order_services_online", "click");
        }
    }

    /**
     * Always logs the print click; only retail accounts go on to build a print report.
     */
    private void printOrderForPage(Context context, Order order, String str) {
        if (PatchProxy.isSupport(new Object[]{context, order, str}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class, Order.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, order, str}, this, changeQuickRedirect, false, "", new Class[]{Context.class, Order.class, String.class}, Void.TYPE);
            return;
        }
        SeedManager.getInstance().getSeedStore().savePmLog("", "click_order_print", "click");
        if (AccountPermissions.isRetail()) {
            // This guard uses RetailOrderUtils' redirect field, and when it applies the dispatch
            // replaces the rest of this method.
            if (PatchProxy.isSupport(new Object[]{context, order, str}, null, RetailOrderUtils.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Context.class, Order.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, order, str}, null, RetailOrderUtils.changeQuickRedirect, true, "", new Class[]{Context.class, Order.class, String.class}, Void.TYPE);
                return;
            }
            // Both values start null and stay null when context or order is null, so no report is
            // sent in that case.
            String str2 = null;
            String str3 = null;
            if (!(context == null || order == null)) {
                // Page names are compared against simple class names in this order; only when none
                // matches does the order status (4, 8 or 9) pick the values.
                if (TextUtils.equals(OrderLogisticsFragment.class.getSimpleName(), str)) {
                    str2 = "";
                    str3 = "";
                } else if (TextUtils.equals(OrderAbnormalLogisticsFragment.class.getSimpleName(), str)) {
                    str2 = "";
                    str3 = "";
                } else if (TextUtils.equals(ReminderListFragment.class.getSimpleName(), str) || TextUtils.equals(ReminderListFragment.class.getName(), str)) {
                    // The reminder list matches either the simple or the full class name, and the
                    // branch also depends on whether the current activity is the reminder list
                    // activity.
                    if (ActivityStack.getCurrentActivity() == null || !TextUtils.equals(ActivityStack.getCurrentActivity().getLocalClassName(), ReminderListActivity.class.getName())) {
                        str2 = "";
                        str3 = "";
                    } else {
                        String str4 = "";
                        str3 = "";
                        str2 = str4;
                    }
                } else if (TextUtils.equals(NeedRefundFragment.class.getSimpleName(), str)) {
                    str2 = "";
                    str3 = "";
                } else if (TextUtils.equals(RefundLogFragment.class.getSimpleName(), str)) {
                    str2 = "";
                    str3 = "";
                } else if (TextUtils.equals(PreOrderListFragment.class.getSimpleName(), str)) {
                    str2 = "";
                    str3 = "";
                } else if (TextUtils.equals(OrderCompensateFragment.class.getSimpleName(), str)) {
                    str2 = "";
                    str3 = "";
                } else if (TextUtils.equals(OrderCompensateLogFragment.class.getSimpleName(), str)) {
                    str2 = "";
                    str3 = "";
                } else if (TextUtils.equals(SearchOrderActivity.class.getSimpleName(), str)) {
                    str2 = "";
                    str3 = "";
                } else if (order.order_status == 4) {
                    str2 = "";
                    str3 = "";
                } else if (order.order_status == 8) {
                    str2 = "";
                    str3 = "";
                } else if (order.order_status == 9) {
                    str2 = "";
                    str3 = "";
                }
                // A report is sent only when both values are non-empty; the map carries the
                // account id and the order's view id.
                if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("", AccountPermissions.getAccountId());
                    hashMap.put("order_id", Long.valueOf(order.view_id));
                    // With auto print enabled, type is 3 when a printer is connected and 2 when
                    // not, and the device id is included; with auto print disabled the device id
                    // is null and type is 0.
                    if (AutoPrintHelper.isAutoPrintEnabled()) {
                        hashMap.put("device_id", AppConfig.deviceId);
                        if (PrinterUtils.isPrinterConnected()) {
                            hashMap.put("type", 3);
                        } else {
                            hashMap.put("type", 2);
                        }
                    } else {
                        hashMap.put("device_id", null);
                        hashMap.put("type", 0);
                    }
                    RetailPrintHelper.report(context, str2, str3, hashMap);
                }
            }
        }
    }

    /**
     * Records the part-refund click log; called from the part-refund button's listener before the
     * page opens.
     */
    private void logPartialRefundClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("", "click_order_partial_refund", "click");
        }
    }

    /**
     * Records the delivery click log with no order id.
     */
    private void logDeliveryClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("", "click_order_delivery", "click");
        }
    }

    /**
     * Records the accepted click with the order id as a string.
     */
    private void logOrderAccepted(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("", "click_order_accepted", "click", String.valueOf(j));
        }
    }

    /**
     * Records the cancel click first and the rejected click second for the same id.
     */
    private void logOrderCancelClick(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            logOrderCancel(j);
            SeedManager.getInstance().getSeedStore().savePmLog("", "click_order_rejected", "click", String.valueOf(j));
        }
    }

    /**
     * Records the cancel click with the order id; also the first half of logOrderCancelClick.
     */
    private void logOrderCancel(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("", "click_order_cancel", "click", String.valueOf(j));
        }
    }

    private void updateRefundButtons(ViewHolder viewHolder, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (isAllowAllRefund(order)) {
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
        }
        viewHolder.tvPartRefund.setVisibility(isPartRefundAllowed(order) ? View.VISIBLE : View.GONE);
    }

    /**
     * Requires the order's full-refund flag, a pay_status other than 5 and no applied part refund;
     * for example a full-refund order with pay_status 5 gives false.
     */
    private boolean isAllowAllRefund(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Order.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "", new Class[]{Order.class}, Boolean.TYPE)).booleanValue();
        }
        return order.isAllowAllRefund && order.pay_status != 5 && order.isPartRefundApply != 1;
    }

    /**
     * Requires the order to allow part refund and isPartRefundApply not equal to 1, so an order
     * with an applied part refund gives false.
     */
    private boolean isPartRefundAllowed(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Order.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "", new Class[]{Order.class}, Boolean.TYPE)).booleanValue();
        }
        return order.getIsAllowPartRefund() && order.isPartRefundApply != 1;
    }

    /**
     * Static so it can be used while choosing the accept label; false when OrderApiFactory
     * provides no printer, otherwise whatever the printer reports.
     */
    private static boolean isPrintServiceEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        IPrint printer = OrderApiFactory.getPrinter();
        if (printer != null) {
            return printer.isPrintEnabled();
        }
        return false;
    }
}
