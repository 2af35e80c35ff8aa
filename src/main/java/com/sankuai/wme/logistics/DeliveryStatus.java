package com.sankuai.wme.logistics;

/**
 * 配送单状态
 */
public interface DeliveryStatus {

    /**
     * Values mirror the native side's statuses and must not be renumbered; 100 and 200 both mark
     * an abnormal end.
     */
    int STATUS_INVALID = -1; // 无效状态
    int STATUS_NONE = 0; // 未取单

    // native 映射到 c++ 的配送单状态
    int STATUS_FIVE = 5; // 订单已发布，等待马上分配
    int STATUS_TEN = 10; // 订单预约成功，等待分配
    int STATUS_FIFTEEN = 15; // 已分配，待确认
    int STATUS_TWENTY = 20; // 骑手已接单
    int STATUS_TWENTY_ONE = 21; // 骑手已到店
    int STATUS_TWENTY_TWO = 22; // 骑手已取货
    int STATUS_TWENTY_THREE = 23; // 配送中
    int STATUS_TWENTY_FOUR = 24; // 订单已配送成功
    int STATUS_FORTY = 40; // 用户取消/商家超时未接单/平台取消/商家拒单
    int STATUS_HUNDRED = 100; // 配送异常结束
    int STATUS_TWO_HUNDRED = 200; // 配送异常结束
}
