/*
 * Carries an order-cancellation push whose fields Gson's SerializedName binds to JSON keys.
 * Besides ids and texts, it holds a push sequence number, jump and refund type codes, a print flag
 * and a pre-order flag. Unlike the plainer cancel command, its flags are typed booleans and ints
 * rather than strings, so missing keys fall back to false or 0. toString renders every field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class WmCancelOrderInOneMinuteCommand {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3210297683365209821L);
    }

    /**
     * 推送序号
     */
    @SerializedName("order_push_seq")
    public int orderPushSeq;

    /**
     * 订单id
     */
    @SerializedName("order_id")
    public String orderId;

    /**
     * The numeric view id, a long, so a missing key yields 0, while a missing orderId stays null.
     */
    @SerializedName("wm_order_view_id")
    public long wmOrderViewId;

    /**
     * 跳转类型
     */
    @SerializedName("jump_type")
    public int jumpType;

    /**
     * 重新加载订单
     */
    @SerializedName("reload_order")
    public String reloadOrder;

    /**
     * 推送时间戳
     */
    @SerializedName("timestamp")
    public String timestamp;

    /**
     * 取消原因
     */
    @SerializedName("cancel_reason")
    public String cancelReason;

    /**
     * 是否需要打印
     */
    @SerializedName("need_print")
    public boolean needPrint;

    /**
     * 退款类型
     */
    @SerializedName("refund_type")
    public int refundType;

    /**
     * 是否预点餐
     */
    @SerializedName("is_pre_order")
    public boolean isPreOrder;

    /**
     * 推送信息
     */
    @SerializedName("message")
    public String message;

    /**
     * 推送标题
     */
    @SerializedName("title")
    public String title;

    /**
     * 唯一标识
     */
    @SerializedName("uniqueToken")
    public String uniqueToken;

    /**
     * Lists all thirteen fields in declaration order. Strings appear quoted, and isPreOrder prints
     * as true or false because it is a boolean here.
     */
    @Override
    public String toString() {
        return "WmCancelOrderInOneMinuteCommand{" +
                "orderPushSeq=" + orderPushSeq +
                ", orderId='" + orderId + '\'' +
                ", wmOrderViewId=" + wmOrderViewId +
                ", jumpType=" + jumpType +
                ", reloadOrder='" + reloadOrder + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", cancelReason='" + cancelReason + '\'' +
                ", needPrint=" + needPrint +
                ", refundType=" + refundType +
                ", isPreOrder=" + isPreOrder +
                ", message='" + message + '\'' +
                ", title='" + title + '\'' +
                ", uniqueToken='" + uniqueToken + '\'' +
                '}';
    }
}
