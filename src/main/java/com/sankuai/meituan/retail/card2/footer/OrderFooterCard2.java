/*
 * Renders the footer of a retail order card: the order time and id, an optional third-party id
 * with a copy action, and the cancel, part-refund, price-difference-refund, customer-service,
 * print and contact actions. bindView caches the views. bindOrder resets the card to its folded
 * state, and bindOrderWithFlags attaches the shared click listener and runs bindFooter, which
 * decides each action's visibility from the order's flags. onOrderClick expands the card through
 * showActions, which shows the folded views and reruns bindFooter. A successful print puts the
 * order's view id into pendingViewIds for five seconds; during that time updatePrintButton shows
 * the button disabled with the printing text.
 */
package com.sankuai.meituan.retail.card2.footer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.footer.usecase.CustomerServiceUseCase;
import com.sankuai.meituan.retail.card.logistics.LogisticsPrivacyHelper;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.OrderClickListener;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.GatherPhoneInfo;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.orderapi.print.PrintResultCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ProgressDialogUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class OrderFooterCard2 extends BaseOrderCard {

    /**
     * Key of the stored flag that lets the flexible-refund intro show. showActions reads it with a
     * default of true, and it is set to false once the user taps part refund or closes the intro.
     * After that the intro stays hidden for every order.
     */
    public static final String SUPPORT_FLEXIBLE_REFUND_KEY = "extendAttribute.supportFlexibleRefund";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3489633911290287265L);
    }

    public TextView orderTimeView;

    public TextView orderIdView;

    public TextView expandView;

    public ImageView arrowView;

    public TextView copyView;

    public TextView csView;

    public TextView printView;

    public TextView partRefundView;

    public TextView diffRefundView;

    public TextView cancelView;

    public ImageView csIconView;

    public ImageView printIconView;

    public Group foldGroup;

    public ConstraintLayout expandLayout;

    public TextView thirdOrderIdView;

    public TextView thirdCopyView;

    public Group flexRefundBlock;

    public ImageView flexRefundCloseView;
    public TextView contactGatherPoiView;

    public TextView refundDescView;

    // view ids of orders whose print was just sent; cleared after a delay
    public HashSet<Long> pendingViewIds = new HashSet<>();

    /**
     * One listener is shared by every action view of this card, and bindOrderWithFlags sets its
     * order field. A click therefore acts on the order last bound there, and clicks before any
     * order is set are dropped by the null check.
     */
    public OrderClickListener clickListener = new OrderClickListener() {
        @Override
        public final void onClick(View v) {
            if (this.order == null) {
                return;
            }
            // Cancel passes 1 to confirmBeforeCancel and part refund below passes 0, so the shared
            // confirmation helper receives its mode from the caller.
            if (v.getId() == R.id.tv_cancel) {

                Order rdOrder = this.order;
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_qqqhal1i_mc", rdOrder);

                // Cancel and part refund each report a monitor event before the confirmation is
                // shown.
                RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_cancel_order", true);
                OrderActionUtils.confirmBeforeCancel(OrderFooterCard2.this.getContext5(), rdOrder, 1);
            } else if (v.getId() == R.id.cl_expand) {

                AppLogger.logDebug("hasMore", " expand " + OrderFooterCard2.this.host.expanded);
                // The fold state is not changed in this listener; toggleItem does it with the
                // order's view id, and the log line shows host.expanded as it was before the
                // toggle.
                OrderFooterCard2.this.toggleItem(this.order.view_id);

            } else if (v.getId() == R.id.tv_copy) {

                Order rdOrder = this.order;
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_wrxy14ba_mc", rdOrder);

                AppLogger.logDebug("RetailOrder", "copy id is " + this.order.view_id);
                // The view id is copied as its decimal text, for example 1234 becomes "1234".
                ApiCompatUtil.copyTextWithChannel(v.getContext(), String.valueOf(this.order.view_id), "dj-3bbfdda35adebf7a");
                ToastUtils2.showToastRes(R.string.retail_order_string_copy_success);
            } else if (v.getId() == R.id.tv_diff_refund) {

                Order rdOrder = this.order;
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_j6twp8zy_mc", rdOrder);
                // Opens the refund-by-weight page, passing the view id under
                // extra_key_order_view_id.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/order/refund_by_weight").putExtra("extra_key_order_view_id", this.order.view_id).start(v.getContext());
            } else if (v.getId() == R.id.tv_part_refund) {
                // Tapping part refund also dismisses the flexible-refund intro for good: it clears
                // the stored flag before hiding the block, so showActions will not show the intro
                // again.
                SpManager.clearObservers().putBoolean(SUPPORT_FLEXIBLE_REFUND_KEY, false);
                flexRefundBlock.setVisibility(View.GONE);
                RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_refund_order", true);
                OrderActionUtils.confirmBeforeCancel(OrderFooterCard2.this.getContext5(), this.order, 0);
            } else if (v.getId() == R.id.tv_cs || v.getId() == R.id.iv_cs) {
                // The account id is passed as the shop id; submitActionStatic returns early if
                // either id has no text.
                submitActionStatic(OrderFooterCard2.this, PoiLicenseHelper.getAccountId(), String.valueOf(this.order.view_id), this.order);
            } else if (v.getId() == R.id.tv_print || v.getId() == R.id.iv_print) {
                // Print and its icon share one path; printOrderStatic's date checks can turn it
                // into a confirmation dialog instead.
                printOrderStatic(OrderFooterCard2.this, this.order);
            } else if (v.getId() == R.id.part_flex_refund_intro_close) {
                // Closing the intro writes the same flag as part refund, so the intro stays hidden
                // on later expands.
                SpManager.clearObservers().putBoolean(SUPPORT_FLEXIBLE_REFUND_KEY, false);
                flexRefundBlock.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Delivers the delayed clear message for one view id. It holds the card only weakly, so a
     * pending five-second message does not keep a discarded card alive, and if the card has been
     * collected the message is dropped. Because it uses the no-argument Handler constructor, it
     * posts to the looper of the thread that creates it.
     */
    private static final class ClearPendingHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long viewId;
        public WeakReference<OrderFooterCard2> cardRef;

        public ClearPendingHandler(OrderFooterCard2 card, long viewId) {
            // As with every PatchProxy guard in this document, when a patch is reported for this
            // method the call is forwarded to it and the body below does not run.
            if (PatchProxy.isSupport(new Object[]{card, viewId}, this, changeQuickRedirect, false, "d5645043bfe56819ad20148df0c88e64", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{card, viewId}, this, changeQuickRedirect, false, "d5645043bfe56819ad20148df0c88e64");
                return;
            }
            cardRef = new WeakReference<>(card);
            this.viewId = viewId;
        }

        @Override
        public final void handleMessage(Message msg) {
            OrderFooterCard2 card = cardRef.get();
            if (card == null) {
                return;
            }
            // Only MSG_CLEAR_PENDING removes the id; any other message just reaches the base
            // Handler.
            if (msg.what == MSG_CLEAR_PENDING) {
                removePendingStatic(card, viewId);
            }
            super.handleMessage(msg);
        }
    }

    /**
     * What-value of the clear message that addPendingStatic and refreshItemSilently post with a
     * 5000 ms delay.
     */
    public static final int MSG_CLEAR_PENDING = 1;

    @Override
    public final void bindView(View view) {
        // All view fields stay null until this runs, so the bind methods depend on bindView having
        // been called first.
        super.bindView(view);

        foldGroup = ((Group) view.findViewById(R.id.group_fold));

        orderTimeView = ((TextView) view.findViewById(R.id.tv_order_time));
        orderIdView = ((TextView) view.findViewById(R.id.tv_order_id));
        copyView = (TextView) view.findViewById(R.id.tv_copy);
        csView = (TextView) view.findViewById(R.id.tv_cs);
        printView = (TextView) view.findViewById(R.id.tv_print);

        expandView = ((TextView) view.findViewById(R.id.tv_expand));
        arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
        partRefundView = (TextView) view.findViewById(R.id.tv_part_refund);
        diffRefundView = (TextView) view.findViewById(R.id.tv_diff_refund);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);

        csIconView = (ImageView) view.findViewById(R.id.iv_cs);
        printIconView = (ImageView) view.findViewById(R.id.iv_print);

        expandLayout = (ConstraintLayout) view.findViewById(R.id.cl_expand);

        thirdOrderIdView = (TextView) view.findViewById(R.id.tv_third_order_id);
        thirdCopyView = (TextView) view.findViewById(R.id.tv_third_copy);
        flexRefundBlock = (Group) view.findViewById(R.id.part_flex_refund_intro_block);

        flexRefundCloseView = (ImageView) view.findViewById(R.id.part_flex_refund_intro_close);
        contactGatherPoiView = (TextView) view.findViewById(R.id.contact_gather_poi);
        refundDescView = (TextView) view.findViewById(R.id.order_refund_desc);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull final Order order, boolean hasMore, boolean flag1, int layoutPosition) {
        // Set before any listener is attached so that every action view of this card acts on this
        // order.
        clickListener.order = order;

        cancelView.setOnClickListener(clickListener);
        // Cycle orders get different texts for the cancel and part-refund buttons; the check is
        // made once and reused for both.
        boolean isCycleOrder = OrderUtils.isCycleOrder(order);

        if (isCycleOrder) {
            cancelView.setText(R.string.retail_order_cycle_cancel);
        } else {
            cancelView.setText(R.string.retail_order_normal_cancel);
        }

        copyView.setOnClickListener(clickListener);
        diffRefundView.setOnClickListener(clickListener);
        csView.setOnClickListener(clickListener);
        printView.setOnClickListener(clickListener);
        partRefundView.setOnClickListener(clickListener);
        if (isCycleOrder) {
            partRefundView.setText(R.string.retail_order_cycle_part_refund);
        } else {
            partRefundView.setText(R.string.retail_order_normal_part_refund);
        }

        csIconView.setOnClickListener(clickListener);
        printIconView.setOnClickListener(clickListener);
        expandLayout.setOnClickListener(clickListener);
        flexRefundCloseView.setOnClickListener(clickListener);

        // Only in debug builds, a long press on print opens the print preview screen with the
        // order as an extra. Returning false leaves the long press unconsumed.
        if (AppEnv.isDebugMode()) {
            printView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/waimaie/test/printer/PrintPreviewActivity")
                            .putExtra("order", order)
                            .start(OrderFooterCard2.this.getContext5());
                    return false;
                }
            });
        }

        // bindFooter then fills the texts and decides which actions this order shows.
        bindFooter(context, order);

    }

    @Override
    public final void bindOrder(Context context, @NonNull final Order order, int layoutPosition) {
        super.bindOrder(context, order, layoutPosition);

        // Binding an order starts in the folded state: the fold-only views are hidden, and the
        // label and arrow are set for expanding. onOrderClick reverses this.
        hideFoldViews();

        boolean isCycleOrder = OrderUtils.isCycleOrder(order);

        if (isCycleOrder) {
            expandView.setText(R.string.retail_order_cycle_expand);
        } else {
            expandView.setText(R.string.retail_order_expand);
        }

        arrowView.setImageResource(Paladin.trace(R.drawable.retail_order_card_arrow_down));
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Hides the same views that showActions makes visible. showActions shows the flexible-refund
     * block only under its extra condition.
     */
    private void hideFoldViews() {
        foldGroup.setVisibility(View.GONE);
        partRefundView.setVisibility(View.GONE);
        diffRefundView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
        thirdCopyView.setVisibility(View.GONE);
        thirdOrderIdView.setVisibility(View.GONE);
        flexRefundBlock.setVisibility(View.GONE);
    }

    @Override
    public final void onOrderClick(Context context, @NonNull Order order, int layoutPosition) {
        super.onOrderClick(context, order, layoutPosition);

        // Expanding shows the actions first, then switches the label to fold and points the arrow
        // up, mirroring bindOrder.
        showActions(context, order);

        Order rdOrder = order;
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_fkkx97tz_mc", rdOrder);

        boolean isCycleOrder = OrderUtils.isCycleOrder(order);

        if (isCycleOrder) {
            expandView.setText(R.string.retail_order_cycle_fold);
        } else {
            expandView.setText(R.string.retail_order_fold);
        }

        arrowView.setImageResource(Paladin.trace(R.drawable.retail_order_card_arrow_up));
    }

    private void showActions(Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "89f7d4beff5b592ed1c52027cc40dcf4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "89f7d4beff5b592ed1c52027cc40dcf4");
            return;
        }
        // Every action is made visible first, and bindFooter at the end hides the ones the order
        // does not allow, so the last write decides each view.
        foldGroup.setVisibility(View.VISIBLE);
        partRefundView.setVisibility(View.VISIBLE);
        diffRefundView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.VISIBLE);
        thirdCopyView.setVisibility(View.VISIBLE);
        thirdOrderIdView.setVisibility(View.VISIBLE);
        // The intro block appears only when the order supports flexible refund and the stored flag
        // is still true, which is its default. Once the flag is false, the block stays as
        // hideFoldViews left it.
        boolean isFlexEnable = SpManager.clearObservers().getBoolean(SUPPORT_FLEXIBLE_REFUND_KEY, true);
        if (order.supportFlexibleRefund && isFlexEnable) {
            flexRefundBlock.setVisibility(View.VISIBLE);
        }

        bindFooter(context, order);
    }

    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_order_card_item_footer_normal);
    }

    /**
     * Fills the always-visible texts and decides each action's visibility. Several views are
     * written more than once and the later write wins. For cancel, the logistics and status checks
     * come first, updateRefundVisibility can then show it again, and when the cancelOrderGray
     * switch is on, showCancelOrder overrides both.
     */
    private void bindFooter(Context context, final Order order) {
        orderTimeView.setText(TextResources.getFormattedString(R.string.retail_order_time, order.customer_order_time_fmt));
        orderIdView.setText(TextResources.getFormattedString(R.string.retail_order_id, String.valueOf(order.view_id)));

        // The third-party id row needs both the id and its display name; if either is null or
        // empty, both views are hidden.
        if (TextUtils.isEmpty(order.thirdOrderId)
                || TextUtils.isEmpty(order.thirdOrderName)) {
            thirdOrderIdView.setVisibility(View.GONE);
            thirdCopyView.setVisibility(View.GONE);
        } else {
            thirdOrderIdView.setText(order.thirdOrderName);
            thirdOrderIdView.setVisibility(View.VISIBLE);
            // The copy label is appended after the id, and the colour span covers the text's last
            // two characters. For id "A12" the text is "A12 " plus the two-character label, length
            // 6, so the span runs from index 4 to 6.
            String thirdCopyTxt = String.format("%s 复制", order.thirdOrderId);
            SpannableString underlineSpan = new SpannableString(thirdCopyTxt);
            underlineSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.retail_order_color_black_222222)), thirdCopyTxt.length() - 2, thirdCopyTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            thirdCopyView.setText(underlineSpan);
            thirdCopyView.setVisibility(View.VISIBLE);
            // setBreakStrategy exists only from API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                thirdCopyView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            }
            // This copies the raw third-party id, not the label text.
            thirdCopyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiCompatUtil.copyTextWithChannel(v.getContext(), order.thirdOrderId, "dj-3bbfdda35adebf7a");
                    ToastUtils2.showToastRes(R.string.retail_order_string_copy_success);
                }
            });
        }

        // Cancel is hidden when logistics exist with a code DeliveryCodeUtils does not accept and
        // logistics_status is 20 or 40. Otherwise it is hidden for order_status 8 or 9, pay_status
        // 5 or a pending part-refund application, and shown in all other cases. Example:
        // order_status 8 with no logistics skips the first branch and is hidden by the second.
        if ((order.orderLogistics != null && !DeliveryCodeUtils.isOkCode(order.orderLogistics.code))
                && (order.logistics_status == 20
                || order.logistics_status == 40)) {
            cancelView.setVisibility(View.GONE);
        } else if ((order.order_status == 8)
                || (order.order_status == 9)
                || (order.pay_status == 5 || order.isPartRefundApply == 1)) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
        }

        // Without part refund, the flexible-refund intro is hidden too, since it belongs to that
        // action.
        if (order.getIsAllowPartRefund()) {
            partRefundView.setVisibility(View.VISIBLE);
        } else {
            partRefundView.setVisibility(View.GONE);
            flexRefundBlock.setVisibility(View.GONE);
        }
        // Runs after the checks above and can change their result: it may show cancel again, and
        // it re-decides part refund with the pending-application check added.
        updateRefundVisibility(order);

        if (order.isAllowPriceDiffRefund) {
            diffRefundView.setVisibility(View.VISIBLE);
        } else {
            diffRefundView.setVisibility(View.GONE);
        }

        // Only the text button follows the shop's customer-service flag; the icon's visibility is
        // not touched here.
        if (isViewVisible()) {
            csView.setVisibility(View.VISIBLE);
        } else {
            csView.setVisibility(View.GONE);
        }

        // The print button reads pendingViewIds, so this must run on every rebind for the printing
        // state to appear and to clear.
        updatePrintButton(context, order);

        // When the shop's cancelOrderGray flag is on, the order's showCancelOrder alone decides
        // cancel, overriding every earlier decision.
        if (RestaurantManager.getRetailPoiInfo().cancelOrderGray) {
            cancelView.setVisibility(order.showCancelOrder ? View.VISIBLE : View.GONE);
        }

        // The after-sale description shows only when commonExtendAttr exists and its text is not
        // empty.
        if (order.commonExtendAttr != null && !TextUtils.isEmpty(order.commonExtendAttr.orderAfterSaleDesc)) {
            refundDescView.setText(order.commonExtendAttr.orderAfterSaleDesc);
            refundDescView.setVisibility(View.VISIBLE);
        } else {
            refundDescView.setVisibility(View.GONE);
        }

        bindContactButton(order);
    }

    /**
     * Shows the contact button only when the order carries a phoneButton with non-empty text, and
     * uses that text as the label. The click listener is attached only in that case.
     */
    private void bindContactButton(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "8ad9204d740c642f6249febff9a08347", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "8ad9204d740c642f6249febff9a08347");
            return;
        }
        if (order == null || order.commonExtendAttr == null) {
            contactGatherPoiView.setVisibility(View.GONE);
            return;
        }
        GatherPhoneInfo gatherPoiInfo = order.commonExtendAttr.phoneButton;
        if (gatherPoiInfo != null && !TextUtils.isEmpty(gatherPoiInfo.buttonText)) {
            contactGatherPoiView.setVisibility(View.VISIBLE);
            contactGatherPoiView.setText(gatherPoiInfo.buttonText);
        } else {
            contactGatherPoiView.setVisibility(View.GONE);
            return;
        }
        contactGatherPoiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy helper needs a BaseActivity; from any other context the tap does
                // nothing.
                if (OrderFooterCard2.this.getContext5() instanceof BaseActivity) {
                    LogisticsPrivacyHelper.loadGatherPoiPrivacy((BaseActivity) OrderFooterCard2.this.getContext5(), order);
                }
            }
        });
    }

    /**
     * Here cancel is only ever made visible, never hidden, so a cancel that bindFooter's status
     * checks hid is shown again when isCancelAllowed holds.
     */
    private void updateRefundVisibility(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "f4148ccfa98ca360b80e9aed176227c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "f4148ccfa98ca360b80e9aed176227c4");
            return;
        }
        if (isCancelAllowed(order)) {
            cancelView.setVisibility(View.VISIBLE);
        }
        // 部分退
        partRefundView.setVisibility(isPartRefundAllowed(order) ? View.VISIBLE : View.GONE);
    }

    private boolean isCancelAllowed(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "33ad19fad3cf260402107eae251f8a86", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "33ad19fad3cf260402107eae251f8a86");
        }
        // All three must hold: full refund allowed, pay_status not 5, and isPartRefundApply not 1.
        // Example: isAllowAllRefund true with pay_status 5 gives false.
        return order.isAllowAllRefund && !(order.pay_status == 5) && !(order.isPartRefundApply == 1);
    }

    private boolean isPartRefundAllowed(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "3166c242931e14f6f8763f03d4bbfc83", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "3166c242931e14f6f8763f03d4bbfc83");
        }
        // True when the order allows part refund and has no pending part-refund application, that
        // is, isPartRefundApply is not 1.
        return order.getIsAllowPartRefund() && !(order.isPartRefundApply == 1);
    }

    private boolean isViewVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "579d3c9120ded9e52c935336fad17a21", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "579d3c9120ded9e52c935336fad17a21");
        }
        // With no current shop info, the customer-service text stays hidden.
        final PoiInfo currentPoi = PoiManager.getInstance().getPoiInfo();
        if (currentPoi != null) {
            return currentPoi.showCustomerService;
        }
        return false;
    }

    /**
     * Static print entry used by the click listener. After the tracking reports, an order whose
     * expected date is not today gets a confirmation dialog instead of printing. Otherwise it
     * posts a waiting text, records the start of the print chain, and sends the order to the
     * printer with a PrintCallback bound to this card.
     */
    public static void printOrderStatic(OrderFooterCard2 card, Order order) {

        if (PatchProxy.isSupport(new Object[]{order}, card, changeQuickRedirect, false, "9a19ec223b3c430526ef49c1c04b1432", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, card, changeQuickRedirect, false, "9a19ec223b3c430526ef49c1c04b1432");
            return;
        }
        Order rdOrder = order;
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_pxu01pq6_mc", rdOrder);

        Context context = card.getContext5();
        Order data = order;
        OrderTrackReporter.reportOrderExposure(context, data, card.host.name);

        // estimateArrivalTime and delivery_btime are multiplied by 1000 for the millisecond
        // same-day check against the server, so 1700000000 becomes 1700000000000. A pre-sale order
        // whose arrival is today still goes on to the delivery-time test.
        if (OrderUtils.isPreSaleOrder(order) && !TimeUtil2.isSameDayAsServer(order.estimateArrivalTime * 1000L)) {
            String estimateDate = OrderUtils.formatDeliveryTime(order.estimateArrivalTime);
            card.showDeliveryWarning(context, order, estimateDate);
            return;
        } else if (OrderUtils.hasDeliveryTime(order) && !TimeUtil2.isSameDayAsServer(order.delivery_btime * 1000L)) {
            card.showDeliveryWarning(context, order, order.delivery_btime_fmt);
            return;
        }
        // The waiting text is posted only on this direct path, after both date checks pass.
        card.dispatchText("请稍后");

        ChainMonitorManager2.reportStart(new ChainStartReportInfo("native侧订单逻辑", "module_order_print", "click_start"
                , "tvPrint#onClick ", order.view_id + ""));

        // When OrderApi returns no printer, nothing is printed and no callback will arrive.
        IPrint iPrint = OrderApi.getPrint();
        if (iPrint == null) {
            return;
        }
        iPrint.printOrderWithCallback(context, order, new PrintCallback(card));

    }

    /**
     * Marks the view id as printing and rebinds, so updatePrintButton shows the disabled printing
     * label. It then schedules the id's removal 5000 ms later through a ClearPendingHandler.
     * Because pendingViewIds is a set, adding an id that is already pending keeps one entry, and
     * the earlier timer removes it first.
     */
    public static void addPendingStatic(OrderFooterCard2 card, long viewId) {
        if (PatchProxy.isSupport(new Object[]{viewId}, card, changeQuickRedirect, false, "4aeb2836d2b99b077017adea1d2cde8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewId}, card, changeQuickRedirect, false, "4aeb2836d2b99b077017adea1d2cde8f");
            return;
        }
        card.pendingViewIds.add(viewId);
        card.notifyDataChanged();
        final Handler handler = new ClearPendingHandler(card, viewId);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_CLEAR_PENDING), 5000L);
    }

    /**
     * Removing an id that is not in the set leaves the set unchanged, but the card is still
     * rebound.
     */
    public static void removePendingStatic(OrderFooterCard2 card, long viewId) {
        if (PatchProxy.isSupport(new Object[]{viewId}, card, changeQuickRedirect, false, "bda4f789cc3bb14d75bef8fe5312ff9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewId}, card, changeQuickRedirect, false, "bda4f789cc3bb14d75bef8fe5312ff9c");
            return;
        }
        card.pendingViewIds.remove(viewId);
        card.notifyDataChanged();
    }

    /**
     * Static customer-service lookup. After the tracking report, it returns unless both ids have
     * text. It then shows a loading dialog and hands the request and an OrderActionCallback to
     * PresenterManager; the callback closes the dialog and acts on the result.
     */
    public static void submitActionStatic(OrderFooterCard2 card, String shopId, String viewId, Order order) {
        if (PatchProxy.isSupport(new Object[]{shopId, viewId, order}, card, changeQuickRedirect, false, "152af3db4cb8b89b906f30b7b6187592", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shopId, viewId, order}, card, changeQuickRedirect, false, "152af3db4cb8b89b906f30b7b6187592");
            return;
        }
        Order rdOrder = order;
        OrderTrackReporter.reportOrderPageView("b_shangou_online_e_6r16q7ki_mc", rdOrder);

        if (TextHighlightUtils.isEmptyOrNullText(viewId) || TextHighlightUtils.isEmptyOrNullText(shopId)) {
            return;
        }
        Context context = card.getContext5();
        ProgressDialog dialog = ProgressDialogUtil.showDialog(context, AppEnv.getApplication().getString(R.string.retail_common_loading));

        CustomerServiceUseCase.CustomerServiceRequest request = new CustomerServiceUseCase.CustomerServiceRequest();
        // The order's view id goes into source, the account id into serviceType, and orderId
        // always carries the fixed value "2".
        request.source = viewId;
        request.serviceType = shopId;
        request.orderId = "2";
        final CustomerServiceUseCase useCase = new CustomerServiceUseCase(ObjectIdentity.identityOf(context));
        // The context is cast to FragmentActivity to serve as the callback's LifecycleOwner, so
        // the card's context must be a FragmentActivity or a ClassCastException follows.
        PresenterManager.getInstance().attach(useCase, request,
                new OrderActionCallback(card, (FragmentActivity) context, dialog, context));
    }

    /**
     * Instance form of submitActionStatic with the same steps, using this card and its own
     * context.
     */
    private void submitAction(String shopId, String viewId, Order order) {
        if (PatchProxy.isSupport(new Object[]{shopId, viewId, order}, this, changeQuickRedirect, false, "152af3db4cb8b89b906f30b7b6187592", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shopId, viewId, order}, this, changeQuickRedirect, false, "152af3db4cb8b89b906f30b7b6187592");
            return;
        }
        Order rdOrder = order;
        OrderTrackReporter.reportOrderPageView("b_shangou_online_e_6r16q7ki_mc", rdOrder);

        if (TextHighlightUtils.isEmptyOrNullText(viewId) || TextHighlightUtils.isEmptyOrNullText(shopId)) {
            return;
        }
        Context context = getContext5();
        ProgressDialog dialog = ProgressDialogUtil.showDialog(context, AppEnv.getApplication().getString(R.string.retail_common_loading));

        CustomerServiceUseCase.CustomerServiceRequest request = new CustomerServiceUseCase.CustomerServiceRequest();
        request.source = viewId;
        request.serviceType = shopId;
        request.orderId = "2";
        final CustomerServiceUseCase useCase = new CustomerServiceUseCase(ObjectIdentity.identityOf(context));
        PresenterManager.getInstance().attach(useCase, request,
                new OrderActionCallback(this, (FragmentActivity) context, dialog, context));
    }

    /**
     * Example: with no pending entry and printTimes 3, the label is the print string followed by
     * "(3)"; with printTimes 0 it is the plain string. While the view id is pending, the button
     * shows the printing string and is disabled.
     */
    private void updatePrintButton(Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "0aecc9a4d841c9ede4304c739b80e0df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "0aecc9a4d841c9ede4304c739b80e0df");
            return;
        }
        // Pending means a print for this view id succeeded within the last five seconds.
        boolean isPrinting = refreshItem(order.view_id);
        if (isPrinting) {
            printView.setText(context.getString(R.string.retail_order_adapter_order_printing));
            printView.setEnabled(false);
        } else {
            printView.setEnabled(true);
            if (order.printTimes > 0) {
                printView.setText(context.getString(R.string.retail_order_adapter_print) + "(" + order.printTimes + ")");
            } else {
                printView.setText(context.getString(R.string.retail_order_adapter_print));
            }
        }
    }

    /**
     * Returns whether the view id is in pendingViewIds; it changes no state.
     */
    private boolean refreshItem(long viewId) {
        if (PatchProxy.isSupport(new Object[]{viewId}, this, changeQuickRedirect, false, "4e4fd1356d59a07639d1819d54af9259", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{viewId}, this, changeQuickRedirect, false, "4e4fd1356d59a07639d1819d54af9259");
        }
        return pendingViewIds.contains(viewId);
    }

    /**
     * Instance form of printOrderStatic with the same date checks, waiting text, chain start and
     * print call, bound to this card.
     */
    private void printOrder(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "9a19ec223b3c430526ef49c1c04b1432", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "9a19ec223b3c430526ef49c1c04b1432");
            return;
        }
        Order rdOrder = order;
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_pxu01pq6_mc", rdOrder);
        Context context = getContext5();
        Order data = order;
        OrderTrackReporter.reportOrderExposure(context, data, host.name);

        if (OrderUtils.isPreSaleOrder(order) && !TimeUtil2.isSameDayAsServer(order.estimateArrivalTime * 1000L)) {
            String estimateDate = OrderUtils.formatDeliveryTime(order.estimateArrivalTime);
            showDeliveryWarning(context, order, estimateDate);
            return;
        } else if (OrderUtils.hasDeliveryTime(order) && !TimeUtil2.isSameDayAsServer(order.delivery_btime * 1000L)) {
            showDeliveryWarning(context, order, order.delivery_btime_fmt);
            return;
        }

        dispatchText("请稍后");

        ChainMonitorManager2.reportStart(new ChainStartReportInfo("native侧订单逻辑", "module_order_print", "click_start"
                , "tvPrint#onClick ", order.view_id + ""));

        IPrint iPrint = OrderApi.getPrint();
        if (iPrint == null) {
            return;
        }
        iPrint.printOrderWithCallback(context, order, new PrintCallback(this));

    }

    /**
     * Asks the user to confirm printing an order whose expected date is not today, and only the
     * positive button prints. That path goes straight to the printer without the waiting text or
     * chain start that the direct path sends. Its callback handles errors as PrintCallback does
     * and marks success through refreshItemSilently.
     */
    private void showDeliveryWarning(final Context context, final Order order, String deliveryDate) {
        if (PatchProxy.isSupport(new Object[]{context, order, deliveryDate}, this, changeQuickRedirect, false, "8b116c234db8b58048f12882579803cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, deliveryDate}, this, changeQuickRedirect, false, "8b116c234db8b58048f12882579803cb");
            return;
        }
        new WmAlertDialog.Builder(context)
                .setMessage("该订单期望送达日期为[" + deliveryDate + "]，请勿今日配送！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IPrint iPrint = OrderApi.getPrint();
                        if (iPrint == null) {
                            return;
                        }
                        iPrint.printOrderWithCallback(context, order, new PrintResultCallback() {
                            @Override
                            public void onPrintError(int printLibType) {
                                // Error type 2 rebinds and then dispatches, type 3 only
                                // dispatches, and any other type is ignored.
                                if (printLibType == 2) {
                                    OrderFooterCard2.this.notifyDataChanged();
                                    OrderFooterCard2.this.dispatchAction();
                                } else if (printLibType == 3) {
                                    OrderFooterCard2.this.dispatchAction();
                                }
                            }

                            @Override
                            public void onPrintSuccess(long orderId) {
                                refreshItemSilently(orderId);
                            }
                        });
                    }
                })
                .setNegativeButton(context.getString(R.string.retail_common_cancel), null)
                .create().show();
    }

    /**
     * Instance form of addPendingStatic: adds the id, rebinds, and clears the id after 5000 ms via
     * ClearPendingHandler.
     */
    private void refreshItemSilently(long viewId) {
        if (PatchProxy.isSupport(new Object[]{viewId}, this, changeQuickRedirect, false, "4aeb2836d2b99b077017adea1d2cde8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewId}, this, changeQuickRedirect, false, "4aeb2836d2b99b077017adea1d2cde8f");
            return;
        }
        pendingViewIds.add(viewId);
        notifyDataChanged();
        final Handler handler = new ClearPendingHandler(this, viewId);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_CLEAR_PENDING), 5000L);
    }

    /**
     * Instance form of removePendingStatic.
     */
    private void removePendingId(long viewId) {
        if (PatchProxy.isSupport(new Object[]{viewId}, this, changeQuickRedirect, false, "bda4f789cc3bb14d75bef8fe5312ff9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewId}, this, changeQuickRedirect, false, "bda4f789cc3bb14d75bef8fe5312ff9c");
            return;
        }
        pendingViewIds.remove(viewId);
        notifyDataChanged();
    }
}
