/*
 * Static helpers for order handling: predicates that read flags and status codes on an Order,
 * navigation delegated to OrderApi's order operations, text formatting for delivery times, prices
 * and cycle-purchase summaries, and building views for logistics photos and the out-of-stock
 * dialog route. Most public methods first ask PatchProxy whether changeQuickRedirect supplies a
 * replacement; if it does, the dispatched result is returned and the body below never runs. Apart
 * from that field the class holds no state, so calls need no order. isScheduledOrder combines
 * hasDeliveryTime and isPreSaleOrder.
 */
package com.sankuai.meituan.retail.order.modules.order.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.refund.RetailRefundResponseInfo;
import com.sankuai.meituan.retail.card2.footer.OutOfStockProduct;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantInfo;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailCycleBuy;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.NumberFormatUtil;
import com.sankuai.wme.utils.text.TextChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrderUtils {

    /**
     * Passed to PatchProxy.isSupport by each guarded method; when isSupport returns false, the
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6634583677893584382L);
    }

    /**
     * Reads pickType directly, so a null order throws NullPointerException; only the value 1
     * counts as pickup.
     */
    private static boolean isPickupOrder(Order order) {
        return order.pickType == 1;
    }

    // --------------------------------------- 操作类业务功能 ---------------------------------------

    /**
     * 订单是否可编辑。
     * @param order 订单。
     * @return 是否可编辑。
     */

    public static boolean isOrderEditable(Order order) {
        return OrderApi.getOrderOperations().isActiveOrder(order); // guess: canEdit exists nowhere; an active order is the editable one
    }

    /**
     * 订单是否可取消。
     * @param order 订单。
     * @return {@code true}，如果可以取消；{@code false}，否则。
     */

    public static boolean isOrderCancellable(Order order) {
        return !OrderApi.getOrderOperations().isClosedOrder(order); // guess: canCancel exists nowhere; an order not yet closed can be cancelled
    }

    /**
     * 接受订单。
     * @param order 订单。
     */

    public static void acceptOrder(Order order) {
        OrderApi.getOrderOperations().acceptOrder(order);
    }

    // --------------------------------------- 导航类业务功能 ---------------------------------------

    public static void openOrderList(Context context) {
        // When a replacement is registered it handles the call and nothing else is opened here;
        // otherwise the order screen opens through OrderApi.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "9d832f0784be659904dec4f766afeaa7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "9d832f0784be659904dec4f766afeaa7");
            return;
        }

        OrderApi.getOrderOperations().openOrder(context);
    }

    /**
     * 打开订单tab。
     * @param context 上下文
     * @param tab 目标tab
     * @param withAnimator 是否带动画
     */
    public static void navigateOrderTab(Context context, int tab, boolean withAnimator) {
        OrderApi.getOrderOperations().openOrderTab(context, tab); // the animator flag has no counterpart in OrderOperations
    }

    /**
     * Read from RestaurantInfo on each call, so the prefix follows whatever poi id is current at
     * that moment.
     */
    private static String getCurrentPoiId() {
        return RestaurantInfo.getPoiId();
    }

    private static String prefixWithPoiId(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true,
                "06cf83aacf0af80e75d6f0737733217a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true,
                    "06cf83aacf0af80e75d6f0737733217a");
        }

        // Puts the poi id directly in front of name with no separator, e.g. id 123 and name "_tab"
        // give "123_tab"; a null id becomes the text null through String.format.
        return String.format("%1$s%2$s", getCurrentPoiId(), name);
    }

    public static void openOrderDetail(Context context, long orderViewId) {
        if (PatchProxy.isSupport(new Object[]{context, orderViewId}, null, changeQuickRedirect, true,
                "fbbab901dc23c882e5b96379faaaffa8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, orderViewId}, null, changeQuickRedirect, true,
                    "fbbab901dc23c882e5b96379faaaffa8");
            return;
        }
        // Two patch checks run in turn: first the method's own, then one keyed on this freshly
        // built request. The request serves only as the target of that second check; when it does
        // not match, the order is opened by orderViewId through OrderApi.
        OrderRequest request = OrderRequest.builder().build();
        // 请求对象自身的热修复入口，未命中时直接加载
        if (PatchProxy.isSupport(new Object[]{context, null}, request, OrderRequest.changeQuickRedirect, false,
                "60eee806e2972828da2e29cfc36a28e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, request, OrderRequest.changeQuickRedirect, false,
                    "60eee806e2972828da2e29cfc36a28e7");
        } else {
            OrderApi.getOrderOperations().openOrderById(context, orderViewId);
        }
    }


    // --------------------------------------- 预计送达时间 ---------------------------------------

    public static boolean isScheduledOrder(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true,
                "92fd6578e0a70d2777ca00a427f9b0fb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true,
                    "92fd6578e0a70d2777ca00a427f9b0fb");
        }

        // With the pre-sale switch off, isPreSaleOrder returns false, so only delivery_btime
        // decides whether the order counts as scheduled.
        return hasDeliveryTime(order) || isPreSaleOrder(order);
    }

    public static boolean hasDeliveryTime(Order order) {
        // Any positive delivery_btime counts; zero or negative means no delivery time. Unlike
        // isDispatched, a null order throws NullPointerException.
        return order.delivery_btime > 0;
    }

    /**
     * Logistics status 40 is enough on its own. Status 100 counts only when a dispatcher with a
     * non-empty name and mobile is attached. Example: status 100 with a name but an empty mobile
     * gives false; status 40 with no dispatcher gives true. A null order or missing logistics
     * gives false.
     */
    public static boolean isDispatched(Order order) {
        boolean dispatched = false;
        if (order == null) {
            return false;
        }
        final OrderLogistics logistics = order.orderLogistics;
        if (logistics != null) {
            dispatched = logistics.status == 40;
            if (!dispatched) {
                dispatched = logistics.status == 100
                        && logistics.dispatcher != null &&
                        !TextUtils.isEmpty(logistics.dispatcher.name) &&
                        !TextChecker.isEmptyOrNullText(logistics.dispatcher.mobile);
            }
        }
        return dispatched;
    }

    // --------------------------------------- 冻结逻辑 ---------------------------------------

    /**
     * 是否冻结的订单
     *
     * @param orderVo 订单
     * @return boolean，true表示是，false表示否
     */
    public static boolean isFrozen(Order orderVo) {
        if (PatchProxy.isSupport(new Object[]{orderVo}, null, changeQuickRedirect, true,
                "3736058d88babfdca958a57bd7cdb573", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{orderVo}, null, changeQuickRedirect, true,
                    "3736058d88babfdca958a57bd7cdb573");
        }
        // Only hasFrozen equal to 1 counts; a null order gives false instead of throwing.
        return orderVo != null && orderVo.hasFrozen == 1;
    }

    // --------------------------------------- 周期购订单 ---------------------------------------

    /**
     * 是否周期购订单。
     * @param orderVo 订单详情。
     * @return 如果是周期购订单，{@code true}；否则，{@code false}。
     */
    public static boolean isCycleOrder(Order orderVo) {
        if (PatchProxy.isSupport(new Object[]{orderVo}, null, changeQuickRedirect, true,
                "85843a1705e6a4bd20e40afbe0bc3ba1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{orderVo}, null, changeQuickRedirect, true,
                    "85843a1705e6a4bd20e40afbe0bc3ba1");
        }
        // Only isCycleOrder equal to 1 counts; a null order gives false.
        return orderVo != null && orderVo.isCycleOrder == 1;
    }

    // --------------------------------------- 预售订单 ---------------------------------------

    /**
     * 是否预售订单。
     * @param orderVo 订单详情。
     * @return 如果是预售订单，{@code true}；否则，{@code false}。
     */
    public static boolean isPreSaleOrder(Order orderVo) {
        if (PatchProxy.isSupport(new Object[]{orderVo}, null, changeQuickRedirect, true,
                "34cc7fb14bdd367727ea574e2c145da4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{orderVo}, null, changeQuickRedirect, true,
                    "34cc7fb14bdd367727ea574e2c145da4");
        }
        // The switch is checked before the order, so while "switch_retail_pre_sale" is off every
        // order, null included, is reported as not pre-sale, whatever isPreSale holds.
        if (!SwitchConfig.isSwitchOn("switch_retail_pre_sale")) {
            return false;
        }
        return orderVo != null && orderVo.isPreSale == 1;
    }

    public static String formatDeliveryTime(long deliveryTime) {
        // The input is in seconds and DateUtils2 works in milliseconds, hence the factor of 1000.
        // Today is checked before tomorrow: 09:30 today gives "今日 09:30", 09:30 tomorrow gives "明日
        // 09:30", and any other day gives month-day plus time, e.g. "03-05 09:30".
        deliveryTime *= 1000L;

        // 判断是否是当天
        if (DateUtils2.isToday(deliveryTime)) {
            return "今日 " + DateUtils2.formatTime("HH:mm", deliveryTime);
        }

        // 判断是否是明天
        if (DateUtils2.isTomorrow(deliveryTime)) {
            return "明日 " + DateUtils2.formatTime("HH:mm", deliveryTime);
        }

        // 其他情况，直接显示日期和时间
        return DateUtils2.formatTime("MM-dd HH:mm", deliveryTime);
    }

    /**
     * 计算单菜品总价格
     * @param cycleBuy 周期购信息
     * @param food 菜品
     */
    public static String formatFoodTotalPrice(@NonNull Food food,
                                              @Nullable RetailCycleBuy cycleBuy) {
        if (PatchProxy.isSupport(new Object[]{food, cycleBuy}, null, changeQuickRedirect, true,
                "fc2d392a2f0e7e3125ec788868276219", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{food, cycleBuy}, null, changeQuickRedirect, true,
                    "fc2d392a2f0e7e3125ec788868276219");
        }
        try {
            // A missing price counts as 0. Text that is not a number makes parseDouble throw, and
            // the catch returns "0". Example: price "12.5" with cycleFoodCount 4 gives
            // NumberFormatUtil.format(50.0).
            double price = TextUtils.isEmpty(food.originalFoodPrice)
                    ? 0 : Double.parseDouble(food.originalFoodPrice);
            // Without cycle-buy info the count is 0, so the total comes out as zero rather than
            // the single-item price.
            int count = cycleBuy != null ? cycleBuy.cycleFoodCount : 0;
            return NumberFormatUtil.format((price * count));
        } catch (NumberFormatException nfe) {
            return "0";
        }
    }

    // --------------------------------------- 其他 ---------------------------------------

    /**
     * 构建周期购摘要文字
     *
     * @param total     周期总期数
     * @param waiting   待发货期数
     * @param finished  已完成期数
     * @param cancelled 已取消期数
     * @return 周期购摘要文字
     */
    public static String buildCycleSummary(int total, int waiting, int finished, int cancelled) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(total), Integer.valueOf(waiting), Integer.valueOf(finished), Integer.valueOf(cancelled)}, null, changeQuickRedirect, true,
                "3781dc6465b80ec9294ea26d222cef13", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(total), Integer.valueOf(waiting), Integer.valueOf(finished), Integer.valueOf(cancelled)}, null, changeQuickRedirect, true,
                    "3781dc6465b80ec9294ea26d222cef13");
        }
        // Example: total 10, waiting 2, finished 0, cancelled 3 builds "共10期（2期待发货,3期已取消）". The
        // finished part is skipped, and the comma comes from the cancelled branch because waiting
        // was shown.
        final StringBuilder builder = new StringBuilder();
        builder.append("共").append(total).append("期");

        // Only positive counts are shown; zero or negative counts are left out. The full-width
        // brackets appear only when at least one part is shown, so total 10 with all other counts
        // zero gives just "共10期".
        boolean hasWaitingItem = waiting > 0;
        boolean hasFinishedItem = finished > 0;
        boolean hasCancelledItem = cancelled > 0;
        final boolean hasParentheses = hasWaitingItem || hasFinishedItem || hasCancelledItem;
        if (hasParentheses) {
            builder.append("（");
        }
        if (hasWaitingItem) {
            builder.append(waiting).append("期").append("待发货");
        }
        if (hasFinishedItem) {
            if (hasWaitingItem) {
                builder.append(",");
            }
            builder.append(finished).append("期").append("已完成");
        }
        if (hasCancelledItem) {
            if (hasFinishedItem || hasWaitingItem) {
                builder.append(",");
            }
            builder.append(cancelled).append("期").append("已取消");
        }
        if (hasParentheses) {
            builder.append("）");
        }
        return builder.toString();
    }

    /**
     * 判断是否为用户删除且预制单不存在或无效的单
     * @param order 订单
     * @return true表示是
     */
    public static boolean isUserDeletedOnly(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true,
                "1c505cd24917dc8b3b16cf01116599ca", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true,
                    "1c505cd24917dc8b3b16cf01116599ca");
        }
        // A null order throws. userDel must be 1, and preMaker must be absent or preMakerValid
        // must be 0. With preMaker present and preMakerValid neither 0 nor 1, neither this method
        // nor isUserDeletedPreMade matches.
        return (order.userDel == 1L) && (order.preMaker == null || order.preMakerValid == 0);
    }

    /**
     * 判断是否为用户删除且预制单有效的单
     * @param order 订单
     * @return true表示是
     */
    public static boolean isUserDeletedPreMade(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true,
                "9d44077a3dc0240d5b9c4658bd42c42d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true,
                    "9d44077a3dc0240d5b9c4658bd42c42d");
        }
        // Needs preMaker present and preMakerValid exactly 1, so this method and isUserDeletedOnly
        // never both return true for one order.
        return (order.userDel == 1L) && (order.preMaker != null && order.preMakerValid == 1);
    }

    /**
     * 物流侧取消：订单状态为 8 且物流状态为 -1 或 0
     * @param order 订单
     * @return false: 未取消 true：取消
     */
    public static boolean isLogisticsCancelled(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true,
                "5c4e357cfa1e1ed8bdd63f77b8a7d482", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true,
                    "5c4e357cfa1e1ed8bdd63f77b8a7d482");
        }
        if (order.orderLogistics != null) {
            // Written as a negation of the condition in the doc. Example: order_status 8 with
            // logistics status 0 gives true; order_status 8 with logistics status 20 gives false.
            // Without logistics the result is false, and a null order throws.
            return !(order.order_status != 8 || (order.orderLogistics.status != -1 && order.orderLogistics.status != 0));
        }
        return false;
    }

    /**
     * 订单物流状态图预览
     * @param context 上下文
     * @param order 订单
     * @param pictureContainer 图片滚动容器
     * @param picGridContainer 图片列表容器
     * @param pictureList 物流图片url列表
     * @param isLargerImg 是否大尺寸
     */
    public static void showLogisticsPics(final Context context, final Order order,
                                         HorizontalScrollView pictureContainer,
                                         final LinearLayout picGridContainer,
                                         final ArrayList<String> pictureList,
                                         final boolean isLargerImg) {
        if (PatchProxy.isSupport(new Object[]{context, order, pictureContainer, picGridContainer, pictureList, Byte.valueOf(isLargerImg ? (byte) 1 : 0)}, null, changeQuickRedirect, true,
                "f81a7e1786449028f80e5143d55cfefd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, pictureContainer, picGridContainer, pictureList, Byte.valueOf(isLargerImg ? (byte) 1 : 0)}, null, changeQuickRedirect, true,
                    "f81a7e1786449028f80e5143d55cfefd");
            return;
        }
        // A missing context or container returns without touching any view.
        if (context == null || pictureContainer == null || picGridContainer == null) {
            return;
        }
        // A null or empty list hides the scroll container and returns before removeAllViews, so
        // earlier children stay in the row but are not shown.
        if (CollectionUtil.isEmpty(pictureList)) {
            pictureContainer.setVisibility(View.GONE);
            return;
        } else {
            pictureContainer.setVisibility(View.VISIBLE);
        }
        picGridContainer.removeAllViews();
        // Filters the caller's own list in place, dropping null and empty URLs. The same filtered
        // list is later passed to the image viewer, so each item's position matches its index
        // there.
        pictureList.removeAll(Collections.<String>singleton(null));
        pictureList.removeAll(Collections.singleton(""));
        // A list that held only blanks ends up hidden with its row already cleared.
        if (pictureList.isEmpty()) {
            pictureContainer.setVisibility(View.GONE);
            return;
        }


        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        for(int i = 0; i < pictureList.size(); i++) {

            // Copied into a final local so that each click listener keeps its own index.
            final int position = i;
            String url = pictureList.get(i);

            // isLargerImg selects both the item layout and the sizes computed below.
            final View item = LayoutInflater.from(context).inflate(Paladin.trace(
                    isLargerImg ? R.layout.retail_order_item_logistics_status_pic :
                            R.layout.retail_order_item_logistics_status_pic_list
            ), null);
            ImageView pic = (ImageView) item.findViewById(R.id.logistics_status_pic_iv);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // A click opens the image route with the whole filtered list and this item's
                    // position, then reports one of two events, chosen by isLargerImg, with the
                    // order attached.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(),"/knb/image/container")
                            .putStringList("IMAGES", pictureList)
                            .putInt("position", position)
                            .open(v.getContext());
                    if (isLargerImg) {
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_wvtkuwg5_mc",order);
                    } else {
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_g2hgdkoj_mc",order);
                    }
                }
            });

            // Each URL gets its own config builder and is loaded center-cropped into this item's
            // ImageView.
            ImageConfig.Builder config = ImageLoaderConfig.createConfig();
            config.context = context;
            ImageConfig.Builder loadConfig = config.load(url);
            loadConfig.centerCrop = true;
            loadConfig.into(pic);

            // Converted from dp to pixels by screen density and truncated. At density 2.0 a small
            // item is 132 by 98 px with a 12 px gap, and a large one is 206 by 152 px with a 20 px
            // gap.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, isLargerImg ? 10 : 6, dm);
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, isLargerImg ? 103 : 66, dm);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, isLargerImg ? 76 : 49, dm);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
            item.setLayoutParams(layoutParams);

            // The margins are set on the params object already attached to the item, so they still
            // take effect. Only items after the first get a left gap, so the row starts flush.
            layoutParams.setMargins(i == 0 ? 0 : margin, 0, 0, 0);

            picGridContainer.addView(item);
        }
    }

    /**
     * 物流照片展示
     * @param context 上下文
     * @param order 订单
     * @param pictureContainer 图片滚动容器
     * @param picGridContainer 图片列表容器
     * @param pictureList 物流图片url列表
     * @param imgCount 图片数量
     * @param showFrom 展示来源
     */
    public static void showLogisticsPicsWithCount(final Context context, final Order order,
                                         HorizontalScrollView pictureContainer,
                                         final LinearLayout picGridContainer,
                                         final ArrayList<String> pictureList,
                                         final int imgCount,
                                         final int showFrom) {
        // Same filtering and row building as showLogisticsPics, but always with the small layout
        // and sizes. imgCount and showFrom play no part in the layout; they are only passed on to
        // the two reports.
        if (PatchProxy.isSupport(new Object[]{context, order, pictureContainer, picGridContainer, pictureList, Integer.valueOf(imgCount), Integer.valueOf(showFrom)}, null, changeQuickRedirect, true,
                "e028e450a50cc8771499713332d21c81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, pictureContainer, picGridContainer, pictureList, Integer.valueOf(imgCount), Integer.valueOf(showFrom)}, null, changeQuickRedirect, true,
                    "e028e450a50cc8771499713332d21c81");
            return;
        }
        if (context == null || pictureContainer == null || picGridContainer == null) {
            return;
        }
        if (CollectionUtil.isEmpty(pictureList)) {
            pictureContainer.setVisibility(View.GONE);
            return;
        } else {
            pictureContainer.setVisibility(View.VISIBLE);
        }
        picGridContainer.removeAllViews();
        pictureList.removeAll(Collections.<String>singleton(null));
        pictureList.removeAll(Collections.singleton(""));
        if (pictureList.isEmpty()) {
            pictureContainer.setVisibility(View.GONE);
            return;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        for(int i = 0; i < pictureList.size(); i++) {

            final int position = i;
            String url = pictureList.get(i);

            // Fixed to the small list layout, whatever imgCount says.
            final View item = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_item_logistics_status_pic_list), null);
            ImageView pic = (ImageView) item.findViewById(R.id.logistics_status_pic_iv);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(),"/knb/image/container")
                            .putStringList("IMAGES", pictureList)
                            .putInt("position", position)
                            .open(v.getContext());
                    // Each click reports showFrom and imgCount as given, not the size of the
                    // filtered list.
                    OrderTrackReporter.reportOrderPictureStatus(
                            "b_ixvoza_online_e_g2hgdkoj_mc",order,showFrom,imgCount);


                }
            });

            ImageConfig.Builder config = ImageLoaderConfig.createConfig();
            config.context = context;
            ImageConfig.Builder loadConfig = config.load(url);
            loadConfig.centerCrop = true;
            loadConfig.into(pic);

            // Same small-item numbers as in showLogisticsPics: 66 by 49 dp, with 6 dp between
            // items.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66, dm);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 49, dm);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
            item.setLayoutParams(layoutParams);

            layoutParams.setMargins(i == 0 ? 0 : margin, 0, 0, 0);

            picGridContainer.addView(item);
        }

        // Reports the display event once per call, after the loop. Because of the early returns
        // above, it fires only when at least one URL survived filtering and was added.
        if (!pictureList.isEmpty()  && picGridContainer.getChildCount() > 0) {
            OrderTrackReporter.reportWaimaiOrderPictureStatus("b_waimai_e_n72at6wd_mv",order,showFrom,imgCount);
        }

    }


    /**
     * 是否为售中售后
     * @param orderVo 订单
     * @return true为售中售后，false为其他
     */
    public static boolean isRefundScene(Order orderVo) {
        if (PatchProxy.isSupport(new Object[]{orderVo}, null, changeQuickRedirect, true,
                "847564db85d0c1f296c6ae0960eb4596", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{orderVo}, null, changeQuickRedirect, true,
                    "847564db85d0c1f296c6ae0960eb4596");
        }
        if (orderVo == null) {
            return false;
        }
        // A non-null returnInfo alone marks the refund scene. Otherwise only the first entry of
        // refundGoodsInfoList is checked, and its scene type must be 100; a null or empty list, or
        // a null first entry, gives false.
        if (orderVo.returnInfo != null) {
            return  true;
        }
        if (CollectionUtil.isEmpty(orderVo.refundGoodsInfoList) || orderVo.refundGoodsInfoList.get(0) == null) {
            return false;
        }
        return orderVo.refundGoodsInfoList.get(0).getSceneType() == 100;
    }

    public static void showOutOfStockDialog(Context context, RetailRefundResponseInfo retailRefundResponseInfo) {
        if (PatchProxy.isSupport(new Object[]{context, retailRefundResponseInfo}, null, changeQuickRedirect, true,
                "e36a7766e0a01a636ee69ca005d6c671", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, retailRefundResponseInfo}, null, changeQuickRedirect, true,
                    "e36a7766e0a01a636ee69ca005d6c671");
            return;
        }

        // Any missing piece ends the call silently: no context, no response, no order, no foods,
        // no alert info, needPopUp false, or an empty title or text.
        if (context == null ||
                retailRefundResponseInfo == null ||
                retailRefundResponseInfo.orderVo == null ||
                CollectionUtil.isEmpty(retailRefundResponseInfo.orderVo.foodList) ||
                retailRefundResponseInfo.outOfStockAlertInfo == null ||
                !retailRefundResponseInfo.outOfStockAlertInfo.needPopUp ||
                TextUtils.isEmpty(retailRefundResponseInfo.outOfStockAlertInfo.title) ||
                TextUtils.isEmpty(retailRefundResponseInfo.outOfStockAlertInfo.text)) {
            return;
        }

        List<OutOfStockProduct> outOfStockProductList = new ArrayList<>();
        // Every non-null food of the order becomes a product with its name, id and picture URL;
        // there is no further filter.
        for (Food food: retailRefundResponseInfo.orderVo.foodList) {
            if (food == null) {
                continue;
            }
            outOfStockProductList.add(new OutOfStockProduct(food.food_name, food.id, food.food_pic_url));
        }

        // A food list holding only null entries leaves nothing to show, so no route opens.
        if (CollectionUtil.isEmpty(outOfStockProductList)) {
            return;
        }

        // Opens the dialog route with the order's view_id as text, the alert title and text, and
        // the product list serialized to a JSON array by the shared Gson.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_order_cancel&flap_entry=LackProductBottomDialog&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                .putString("orderId" , String.valueOf(retailRefundResponseInfo.orderVo.view_id))
                .putString("title" , retailRefundResponseInfo.outOfStockAlertInfo.title)
                .putString("text" , retailRefundResponseInfo.outOfStockAlertInfo.text)
                .putString("foodList" , GsonProvider2.getGson().toJson(outOfStockProductList))
                .open(context);
    }

}
