/*
 * Maps the server's reply to an order poll: switches, server time, degrade settings, new orders,
 * the next polling interval and a DataChannelInfo of counts and details. Each field is bound to a
 * JSON key through SerializedName. Several Java names differ from their keys, such as daySeq from
 * "dateAndSeq", orderList from "newOrders", intervalSecond from "intervalSec" and dataChannelInfo
 * from "dataChannel". Renaming a field therefore changes nothing that is read, but changing a key
 * string does.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.push.vo.OrderBaseInfo;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ServerOrderInfo {

    static {
        Paladin.record(-3682355430335694587L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("signal")
    public long signal;                       // 新订单实验开关，1：新逻辑 0：旧逻辑
    @SerializedName("signalGray")
    public long signalGray;               // 取餐页面灰度开关：支付状态仅在第一次拉取状态为待支付才会展示
    @SerializedName("serverTime")
    public long serverTime;                   // 服务器时间戳
    @SerializedName("degradeType")
    public int degradeType;              // 降级模式类型 : 0：关闭订单分发降级 1：打开订单静默 2：订单分发带弹窗
    @SerializedName("degradeData")
    public String degradeData;
    @SerializedName("dateAndSeq")
    public String daySeq;              // 以@作为分隔符，后一个为日期，前一个为当日第多少个，从1开始，缺失则为-1
    /**
     * Stays null, not empty, when the reply has no "newOrders" key, so readers must check for null
     * before iterating.
     */
    @SerializedName("newOrders")
    public ArrayList<Order> orderList;        // 订单列表
    @SerializedName("intervalSec")
    public int intervalSecond;           // 拉取订单间隔
    @SerializedName("dataChannel")
    public DataChannelInfo dataChannelInfo;   // 增量拉取数据


    /**
     * Holds counts and details from the incremental data channel. Two names differ from their
     * keys: messageCount reads "unreadMessageCount" and compensateCount reads "cansunCount". Any
     * count missing from the reply stays 0.
     */
    @Keep
    public static class DataChannelInfo {

        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("selfService")
        public int selfService;                     // 自助取餐标志,0:不是自助取餐，1：是自助取餐
        @SerializedName("hasAppealRefundOrder")
        public int hasAppealRefundOrder;            // 半托管是否有申诉中的退款单，1：有，0：无
        @SerializedName("unreadMessageCount")
        public int messageCount;                    // 商家的未读消息数：目前有商家的未读留言条数，"留言"未读条数
        @SerializedName("refundCount")
        public int refundCount;                     // 美团平台上的订单有退款申请(包括拒绝过的)中的申请数
        @SerializedName("responsibleCount")
        public int responsibleCount;                // 美团配送产生的责任单条数
        @SerializedName("logisticsAbnormalCount")
        public int logisticsAbnormalCount;          // 美团配送异常单条数
        @SerializedName("cansunCount")
        public int compensateCount;                 // 平台赔付申请条数：商家提交赔付申请，平台未审核、拒绝、关闭之前的申请中的责任单数目
        @SerializedName("reminderCount")
        public int reminderCount;                   // 系统提示继续展现 - 个数
        @SerializedName("etaModifyCount")
        public int etaModifyCount;                  //平台改时间预计条数
        /**
         * These two lists have no SerializedName, so their keys are the field names themselves. A
         * missing key leaves the list null rather than empty.
         */
        public List<OrderBaseInfo> reminderDetails; // 系统提示信息
        public List<OrderBaseInfo> refundDetails;   // 退款信息
    }
}
