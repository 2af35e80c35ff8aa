/*
 * Order card footer with cancel, expand/collapse and accept buttons, the order time, the order id
 * and an optional third-party order id, each id with a copy action. bindView looks up the views
 * once. bindOrderWithFlags then stores the order in the shared clickListener, which routes each
 * click by view id. bindOrder draws the collapsed state and onOrderClick the expanded one.
 * Accepting goes through acceptOrder, which may first show a preparation-time dialog whose button
 * reaches performAccept through AcceptConfirmListener. performAccept then either shows a GPRS
 * dialog or sends the accept request, and the button is enabled again when the callback returns.
 */
package com.sankuai.meituan.retail.card2.footer;

import android.content.Context;
import android.os.Build;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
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

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.footer.usecase.AcceptOrderUseCase;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.OrderClickListener;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.orderapi.print.PrintCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class OrderFooterCard extends BaseOrderCard {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1451426945225482544L);
    }

    /**
     * Key under which SpManager stores how many times the preparation-time dialog has been shown
     * on accept. acceptOrder stops showing the dialog once the stored count reaches 3.
     */
    public static final String MEAL_REMINDER_COUNT_KEY = "MEAL_REMINDER_COUNT";

    //取消按钮
    public TextView cancelView;
    //展开按钮
    public TextView expandButton;
    //展开/收起箭头
    public ImageView arrowView;
    //接单/接单并打印按钮
    public BRooButton acceptButton;
    //折叠区域
    public Group foldGroup;
    //下单时间、平台订单号及三方订单号
    public TextView orderTimeView;
    public TextView orderIdView;
    public TextView copyView;
    public TextView thirdOrderIdView;
    public TextView thirdCopyView;

    /**
     * One listener is shared by every clickable footer view. Its order field is set in
     * bindOrderWithFlags, and until then every click returns at once because order is null.
     */
    public OrderClickListener clickListener = new OrderClickListener() {
        @Override
        public final void onClick(View view) {
            if (order == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.tv_cancel) {
                //取消订单，上报监控
                RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_cancel_order", true);
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_qqqhal1i_mc", order);
                boolean isCycleOrder = OrderUtils.isCycleOrder(order);
                RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "itakeawaybiz://app.example/mtf?mtf_page=retail/order/cancel")
                        .putString("orderId", String.valueOf(order.view_id))
                        .putString("cycleBuy", String.valueOf(isCycleOrder))
                        .putSerializable("extra_order", order);
                if (isCycleOrder) {
                    // A cycle order with no cycleBuy data still sends totalCycleCount, as "0"
                    // rather than null.
                    routeBuilder.putString("totalCycleCount", null == order.cycleBuy ? "0" : String.valueOf(order.cycleBuy.totalCycleCount));
                }

                // Only each dish's name, id and picture URL are forwarded, with the id stored as
                // skuId. Null entries are skipped, so foodList [A, null, B] is sent as a JSON
                // array of two objects.
                List<FoodInfo> foodInfos = new ArrayList<>();
                for (Food food : order.foodList) {
                    if (food == null) {
                        continue;
                    }
                    FoodInfo foodInfo = new FoodInfo(food.food_name, food.id, food.food_pic_url);
                    foodInfos.add(foodInfo);
                }
                Gson gson = new Gson();
                routeBuilder.putString("foodList", gson.toJson(foodInfos));
                routeBuilder.launch(view.getContext());
            } else if (id == R.id.tv_expand || id == R.id.iv_arrow) {
                // The expand text and the arrow share this branch, and both pass the order's view
                // id to toggleItem.
                toggleItem(order.view_id);
            } else if (id == R.id.tv_accept) {
                acceptOrder(order);
            } else if (id == R.id.tv_copy) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_wrxy14ba_mc", this.order);
                ApiCompatUtil.copyTextWithChannel(view.getContext(), String.valueOf(order.view_id), "YOUR_PRIVACY_TOKEN");
                //复制成功后弹toast提示
                ToastUtils2.showToastRes(R.string.retail_order_string_copy_success);
            } else if (id == R.id.tv_third_copy) {
                ApiCompatUtil.copyTextWithChannel(view.getContext(), order.thirdOrderId, "YOUR_PRIVACY_TOKEN");
                //复制成功后弹toast提示
                ToastUtils2.showToastRes(R.string.retail_order_string_copy_success);
            }
        }
    };

    @CallSuper
    @Override
    public final void bindView(View itemView) {
        // The views are resolved once here. bindOrder, onOrderClick and bindOrderWithFlags assume
        // these fields are non-null, so bindView must run before any of them.
        super.bindView(itemView);
        cancelView = itemView.findViewById(R.id.tv_cancel);
        expandButton = itemView.findViewById(R.id.tv_expand);
        arrowView = itemView.findViewById(R.id.iv_arrow);
        acceptButton = itemView.findViewById(R.id.tv_accept);
        foldGroup = itemView.findViewById(R.id.group_fold);
        orderTimeView = itemView.findViewById(R.id.tv_order_time);
        orderIdView = itemView.findViewById(R.id.tv_order_id);
        copyView = itemView.findViewById(R.id.tv_copy);
        thirdOrderIdView = itemView.findViewById(R.id.tv_third_order_id);
        thirdCopyView = itemView.findViewById(R.id.tv_third_copy);
    }

    @CallSuper
    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull final Order order, boolean isDelivery, boolean isSubscribeOrder, int orderStyle) {
        // Every branch of clickListener reads its own order field, not this parameter, so the
        // field must be updated on each bind before any click arrives.
        clickListener.order = order;
        expandButton.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);

        // When the switch is off, the cancel button's visibility is left as the layout or an
        // earlier bind set it.
        if (RestaurantManager.getRetailPoiInfo().cancelOrderGray) {
            //灰度开关打开时，按订单字段控制取消按钮显隐
            cancelView.setVisibility(order.showCancelOrder ? View.VISIBLE : View.GONE);
        }
        //周期购订单使用单独的取消文案
        if (OrderUtils.isCycleOrder(order)) {
            cancelView.setText(R.string.retail_order_cycle_cancel);
        } else {
            cancelView.setText(R.string.retail_order_normal_cancel);
        }

        acceptButton.setOnClickListener(clickListener);
        arrowView.setOnClickListener(clickListener);
        copyView.setOnClickListener(clickListener);
        thirdCopyView.setOnClickListener(clickListener);

        //打印可用时按钮显示为「接单并打印」，否则显示为「接单」
        IPrint print = OrderApi.getPrint();
        // The "accept and print" label needs all three conditions: a print service exists, auto
        // print is enabled and isPrinting returns true. A null from getPrint falls back to the
        // plain accept label.
        boolean isBound = (print != null) && print.isAutoPrintEnabled() && print.isPrinting();
        if (isBound) {
            acceptButton.setText(context.getString(R.string.retail_order_adapter_order_accept_and_print));
        } else {
            acceptButton.setText(context.getString(R.string.retail_order_adapter_order_accept));
        }

        int type = OrderApi.getOrderOperations().getNetStatus();
        //GPRS自助打印类型时按钮为选中状态
        boolean isGprsBlack = (type == PoiInfo.SELF_SERVICE_TYPE_GPRS);
        acceptButton.setSelected(isGprsBlack);

        orderTimeView.setText(TextResources.getFormattedString(R.string.retail_order_time, order.customer_order_time_fmt));
        orderIdView.setText(TextResources.getFormattedString(R.string.retail_order_id, String.valueOf(order.view_id)));
        if (!TextUtils.isEmpty(order.thirdOrderId) && !TextUtils.isEmpty(order.thirdOrderName)) {
            thirdOrderIdView.setText(order.thirdOrderName);
            thirdOrderIdView.setVisibility(View.VISIBLE);
            // The suffix "复制" is two characters, so the span from length-2 to length colours only
            // that word. For example, id "A1" gives "A1 复制", length 5, with the colour on indices
            // 3 and 4.
            String text = String.format("%s 复制", order.thirdOrderId);
            SpannableString spanText = new SpannableString(text);
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.retail_order_color_black_222222)), text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            thirdCopyView.setText(spanText);
            thirdCopyView.setVisibility(View.VISIBLE);
            // setBreakStrategy exists only from API 23, so older devices keep their default line
            // breaking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                thirdCopyView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);

            // This replaces the clickListener set on thirdCopyView above. A copy from this view
            // uses the order captured by this bind.
            thirdCopyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ApiCompatUtil.copyTextWithChannel(v.getContext(), order.thirdOrderId, "YOUR_PRIVACY_TOKEN");
                    //复制成功后弹toast提示
                    ToastUtils2.showToastRes(R.string.retail_order_string_copy_success);
                }
            });
        } else {
            //没有三方订单号时隐藏
            thirdOrderIdView.setVisibility(View.GONE);
            thirdCopyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Expanded state: fold text, up arrow and folded group shown; third-party id views shown when
     * the order has a third-party id.
     */
    @Override
    public final void onOrderClick(Context context, @NonNull Order order, int orderStyle) {
        // The third-party views use the same rule as bindOrderWithFlags: both the id and the name
        // must be non-empty, otherwise they stay GONE even when expanded.
        super.onOrderClick(context, order, orderStyle);
        expandButton.setText(OrderUtils.isCycleOrder(order) ? R.string.retail_order_cycle_fold : R.string.retail_order_fold);
        arrowView.setImageResource(Paladin.trace(R.drawable.retail_order_card_arrow_up));
        foldGroup.setVisibility(View.VISIBLE);
        int thirdVisibility = !TextUtils.isEmpty(order.thirdOrderId) && !TextUtils.isEmpty(order.thirdOrderName) ? View.VISIBLE : View.GONE;
        thirdCopyView.setVisibility(thirdVisibility);
        thirdOrderIdView.setVisibility(thirdVisibility);
    }

    @Override
    public final void bindOrder(Context context, @NonNull final Order order, int orderStyle) {
        super.bindOrder(context, order, orderStyle);
        // A page-view event is reported on every bind. The footer is then reset to the collapsed
        // state with the down arrow, the fold group GONE and the third-party views GONE, whatever
        // the view showed before.
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_fkkx97tz_mc", order);
        expandButton.setText(OrderUtils.isCycleOrder(order) ? R.string.retail_order_cycle_expand : R.string.retail_order_expand);
        arrowView.setImageResource(Paladin.trace(R.drawable.retail_order_card_arrow_down));
        foldGroup.setVisibility(View.GONE);
        thirdCopyView.setVisibility(View.GONE);
        thirdOrderIdView.setVisibility(View.GONE);
    }

    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_order_card_item_footer_new);
    }

    private static boolean isAutoPrinting() {
        IPrint print = OrderApi.getPrint();
        return (print != null) && print.isAutoPrintEnabled() && print.isPrinting();
    }

    //前三次接单时先弹出备餐时间提示，确认后再接单
    private void acceptOrder(@NonNull final Order order) {
        // If PatchProxy takes over the call, nothing below runs, which also means no monitor data
        // is reported.
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "d3d5522f5f6e3714c9e7c136819c3222", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "d3d5522f5f6e3714c9e7c136819c3222");
            return;
        }
        RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_accept_order", true);
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_i3u6jaaj_mc", order);
        // Marks the start of the accept and print chain for monitoring, keyed by the order view id
        // as a string.
        ChainMonitorManager2.reportStart(new ChainStartReportInfo("native侧订单逻辑", "module_order_print", "click_start", "btnAcceptPrint#onClick ", order.view_id + ""));
        // The count defaults to 0 when nothing is stored. Stored values 0, 1 and 2 show the dialog
        // and save 1, 2 and 3; from 3 on the order is accepted directly, so the prompt appears at
        // most three times. If the shop info is null, the count is not raised and the order is
        // accepted at once.
        int currentIndex = SpManager.clearObservers().getInt(MEAL_REMINDER_COUNT_KEY, 0);
        int nextIndex = currentIndex + 1;
        if (currentIndex < 3) {
            final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                SpManager.clearObservers().putInt(MEAL_REMINDER_COUNT_KEY, nextIndex);
                // The accept now waits for the dialog: AcceptConfirmListener calls performAccept
                // when its button is clicked, and the return skips the direct accept below.
                OrderDialogUtils.showAcceptDurationDialog(getContext5(), poiInfo.prepareMealTime, new AcceptConfirmListener(this, order));
                return;
            }
        }
        performAccept(order);
    }

    /**
     * Static entry point so that AcceptConfirmListener, a separate class, can reach the private
     * performAccept.
     */
    public static void performAcceptFor(OrderFooterCard card, Order order) {
        card.performAccept(order);
    }

    private void performAccept(@NonNull final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "d171defa585aa22ad4ea8b7770ccda6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "d171defa585aa22ad4ea8b7770ccda6e");
            return;
        }

        // With GPRS self-service, no accept request is sent from this method. Instead, the dialog
        // from createGprsCloseDialog is shown; its callbacks call dispatchAction on print start,
        // and notifyDataChanged then dispatchAction on print end.
        int type = OrderApi.getOrderOperations().getNetStatus();
        if (type == PoiInfo.SELF_SERVICE_TYPE_GPRS) {
            OrderDialogUtils.createGprsCloseDialog(getContext5(), new PrintCallback() {
                @Override
                public final void onPrintStart() {
                    dispatchAction();
                }

                @Override
                public final void onPrintEnd() {
                    notifyDataChanged();
                    dispatchAction();
                }
            }).show();
            return;
        }

        // The waiting text is shown and the button disabled while the request runs, so another tap
        // cannot start a second accept. Both handleResult and handleComplete enable the button
        // again.
        dispatchText("请稍等...");
        acceptButton.setEnabled(false);
        ParamsRequest request = new ParamsRequest();
        request.putParam("orderViewId", String.valueOf(order.view_id));
        final AcceptOrderUseCase acceptOrderUseCase = new AcceptOrderUseCase(order, getContext5());
        // getContext5 must return a FragmentActivity here, otherwise this cast throws
        // ClassCastException.
        LifecycleCallback<EmptyResponse2> lifecycleCallback = new LifecycleCallback<EmptyResponse2>((FragmentActivity) getContext5()) {
            @Override
            public final void handleResult(@NonNull EmptyResponse2 response) {
                // On a response, the monitor key that was reported with true at the tap is
                // reported again with false. The card then dispatches its action and refreshes the
                // data.
                RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_accept_order", false);
                dispatchAction();
                notifyDataChanged();
                acceptButton.setEnabled(true);
            }

            @Override
            public final void handleComplete() {
                // This also enables the button again, but it does not call notifyDataChanged.
                dispatchAction();
                acceptButton.setEnabled(true);
            }
        };
        // The request carries only orderViewId, while the use case gets the whole order and the
        // context. The outcome of this call comes back through lifecycleCallback.
        PresenterManager.getInstance().attach(acceptOrderUseCase, request, lifecycleCallback);
    }
}
