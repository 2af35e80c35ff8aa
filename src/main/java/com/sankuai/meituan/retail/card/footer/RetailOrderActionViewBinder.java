/*
 * Draws the footer of a retail order card in a recycler list: order time and number, an insurance
 * note, and action buttons whose visibility follows the order status, logistics state, refund
 * flags, shop licences and printer state. onCreateViewHolder inflates the layout and keeps the
 * adapter info, and ViewHolder.bindData passes through bindOrderAt to bindOrder, which sets
 * visibilities in a fixed order before wiring click handlers. Later steps read visibilities set by
 * earlier ones, so the order of calls inside bindOrder matters. One set of order view ids, shared
 * by every row this binder serves, marks orders as printing; printOrder adds a mark and a Handler
 * message clears it five seconds later. Most methods first ask PatchProxy whether it handles the
 * call, and if it does they forward the arguments and skip their own body.
 */
package com.sankuai.meituan.retail.card.footer;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.base.BaseCardViewHolder;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.base.OrderAdapter2;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.footer.usecase.AcceptOrderUseCase;
import com.sankuai.meituan.retail.card.footer.usecase.CustomerServiceUseCase;
import com.sankuai.meituan.retail.card.footer.usecase.PartRefundPreviewUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.printer.utils.OrderPrintUtils;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.orderapi.print.PrintCallback;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.DialogUtils;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.text.StringUtils2;

import java.lang.ref.WeakReference;
import java.util.HashSet;

/**
 * One binder instance creates and binds every footer holder of its adapter, so the adapter info
 * and the printing set below are shared by all rows, while each ViewHolder keeps only its own
 * views and position.
 */
public final class RetailOrderActionViewBinder extends ItemViewBinder<Order> {
    /**
     * Handed to every PatchProxy check in the outer class; the nested ReminderHandler keeps its
     * own field of the same name.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Matches the literal message code 1 that startPrinting sends and
     * ReminderHandler.handleMessage tests for.
     */
    private static final int MSG_REMINDER = 1;

    /**
     * Filled in the static block and only handed out through getAcceptPrintCountKey.
     */
    private static String reminderCountKey;

    /**
     * Null until the first onCreateViewHolder call; isLastPosition and bindOrder test it with
     * instanceof OrderAdapter2 before reading itemCount or presenter, so a different adapter type
     * gives no last-row check and a null presenter.
     */
    private AdapterPageInfo adapter;

    /**
     * 是否标记在打印中
     */
    private HashSet<Long> printingViewIds;

    /**
     * Stored once by the constructor and read only through getReportParam.
     */
    private String networkTag;

    static {
        com.meituan.android.paladin.b.a("");

        reminderCountKey = "MEAL_REMINDER_COUNT";
    }

    /**
     * Starts with an empty printing set, so no order shows the printing label until a print is
     * started through this binder.
     */
    public RetailOrderActionViewBinder(String networkTag) {
        if (PatchProxy.isSupport(new Object[]{networkTag}, this, quickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{networkTag}, this, quickRedirect, false, "");
            return;
        }
        printingViewIds = new HashSet<>();
        this.networkTag = networkTag;
    }

    /**
     * Marks an order as printing, reports status 4 to the listener and schedules the clear five
     * seconds later. Each call makes its own handler, so printing the same order at 0 s and again
     * at 3 s leaves two pending clears: the mark goes at 5 s, and at 8 s finishPrinting runs
     * again, removes nothing and sends status 5 once more.
     */
    private void startPrinting(long orderViewId, BaseCardPresenter statusListener) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderViewId), statusListener}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderViewId), statusListener}, this, quickRedirect, false, "");
            return;
        }
        // The mark is added before the listener hears status 4, so any bind that the listener
        // triggers already sees isPrinting true and disables the print button.
        printingViewIds.add(orderViewId);
        if (statusListener != null) {
            statusListener.onPrintStatus(4);
        }
        // 5 秒后清除打印中标记
        Handler handler = new RetailOrderActionViewBinder.ReminderHandler(this, orderViewId, statusListener);
        // The message code 1 is the one handleMessage checks; the handler reaches the binder only
        // through a weak reference, so a pending message does not keep the binder alive.
        handler.sendMessageDelayed(handler.obtainMessage(1), 5000L);
    }

    /**
     * Removing an id that is not in the set leaves it unchanged, yet status 5 is still reported
     * whenever a listener was given.
     */
    private void finishPrinting(long orderViewId, BaseCardPresenter statusListener) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderViewId), statusListener}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderViewId), statusListener}, this, quickRedirect, false, "");
            return;
        }
        printingViewIds.remove(orderViewId);
        if (statusListener != null) {
            statusListener.onPrintStatus(5);
        }
    }

    /**
     * The long is boxed to Long, and HashSet compares by value, so any bind of the same view id
     * sees the mark no matter which row set it.
     */
    private boolean isPrinting(long orderViewId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderViewId)}, this, quickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Long(orderViewId)}, this, quickRedirect, false, "");
        }

        return printingViewIds.contains(orderViewId);
    }

    /**
     * Asks for confirmation before printing an order whose expected delivery date is not today;
     * only the positive button prints, and the negative button has no listener, so it just closes
     * the dialog. Reached through showReminderDialog.
     */
    private void showDeliveryDateWarning(final Context ctx, final Order order, String deliveryDate,
                                         final BaseCardPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{ctx, order, deliveryDate, presenter}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, order, deliveryDate, presenter}, this, quickRedirect, false, "");
            return;
        }
        new CommonDialog.Builder(ctx)
                .setMessage("该订单期望送达日期为[" + deliveryDate + "]，请勿今日配送！")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Printing goes through printOrder, so a confirmed print is also marked as
                        // printing for five seconds.
                        printOrder(ctx, presenter, order);
                    }
                })
                .setNegativeButton(ctx.getString(R.string.retail_common_cancel), null).create()
                .show();
    }

    /**
     * Inflates the footer layout without attaching it to the parent, since the recycler attaches
     * the item view itself, and records the adapter info for later last-row and presenter lookups.
     */
    @Override
    public final BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent,
            AdapterPageInfo adapterPageInfo, int position) {
        if (PatchProxy.isSupport(new Object[]{parent, adapterPageInfo, new Integer(position)}, this, quickRedirect, false, "", 4611686018427387904L)) {
            return (BaseViewHolder<Order>) PatchProxy.accessDispatch(new Object[]{parent, adapterPageInfo, new Integer(position)}, this, quickRedirect, false, "");
        }
        // Overwritten on every holder creation, so the binder holds the info from the latest call.
        this.adapter = adapterPageInfo;
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                                        .inflate(com.meituan.android.paladin.b.a(R.layout.retail_order_footer), parent, false));
    }

    /**
     * True only for the final row of an OrderAdapter2, for example position 9 when itemCount is
     * 10; for any other adapter type or a null adapter it returns false.
     */
    public final boolean isLastPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, "");
        }

        return adapter != null && adapter instanceof OrderAdapter2 && position == ((OrderAdapter2)adapter).itemCount - 1;
    }

    /**
     * Inner, not static, so its methods call straight into the outer binder and share its printing
     * set and adapter info.
     */
    class ViewHolder extends BaseCardViewHolder {

        @BindView(R2.id.tv_logistic)
        public TextView tvLogistic;
        @BindView(R2.id.tv_print)
        public TextView tvPrint;
        @BindView(R2.id.tv_customer)
        public TextView tvCustomer;
        @BindView(R2.id.tv_cancel)
        public TextView tvCancel;
        @BindView(R2.id.action_accepted)
        public ConstraintLayout llActionAccepted;
        @BindView(R2.id.action_new_order_pay)
        public LinearLayout llNewOrderAction;
        @BindView(R2.id.btn_accept_and_print)
        public TextView btnAcceptPrint;
        @BindView(R2.id.btn_cancel)
        public TextView btnCancel;
        @BindView(R2.id.rl_actions)
        public View actionsLayout;
        @BindView(R2.id.divider_action)
        public View dividerAction;
        @BindView(R2.id.tv_order_time)
        public TextView tvOrderTime;
        @BindView(R2.id.tv_order_number)
        public TextView tvOrderNumber;
        @BindView(R2.id.tv_food_safe_insurance)
        public TextView tvFoodSafeInsurance;
        @BindView(R2.id.tv_copy_order_number)
        public TextView tvCopyOrderNumber;
        @BindView(R2.id.tv_place_holder)
        public TextView tvPlaceHolder;
        @BindView(R2.id.tv_place_holder2)
        public TextView tvPlaceHolder2;
        @BindView(R2.id.divider_action_bottom)
        public View dividerActionBottom;
        @BindView(R2.id.tv_partRefund)
        public TextView tvPartRefund;
        @BindView(R2.id.retail_tv_diff_refund)
        public TextView retailTVDiffRefund;

        /**
         * Set by bindOrderAt before binding and read by bindOrder to decide whether the bottom
         * divider is shown.
         */
        public int position;

        /**
         * After PatchProxy declines, ButterKnife fills the bound view fields; bindData touches
         * these fields, so binding has to be done here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{RetailOrderActionViewBinder.this, itemView}, this, quickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailOrderActionViewBinder.this, itemView}, this, quickRedirect, false, "");
                return;
            }
            ButterKnife.bind(this, itemView);
        }

        /**
         * Entry point from the recycler; all work happens in bindOrderAt.
         */
        @Override
        public final void bindData(Order order, int position) {
            if (PatchProxy.isSupport(new Object[]{order, new Integer(position)}, this, quickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(position)}, this, quickRedirect, false, "");
                return;
            }

            bindOrderAt(order, position);
        }

        private void bindOrderAt(Order order, int position) {
            if (PatchProxy.isSupport(new Object[]{order, new Integer(position)}, this, quickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(position)}, this, quickRedirect, false, "");
                return;
            }
            // Must be stored before bindOrder runs, because bindOrder reads holder.position rather
            // than taking the position as an argument.
            this.position = position;
            bindOrder(this, itemView.getContext(), order);
        }
    }

    /**
     * Sets every footer view for one order. Holders are recycled, so each view's visibility and
     * each listener is set again here, or state from the previous order would stay on the row.
     * Status 2 takes the new-order branch with accept and cancel buttons; all other statuses take
     * the accepted branch with print, cancel, logistic and refund actions. The insurance note,
     * order info, click handlers and the action-row check then run for both branches.
     */
    public final void bindOrder(ViewHolder holder, Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, quickRedirect, false, "");
            return;
        }

        //如果是列表底下一个订单，就隐藏下面那根线
        int position = holder.position;
        // The bottom divider is shown on every row except the last row of an OrderAdapter2.
        if (isLastPosition(position)) {
            holder.dividerActionBottom.setVisibility(View.GONE);
        }else{
            holder.dividerActionBottom.setVisibility(View.VISIBLE);
        }

        // Resets part refund to hidden and shows the action divider; the new-order branch leaves
        // part refund hidden, and the accepted branch sets it again below.
        holder.tvPartRefund.setVisibility(View.GONE);
        holder.dividerAction.setVisibility(View.VISIBLE);
        // In the new-order branch tvCancel, tvLogistic and tvPartRefund all end up GONE, so the
        // check at the end of bindOrder hides the whole actions row for such orders.
        if (order.order_status == 2) {
            holder.llNewOrderAction.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnAcceptPrint.setVisibility(View.VISIBLE);
            holder.llActionAccepted.setVisibility(View.VISIBLE);
            holder.tvCustomer.setVisibility(View.GONE);
            holder.tvPrint.setVisibility(View.GONE);
            // The label is chosen from the printer connection at bind time and changes only when
            // the row is bound again.
            if (isPrinterReady()) {
                holder.btnAcceptPrint.setText(context.getString(R.string.retail_order_adapter_order_accept_and_print));
            } else {
                holder.btnAcceptPrint.setText(context.getString(R.string.retail_order_adapter_order_accept));
            }

            // The value comes from getNetStatus; the button is selected when it equals the GPRS
            // type, the same test acceptOrder uses to show a dialog in place of sending the
            // request.
            int selfServiceType = OrderApi.getOrderOperations().getNetStatus();
            holder.btnAcceptPrint.setSelected(selfServiceType == PoiInfo.SELF_SERVICE_TYPE_GPRS);
            holder.tvLogistic.setVisibility(View.GONE);
            holder.tvCancel.setVisibility(View.GONE);
        } else {
            holder.tvPrint.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnAcceptPrint.setVisibility(View.GONE);
            holder.llNewOrderAction.setVisibility(View.GONE);
            holder.llActionAccepted.setVisibility(View.VISIBLE);

            // Rules for the cancel text are tried in order and the first match wins: an order
            // whose logistics code is not OK and whose logistics status is 20 or 40 hides it;
            // otherwise status 8 or 9, pay status 5 or a pending part refund apply hides it.
            // updateRefundButtons can show it again afterwards.
            if (order.orderLogistics != null
                && !DeliveryCodeUtils.isOkCode(order.orderLogistics.code)
                && (order.logistics_status == 20 || order.logistics_status == 40)) {
                holder.tvCancel.setVisibility(View.GONE);
            } else if (order.order_status == 8 || order.order_status == 9
                       || order.pay_status == 5
                       || order.isPartRefundApply == 1) {
                holder.tvCancel.setVisibility(View.GONE);
            } else {
                // Reached, for example, by status 4, pay status 1, no part refund apply and
                // logistics status 10.
                holder.tvCancel.setVisibility(View.VISIBLE);
            }

            // The logistic button stays hidden unless the order was switched to self logistics, or
            // the shop has neither delivery licence and the order has status 4 and logistics is
            // not disabled for it. Example: status 4, no licences, logistics status 10, no union
            // dispatch, passes to the else branch and shows the send-goods text.
            if (!order.isChangeToSelfLogistics()
                && (PoiLicenseHelper.hasDelivery() || PoiLicenseHelper.hasThirdDelivery()
                    || order.order_status != 4
                    || OrderPrintUtils.isLogisticDisabled(order))) {
                holder.tvLogistic.setVisibility(View.GONE);
            } else if (LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(order.orderLogistics)) {
                holder.tvLogistic.setVisibility(View.GONE);
            } else {
                holder.tvLogistic.setVisibility(View.VISIBLE);
                // A logistics status of 20 or above, or order status 9, hides the button again
                // after it was made visible.
                if (order.order_status == 9 || order.logistics_status >= 20) {
                    holder.tvLogistic.setVisibility(View.GONE);
                } else {
                    holder.tvLogistic.setText(R.string.retail_order_send_goods);
                }
                // Checked last, so a pushed union dispatch hides the button whatever the steps
                // above decided.
                if (UnionDeliveryHelper.isUnionDispatchPushed(order)) {
                    holder.tvLogistic.setVisibility(View.GONE);
                }
            }

            //展示部分退款
            if (order.getIsAllowPartRefund()) {
                // Shown here when the order allows part refund, but updateRefundButtons below sets
                // the final visibility; a pending apply (isPartRefundApply 1) ends with the
                // listener attached and the view hidden.
                holder.tvPartRefund.setVisibility(View.VISIBLE);
                // The click reports a statistic, then only for a BaseActivity context shows a
                // progress spinner and asks PartRefundPreviewUseCase for a preview keyed by the
                // order view id; any other context gets the statistic only.
                holder.tvPartRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "");
                            return;
                        }
                        ClickStatistics.report("");
                        if (context instanceof BaseActivity) {
                            BaseActivity activity = ((BaseActivity)context);
                            activity.showProgress(R.string.retail_order_loading);
                            // The use case is built with the activity's network tag, and the
                            // callback is bound to the activity's lifecycle.
                            PresenterManager.getInstance().attach(new PartRefundPreviewUseCase(((BaseActivity)context).getNetWorkTag()), new LongRequest(order.view_id), new LifecycleCallback<PartRefundPreviewUseCase.PartRefundPreview>(
                                    (BaseActivity)context
                            ) {
                                @Override
                                public final void handleResult(@NonNull PartRefundPreviewUseCase.PartRefundPreview result) {
                                    if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "");
                                        return;
                                    }
                                    handlePreInfo(result);
                                }

                                private void handlePreInfo(
                                        @NonNull PartRefundPreviewUseCase.PartRefundPreview result) {
                                    if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "");
                                        return;
                                    }
                                    // If the activity is finishing, the preview is dropped without
                                    // hiding the spinner or starting a screen.
                                    if (ViewDrawableUtils.isActivityFinishing(activity)) {
                                        return;
                                    }

                                    activity.hideProgress();

                                    // Opens the part refund screen with the order view id and the
                                    // preview object from the result.
                                    Intent intent = new Intent(activity, RetailPartRefundActivity.class);
                                    intent.putExtra("extra_order_id", order.view_id);
                                    intent.putExtra("EXTRA_PART_PRE_INFO", result.preview);
                                    activity.startActivity(intent);
                                }

                                @Override
                                public final void handleComplete() {
                                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "");
                                        return;
                                    }
                                    // The spinner is also hidden here, so it goes away when the
                                    // call completes, not only after a result has been handled.
                                    activity.hideProgress();
                                }
                            });
                        }
                    }
                });
            } else {
                holder.tvPartRefund.setVisibility(View.GONE);
            }

            // Must run after the cancel and part refund rules above: it can show tvCancel even
            // when a rule hid it, and it replaces the part refund visibility with canRefundPart.
            updateRefundButtons(holder, order);

            // The price difference refund button routes to the refund-by-weight page with the
            // order view id as a long extra.
            if (order.isAllowPriceDiffRefund) {
                holder.retailTVDiffRefund.setVisibility(View.VISIBLE);
                holder.retailTVDiffRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "");
                            return;
                        }

                        ClickStatistics.report("");
                        Router.getInstance().build("/retail/order/refundByWeight")
                        .withLong("extra_key_order_view_id", order.view_id)
                        .navigate(context);
                    }
                });
            } else {
                holder.retailTVDiffRefund.setVisibility(View.GONE);
            }

            // updatePlaceHolders counts the three action buttons, so it has to follow every step
            // that sets their visibility.
            bindCustomerService(context, holder, order);
            updatePrintButton(context, holder, order);
            updatePlaceHolders(holder);
        }

        // The insurance note needs a non-null insurance object with effect 1; its description
        // becomes the text.
        if (order.foodSafeInsurance != null && order.foodSafeInsurance.effect == 1) {
            holder.tvFoodSafeInsurance.setVisibility(View.VISIBLE);
            holder.tvFoodSafeInsurance.setText(order.foodSafeInsurance.desc);
        } else {
            holder.tvFoodSafeInsurance.setVisibility(View.GONE);
        }
        updateOrderInfo(holder, order);
        // The presenter comes from OrderAdapter2 and is null for any other adapter; listeners that
        // use it check for null except acceptOrder.
        BaseCardPresenter presenter = adapter instanceof OrderAdapter2 ? ((OrderAdapter2)adapter).presenter : null;
        bindClickListeners(context, holder, order, presenter);

        //如果都没，说明不用显示action，隐藏掉
        if (holder.tvCancel.getVisibility() == View.GONE && holder.tvPartRefund.getVisibility() == View.GONE
            && holder.tvLogistic.getVisibility() == View.GONE) {
            // Only cancel, part refund and logistic count here; the print, customer and price
            // difference buttons do not keep the actions row visible on their own. This check
            // reads final visibilities, so it stays last.
            holder.actionsLayout.setVisibility(View.GONE);
        } else {
            holder.actionsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pads the action row with invisible placeholders so one or two buttons keep the width they
     * would have with three. Example: cancel and logistic visible, part refund gone, gives count
     * 2, one INVISIBLE placeholder and one GONE.
     */
    private void updatePlaceHolders(ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, quickRedirect, false, "");
            return;
        }
        // Both are reset first; every branch below then sets them again.
        holder.tvPlaceHolder.setVisibility(View.GONE);
        holder.tvPlaceHolder2.setVisibility(View.GONE);

        int count = 0;
        if (holder.tvCancel.getVisibility() == View.VISIBLE) {
            count++;
        }
        if (holder.tvPartRefund.getVisibility() == View.VISIBLE) {
            count++;
        }
        if (holder.tvLogistic.getVisibility() == View.VISIBLE) {
            count++;
        }
        // INVISIBLE keeps the view's space in the layout while GONE drops it, which is why the
        // placeholders use INVISIBLE to fill space.
        if (count == 1) {
            //只有一个按钮，需要两个holder
            holder.tvPlaceHolder.setVisibility(View.INVISIBLE);
            holder.tvPlaceHolder2.setVisibility(View.INVISIBLE);
        } else if (count == 2) {
            //只有两个按钮，需要一个holder
            holder.tvPlaceHolder.setVisibility(View.INVISIBLE);
            holder.tvPlaceHolder2.setVisibility(View.GONE);
        } else {
            //没有按钮或者三个按钮，holder需要藏起来
            holder.tvPlaceHolder.setVisibility(View.GONE);
            holder.tvPlaceHolder2.setVisibility(View.GONE);
        }
    }

    /**
     * Formats time and number through the application context rather than the row's context; the
     * order number is the decimal form of view_id.
     */
    private void updateOrderInfo(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, quickRedirect, false, "");
            return;
        }
        String viewId = String.valueOf(order.view_id);
        holder.tvOrderTime.setText(
                AppContext.getContext().getString(R.string.retail_order_adapter_order_time, order.customer_order_time_fmt));
        holder.tvOrderNumber
                .setText(AppContext.getContext().getString(R.string.retail_order_adapter_order_number, viewId));
    }

    /**
     * Visibility follows the shop's customer service flag, while the click handler is set either
     * way; the view id string is fixed at bind time and captured by the handler.
     */
    private void bindCustomerService(Context context, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, quickRedirect, false, "");
            return;
        }
        String viewId = String.valueOf(order.view_id);
        if (isCustomerServiceShown()) {
            holder.tvCustomer.setVisibility(View.VISIBLE);
        } else {
            holder.tvCustomer.setVisibility(View.GONE);
        }
        //客服
        holder.tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account id goes in as the actionCode argument, so an empty account id makes
                // submitOrderActionAsync return without a request.
                submitOrderActionAsync(context, viewId, getAccountId());
            }
        });
    }

    /**
     * A missing POI info counts as customer service off.
     */
    private boolean isCustomerServiceShown() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "");
        }
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        return poiInfo == null ? false : poiInfo.showCustomerService;
    }

    private String getAccountId() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "");
        }
        return AccountHelper.getAccountId();
    }

    /**
     * Nothing happens when either string is empty. Otherwise a progress dialog is created and
     * passed with the request to the callback; the cast to FragmentActivity throws
     * ClassCastException for any other context type.
     */
    private void submitOrderActionAsync(Context context, String orderId, String actionCode) {
        if (PatchProxy.isSupport(new Object[]{context, orderId, actionCode}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, orderId, actionCode}, this, quickRedirect, false, "");
            return;
        }
        if (StringUtils2.isEmpty(orderId) || StringUtils2.isEmpty(actionCode)) {
            return;
        }

        ProgressDialog dialog = DialogUtils.createProgressDialog(context,
                                              AppContext.getContext().getString(R.string.retail_common_loading));

        CustomerServiceUseCase.CustomerServiceRequest request = new CustomerServiceUseCase.CustomerServiceRequest();
        request.serviceType = actionCode;
        request.source = orderId;
        request.orderId = "2";
        PresenterManager.getInstance().attach(new CustomerServiceUseCase(ObjectIdentity.identityOf(context)), request,
                new RetailOrderActionViewBinder$10(this, (FragmentActivity)context, dialog, context));
    }

    /**
     * Reads all four paddings before setting the background and writes them back after, so the
     * view keeps its spacing.
     */
    private void setBackgroundKeepPadding(TextView view, int bgResourceId){
        if (PatchProxy.isSupport(new Object[]{view, new Integer(bgResourceId)}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(bgResourceId)}, this, quickRedirect, false, "");
            return;
        }

        //set background drawable will destroy the padding settings
        int paddingBottom = view.getPaddingBottom();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingLeft = view.getPaddingLeft();
        view.setBackgroundResource(bgResourceId);
        view.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
    }

    /**
     * While the order is marked printing the button is disabled with the printing text; otherwise
     * it is enabled, and a print count above zero is appended, for example the print text followed
     * by "(3)" when printTimes is 3.
     */
    private void updatePrintButton(Context context, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, quickRedirect, false, "");
            return;
        }
        if (isPrinting(order.view_id)) {
            holder.tvPrint.setText(context.getString(R.string.retail_order_adapter_order_printing));
            holder.tvPrint.setEnabled(false);
        } else {
            holder.tvPrint.setEnabled(true);
            if (order.printTimes > 0) {
                holder.tvPrint.setText(
                        context.getString(R.string.retail_order_adapter_print) + "(" + order.printTimes + ")");
            } else {
                holder.tvPrint.setText(context.getString(R.string.retail_order_adapter_print));
            }
        }
    }

    /**
     * Under GPRS a close dialog is shown whose print start callback reports loading status 1, and
     * the method returns without sending a request. Otherwise it reports status 1, disables the
     * accept button and sends AcceptOrderUseCase with the view id as a string parameter. The
     * presenter is used here without a null check, and the cast requires a FragmentActivity.
     */
    private void acceptOrder(Context ctx, ViewHolder holder, Order order, BaseCardPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{ctx, holder, order, presenter}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, holder, order, presenter}, this, quickRedirect, false, "");
            return;
        }

        if (OrderApi.getOrderOperations().getNetStatus() == PoiInfo.SELF_SERVICE_TYPE_GPRS) {
            OrderDialogUtils.createGprsCloseDialog(ctx, new PrintCallback() {
                @Override
                public void onPrintStart() {
                    if (presenter != null) {
                        presenter.onLoadDataStatus(1);
                    }
                }

                @Override
                public void onPrintEnd() {
                }
            }).show();
            return;
        }
        presenter.onLoadDataStatus(1);
        // Disabled until handleComplete runs, which blocks a second accept on the same row while
        // the first is in flight.
        holder.btnAcceptPrint.setEnabled(false);
        ParamsRequest params = new ParamsRequest();
        params.putParam("orderViewId", String.valueOf(order.view_id));
        PresenterManager.getInstance().attach(new AcceptOrderUseCase(order, ctx), params,
                new LifecycleCallback<EmptyResponse2>((FragmentActivity)ctx) {
                    @Override
                    public void handleResult(@NonNull EmptyResponse2 response) {
                    }

                    @Override
                    public void handleComplete() {
                        holder.btnAcceptPrint.setEnabled(true);
                    }
                });
    }

    /**
     * Runs on every bind because holders are recycled; each listener captures this order, context
     * and presenter, replacing those of the previous order.
     */
    private void bindClickListeners(Context context, ViewHolder holder, Order order, BaseCardPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order, presenter}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order, presenter}, this, quickRedirect, false, "");
            return;
        }
        //接单并打印
        holder.btnAcceptPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptOrder(context, holder, order, presenter);
            }
        });

        // In debug builds a long press prints straight through IPrint without marking the order as
        // printing, so the label does not change.
        if (AppContext.isDebug()) {
            holder.tvPrint.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    IPrint print = OrderApi.getPrint();
                    if (print != null) {
                        print.printOrder(context, order, false);
                    }
                    return true;
                }
            });
        }
        // A normal tap goes through printOrder, which marks the order as printing.
        holder.tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printOrder(context, presenter, order);
            }
        });

        // The new-order cancel button and the accepted-order cancel text lead to the same cancel
        // page.
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCancelOrderPage(order, context);
            }
        });

        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCancelOrderPage(order, context);
            }
        });

        // The logistic button only reports loading status 1 to the presenter, if there is one.
        holder.tvLogistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.onLoadDataStatus(1);
                }
            }
        });

        // Copies the decimal view id as plain text with no label; nothing happens if the clipboard
        // service is unavailable.
        holder.tvCopyOrderNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, String.valueOf(order.view_id)));
                }
            }
        });
    }

    /**
     * The mark and status 4 are set even when no print service is returned, so the printing label
     * still shows for five seconds.
     */
    private void printOrder(Context context, BaseCardPresenter presenter, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, presenter, order}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, presenter, order}, this, quickRedirect, false, "");
            return;
        }
        IPrint print = OrderApi.getPrint();
        if (print != null) {
            print.printOrder(context, order, false);
        }
        startPrinting(order.view_id, presenter);
    }

    /**
     * The whole Order object travels to the cancel route as an extra.
     */
    private void openCancelOrderPage(Order order, Context context) {
        if (PatchProxy.isSupport(new Object[]{order, context}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, context}, this, quickRedirect, false, "");
            return;
        }
        Router.getInstance().build("/retail/order/cancel").withObject("extra_order", order).navigate(context);
    }

    /**
     * Can only turn the cancel text on, never off; part refund is set both ways.
     */
    private void updateRefundButtons(ViewHolder holder, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, quickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, quickRedirect, false, "");
            return;
        }
        if (canRefundAll(order)) {
            holder.tvCancel.setVisibility(View.VISIBLE);
        }
        holder.tvPartRefund.setVisibility(canRefundPart(order) ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: full refund allowed, pay status 3, no pending part refund apply, gives true; pay
     * status 5 or isPartRefundApply 1 gives false.
     */
    private boolean canRefundAll(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, quickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, this, quickRedirect, false, "");
        }
        return order.isAllowAllRefund && order.pay_status != 5 && order.isPartRefundApply != 1;
    }

    /**
     * Needs part refund allowed and no pending part refund apply.
     */
    private boolean canRefundPart(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, quickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, this, quickRedirect, false, "");
        }
        return order.getIsAllowPartRefund() && order.isPartRefundApply != 1;
    }

    /**
     * Static, so PatchProxy is asked with no target object and the static flag set; false when no
     * print service is available.
     */
    private static boolean isPrinterReady() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "");
        }
        IPrint iPrint = OrderApi.getPrint();
        if (iPrint != null) {
            return iPrint.isPrinterConnected();
        } else {
            return false;
        }
    }

    // Entry points for the listener classes RetailOrderActionViewBinder$1..$13.
    public static void markPrinting(RetailOrderActionViewBinder binder, long orderViewId, BaseCardPresenter presenter) {
        binder.startPrinting(orderViewId, presenter);
    }

    /**
     * Returns the network tag given to the constructor.
     */
    public static String getReportParam(RetailOrderActionViewBinder binder) {
        return binder.networkTag;
    }

    public static void showReminderDialog(RetailOrderActionViewBinder binder, Context ctx, Order order, String deliveryDate,
                                          BaseCardPresenter presenter) {
        // Lets outside callers reach the delivery date confirmation, which prints only on the
        // positive button.
        binder.showDeliveryDateWarning(ctx, order, deliveryDate, presenter);
    }

    public static void contactCustomer(RetailOrderActionViewBinder binder, Order order, Context context) {
        // Forwards to openCancelOrderPage, so callers of this method reach the cancel route.
        binder.openCancelOrderPage(order, context);
    }

    public static String getBindingData(RetailOrderActionViewBinder binder) {
        return binder.getAccountId();
    }

    public static void dispatchAction(RetailOrderActionViewBinder binder, Context context, String actionCode, String orderId) {
        // Takes actionCode before orderId and passes them in the private method's order, orderId
        // first.
        binder.submitOrderActionAsync(context, orderId, actionCode);
    }

    public static void acceptAndPrint(RetailOrderActionViewBinder binder, Context ctx, ViewHolder holder, Order order,
                                      BaseCardPresenter presenter) {
        // Same path as a tap on the accept button, including the GPRS dialog check.
        binder.acceptOrder(ctx, holder, order, presenter);
    }

    public static String getAcceptPrintCountKey() {
        // Returns the key set in the static block.
        return reminderCountKey;
    }

    // 延时清除订单的打印中状态
    private static final class ReminderHandler extends Handler {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * Weak, so a message still queued after the binder is gone finds null and does nothing.
         */
        private WeakReference<RetailOrderActionViewBinder> binderRef;
        private long orderViewId;
        /**
         * The listener is held strongly until the message has been handled.
         */
        private BaseCardPresenter statusListener;

        /**
         * The default Handler constructor ties it to the Looper of the calling thread, so the
         * clear runs on the thread that started printing.
         */
        public ReminderHandler(RetailOrderActionViewBinder binder, long orderViewId, BaseCardPresenter statusListener) {
            if (PatchProxy.isSupport(new Object[]{binder, new Long(orderViewId), statusListener}, this, quickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{binder, new Long(orderViewId), statusListener}, this, quickRedirect, false, "");
                return;
            }
            binderRef = new WeakReference<>(binder);
            this.orderViewId = orderViewId;
            this.statusListener = statusListener;
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, quickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, quickRedirect, false, "");
                return;
            }
            // The mark is cleared only when the binder is still reachable and a listener was given
            // at creation.
            RetailOrderActionViewBinder binder = binderRef.get();
            if (binder != null && statusListener != null) {
                // Only code 1, the one startPrinting sends, clears the mark; other codes go
                // straight to the base handler.
                if (message.what == 1) {
                    binder.finishPrinting(orderViewId, statusListener);
                }
                super.handleMessage(message);
            }
        }
    }

}
