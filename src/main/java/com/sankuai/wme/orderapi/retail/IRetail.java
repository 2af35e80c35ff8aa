/*
 * Declares retail-order features that other modules call through the Adapter interface. These are
 * refund detail views for weighed items, dialogs for logistics input and shipping confirmation, a
 * pre-order task status check, and the list binder for retail orders. It also gives the cloud
 * printer buffer time. The three strings are paths under /retail for the auto-accept settings,
 * order settings and logistics fee screens.
 */
package com.sankuai.wme.orderapi.retail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;

import java.util.List;

public interface IRetail extends Adapter {

    String autoAcceptSettingsPath = "/retail/autoacceptsettings";
    String orderSettingPath = "/retail/order/setting";
    String logisticsFeePath = "/retail/delivery/LogisticsFeeActivity";

    // 展示称重商品的详情
    void showWeightRefundDetail(Context context, Food food);

    // 展示称重商品的详情
    void showWeightRefundDetailWithPic(Context context, @NonNull List<RefundInfo.RefundFoodItemInfo> refundItemList);

    // 展示物流信息输入弹窗
    void showLogisticsInputDialog(Context context, Order order);

    // 展示确认发货弹窗
    void showConfirmSendDialog(Context context, Order order);

    // 检查预订单任务状态
    void checkPreOrderTaskStatus(FragmentActivity activity);

    // 获取零售相关的 binder 对象
    DelegateManager<Order> getOrderGroupBinder(Context context, String tabSource);

    /**
     * 获取零售商家设置的云打印机准备打印时间（用户感知）
     */
    long getSmPrinterBufferTime();

}
