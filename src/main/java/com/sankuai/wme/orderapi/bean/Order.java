/*
 * Holds one order both as a Gson-mapped bean and as a row of the Orders table, and moves its data
 * between server JSON, database cursors and memory. updateOrderWithJSON is the single merge point:
 * it copies only the keys present onto an existing order, keeps each nested object beside its raw
 * JSON text, bumps tempVersion and recomputes the slow and done flags. parseOrders, createFromJSON
 * and the updateOrderStatus overloads all go through it, and the overloads then save the order and
 * announce the change. parseOrderFromCursor works the other way: the mapper fills the columns,
 * then each parsed object is rebuilt from its stored text.
 */
package com.sankuai.wme.orderapi.bean;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.db.annotations.Column;
import com.sankuai.wme.db.annotations.NoColumn;
import com.sankuai.wme.db.annotations.Table;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.orderapi.IOrder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.retail.CommonExtendAttr;
import com.sankuai.wme.orderapi.bean.retail.ExtendAttr;
import com.sankuai.wme.orderapi.bean.retail.HealthExtendAttr;
import com.sankuai.wme.orderapi.bean.retail.OrderInsureInfo;
import com.sankuai.wme.orderapi.bean.retail.OrderReturnInfoVO;
import com.sankuai.wme.orderapi.bean.retail.ProductRealPic;
import com.sankuai.wme.orderapi.bean.retail.RefundGoodShippingFeeInfo;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailCycleBuy;
import com.sankuai.wme.orderapi.retail.RetailPreMaker;
import com.sankuai.wme.orderapi.retail.RetailPrintReceiptVO;
import com.sankuai.wme.orderapi.retail.RetailRefundOtherInfo;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

@Table(name = "Orders")
@Keep
public class Order implements Serializable {

    /**
     * Static hook read by every PatchProxy.isSupport guard in this class. When a guard reports
     * support, the method returns whatever PatchProxy.accessDispatch yields, or simply returns if
     * the method is void, and its own body never runs. An edit to a guarded body therefore has no
     * effect while a dispatch is active for that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5369025755447437587L);
    }

    /**
     * Values of apply_refund_type. The codes are not consecutive: 1, 2, 6 and 7 are in use.
     * updateOrderWithJSON uses APPLY_REFUND_BY_CUSTOMER as the fallback when the key is present
     * but its value cannot be read as a number.
     */
    public static final int APPLY_REFUND_BY_CUSTOMER = 1;
    public static final int APPLY_REFUND_BY_SUPPORT = 2;
    public static final int APPLY_REFUND_BY_SUPPORT_SECOND = 7;
    public static final int APPLY_REFUND_SUPPORT_GET_INVOLVED = 6;

    /**
     * Fixed stream version for Java serialization. Changing it makes previously serialized Order
     * instances unreadable.
     */
    public static final long serialVersionUID = -8800074629938825985L;
    /**
     * Compared as text, because is_pre_order is kept as the string the server sends. isPreOrder
     * does not use it and tests delivery_btime instead, so the two views of "pre-order" can
     * disagree.
     */
    public static final String STATUS_PRE_ORDER = "1";
    /**
     * Values of order_status. isNewOrder treats 2 and 3 as new. isPrepareOrder rejects 2, 3, 8 and
     * 9, so of these five codes only STATUS_ACCEPTED passes it. updateOrderWithJSON falls back to
     * STATUS_FINISH when the status key holds null or a non-numeric value.
     */
    public static final int STATUS_CANCEL = 9;
    public static final int STATUS_NEW = 2;
    public static final int STATUS_RECEIPTED = 3;
    public static final int STATUS_ACCEPTED = 4;
    public static final int STATUS_FINISH = 8;
    public static final int ORDER_DELIVERY_TIME_LINE = 0;
    public static final int ORDER_IS_SLOW = 1;
    public static final int ORDER_NO_SLOW = 0;
    /**
     * Values of slaTag, tested by isSlaOrder. Only ORDER_IS_SLA makes that method return true.
     */
    public static final int ORDER_IS_SLA = 1;
    public static final int ORDER_NO_SLA = 0;
    /**
     * Values of privacyPhoneStatus. isPrivacyPhoneValid rejects only PRIVACY_PHONE_STATUS_INVALID,
     * so an expired number (1) still counts as valid there.
     */
    public static final int PRIVACY_PHONE_STATUS_EXPIRED = 1;
    public static final int PRIVACY_PHONE_STATUS_OK = 0;
    public static final int PRIVACY_PHONE_STATUS_INVALID = -1;
    /**
     * Values of isUsePrivacyPhone. Only USER_PRIVACY_PHONE lets isPrivacyPhoneValid return true.
     */
    public static final int NO_USE_PRIVACY_PHONE = 0;
    public static final int USER_PRIVACY_PHONE = 1;
    public static final int HAS_IM_AUTHORITY = 1;
    /**
     * The sense is inverted: a cancelButtonShow of 0 means show the button. An int field defaults
     * to 0, so an order whose JSON never carried cancelButtonShow reports needShowCancelButton()
     * as true.
     */
    public static final int CANCEL_BUTTON_SHOW_TRUE = 0;
    public static final int CANCEL_BUTTON_SHOW_FALSE = 1;

    /**
     * Compared with the isLargeAmountOrder field by isLargeAmountOrder(). Any value other than 1
     * counts as not large.
     */
    public static final int LARGE_AMOUNT_ORDER = 1;

    public static final int COMPENSATE_STATUS_ACCEPTED = 4;
    public static final int COMPENSATE_STATUS_ALLEG = 7;
    public static final int COMPENSATE_STATUS_ALLEG_OVERTIME = 6;
    public static final int COMPENSATE_STATUS_ALLEG_PASSED = 8;
    public static final int COMPENSATE_STATUS_ALLEG_RECEIPTED = 9;
    public static final int COMPENSATE_STATUS_APPLY = 3;
    public static final int COMPENSATE_STATUS_APPLY_AGAIN = 400;
    public static final int COMPENSATE_STATUS_COMMIT_APPLY = 200;
    public static final int COMPENSATE_STATUS_COULD_APPLY = 1;
    public static final int COMPENSATE_STATUS_COULD_APPLY_AGAIN = 300;
    public static final int COMPENSATE_STATUS_HAS_APPLY_RIGHT = 100;
    public static final int COMPENSATE_STATUS_OVER_TIME = 2;
    public static final int COMPENSATE_STATUS_PASS = 11;
    public static final int COMPENSATE_STATUS_RECEIPTED = 5;
    public static final int COMPENSATE_STATUS_REJECT = 12;
    public static final int FETCH_FOOD_N = 0;
    public static final int FETCH_FOOD_Y = 1;
    public static final int OFFLINE_PAY = 1;
    public static final int ONLINE_PAY = 2;
    /**
     * Values of orderImValid, which updateOrderWithJSON reads with a fallback of 0 when the value
     * is not numeric.
     */
    public static final int ORDER_IM_VALID_N = 0;
    public static final int ORDER_IM_VALID_Y = 1;


    /**
     * 订单类型
     */
    public static final class OrderType {
        /**
         * orderType values sent by the server. isNormal, isPhfMain and isPhfSub each test for one
         * of them. An order whose JSON never set orderType keeps 0 and matches none of the three.
         */
        public static final int NORMAL = 10;
        public static final int PHF_MAIN = 20;
        public static final int PHF_SUB = 30;
    }



    /**
     * Server order id and the table's primary key. updateOrderWithJSON fills it from either
     * "orderId" or "wm_order_id_view". When both keys are present the latter wins, because it is
     * read second. Together with order_num, this field is the whole identity used by equals and
     * hashCode.
     */
    @SerializedName("wm_order_id_view")
    @Column(name = "view_id", primary = true, type = "LONG")
    public long view_id;

    /**
     * Seconds since the epoch. Besides this field, updateOrderWithJSON derives order_day from the
     * same key, so both change together.
     */
    @SerializedName("order_time")
    public long customer_order_time;   //用户下单时间: 秒

    @SerializedName("order_time_fmt")
    public String customer_order_time_fmt;    //用户下单时间fmt

    @SerializedName("pay_utime")
    public long pay_utime;  //pay好单时间: 秒

    public String pay_utime_fmt;  //pay好单时间fmt

    @SerializedName("status")
    public int order_status;

    @SerializedName("status_desc")
    public String status_desc;

    @SerializedName("pickType")
    public int pickType;

    @SerializedName("pay_status")
    public int pay_status;

    public String pay_status_desc;

    /**
     * Raw logistics JSON text, the stored form of orderLogistics. Its Gson key "logistics_str"
     * keeps it apart from orderLogistics, which owns the "logistics" key, because Gson rejects two
     * fields with the same serialized name. updateOrderWithJSON replaces it only while it is
     * empty, or when the incoming object has valid == 1.
     */
    @SerializedName("logistics_str")
    public String logistics;

    public String logisticsSubCode;

    @SerializedName("dispatch_code")
    public String dispatch_code;     // 物流取货码

    @SerializedName("distributed_time")
    public String distributed_time;  // 物流订单分配时间

    /**
     * Parsed form of logistics. Assign it only through setOrderLogistics; a direct assignment
     * would leave logistics_status out of step.
     */
    @SerializedName("logistics")
    @NoColumn
    public OrderLogistics orderLogistics;  //物流信息

    @NoColumn
    public String waybillId;

    /**
     * Daily sequence number of the order and the second half of the identity used by equals and
     * hashCode.
     */
    @SerializedName("wm_poi_order_dayseq")
    public int order_num;  //订单日序号

    public long wm_poi_id;

    @SerializedName("delivery_btime")
    public long delivery_btime;    //指定宅配时间

    @SerializedName("delivery_btime_fmt")
    public String delivery_btime_fmt;    //指定宅配时间format

    /**
     * Kept as text and compared against STATUS_PRE_ORDER. updateOrderWithJSON reads it with
     * optString, so a numeric 1 in the JSON arrives as the string "1".
     */
    @SerializedName("is_pre_order")
    public String is_pre_order;  //是否是预约单，1是预约单、0不是预约单,详见STATUS_PRE_ORDER

    @SerializedName("remark")
    public String customer_message;  //用户订单留言

    @SerializedName("recipient_name")
    public String customer_name;

    @SerializedName("recipient_phone")
    public String customer_phone;

    @SerializedName("recipient_address")
    public String customer_address;

    @NoColumn
    public String addressForPrint;

    /**
     * JSON text of the "details" array and the stored form of foodList. Food.parseFoods rebuilds
     * the list from this text both during a merge and on every load from the database.
     */
    public String order_foods_json;

    @SerializedName("details")
    @NoColumn
    public ArrayList<Food> foodList;

    /**
     * JSON text of the "discounts" array and the stored form of favorableList, which
     * Favorable.parseFavorable rebuilds from it.
     */
    public String favorable;

    /**
     * Derived from order_time during a merge: the seconds are scaled to milliseconds and formatted
     * as MMdd in the device's default time zone. It is not touched when the JSON lacks order_time.
     */
    public String order_day; //获取的格式为MMdd


    @SerializedName("total_before")
    public String total_before;

    @SerializedName("discounts")
    @NoColumn
    public ArrayList<Favorable> favorableList;

    @SerializedName("total_after")
    public String total_after; //实收（元）


    @SerializedName("boxpriceTotal")
    public String price_box_price_total; //总餐盒费（元）

    @SerializedName("shipping_fee")
    public String price_shipping_fee;    //总配送费（元）

    @SerializedName("riderPayment")
    public String riderPayment;    //配送费（骑手代领）


    /**
     * JSON text of "tipsVos" and the stored form of tipLabelList. TipLabel.parseTipLabels rebuilds
     * the list from it.
     */
    public String order_tip;
    @SerializedName("tipsVos")
    @NoColumn
    public ArrayList<TipLabel> tipLabelList;      //用户标签

    /**
     * The Gson name "_userTips" keeps this stored string apart from userTipsList, which owns the
     * "userTips" key. updateOrderWithJSON, however, reads the plain "userTips" key into this
     * string and then parses the list from it.
     */
    @SerializedName("_userTips")
    public String userTips;
    @SerializedName("userTips")
    @NoColumn
    public ArrayList<TipLabel> userTipsList;

    public int order_source;

    public String order_source_desc;

    public String pre_order_tip;

    public String pre_order_remind;

    @SerializedName("overtime_paid_info")
    public String overtime_paid_info;

    public String online_paid_info;

    @SerializedName("pick_code")
    public String pickCode;  //自取码

    @SerializedName("cansunStatus")
    public int cansunStatus;

    /**
     * Stored JSON text of "cansunInfo". The underscore name again avoids a Gson key clash with
     * orderCompensateList. parseCompensate turns this text into the list.
     */
    @SerializedName("_cansunInfo")
    public String cansunInfo;

    /**
     * Held in the reverse of the stored text's order. Both updateOrderWithJSON and
     * parseOrderFromCursor reverse the list right after parsing, so the stored text keeps the
     * server's order while the in-memory list is always last-first.
     */
    @SerializedName("cansunInfo")
    @NoColumn
    public ArrayList<OrderCompensate> orderCompensateList;

    @SerializedName("orderDistance")
    public long orderDistance;

    @SerializedName("pre_order_delivery_info")
    public String pre_order_delivery_info;

    public long confirmOrderTime;

    @SerializedName("environmentalFriendlyOrder")
    public long environmentalFriendlyOrder;

    /**
     * Seconds since the epoch. Both the merge and the load path multiply it by 1000 before
     * formatting it into estimateArrivalFormatTime.
     */
    @SerializedName("estimateArrivalTime")
    public long estimateArrivalTime; //预计送达时间（秒）

    /**
     * HH:mm text of estimateArrivalTime. It is not a column, so it is recomputed on every merge
     * that carries the key and on every load from the database.
     */
    @NoColumn
    public String estimateArrivalFormatTime;

    @SerializedName("estimateArrivalTimeLeft")
    public long estimateArrivalTimeLeft;

    @SerializedName("estimateArrivalTimeRight")
    public long estimateArrivalTimeRight;

    @SerializedName("packageBagMoney")
    public double packageBagMoney; //打包袋价格

    @SerializedName("deliveryCode") //配送凭证
    public String deliveryCode;

    @SerializedName("cancel_reason")
    public String cancel_reason;

    @SerializedName("invoice_title")
    public String invoice_title;

    public int cartId;

    public String cartName;
    public boolean is_folder;

    @SerializedName("apply_refund_type")
    public int apply_refund_type;

    @SerializedName("wm_order_pay_type")
    public int wm_order_pay_type;

    /**
     * 物流类型
     */
    @SerializedName("ifSelfLogistics")
    public int ifSelfLogistics = 0;
    /**
     * 物流能否切换
     */
    @SerializedName("isCanChangeSelfLogistics")
    public int isCanChangeSelfLogistics = 0;

    /**
     * Mirror of orderLogistics.status, kept by setOrderLogistics; -1 means no parsed logistics.
     * Although stored as a column, it is overwritten on load when parseOrderFromCursor calls
     * setOrderLogistics with the reparsed logistics text.
     */
    public int logistics_status = -1;
    /**
     * 拒收理由
     */
    @SerializedName("reject_reason")
    public String reject_reason;

    public String apply_reason;

    @SerializedName("payExpireTime")
    public long payExpireTime;

    public int agreeBtn;
    public int rejectBtn;

    public String appealReason;

    public long applyRefundTime;

    public long appealRefundTime;

    public String rejectRefundTime;

    public String refundFinishTime;

    public String orderDescription;

    public String refundProcessEndTips;

    public boolean has_printed;

    public int printTimes;

    @SerializedName("printRelayBarCode")
    public boolean printRelayBarCode;

    @SerializedName("hideGroupOrderPrice")
    public int hideGroupOrderPrice;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("inArea")
    public int inArea;

    @SerializedName("addressLongitude")
    public double addressLongitude;

    @SerializedName("addressLatitude")
    public double addressLatitude;

    @SerializedName("confirmTime")
    public long confirmTime;

    @NoColumn
    public String confirmFormatTime;

    /**
     * Stored 0/1 copies of isSlowOrder(order) and isOrderDone(order). updateOrderWithJSON rewrites
     * both on every call that gets that far, so they reflect the merged order as a whole, not only
     * the latest JSON.
     */
    public int isSlowOrder;
    public int isOrderDone;

    @SerializedName("logisticsService")
    public int logisticsService;

    @SerializedName("cancelButtonShow")
    public int cancelButtonShow;

    /**
     * updateOrderWithJSON reads this with a fallback of 1, not 0, when the key is present but not
     * numeric.
     */
    public int cansunNewOrOldRet;

    /**
     * Stored text of "cansunV2VoList". orderCansunV2Vos is rebuilt from it, during a merge
     * unconditionally and on load only when the text is non-empty.
     */
    @SerializedName("cansunV2VoList")
    public String cansunV2VoListJson;

    @NoColumn
    public List<OrderCansunV2Vo> orderCansunV2Vos;

    public int privacyDegrade;

    /**
     * JSON text of the "extendAttr" object and the source of extendAttribute. A value under that
     * key that is not an object leaves both fields unchanged.
     */
    public String extendAttr;
    @NoColumn
    public ExtendAttr extendAttribute;

    @SerializedName("groupOrder")
    public boolean groupOrder;

    public long pickAutoDeliveryTime;

    public int pickCountDownTime;

    /**
     * Incremented once by every updateOrderWithJSON call that passes the null check, even if
     * parsing then fails. areContentsTheSame compares it, so a merged order no longer matches a
     * copy taken before the merge; areJsonContentsTheSame ignores it. Example: a blank order
     * merged once has 1, and merged twice has 2.
     */
    public int tempVersion = 0;

    @SerializedName("rightsIcon")
    public String rightsIcon;

    @SerializedName("rightsContent")
    public String rightsContent;

    @SerializedName("rightsColor")
    public String rightsColor;

    @SerializedName("rightsBgColor")
    public String rightsBgColor;

    @SerializedName("rightsValid")
    public boolean rightsValid;

    @SerializedName("user_select_lack_code")
    public int userSelectLackCode;

    @SerializedName("lack_button_display")
    public boolean lackButtonDisplay;

    @SerializedName("scanCodeDeliver")
    public int scanCodeDeliver;

    @SerializedName("isPreSale")
    public int isPreSale;

    @SerializedName("showInsuranceAdvice")
    public boolean showInsuranceAdvice;

    public String promptInfo;

    public int confirmDeliveryStatus;
    public int hasFrozen;
    public int isZbBackflowLogistics;

    @SerializedName("blockRider")
    public boolean blockRider;

    @SerializedName("blockRiderReminderEndTime")
    public long blockRiderReminderEndTime;

    @SerializedName("userDel")
    public long userDel;

    public int isCycleOrder;
    @NoColumn
    public RetailCycleBuy cycleBuy;
    /**
     * Raw text of "orderCyclePerformanceInfoVO"; cycleBuy is parsed from it during a merge and,
     * when non-empty, again on load.
     */
    @SerializedName("orderCyclePerformanceInfoVO")
    public String cycleBuyStr;

    /**
     * Parsed print-receipt object, stored as retailPrintReceiptStr. areJsonContentsTheSame
     * compares it through its serialized JSON rather than through equals.
     */
    @SerializedName("printReceipt")
    @NoColumn
    public RetailPrintReceiptVO printReceipt;
    public String retailPrintReceiptStr;

    public int bizTagUavDelivery;

    public String autoCompleteMsg;

    @SerializedName("order_complete_text")
    public String orderCompleteText;

    @SerializedName("returnWay")
    public String returnWay;

    @SerializedName("returnTime")
    public String returnTime;

    @SerializedName("returnAddress")
    public String returnAddress;

    @SerializedName("returnName")
    public String returnName;

    @SerializedName("returnPhone")
    public String returnPhone;

    public int returnSubStatus;

    public String returnTimeTips;

    /**
     * Parsed from refundOtherInfosStr, which is set only when "refundOtherInfos" is a JSON object.
     */
    @NoColumn
    public RetailRefundOtherInfo refundOtherInfos;
    public String refundOtherInfosStr;

    /**
     * Parsed from refundGoodsInfoListJson. Unlike the refund and responsible lists, it is kept in
     * the server's order and never reversed.
     */
    @NoColumn
    public List<RetailReturnInfo> refundGoodsInfoList;
    public String refundGoodsInfoListJson;

    public boolean isAllowAllRefund;

    /**
     * Parsed from thirdLogisticsStr, which is filled only when the "thirdLogistics" key holds an
     * object.
     */
    @NoColumn
    public RetailThirdLogistics thirdLogistics;
    public String thirdLogisticsStr;

    /**
     * JSON text of the "retailOrderPreMakerInfo" object and the source of preMaker.
     */
    public String retailOrderPreMakerInfo;
    @NoColumn
    public RetailPreMaker preMaker;
    public int preMakerValid;

    public boolean isAllowPriceDiffRefund;

    public int phoneBtn;

    public String refundGoodShippingFeeDesc;
    /**
     * Parsed from refundGoodShippingFeeDescHighlightsStr, which is filled only when the key holds
     * an array.
     */
    @NoColumn
    public List<String> refundGoodShippingFeeDescHighlights;
    public String refundGoodShippingFeeDescHighlightsStr;
    @NoColumn
    public RefundGoodShippingFeeInfo refundGoodShippingFeeInfo;
    public String refundGoodShippingFeeInfoJson;

    public int orderBusinessType;

    public boolean isChangeToLogisticSelf() {
        return false;
    }

    /**
     * True only when the server sent exactly 1. Every other number, including the default 0, gives
     * false.
     */
    public boolean getIsAllowPartRefund() {
        return isAllowPartRefund == 1;
    }

    public boolean isPhfMain() {
        return orderType == OrderType.PHF_MAIN;
    }

    public boolean isPhfSub() {
        return orderType == OrderType.PHF_SUB;
    }

    public boolean isNormal() {
        return orderType == OrderType.NORMAL;
    }

    /**
     * 从接口获得的JSONArray中解析出订单列表
     */
    public static ArrayList<Order> parseOrders(JSONArray orderJson) {
        // Parses each element of a server array with createFromJSON. A null or empty array yields
        // null rather than an empty list, unlike parseOrdersFromCursor. Elements that are not
        // objects, or whose merge fails, are dropped, so the result can be shorter than the input.
        // Example: three elements, the second of which throws, give a list of two.
        if (PatchProxy.isSupport(new Object[]{orderJson}, null, changeQuickRedirect, true, "9598690bce578987cb5441263962e20a",
                4611686018427387904L)) {
            return (ArrayList<Order>) PatchProxy.accessDispatch(new Object[]{orderJson}, null, changeQuickRedirect,
                    true, "9598690bce578987cb5441263962e20a");
        }
        if (null == orderJson) {
            return null;
        }

        int count = orderJson.length();
        if (count < 1) {
            return null;
        }

        ArrayList<Order> orders = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Order curOrder = Order.createFromJSON(orderJson.optJSONObject(i));
            if (curOrder != null) {
                orders.add(curOrder);
            }
        }

        return orders;
    }

    /**
     * Merges the JSON into a blank order and returns it, or returns null when the merge reports
     * failure. The result has tempVersion 1. Fields whose keys are absent keep Java defaults or
     * their declared initial values, such as logistics_status -1 and isLogisticsAbnormal 0.
     */
    public static Order createFromJSON(JSONObject orderJson) {
        if (PatchProxy.isSupport(new Object[]{orderJson}, null, changeQuickRedirect, true, "ae40895559f0ab78eca260fd823c4a5f",
                4611686018427387904L)) {
            return (Order) PatchProxy.accessDispatch(new Object[]{orderJson}, null, changeQuickRedirect, true,
                    "ae40895559f0ab78eca260fd823c4a5f");
        }
        Order order = new Order();
        if (updateOrderWithJSON(order, orderJson)) {
            return order;
        } else {
            return null;
        }
    }

    /**
     * Round-trip check. The order is serialized to JSON text with JsonUtils2 and parsed back
     * through updateOrderWithJSON into a fresh order, and the two are compared with
     * areJsonContentsTheSame. A mismatch logs both texts and throws IllegalStateException, and so
     * does text that is not valid JSON, so the method either returns true or throws. The
     * comparison leaves out tempVersion, which the fresh copy always has at 1.
     */
    public boolean testOrderJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d338bb4e0d5989ce67b763fe48ff3b3",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4d338bb4e0d5989ce67b763fe48ff3b3");
        }
        String orderString = JsonUtils2.toJson(this);
        try {
            JSONObject orderJson = new JSONObject(orderString);
            Order newOrder = new Order();
            // The boolean result is ignored here. A failed merge shows up only as a mismatch in
            // the comparison below.
            updateOrderWithJSON(newOrder, orderJson);
            String compareOrderString = JsonUtils2.toJson(newOrder);
            if (!newOrder.areJsonContentsTheSame(this)) {
                AppLogger.logInfo("OrderJson", "orderJson = " + orderString);
                AppLogger.logInfo("OrderJson", "compareOrderString = " + compareOrderString);
                throw new IllegalStateException("order keyword is not identical after jsonencode jsondecode orderJson");
            }
        } catch (JSONException e) {
            throw new IllegalStateException("order json exception" + AppLogger.getStackTraceString(e));
        }
        return true;
    }

    /**
     * 更新当前订单中变化信息
     * @param order : 当前订单数据
     * @param orderJson : 订单回调中的变更字段
     * @return : 是否解析成功
     */
    public static boolean updateOrderWithJSON(Order order, JSONObject orderJson) {
        // Merges a full or partial order JSON into an existing order in place. Each key is read
        // only when present, so absent keys keep the current values. Most nested values end up
        // stored twice: as raw text for the table and as a parsed object. Returns false for null
        // arguments or when any step throws. The exception is logged and reported, but every field
        // assigned before it, and tempVersion, stays changed: there is no rollback.
        if (PatchProxy.isSupport(new Object[]{order, orderJson}, null, changeQuickRedirect, true,
                "bb2e12b814c6e9e91ca6d9c0d93ba7c1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order, orderJson}, null, changeQuickRedirect, true,
                    "bb2e12b814c6e9e91ca6d9c0d93ba7c1");
        }
        if (null == order || null == orderJson) {
            return false;
        }

        try {
            // In debug mode only, logs the order id, the current address and the whole incoming
            // JSON before anything is changed.
            if (AppEnv.isDebugMode()) {
                AppLogger.logDebug("Update changed orders into db, order(" + order.view_id + ", "
                        + order.customer_address + "), json: " + orderJson);
            }

            // Bumped before any key is read, so a call that fails partway still counts as a new
            // version for areContentsTheSame.
            order.tempVersion++;

            if (orderJson.has("wm_poi_id")) {
                order.wm_poi_id = orderJson.optLong("wm_poi_id", 0);
            }

            // Both id keys write view_id. "wm_order_id_view" is read second and wins when both are
            // present.
            if (orderJson.has("orderId")) {
                order.view_id = orderJson.optLong("orderId", 0);
            }

            if (orderJson.has("wm_order_id_view")) {
                order.view_id = orderJson.optLong("wm_order_id_view", 0);
            }

            if (orderJson.has("order_time")) {
                order.customer_order_time = orderJson.optLong("order_time", 0);
            }

            if (orderJson.has("recipient_name")) {
                order.customer_name = orderJson.optString("recipient_name", "");
            }

            if (orderJson.has("recipient_phone")) {
                order.customer_phone = orderJson.optString("recipient_phone", "");
            }

            if (orderJson.has("recipient_address")) {
                order.customer_address = orderJson.optString("recipient_address", "");
            }

            if (orderJson.has("remark")) {
                order.customer_message = orderJson.optString("remark", "");
            }

            if (orderJson.has("environmentalFriendlyOrder")) {
                order.environmentalFriendlyOrder = orderJson.optInt("environmentalFriendlyOrder", 0);
            }

            if (orderJson.has("order_time_fmt")) {
                order.customer_order_time_fmt = orderJson.optString("order_time_fmt", "");
            }

            if (orderJson.has("status")) {
                // optInt uses the STATUS_FINISH fallback only when the key exists but holds null
                // or a non-numeric value; for example, "status": null gives 8. A missing key
                // leaves order_status unchanged.
                order.order_status = orderJson.optInt("status", Order.STATUS_FINISH);
            }

            if (orderJson.has("status_desc")) {
                order.status_desc = orderJson.optString("status_desc", "");
            }

            if (orderJson.has("total_before")) {
                order.total_before = orderJson.optString("total_before", "");
            }

            if (orderJson.has("total_after")) {
                order.total_after = orderJson.optString("total_after", "");
            }

            if (orderJson.has("boxpriceTotal")) {
                order.price_box_price_total = orderJson.optString("boxpriceTotal", "0");
            }

            if (orderJson.has("shipping_fee")) {
                order.price_shipping_fee = orderJson.optString("shipping_fee", "0");
            }

            if (orderJson.has("riderPayment")) {
                order.riderPayment = orderJson.optString("riderPayment", "0");
            }

            // The label list is parsed from the order_tip value set just above, so these two
            // blocks must stay in this order. optString turns an array value into its JSON text,
            // which parseTipLabels then reads.
            if (orderJson.has("tipsVos")) {
                order.order_tip = orderJson.optString("tipsVos", "");
            }

            if (orderJson.has("tipsVos")) {
                order.tipLabelList = TipLabel.parseTipLabels(order.order_tip);
            }

            if (orderJson.has("userTips")) {
                order.userTips = orderJson.optString("userTips", "");
            }

            // As with the tips, userTipsList is parsed from the userTips text assigned in the
            // preceding block, so the order of these two steps matters.
            if (orderJson.has("userTips")) {
                order.userTipsList = TipLabel.parseTipLabels(order.userTips);
            }

            // "details" is copied as array text first, and foodList is parsed from that text. If
            // the key holds something other than an array, optJSONArray returns null, toString
            // throws, and the whole merge returns false.
            if (orderJson.has("details")) {
                order.order_foods_json = orderJson.optJSONArray("details").toString();
            }

            if (orderJson.has("details")) {
                order.foodList = Food.parseFoods(order.order_foods_json);
            }

            if (orderJson.has("wm_poi_order_dayseq")) {
                order.order_num = orderJson.optInt("wm_poi_order_dayseq", 0);
            }

            // order_day comes from order_time: seconds times 1000, formatted as MMdd in the
            // default time zone. The value is re-read as text and parsed with Long.parseLong, so a
            // fractional or non-numeric order_time throws and fails the merge, even though optLong
            // above already accepted it into customer_order_time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMdd");
            if (orderJson.has("order_time")) {
                long millisecond = Long.parseLong(orderJson.optString("order_time", String.valueOf(System.currentTimeMillis() / 1000))) * 1000;
                order.order_day = dateFormat.format(new Date(millisecond));
            }

            if (orderJson.has("cancel_reason")) {
                order.cancel_reason = orderJson.optString("cancel_reason", "");
            }

            // The array is fetched before the has checks. When "discounts" exists but is not an
            // array, toString on the null result throws and the merge returns false.
            JSONArray favorableJSONArray = orderJson.optJSONArray("discounts");

            if (orderJson.has("discounts")) {
                order.favorable = favorableJSONArray.toString();
            }

            if (orderJson.has("discounts")) {
                order.favorableList = Favorable.parseFavorable(order.favorable);
            }

            if (orderJson.has("is_pre_order")) {
                order.is_pre_order = orderJson.optString("is_pre_order", "0");
            }

            if (orderJson.has("pre_order_tip")) {
                order.pre_order_tip = orderJson.optString("pre_order_tip", "");
            }

            if (orderJson.has("pickType")) {
                order.pickType = orderJson.optInt("pickType", 0);
            }

            if (orderJson.has("delivery_btime_fmt")) {
                order.delivery_btime_fmt = orderJson.optString("delivery_btime_fmt", "");
            }

            if (orderJson.has("delivery_btime")) {
                order.delivery_btime = orderJson.optLong("delivery_btime", 0);
            }

            if (orderJson.has("pre_order_remind")) {
                order.pre_order_remind = orderJson.optString("pre_order_remind", "");
            }

            if (orderJson.has("overtime_paid_info")) {
                order.overtime_paid_info = orderJson.optString("overtime_paid_info", "");
            }

            if (orderJson.has("pay_status")) {
                order.pay_status = orderJson.optInt("pay_status", 0);
            }

            if (orderJson.has("pay_status_desc")) {
                order.pay_status_desc = orderJson.optString("pay_status_desc", "");
            }

            if (orderJson.has("pay_utime")) {
                order.pay_utime = orderJson.optLong("pay_utime", System.currentTimeMillis() / 1000);
            }

            if (orderJson.has("pay_utime_fmt")) {
                order.pay_utime_fmt = orderJson.optString("pay_utime_fmt", "");
            }

            if (orderJson.has("apply_reason")) {
                order.apply_reason = orderJson.optString("apply_reason", "");
            }

            if (orderJson.has("reject_reason")) {
                order.reject_reason = orderJson.optString("reject_reason", "");
            }

            if (orderJson.has("invoice_title")) {
                order.invoice_title = orderJson.optString("invoice_title", "");
            }

            if (orderJson.has("apply_refund_type")) {
                order.apply_refund_type = orderJson.optInt("apply_refund_type", APPLY_REFUND_BY_CUSTOMER);
            }

            if (orderJson.has("wm_order_pay_type")) {
                order.wm_order_pay_type = orderJson.optInt("wm_order_pay_type", 1);
            }

            if (orderJson.has("dispatch_code")) {
                order.dispatch_code = orderJson.optString("dispatch_code", "");
            }

            if (orderJson.has("distributed_time")) {
                order.distributed_time = orderJson.optString("distributed_time", "");
            }

            if (orderJson.has("ifSelfLogistics")) {
                // These top-level flags can be overwritten a few lines below by the same-named
                // fields inside the "logistics" object, which is read later.
                order.ifSelfLogistics = orderJson.optInt("ifSelfLogistics");
            }

            if (orderJson.has("isCanChangeSelfLogistics")) {
                order.isCanChangeSelfLogistics = orderJson.optInt("isCanChangeSelfLogistics");
            }

            // The logistics value is read as text and reparsed as a JSONObject, so a non-object
            // value throws and fails the merge. Its ifSelfLogistics and isCanChangeSelfLogistics
            // override the top-level values read just above, and logisticsSubCode is taken whether
            // or not the rest is adopted.
            if (orderJson.has("logistics")) {
                String logistic = orderJson.getString("logistics");

                JSONObject logisticObject = new JSONObject(logistic);
                if (logisticObject.has("ifSelfLogistics")) {
                    order.ifSelfLogistics = logisticObject.optInt("ifSelfLogistics");
                }

                if (logisticObject.has("isCanChangeSelfLogistics")) {
                    order.isCanChangeSelfLogistics = logisticObject.optInt("isCanChangeSelfLogistics");
                }

                if (logisticObject.has("logisticsSubCode")) {
                    order.logisticsSubCode = logisticObject.optString("logisticsSubCode");
                }

                // The stored logistics text and the parsed object are replaced only when none is
                // stored yet or the new object says valid == 1. Example: a stored record plus an
                // incoming object with valid 0 keeps the old record, although the flags above
                // still change. setOrderLogistics also refreshes logistics_status.
                if (TextUtils.isEmpty(order.logistics) || logisticObject.optInt("valid", 0) == 1) {
                    order.logistics = logistic;
                    order.setOrderLogistics(parseLogistics(order.logistics));
                }
            }

            // The object is parsed only from non-empty text. An empty value updates the stored
            // text but leaves any previously parsed foodSafeInsurance in place.
            if (orderJson.has("foodSafeInsurance")) {
                order.foodSafeInsuranceJson = orderJson.getString("foodSafeInsurance");
                if (!TextUtils.isEmpty(order.foodSafeInsuranceJson)) {
                    order.foodSafeInsurance = new Gson().fromJson(order.foodSafeInsuranceJson, FoodSafeInsurance.class);
                }
            }

            if (orderJson.has("printRelayBarCode")) {
                order.printRelayBarCode = orderJson.optBoolean("printRelayBarCode", false);
            }

            if (orderJson.has("hideGroupOrderPrice")) {
                order.hideGroupOrderPrice = orderJson.optInt("hideGroupOrderPrice", 0);
            }

            if (orderJson.has("payExpireTime")) {
                order.payExpireTime = orderJson.optLong("payExpireTime");
            }

            if (orderJson.has("agreeBtn")) {
                order.agreeBtn = orderJson.optInt("agreeBtn", 1);
            }

            if (orderJson.has("rejectBtn")) {
                order.rejectBtn = orderJson.optInt("rejectBtn", 1);
            }

            if (orderJson.has("appealReason")) {
                order.appealReason = orderJson.optString("appealReason");
            }

            if (orderJson.has("applyRefundTime")) {
                order.applyRefundTime = orderJson.optLong("applyRefundTime", 0);
            }

            if (orderJson.has("appealRefundTime")) {
                order.appealRefundTime = orderJson.optLong("appealRefundTime", 0);
            }

            if (orderJson.has("rejectRefundTime")) {
                order.rejectRefundTime = orderJson.optString("rejectRefundTime", "");
            }

            if (orderJson.has("refundFinishTime")) {
                order.refundFinishTime = orderJson.optString("refundFinishTime", "");
            }

            if (orderJson.has("orderDescription")) {
                order.orderDescription = orderJson.optString("orderDescription");
            }

            if (orderJson.has("refundProcessEndTips")) {
                order.refundProcessEndTips = orderJson.optString("refundProcessEndTips");
            }

            if (orderJson.has("longitude")) {
                order.longitude = orderJson.optDouble("longitude");
            }

            if (orderJson.has("latitude")) {
                order.latitude = orderJson.optDouble("latitude");
            }

            if (orderJson.has("inArea")) {
                order.inArea = orderJson.optInt("inArea");
            }

            if (orderJson.has("addressLongitude")) {
                order.addressLongitude = orderJson.optDouble("addressLongitude");
            }

            if (orderJson.has("addressLatitude")) {
                order.addressLatitude = orderJson.optDouble("addressLatitude");
            }

            if (orderJson.has("cansunStatus")) {
                order.cansunStatus = orderJson.optInt("cansunStatus");
            }

            // The compensation list is reversed after parsing, while cansunInfo keeps the server's
            // order. parseOrderFromCursor reverses it again on each load, so both paths hold the
            // same last-first order.
            if (orderJson.has("cansunInfo")) {
                order.cansunInfo = orderJson.optString("cansunInfo");
                order.orderCompensateList = parseCompensate(order.cansunInfo);
                if (order.orderCompensateList != null) {
                    Collections.reverse(order.orderCompensateList);
                }
            }

            if (orderJson.has("orderDistance")) {
                order.orderDistance = orderJson.optLong("orderDistance");
            }

            if (orderJson.has("pre_order_delivery_info")) {
                order.pre_order_delivery_info = orderJson.optString("pre_order_delivery_info");
            }

            if (orderJson.has("confirmOrderTime")) {
                order.confirmOrderTime = orderJson.optLong("confirmOrderTime");
            }

            if (orderJson.has("estimateArrivalTime")) {
                order.estimateArrivalTime = orderJson.optLong("estimateArrivalTime");
                // estimateArrivalTime is in seconds and TimeUtil2.formatTime takes milliseconds,
                // hence the factor of 1000.
                order.estimateArrivalFormatTime = TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000);
            }

            if (orderJson.has("wmChargeBusiness")) {
                order.wmChargeBusinessJson = orderJson.optString("wmChargeBusiness");
                if (!TextUtils.isEmpty(order.wmChargeBusinessJson)) {
                    order.orderChargeBusiness = new Gson().fromJson(order.wmChargeBusinessJson, OrderChargeBusiness.class);
                }
            }

            if (orderJson.has("isLargeAmountOrder")) {
                order.isLargeAmountOrder = orderJson.optInt("isLargeAmountOrder");
            }

            if (orderJson.has("isPartRefundApply")) {
                order.isPartRefundApply = orderJson.optInt("isPartRefundApply", 0);
            }

            // refundInfoList is reversed in the same way, so isAppealApply, which reads element 0,
            // sees the last entry of the server's list. Gson returns null for empty text, and the
            // null check protects the reverse call.
            if (orderJson.has("refundInfoList")) {
                order.refundInfoListJson = orderJson.optString("refundInfoList", "");
                order.refundInfoList = new Gson().fromJson(order.refundInfoListJson,
                        new TypeToken<ArrayList<RefundInfo>>() {
                        }.getType());
                if (order.refundInfoList != null) {
                    Collections.reverse(order.refundInfoList);
                }
            }

            if (orderJson.has("compensationInfo")) {
                order.compensationInfoJson = orderJson.optString("compensationInfo", "");
                if (!TextUtils.isEmpty(order.compensationInfoJson)) {
                    order.compensationInfo = new Gson().fromJson(order.compensationInfoJson, CompensationInfo.class);
                }
            }

            // Parsed without an emptiness check; Gson gives null for empty text. Unlike the refund
            // and responsible lists, this list is not reversed.
            if (orderJson.has("compensationInfoList")) {
                order.compensationInfoListJson = orderJson.optString("compensationInfoList", "");
                order.compensationInfoList =
                        new Gson().fromJson(order.compensationInfoListJson, new TypeToken<ArrayList<CompensationInfo>>() {
                        }.getType());
            }

            // Reversed after parsing, like refundInfoList. On load, parseOrderFromCursor reverses
            // it again only when the stored text is non-empty.
            if (orderJson.has("responsibleInfoList")) {
                order.responsibleListJson = orderJson.optString("responsibleInfoList", "");
                order.responsibleList = new Gson().fromJson(order.responsibleListJson,
                        new TypeToken<ArrayList<ResponsibleInfo>>() {
                        }.getType());
                if (order.responsibleList != null) {
                    Collections.reverse(order.responsibleList);
                }
            }

            if (orderJson.has("userOrderCount")) {
                order.userOrderCount = orderJson.optInt("userOrderCount", 0);
            }

            // confirmFormatTime is derived here and again on load, because it is not a column.
            if (orderJson.has("confirmTime")) {
                order.confirmTime = orderJson.optLong("confirmTime", 0);
                order.confirmFormatTime = LogisticsFormatTime.getTime(order.confirmTime, false);
            }

            if (orderJson.has("isAllowPartRefund")) {
                order.isAllowPartRefund = orderJson.optInt("isAllowPartRefund", 0);
            }

            if (orderJson.has("wmUserId")) {
                order.wmUserId = orderJson.optString("wmUserId");
            }

            if (orderJson.has("isUsePrivacyPhone")) {
                order.isUsePrivacyPhone = orderJson.optInt("isUsePrivacyPhone", 0);
            }

            if (orderJson.has("phoneShow")) {
                order.phoneShow = orderJson.optString("phoneShow", "");
            }

            if (orderJson.has("privacyPhoneStatus")) {
                order.privacyPhoneStatus = orderJson.optInt("privacyPhoneStatus", 0);
            }

            if (orderJson.has("recipientPhoneShow")) {
                order.recipientPhoneShow = orderJson.optString("recipientPhoneShow", "");
            }

            if (orderJson.has("refundType")) {
                order.refundType = orderJson.optInt("refundType");
            }

            if (orderJson.has("utime")) {
                order.utime = orderJson.optLong("utime");
            }

            if (orderJson.has("logisticsService")) {
                order.logisticsService = orderJson.optInt("logisticsService");
            }

            if (orderJson.has("cancelButtonShow")) {
                order.cancelButtonShow = orderJson.optInt("cancelButtonShow");
            }

            // The value goes through setLogisticsAbnormalInfo so that isLogisticsAbnormal follows
            // the object. A key holding anything but an object leaves both fields unchanged.
            if (orderJson.has("logisticsAbnormalInfo")) {
                JSONObject logisticsObj = orderJson.optJSONObject("logisticsAbnormalInfo");
                if (logisticsObj != null) {
                    order.logisticsAbnormalInfoStr = logisticsObj.toString();
                    order.setLogisticsAbnormalInfo(
                            new Gson().fromJson(order.logisticsAbnormalInfoStr, LogisticsAbnormalInfo.class));
                }
            }

            // foodDoneInfoStr and foodDoneInfo both feed isPrepareOrder and isOrderDone below, so
            // this block must stay before the flag computation.
            if (orderJson.has("foodDoneInfo")) {
                JSONObject foodDoneObj = orderJson.optJSONObject("foodDoneInfo");
                if (foodDoneObj != null) {
                    order.foodDoneInfoStr = foodDoneObj.toString();
                    order.foodDoneInfo =
                            new Gson().fromJson(order.foodDoneInfoStr, FoodDoneInfo.class);
                }
            }

            if (orderJson.has("sendout_slow")) {
                order.sendoutSlow = orderJson.optBoolean("sendout_slow");
            }

            if (orderJson.has("sendout_slow_tips")) {
                order.sendoutSlowTips = orderJson.optString("sendout_slow_tips");
            }

            if (orderJson.has("notOnTimeSendoutTips")) {
                order.notOnTimeSendoutTips = orderJson.optString("notOnTimeSendoutTips");
            }

            if (orderJson.has("packageBagMoney")) {
                order.packageBagMoney = orderJson.optDouble("packageBagMoney");
            }

            // Stored as array text, after which PrivacyInfo.parsePrivacyInfo builds the list from
            // that text. If the key holds something other than an array, toString on null throws
            // and the merge fails.
            if (orderJson.has("bindedPrivacyPhoneList")) {
                JSONArray privacyJSONArray = orderJson.optJSONArray("bindedPrivacyPhoneList");

                order.bindedPrivacyPhone = privacyJSONArray.toString();
            }

            if (orderJson.has("bindedPrivacyPhoneList")) {
                order.mBindedPrivacyPhoneList = PrivacyInfo.parsePrivacyInfo(order.bindedPrivacyPhone);
            }

            // Gson parses the text as a list of strings. Text that is not a JSON array makes Gson
            // throw, which fails the merge.
            if (orderJson.has("backupField")) {
                order.mBackUpFields = orderJson.optString("backupField", "");
                order.mBackUpFieldList = new Gson().fromJson(order.mBackUpFields, new TypeToken<ArrayList<String>>() {
                }.getType());
            }

            if (orderJson.has("onTimeInsurance")) {
                order.onTimeInsuranceJson = orderJson.optString("onTimeInsurance");
                if (!TextUtils.isEmpty(order.onTimeInsuranceJson)) {
                    order.onTimeInsurance =
                            new Gson().fromJson(order.onTimeInsuranceJson, InsuranceModel.class);
                }
            }

            // The "insurance" value is kept only as text; no object is parsed from it anywhere in
            // this class.
            if (orderJson.has("insurance")) {
                order.onInsuranceJson = orderJson.optString("insurance");
            }

            if (orderJson.has("unionDelivery")) {
                order.unionDeliveryJson = orderJson.optString("unionDelivery");
                if (!TextUtils.isEmpty(order.unionDeliveryJson)) {
                    order.unionDelivery = new Gson().fromJson(order.unionDeliveryJson, CampusVo.class);
                }
            }
            if (orderJson.has("slaTag")) {
                order.slaTag = orderJson.optInt("slaTag", 0);
            }
            if (orderJson.has("orderImValid")) {
                order.orderImValid = orderJson.optInt("orderImValid", 0);
            }
            if (orderJson.has("imGuideContent")) {
                order.imGuideContent = orderJson.optString("imGuideContent", "");
            }
            if (orderJson.has("imReplyDefaultContent")) {
                order.imReplyDefaultContent = orderJson.optString("imReplyDefaultContent", "");
            }

            // appealInfo has to be set before the slow-order flag below, which reads
            // appealInfo.appealStatusInfo.
            if (orderJson.has("appealInfo")) {
                order.appealInfoJson = orderJson.optString("appealInfo");
                if (!TextUtils.isEmpty(order.appealInfoJson)) {
                    order.appealInfo = new Gson().fromJson(order.appealInfoJson, AppealInfo.class);
                }
            }

            if (orderJson.has("orderType")) {
                order.orderType = orderJson.optInt("orderType");
            }

            // Both PHF texts are parsed only when non-empty here. On load, parseOrderFromCursor
            // uses the PhfOrderVO and PhfCompensationInfo parse helpers instead of Gson directly.
            if (orderJson.has("phfOrderVO")) {
                order.phfOrderVOJsonStr = orderJson.optString("phfOrderVO");
                if (!TextUtils.isEmpty(order.phfOrderVOJsonStr)) {
                    order.phfOrderVO = new Gson().fromJson(order.phfOrderVOJsonStr, PhfOrderVO.class);
                }
            }

            if (orderJson.has("phfCompensationInfo")) {
                order.phfCompensationInfoJsonStr = orderJson.optString("phfCompensationInfo");
                if (!TextUtils.isEmpty(order.phfCompensationInfoJsonStr)) {
                    order.phfCompensationInfo = new Gson().fromJson(order.phfCompensationInfoJsonStr, PhfCompensationInfo.class);
                }
            }

            // These flags read fields merged above: appealInfo, sendoutSlow, foodDoneInfoStr,
            // foodDoneInfo, orderLogistics and order_status. They must stay after those blocks.
            // They use the merged order rather than only this JSON, and are recomputed on every
            // call that reaches this point.
            order.isSlowOrder = isSlowOrder(order) ? 1 : 0;
            order.isOrderDone = isOrderDone(order) ? 1 : 0;

            if (orderJson.has("groupOrder")) {
                order.groupOrder = orderJson.optBoolean("groupOrder");
            }

            if (orderJson.has("orderBasicDataV2")) {
                order.orderBasicDataJsonStr = orderJson.optString("orderBasicDataV2");
            }

            // One Gson instance serves every block below, while the earlier blocks each create
            // their own.
            Gson gson = new Gson();

            // Retail objects are adopted only when the key holds a JSON object. Other values,
            // including null, leave both the text and the parsed object as they were.
            if (orderJson.has("refundOtherInfos")) {
                JSONObject refundOtherObj = orderJson.optJSONObject("refundOtherInfos");
                if (refundOtherObj != null) {
                    order.refundOtherInfosStr = refundOtherObj.toString();
                    order.refundOtherInfos = gson.fromJson(order.refundOtherInfosStr, RetailRefundOtherInfo.class);
                }
            }
            if (orderJson.has("refundGoodsInfoList")) {
                order.refundGoodsInfoListJson = orderJson.optString("refundGoodsInfoList", "");
                order.refundGoodsInfoList = gson.fromJson(order.refundGoodsInfoListJson,
                        new TypeToken<ArrayList<RetailReturnInfo>>() {
                        }.getType());
            }
            if (orderJson.has("isAllowAllRefund")) {
                order.isAllowAllRefund = orderJson.optBoolean("isAllowAllRefund");
            }
            if (orderJson.has("returnSubStatus")) {
                order.returnSubStatus = orderJson.optInt("returnSubStatus");
            }
            if (orderJson.has("thirdLogistics")) {
                JSONObject thirdLogisticsObj = orderJson.optJSONObject("thirdLogistics");
                if (thirdLogisticsObj != null) {
                    order.thirdLogisticsStr = thirdLogisticsObj.toString();
                    order.thirdLogistics = gson.fromJson(order.thirdLogisticsStr, RetailThirdLogistics.class);
                }
            }
            if (orderJson.has("retailOrderPreMakerInfo")) {
                JSONObject preMakerObj = orderJson.optJSONObject("retailOrderPreMakerInfo");
                if (preMakerObj != null) {
                    order.retailOrderPreMakerInfo = preMakerObj.toString();
                    order.preMaker = gson.fromJson(order.retailOrderPreMakerInfo, RetailPreMaker.class);
                }
            }

            if (orderJson.has("preMakerValid")) {
                order.preMakerValid = orderJson.optInt("preMakerValid");
            }

            if (orderJson.has("isAllowPriceDiffRefund")) {
                order.isAllowPriceDiffRefund = orderJson.optBoolean("isAllowPriceDiffRefund", false);
            }

            if (orderJson.has("confirmDeliveryStatus")) {
                order.confirmDeliveryStatus = orderJson.optInt("confirmDeliveryStatus", 0);
            }

            if (orderJson.has("hasFrozen")) {
                order.hasFrozen = orderJson.optInt("hasFrozen", 0);
            }

            if (orderJson.has("isZbBackflowLogistics")) {
                order.isZbBackflowLogistics = orderJson.optInt("isZbBackflowLogistics", 0);
            }

            if (orderJson.has("isCycleOrder")) {
                order.isCycleOrder = orderJson.optInt("isCycleOrder", 0);
            }

            // Parsed without an emptiness check, so an empty value sets cycleBuy to null through
            // Gson rather than keeping the previous object.
            if (orderJson.has("orderCyclePerformanceInfoVO")) {
                order.cycleBuyStr = orderJson.optString("orderCyclePerformanceInfoVO", "");
                order.cycleBuy = gson.fromJson(order.cycleBuyStr, RetailCycleBuy.class);
            }

            if (orderJson.has("returnWay")) {
                order.returnWay = orderJson.optString("returnWay", "");
            }

            if (orderJson.has("returnTime")) {
                order.returnTime = orderJson.optString("returnTime", "");
            }

            if (orderJson.has("returnAddress")) {
                order.returnAddress = orderJson.optString("returnAddress", "");
            }

            if (orderJson.has("returnName")) {
                order.returnName = orderJson.optString("returnName", "");
            }

            if (orderJson.has("returnPhone")) {
                order.returnPhone = orderJson.optString("returnPhone", "");
            }

            // The four rights texts ignore an explicit JSON null, so a null from the server keeps
            // the previous value. rightsValid below, by contrast, is overwritten whenever its key
            // exists.
            if (orderJson.has("rightsIcon") && !orderJson.isNull("rightsIcon")) {
                order.rightsIcon = orderJson.optString("rightsIcon", "");
            }

            if (orderJson.has("rightsContent") && !orderJson.isNull("rightsContent")) {
                order.rightsContent = orderJson.optString("rightsContent", "");
            }

            if (orderJson.has("rightsColor") && !orderJson.isNull("rightsColor")) {
                order.rightsColor = orderJson.optString("rightsColor", "");
            }

            if (orderJson.has("rightsBgColor") && !orderJson.isNull("rightsBgColor")) {
                order.rightsBgColor = orderJson.optString("rightsBgColor", "");
            }

            if (orderJson.has("rightsValid")) {
                order.rightsValid = orderJson.optBoolean("rightsValid", false);
            }

            if (orderJson.has("scanCodeDeliver")) {
                order.scanCodeDeliver = orderJson.optInt("scanCodeDeliver", 0);
            }

            if (orderJson.has("estimateArrivalTimeLeft")) {
                order.estimateArrivalTimeLeft = orderJson.optLong("estimateArrivalTimeLeft", 0);
            }

            if (orderJson.has("estimateArrivalTimeRight")) {
                order.estimateArrivalTimeRight = orderJson.optLong("estimateArrivalTimeRight", 0);
            }

            if (orderJson.has("deliveryCode")) {
                order.deliveryCode = orderJson.optString("deliveryCode", "");
            }

            if(orderJson.has("isPreSale")) {
                order.isPreSale = orderJson.optInt("isPreSale", 0);
            }

            if (orderJson.has("showInsuranceAdvice")){
                order.showInsuranceAdvice = orderJson.optBoolean("showInsuranceAdvice", false);
            }

            if(orderJson.has("promptInfo")) {
                order.promptInfo = orderJson.optString("promptInfo", "");
            }

            if (orderJson.has("blockRider")) {
                order.blockRider = orderJson.optBoolean("blockRider", false);
            }

            if (orderJson.has("blockRiderReminderEndTime")) {
                order.blockRiderReminderEndTime = orderJson.optLong("blockRiderReminderEndTime", 0);
            }

            // optInt feeds a long field here; a non-numeric value gives 0.
            if (orderJson.has("userDel")) {
                order.userDel = orderJson.optInt("userDel", 0);
            }

            if (orderJson.has("user_select_lack_code")) {
                order.userSelectLackCode = orderJson.optInt("user_select_lack_code", 0);
            }

            if (orderJson.has("lack_button_display")) {
                order.lackButtonDisplay = orderJson.optBoolean("lack_button_display", false);
            }

            // printReceipt is adopted only when the key holds an object, mirroring the other
            // retail blocks.
            if (orderJson.has("printReceipt")) {
                JSONObject printReceiptObj = orderJson.optJSONObject("printReceipt");
                if (printReceiptObj != null) {
                    order.retailPrintReceiptStr = printReceiptObj.toString();
                    order.printReceipt = gson.fromJson(order.retailPrintReceiptStr, RetailPrintReceiptVO.class);
                }
            }

            if (orderJson.has("bizTagUavDelivery")) {
                order.bizTagUavDelivery = orderJson.optInt("bizTagUavDelivery", 0);
            }
            if (orderJson.has("autoCompleteMsg")) {
                order.autoCompleteMsg = orderJson.optString("autoCompleteMsg", "");
            }
            if (orderJson.has("order_complete_text")) {
                order.orderCompleteText = orderJson.optString("order_complete_text", "");
            }
            if (orderJson.has("pick_code")) {
                order.pickCode = orderJson.optString("pick_code", "");
            }

            // The fallback here is 1, so a present but non-numeric value sets cansunNewOrOldRet to
            // 1, not 0.
            if (orderJson.has("cansunNewOrOldRet")) {
                order.cansunNewOrOldRet = orderJson.optInt("cansunNewOrOldRet", 1);
            }

            // Parsed without an emptiness check, so an empty value clears orderCansunV2Vos; text
            // that is not a JSON array makes Gson throw and fails the merge.
            if (orderJson.has("cansunV2VoList")) {
                order.cansunV2VoListJson = orderJson.optString("cansunV2VoList", "");
                order.orderCansunV2Vos = new Gson().fromJson(order.cansunV2VoListJson,
                        new TypeToken<ArrayList<OrderCansunV2Vo>>() {
                        }.getType());
            }

            if (orderJson.has("extendAttr")) {
                JSONObject extendAttrObj = orderJson.optJSONObject("extendAttr");
                if (extendAttrObj != null) {
                    order.extendAttr = extendAttrObj.toString();
                    order.extendAttribute = gson.fromJson(order.extendAttr, ExtendAttr.class);
                }
            }

            if (orderJson.has("pickAutoDeliveryTime")) {
                order.pickAutoDeliveryTime = orderJson.optLong("pickAutoDeliveryTime", 0);
            }
            if(orderJson.has("pickCountDownTime")) {
                order.pickCountDownTime = orderJson.optInt("pickCountDownTime", 0);
            }

            // Only a JSON object under this key replaces the stored text and the parsed fee info;
            // any other value leaves both alone.
            if (orderJson.has("refundGoodShippingFeeInfo")) {
                JSONObject refundGoodShippingFeeObj = orderJson.optJSONObject("refundGoodShippingFeeInfo");
                if (refundGoodShippingFeeObj != null) {
                    order.refundGoodShippingFeeInfoJson = refundGoodShippingFeeObj.toString();
                    order.refundGoodShippingFeeInfo = gson.fromJson(order.refundGoodShippingFeeInfoJson, RefundGoodShippingFeeInfo.class);
                }
            }

            // Only a JSON array under this key is stored and parsed into the highlight strings.
            if (orderJson.has("refundGoodShippingFeeDescHighlights")) {
                JSONArray refundGoodShippingFeeDescJSONArray = orderJson.optJSONArray("refundGoodShippingFeeDescHighlights");
                if (refundGoodShippingFeeDescJSONArray != null){
                    order.refundGoodShippingFeeDescHighlightsStr = refundGoodShippingFeeDescJSONArray.toString();
                    order.refundGoodShippingFeeDescHighlights = gson.fromJson(order.refundGoodShippingFeeDescHighlightsStr,
                            new TypeToken<ArrayList<String>>(){
                            }.getType());
                }
            }

            if (orderJson.has("phoneBtn")) {
                order.phoneBtn = orderJson.optInt("phoneBtn", 0);
            }

            if (orderJson.has("refundGoodShippingFeeDesc")) {
                order.refundGoodShippingFeeDesc = orderJson.optString("refundGoodShippingFeeDesc", "");
            }

            if (orderJson.has("returnTimeTips")) {
                order.returnTimeTips = orderJson.optString("returnTimeTips", "");
            }

            if (orderJson.has("orderBusinessType")) {
                order.orderBusinessType = orderJson.optInt("orderBusinessType", 0);
            }

            if (orderJson.has("thirdOrderId")) {
                order.thirdOrderId = orderJson.optString("thirdOrderId", "");
            }
            if (orderJson.has("thirdOrderName")) {
                order.thirdOrderName = orderJson.optString("thirdOrderName", "");
            }

            if (orderJson.has("supportFlexibleRefund")) {
                order.supportFlexibleRefund = orderJson.optBoolean("supportFlexibleRefund", false);
            }

            // JSON null is skipped, and empty text is stored but not parsed, so the previous
            // noFaceDeliveryInfo object survives an empty value.
            if (orderJson.has("noFaceDeliveryInfo") && !orderJson.isNull("noFaceDeliveryInfo")) {
                order.noFaceDeliveryInfoJsonStr = orderJson.optString("noFaceDeliveryInfo", "");
                if (!TextUtils.isEmpty(order.noFaceDeliveryInfoJsonStr)) {
                    order.noFaceDeliveryInfo = gson.fromJson(order.noFaceDeliveryInfoJsonStr, NoFaceDeliveryInfo.class);
                }
            }

            // Same rule as noFaceDeliveryInfo: null is ignored, and empty text is stored without
            // replacing the previous list.
            if (orderJson.has("latestLogisticsStatusPicList") && !orderJson.isNull("latestLogisticsStatusPicList")) {
                order.latestLogisticsStatusPicListJsonStr = orderJson.optString("latestLogisticsStatusPicList", "");
                if (!TextUtils.isEmpty(order.latestLogisticsStatusPicListJsonStr)) {
                    order.latestLogisticsStatusPicList = gson.fromJson(order.latestLogisticsStatusPicListJsonStr,
                            new TypeToken<ArrayList<String>>(){
                            }.getType());
                }
            }

            if (orderJson.has("orderInsureInfo") && !orderJson.isNull("orderInsureInfo")) {
                JSONObject orderInsureObj = orderJson.optJSONObject("orderInsureInfo");
                if (orderInsureObj != null) {
                    order.orderInsureInfoStr = orderInsureObj.toString();
                    order.orderInsureInfo = gson.fromJson(order.orderInsureInfoStr, OrderInsureInfo.class);
                }
            }

            if (orderJson.has("refundCount")) {
                order.refundCount = orderJson.optInt("refundCount");
            }

            if (orderJson.has("showCancelOrder")) {
                order.showCancelOrder = orderJson.optBoolean("showCancelOrder");
            }
            if (orderJson.has("serialNumber") && !orderJson.isNull("serialNumber")) {
                order.serialNumber = orderJson.optString("serialNumber");
            }
            // productRealPic is the only key where an explicit JSON null clears both the stored
            // text and the object. An empty string blanks the text but keeps the old object,
            // because only non-empty text is parsed.
            if (orderJson.has("productRealPic")) {
                if (orderJson.isNull("productRealPic")) {
                    order.productRealPicJson = "";
                    order.productRealPic = null;
                } else {
                    order.productRealPicJson = orderJson.optString("productRealPic","");
                    if (!TextUtils.isEmpty(order.productRealPicJson)) {
                        order.productRealPic = gson.fromJson(order.productRealPicJson, ProductRealPic.class);
                    }
                }
            }
            if (orderJson.has("commonExtendAttr") && !orderJson.isNull("commonExtendAttr")) {
                order.commonExtendAttrJson = orderJson.optString("commonExtendAttr","");
                if (!TextUtils.isEmpty(order.commonExtendAttrJson)) {
                    order.commonExtendAttr = gson.fromJson(order.commonExtendAttrJson, CommonExtendAttr.class);
                }
            }
            if (orderJson.has("returnInfo") && !orderJson.isNull("returnInfo")) {
                order.returnInfoJson= orderJson.optString("returnInfo", "");
                if (!TextUtils.isEmpty(order.returnInfoJson)) {
                    order.returnInfo = gson.fromJson(order.returnInfoJson, OrderReturnInfoVO.class);
                }
            }
            if (orderJson.has("refundProcessStatus")) {
                order.refundProcessStatus = orderJson.optInt("refundProcessStatus", 0);
            }

            // Success is reported here, before the last few keys are read. If one of those then
            // throws, the catch reports a failure as well, so one call can produce both reports.
            RetailOrderMonitor.reportUpdateOrderModel(1, null);

            if (orderJson.has("jointOrder")) {
                order.jointOrder = orderJson.optBoolean("jointOrder");
            }
            if (orderJson.has("flashOrder")) {
                order.flashOrder = orderJson.optBoolean("flashOrder");
            }
            if (orderJson.has("hide_sex_recipient_name")) {
                order.hideSexRecipientName = orderJson.optString("hide_sex_recipient_name", "");
            }
            // healthExtendAttr is adopted only from a JSON object, as with extendAttr.
            if (orderJson.has("healthExtendAttr")) {
                JSONObject healthTagObj = orderJson.optJSONObject("healthExtendAttr");
                if (healthTagObj != null) {
                    order.healthExtendAttr = healthTagObj.toString();
                    order.healthExtendAttribute = gson.fromJson(order.healthExtendAttr, HealthExtendAttr.class);
                }
            }
            if(orderJson.has("invoiceShowType")){
                order.invoiceShowType = orderJson.optInt("invoiceShowType",0);
            }
            if (orderJson.has("isSqtOrder")) {
                order.isSqtOrder = orderJson.optBoolean("isSqtOrder");
            }
            if (orderJson.has("sqtOrderTagTips")) {
                order.sqtOrderTagTips = orderJson.optString("sqtOrderTagTips");
            }
            return true;
        } catch (Exception e) {
            // Any exception ends the merge here, including null dereferences and Gson parse
            // errors. Fields set so far remain on the order, and the method returns false.
            AppLogger.logError("Catch exception when parse changed orders, exception: " + e);
            RetailOrderMonitor.reportUpdateOrderModel(0, e);
        }
        return false;
    }

    /**
     * Decides the slow-order flag from the appeal status. Without appealInfo or its
     * appealStatusInfo the answer is false. When the gray switch named by that identifier is on,
     * AppealStatus.isInSlowTab decides. Otherwise the order must be sendoutSlow, pass
     * isPrepareOrder, and have an orderAppealStatus other than 3. Example: sendoutSlow true,
     * status 4 with food not yet done, and appeal status 1 give true; appeal status 3 gives false.
     */
    public static boolean isSlowOrder(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true,
                "da77d654523570a8b29d3216e6767d8d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect,
                    true, "da77d654523570a8b29d3216e6767d8d");
        }
        if (order.appealInfo != null && order.appealInfo.appealStatusInfo != null) {
            AppealStatus appealStatus = order.appealInfo.appealStatusInfo;
            if (CommonGrayManager.isGray("9713e78f-b362-4e5c-b7dc-54ad2cd0660b")) {
                return appealStatus.isInSlowTab();
            } else {
                boolean isInAppeal = appealStatus.orderAppealStatus != 3;
                return order.sendoutSlow && isPrepareOrder(order) && isInAppeal;
            }
        }
        return false;
    }

    /**
     * True when food-done text exists, order_status is none of 2, 3, 9 or 8, and isOrderDone
     * holds. Status 4 passes the status test, as does any code not listed. A null order gives
     * false.
     */
    private static boolean isPrepareOrder(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true,
                "b0b3aac3986239ade7eed67abc18142c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true,
                    "b0b3aac3986239ade7eed67abc18142c");
        }
        if (order == null) {
            return false;
        }
        return !TextUtils.isEmpty(order.foodDoneInfoStr)
                && (order.order_status != STATUS_NEW &&
                order.order_status != STATUS_RECEIPTED &&
                order.order_status != STATUS_CANCEL &&
                order.order_status != STATUS_FINISH) && isOrderDone(order);
    }

    /**
     * True when the food-done block is shown, no positive foodDoneTime is recorded, and either
     * there is no parsed logistics or its fetchTime is not positive. Example: foodDoneTime 0 with
     * fetchTime 0 gives true; foodDoneTime 0 with a positive fetchTime gives false. The order must
     * not be null.
     */
    private static boolean isOrderDone(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true,
                "558314cd883ac7a134ca1b0ec37bf448", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true,
                    "558314cd883ac7a134ca1b0ec37bf448");
        }
        return order.foodDoneInfo != null
                && order.foodDoneInfo.isShowFoodDoneBlock() && ((order.foodDoneInfo.foodDoneTime <= 0)
                && (order.orderLogistics == null || order.orderLogistics.fetchTime <= 0));
    }

    /**
     * Looks the order up by id on the ORDER thread, then merges the JSON in onPostExecute through
     * the overload below. If findOrder returns null, the merge returns false and nothing is saved
     * or announced.
     */
    public static void updateOrderStatus(JSONObject orderJson, final long orderId, Context context) {
        if (PatchProxy.isSupport(new Object[]{orderJson, orderId, context}, null, changeQuickRedirect, true,
                "aae7dc4eb120b41d44746d47fab31a62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderJson, orderId, context}, null, changeQuickRedirect, true,
                    "aae7dc4eb120b41d44746d47fab31a62");
            return;
        }
        // 在订单线程中查出订单后再更新
        new ThreadManager.ThreadTask<Void, Order>() {
            @Override
            public final Order doInBackground(Void param) {
                return OrderApi.getOrder().getOrderOperations().findOrder(orderId);
            }

            @Override
            public final void onPostExecute(Order order) {
                updateOrderStatus(orderJson, order, context);
            }

        }.execute(ThreadManager.ThreadType.ORDER);
    }

    /**
     * 更新订单状态，如果在订单推送流程中，可以获得正确的Order，则直接走该流程
     */
    public static void updateOrderStatus(final JSONObject orderJson, final Order order, final Context context) {
        // Merges, then saves with no callback, then notifies listeners, in that order. A failed
        // merge skips both steps, leaving the partly merged object unsaved.
        if (PatchProxy.isSupport(new Object[]{orderJson, order, context}, null, changeQuickRedirect, true,
                "38e8e7a64ecbfe56f837a9a90316102c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderJson, order, context}, null, changeQuickRedirect, true,
                    "38e8e7a64ecbfe56f837a9a90316102c");
            return;
        }
        if (Order.updateOrderWithJSON(order, orderJson)) {
            final IOrder wmfOrder = OrderApi.getOrder();
            wmfOrder.getOrderOperations().saveOrder(order, null);

            wmfOrder.getOrderOperations().notifyOrderUpdated(context);
        }
    }

    /**
     * Same as the overload above, but passes result to saveOrder. When the merge fails, result is
     * not invoked here, so a caller waiting on it gets no call.
     */
    public static void updateOrderStatus(final JSONObject orderJson, final Order order, final Context context, final Action1<Boolean> result) {
        if (PatchProxy.isSupport(new Object[]{orderJson, order, context, result}, null,
                changeQuickRedirect, true, "9695befdda926b1325d166b50a1eba98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderJson, order, context, result}, null,
                    changeQuickRedirect, true, "9695befdda926b1325d166b50a1eba98");
            return;
        }
        if (Order.updateOrderWithJSON(order, orderJson)) {
            final IOrder wmfOrder = OrderApi.getOrder();
            wmfOrder.getOrderOperations().saveOrder(order, result);

            wmfOrder.getOrderOperations().notifyOrderUpdated(context);
        }
    }

    /**
     * Parses logistics text with Gson and attaches two derived values: a LogisticsFormatTime built
     * from the record, and cancelLogisticEndTime, an absolute millisecond time. Example:
     * cancelLogisticCountdown 90 read at wall time T gives T + 90000. parseOrderFromCursor calls
     * this on every load, so the end time is measured from the load, not kept. Empty text or any
     * exception gives null.
     */
    public static OrderLogistics parseLogistics(final String logisticsJson) {
        if (PatchProxy.isSupport(new Object[]{logisticsJson}, null, changeQuickRedirect, true,
                "a2b7bee9a2f6f025888e72376e7ca3e2", 4611686018427387904L)) {
            return (OrderLogistics) PatchProxy.accessDispatch(new Object[]{logisticsJson}, null,
                    changeQuickRedirect, true, "a2b7bee9a2f6f025888e72376e7ca3e2");
        }
        if (TextUtils.isEmpty(logisticsJson)) {
            return null;
        }

        OrderLogistics logistics = null;
        try {
            Gson gson = new Gson();
            logistics = gson.fromJson(logisticsJson, new TypeToken<OrderLogistics>() {
            }.getType());
            if (logistics != null) {
                logistics.logisticsFormatTime = new LogisticsFormatTime(logistics);
            }
            if (logistics != null) {
                logistics.cancelLogisticEndTime = logistics.cancelLogisticCountdown * 1000L + System.currentTimeMillis();
            }
        } catch (Exception e) {
            logistics = null;
        }

        return logistics;
    }

    /**
     * Null unless both the parsed logistics and its dispatcher exist.
     */
    public String getRiderName() {
        if (orderLogistics != null && orderLogistics.dispatcher != null) {
            return orderLogistics.dispatcher.name;
        } else {
            return null;
        }
    }

    /**
     * True only when parsed logistics exist and their status lies in 10..40 inclusive. For
     * example, 10 and 40 count, while 5 and 50 do not.
     */
    public boolean hasRider() {
        if (orderLogistics == null || orderLogistics.status < 10 ||
                orderLogistics.status > 40) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Parses the compensation list in the text's own order; the callers reverse it. Empty text, or
     * text Gson cannot parse, gives null.
     */
    public static ArrayList<OrderCompensate> parseCompensate(final String compensateJson) {
        if (PatchProxy.isSupport(new Object[]{compensateJson}, null, changeQuickRedirect, true,
                "83a6ba5327ad1953f02dce6873b5ced3", 4611686018427387904L)) {
            return (ArrayList<OrderCompensate>) PatchProxy.accessDispatch(
                    new Object[]{compensateJson}, null, changeQuickRedirect, true,
                    "83a6ba5327ad1953f02dce6873b5ced3");
        }
        if (TextUtils.isEmpty(compensateJson)) {
            return null;
        }

        ArrayList<OrderCompensate> compensate = null;
        try {
            Gson gson = new Gson();
            compensate =
                    gson.fromJson(compensateJson, new TypeToken<ArrayList<OrderCompensate>>() {
                    }.getType());
        } catch (Exception e) {
            compensate = null;
        }

        return compensate;
    }

    /**
     * Returns the last four characters of recipientPhoneShow; for example, "ab12345" gives "2345".
     * Returns null when the text is empty or shorter than four characters.
     */
    public String getTailNumber() {
        if (TextUtils.isEmpty(recipientPhoneShow)) {
            return null;
        }
        int l = recipientPhoneShow.length();
        return l >= 4 ? recipientPhoneShow.substring(l - 4, l) : null;
    }

    /**
     * Uses delivery_btime rather than is_pre_order: any positive booked time marks a pre-order,
     * and the default 0 does not.
     */
    public boolean isPreOrder() {
        return delivery_btime > 0;
    }

    /**
     * Needs a privacy number in use and any status other than -1, so status 1 (expired) still
     * passes.
     */
    public boolean isPrivacyPhoneValid() {
        return isUsePrivacyPhone == USER_PRIVACY_PHONE && (privacyPhoneStatus != PRIVACY_PHONE_STATUS_INVALID);
    }

    /**
     * Rebuilds an order from the cursor's current row, which must already be positioned; this
     * method does not move it. The mapper fills the columns, then each parsed object is recreated
     * from its stored text, mirroring updateOrderWithJSON, and the compensation, responsible and
     * refund lists are reversed again. The logistics and abnormal flags are refreshed through
     * their setters, and the formatted times are recomputed.
     */
    public static Order parseOrderFromCursor(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, null, changeQuickRedirect, true,
                "defc2ad0a6e160a2364071e193dd540b", 4611686018427387904L)) {
            return (Order) PatchProxy.accessDispatch(new Object[]{cursor}, null, changeQuickRedirect, true,
                    "defc2ad0a6e160a2364071e193dd540b");
        }
        Order order = DbManager.getInstance().getMapper(Order.class).fromCursor(cursor);
        if (order != null) {
            order.favorableList = Favorable.parseFavorable(order.favorable);

            order.tipLabelList = TipLabel.parseTipLabels(order.order_tip);
            order.userTipsList = TipLabel.parseTipLabels(order.userTips);

            order.foodList = Food.parseFoods(order.order_foods_json);
            order.phfOrderVO = PhfOrderVO.parsePhfOrderVO(order.phfOrderVOJsonStr);
            order.phfCompensationInfo = PhfCompensationInfo
                    .parsePhfCompensationInfo(order.phfCompensationInfoJsonStr);

            order.mBindedPrivacyPhoneList = PrivacyInfo.parsePrivacyInfo(order.bindedPrivacyPhone);
            // Goes through setOrderLogistics so logistics_status is recomputed from the stored
            // text; cancelLogisticEndTime is measured from this load.
            order.setOrderLogistics(parseLogistics(order.logistics));
            order.orderCompensateList = parseCompensate(order.cansunInfo);
            if (order.orderCompensateList != null) {
                Collections.reverse(order.orderCompensateList);
            }
            if (!TextUtils.isEmpty(order.compensationInfoJson)) {
                order.compensationInfo = new Gson().fromJson(order.compensationInfoJson, CompensationInfo.class);
            }
            // Gson.fromJson returns null for null or empty text, so the calls without an isEmpty
            // check give null objects for empty columns. The checked ones keep their earlier
            // value, which is null on a freshly mapped order.
            order.compensationInfoList = new Gson().fromJson(order.compensationInfoListJson, new TypeToken<ArrayList<CompensationInfo>>() {
            }.getType());

            order.orderChargeBusiness = new Gson().fromJson(order.wmChargeBusinessJson, OrderChargeBusiness.class);

            if (!TextUtils.isEmpty(order.foodSafeInsuranceJson)) {
                order.foodSafeInsurance = new Gson().fromJson(order.foodSafeInsuranceJson, FoodSafeInsurance.class);
            }

            order.refundInfoList = new Gson().fromJson(order.refundInfoListJson,
                    new TypeToken<ArrayList<RefundInfo>>() {
                    }.getType());
            String responsibleJson = order.responsibleListJson;
            if (!TextUtils.isEmpty(responsibleJson)) {
                order.responsibleList = new Gson().fromJson(responsibleJson,
                        new TypeToken<ArrayList<ResponsibleInfo>>() {
                        }.getType());
                // Reversed only when text exists, matching the reversal done when the list was
                // merged from JSON.
                Collections.reverse(order.responsibleList);
            }
            order.mBackUpFieldList = new Gson().fromJson(order.mBackUpFields, new TypeToken<ArrayList<String>>() {
            }.getType());

            // The setter also sets isLogisticsAbnormal, to 0 when the stored text is empty.
            order.setLogisticsAbnormalInfo(new Gson().fromJson(order.logisticsAbnormalInfoStr, LogisticsAbnormalInfo.class));
            order.foodDoneInfo = new Gson().fromJson(order.foodDoneInfoStr, FoodDoneInfo.class);

            if (!TextUtils.isEmpty(order.onTimeInsuranceJson)) {
                order.onTimeInsurance =
                        new Gson().fromJson(order.onTimeInsuranceJson, InsuranceModel.class);
            }

            if (!TextUtils.isEmpty(order.unionDeliveryJson)) {
                order.unionDelivery =
                        new Gson().fromJson(order.unionDeliveryJson, CampusVo.class);
            }

            // The refund list is reversed here, after the other objects are built, so both the
            // load and the merge path hold the server's list last-first.
            if (order.refundInfoList != null) {
                Collections.reverse(order.refundInfoList);
            }

            // restoreOrderState receives the order once the food, logistics, refund and
            // compensation objects are rebuilt, but before the formatted times, appealInfo and the
            // retail objects below are set.
            IOrder wmfOrder = OrderApi.getOrder();
            wmfOrder.getOrderOperations().restoreOrderState(order);

            // Both texts are recomputed because neither is a column.
            order.estimateArrivalFormatTime = TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000);
            order.confirmFormatTime = LogisticsFormatTime.getTime(order.confirmTime, false);

            if (!TextUtils.isEmpty(order.appealInfoJson)) {
                order.appealInfo = new Gson().fromJson(order.appealInfoJson, AppealInfo.class);
            }

            // Each retail object below is rebuilt only from non-empty stored text, matching the
            // object-only checks on the merge side.
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(order.refundOtherInfosStr)) {
                order.refundOtherInfos = gson.fromJson(order.refundOtherInfosStr, RetailRefundOtherInfo.class);
            }
            if (!TextUtils.isEmpty(order.refundGoodsInfoListJson)) {
                order.refundGoodsInfoList = gson.fromJson(order.refundGoodsInfoListJson,
                        new TypeToken<ArrayList<RetailReturnInfo>>() {
                        }.getType());
            }
            if (!TextUtils.isEmpty(order.thirdLogisticsStr)) {
                order.thirdLogistics = gson.fromJson(order.thirdLogisticsStr, RetailThirdLogistics.class);
            }
            if (!TextUtils.isEmpty(order.retailOrderPreMakerInfo)) {
                order.preMaker = gson.fromJson(order.retailOrderPreMakerInfo, RetailPreMaker.class);
            }
            if (!TextUtils.isEmpty(order.cycleBuyStr)) {
                order.cycleBuy = gson.fromJson(order.cycleBuyStr, RetailCycleBuy.class);
            }
            if (!TextUtils.isEmpty(order.retailPrintReceiptStr)) {
                order.printReceipt = gson.fromJson(order.retailPrintReceiptStr, RetailPrintReceiptVO.class);
            }

            if (!TextUtils.isEmpty(order.cansunV2VoListJson)) {
                order.orderCansunV2Vos = gson.fromJson(order.cansunV2VoListJson,
                        new TypeToken<ArrayList<OrderCansunV2Vo>>() {
                        }.getType());
            }

            if (!TextUtils.isEmpty(order.extendAttr)) {
                order.extendAttribute = gson.fromJson(order.extendAttr, ExtendAttr.class);
            }

            if (!TextUtils.isEmpty(order.refundGoodShippingFeeDescHighlightsStr)) {
                order.refundGoodShippingFeeDescHighlights = gson.fromJson(order.refundGoodShippingFeeDescHighlightsStr,
                        new TypeToken<ArrayList<String>>() {
                        }.getType());
            }

            if (!TextUtils.isEmpty(order.refundGoodShippingFeeInfoJson)) {
                order.refundGoodShippingFeeInfo = gson.fromJson(order.refundGoodShippingFeeInfoJson, RefundGoodShippingFeeInfo.class);
            }

            if (!TextUtils.isEmpty(order.noFaceDeliveryInfoJsonStr)) {
                // Uses NoFaceDeliveryInfo.parseNoFaceDeliveryInfo with the shared Gson, whereas
                // the merge path calls gson.fromJson directly.
                order.noFaceDeliveryInfo = NoFaceDeliveryInfo.parseNoFaceDeliveryInfo(gson, order.noFaceDeliveryInfoJsonStr);
            }

            if (!TextUtils.isEmpty(order.latestLogisticsStatusPicListJsonStr)) {
                order.latestLogisticsStatusPicList = gson.fromJson(order.latestLogisticsStatusPicListJsonStr,
                        new TypeToken<ArrayList<String>>() {
                        }.getType());
            }

            if (!TextUtils.isEmpty(order.orderInsureInfoStr)) {
                order.orderInsureInfo = gson.fromJson(order.orderInsureInfoStr, OrderInsureInfo.class);
            }

            if (!TextUtils.isEmpty(order.productRealPicJson)) {
                order.productRealPic = gson.fromJson(order.productRealPicJson, ProductRealPic.class);
            }

            if (!TextUtils.isEmpty(order.commonExtendAttrJson)) {
                order.commonExtendAttr = gson.fromJson(order.commonExtendAttrJson, CommonExtendAttr.class);
            }

            if (!TextUtils.isEmpty(order.returnInfoJson)) {
                order.returnInfo = gson.fromJson(order.returnInfoJson, OrderReturnInfoVO.class);
            }
            if (!TextUtils.isEmpty(order.healthExtendAttr)) {
                order.healthExtendAttribute = gson.fromJson(order.healthExtendAttr, HealthExtendAttr.class);
            }
        }

        return order;
    }

    /**
     * Walks every row from position 0 and collects the parsed orders. A null or empty cursor gives
     * an empty list, never null, and rows that yield null are skipped. The cursor is left past the
     * last row and is not closed here.
     */
    public static ArrayList<Order> parseOrdersFromCursor(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, null, changeQuickRedirect, true,
                "173617df2916d16661586e5fb88a126b", 4611686018427387904L)) {
            return (ArrayList<Order>) PatchProxy.accessDispatch(new Object[]{cursor}, null, changeQuickRedirect, true,
                    "173617df2916d16661586e5fb88a126b");
        }
        ArrayList<Order> orders = new ArrayList<>();

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            do {
                Order o = parseOrderFromCursor(cursor);
                if (o != null) {
                    orders.add(o);
                }
            } while (cursor.moveToNext());
        }

        return orders;
    }

    /**
     * Identity is view_id plus order_num, and every other field is ignored, so two snapshots of
     * the same order at different stages are equal. Use areContentsTheSame to detect changes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof Order) {
            long viewId = ((Order) o).view_id;
            int orderNum = ((Order) o).order_num;
            return (viewId == this.view_id) && (orderNum == this.order_num);
        } else {
            return false;
        }
    }

    /**
     * Consistent with equals: the low 32 bits of view_id plus 13 times order_num, in int
     * arithmetic that may wrap. Example: view_id 100 and order_num 7 give 100 + 91 = 191.
     */
    @Override
    public int hashCode() {
        int hash = (int) view_id;
        int num = order_num;
        return hash + 13 * num;
    }

    /**
     * Reads the flag mirrored by setLogisticsAbnormalInfo; only the value 1 counts.
     */
    public boolean isAbnormalLogisticOrder() {
        return isLogisticsAbnormal == 1;
    }

    /**
     * Sets the parsed logistics and keeps logistics_status in step: the record's status, or -1 for
     * null. Every assignment of orderLogistics in this class goes through here.
     */
    public void setOrderLogistics(OrderLogistics orderLogistics) {
        if (PatchProxy.isSupport(new Object[]{orderLogistics}, this, changeQuickRedirect, false,
                "a8fa198e44bb7a1ca74bd254e43265e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderLogistics}, this, changeQuickRedirect, false,
                    "a8fa198e44bb7a1ca74bd254e43265e4");
            return;
        }
        this.orderLogistics = orderLogistics;
        if (orderLogistics != null) {
            logistics_status = orderLogistics.status;
        } else {
            logistics_status = -1;
        }
    }

    /**
     * isLogisticsAbnormal follows the object's own flag, or becomes 0 when the object is null, so
     * missing or empty abnormal-info text clears the flag.
     */
    public void setLogisticsAbnormalInfo(LogisticsAbnormalInfo logisticsAbnormalInfo) {
        if (PatchProxy.isSupport(new Object[]{logisticsAbnormalInfo}, this, changeQuickRedirect, false,
                "74557e2930afb305a445e4bd3dd7cc93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{logisticsAbnormalInfo}, this, changeQuickRedirect, false,
                    "74557e2930afb305a445e4bd3dd7cc93");
            return;
        }
        this.logisticsAbnormalInfo = logisticsAbnormalInfo;
        if (logisticsAbnormalInfo == null) {
            isLogisticsAbnormal = 0;
        } else {
            isLogisticsAbnormal = logisticsAbnormalInfo.isLogisticsAbnormal;
        }
    }

    public boolean needShowCancelButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "354eebfeabdcdc7cc496738da3b617ef", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "354eebfeabdcdc7cc496738da3b617ef");
        }
        return cancelButtonShow == CANCEL_BUTTON_SHOW_TRUE;
    }

    /**
     * Only 1 counts. The field may have come from the top-level key or from the nested logistics
     * object, whichever updateOrderWithJSON read last.
     */
    public boolean isCanChangeSelfLogistics() {
        return isCanChangeSelfLogistics == 1;
    }

    public boolean isChangeToSelfLogistics() {
        return ifSelfLogistics == 1;
    }

    /**
     * Asks the first entry of refundInfoList, which after the reversal on merge and load is the
     * last entry of the server's list. Returns false when the list is null or empty.
     */
    public boolean isAppealApply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b60fcb08c7876b2080e6dad753fcbc85", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b60fcb08c7876b2080e6dad753fcbc85");
        }
        if (!CollectionUtil.isEmpty(refundInfoList)) {
            return refundInfoList.get(0).isAppealApply();
        }
        return false;
    }

    /**
     * Any non-empty refund list counts, whatever the entries say.
     */
    public boolean isRefundOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "84caab71abd677dc4708bcd0430baa9a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "84caab71abd677dc4708bcd0430baa9a");
        }
        return refundInfoList != null && refundInfoList.size() > 0;
    }

    public boolean isSlaOrder() {
        return slaTag == ORDER_IS_SLA;
    }

    public boolean isLargeAmountOrder() {
        return isLargeAmountOrder == LARGE_AMOUNT_ORDER;
    }

    /**
     * Only statuses 2 and 3 count as new.
     */
    public boolean isNewOrder() {
        return order_status == STATUS_NEW || order_status == STATUS_RECEIPTED;
    }

    /**
     * Field-by-field change check over a long list of fields, covering raw JSON texts, parsed
     * objects and tempVersion. Because tempVersion is compared, a copy taken before a merge no
     * longer matches the merged order even if no other value changed. Nested objects rely on their
     * own equals. Strings mostly use Objects.equals, with a few going through
     * TextHighlightUtils.isEqual. Returns false for null or for any other class.
     */
    public boolean areContentsTheSame(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false,
                "52dfaadf4013ef83dbcc0c9e0bd61cb6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false,
                    "52dfaadf4013ef83dbcc0c9e0bd61cb6");
        }
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Order order = (Order) o;
        return view_id == order.view_id && tempVersion == order.tempVersion
                && environmentalFriendlyOrder == order.environmentalFriendlyOrder
                && customer_order_time == order.customer_order_time && order_status == order.order_status
                && order_num == order.order_num && pickType == order.pickType
                && delivery_btime == order.delivery_btime && pay_status == order.pay_status
                && pay_utime == order.pay_utime && apply_refund_type == order.apply_refund_type
                && wm_order_pay_type == order.wm_order_pay_type && ifSelfLogistics == order.ifSelfLogistics
                && isCanChangeSelfLogistics == order.isCanChangeSelfLogistics
                && logistics_status == order.logistics_status && payExpireTime == order.payExpireTime
                && Double.compare(order.longitude, longitude) == 0 && Double.compare(order.latitude, latitude) == 0
                && Double.compare(order.addressLongitude, addressLongitude) == 0
                && Double.compare(order.addressLatitude, addressLatitude) == 0 && cansunStatus == order.cansunStatus
                && printRelayBarCode == order.printRelayBarCode && hideGroupOrderPrice == order.hideGroupOrderPrice
                && inArea == order.inArea && orderDistance == order.orderDistance && printTimes == order.printTimes
                && estimateArrivalTime == order.estimateArrivalTime
                && isLargeAmountOrder == order.isLargeAmountOrder && isPartRefundApply == order.isPartRefundApply
                && userOrderCount == order.userOrderCount && confirmTime == order.confirmTime
                && isAllowPartRefund == order.isAllowPartRefund && isUsePrivacyPhone == order.isUsePrivacyPhone
                && privacyPhoneStatus == order.privacyPhoneStatus && utime == order.utime
                && logisticsService == order.logisticsService && cancelButtonShow == order.cancelButtonShow
                && refundType == order.refundType && autoAcceptFailCount == order.autoAcceptFailCount
                && isLogisticsAbnormal == order.isLogisticsAbnormal && sendoutSlow == order.sendoutSlow
                && Double.compare(order.packageBagMoney, packageBagMoney) == 0 && slaTag == order.slaTag
                && isAllowAllRefund == order.isAllowAllRefund && returnSubStatus == order.returnSubStatus
                && preMakerValid == order.preMakerValid && isAllowPriceDiffRefund == order.isAllowPriceDiffRefund
                && confirmDeliveryStatus == order.confirmDeliveryStatus && hasFrozen == order.hasFrozen
                && isZbBackflowLogistics == order.isZbBackflowLogistics && isCycleOrder == order.isCycleOrder
                && orderImValid == order.orderImValid && applyRefundTime == order.applyRefundTime
                && has_printed == order.has_printed && cartId == order.cartId && is_folder == order.is_folder
                && agreeBtn == order.agreeBtn && rejectBtn == order.rejectBtn
                && appealRefundTime == order.appealRefundTime && wm_poi_id == order.wm_poi_id
                && order_source == order.order_source && confirmOrderTime == order.confirmOrderTime
                && privacyDegrade == order.privacyDegrade && groupOrder == order.groupOrder
                && pickAutoDeliveryTime == order.pickAutoDeliveryTime
                && pickCountDownTime == order.pickCountDownTime && phoneBtn == order.phoneBtn
                && orderBusinessType == order.orderBusinessType && Objects.equals(thirdOrderId, order.thirdOrderId)
                && Objects.equals(thirdOrderName, order.thirdOrderName)
                && supportFlexibleRefund == order.supportFlexibleRefund && refundCount == order.refundCount
                && showCancelOrder == order.showCancelOrder && Objects.equals(total_before, order.total_before)
                && refundProcessStatus == order.refundProcessStatus && jointOrder == order.jointOrder
                && flashOrder == order.flashOrder && Objects.equals(total_after, order.total_after)
                && Objects.equals(price_shipping_fee, order.price_shipping_fee)
                && Objects.equals(price_box_price_total, order.price_box_price_total)
                && Objects.equals(riderPayment, order.riderPayment)
                && Objects.equals(customer_name, order.customer_name)
                && Objects.equals(customer_phone, order.customer_phone)
                && Objects.equals(customer_address, order.customer_address)
                && Objects.equals(customer_message, order.customer_message)
                && Objects.equals(customer_order_time_fmt, order.customer_order_time_fmt)
                && Objects.equals(favorable, order.favorable)
                && Objects.equals(favorableList, order.favorableList)
                && Objects.equals(order_tip, order.order_tip) && Objects.equals(userTips, order.userTips)
                && Objects.equals(tipLabelList, order.tipLabelList)
                && Objects.equals(userTipsList, order.userTipsList)
                && Objects.equals(order_foods_json, order.order_foods_json)
                && Objects.equals(foodList, order.foodList) && Objects.equals(order_day, order.order_day)
                && Objects.equals(cancel_reason, order.cancel_reason)
                && Objects.equals(is_pre_order, order.is_pre_order)
                && Objects.equals(delivery_btime_fmt, order.delivery_btime_fmt)
                && Objects.equals(overtime_paid_info, order.overtime_paid_info)
                && Objects.equals(status_desc, order.status_desc)
                && Objects.equals(reject_reason, order.reject_reason)
                && Objects.equals(invoice_title, order.invoice_title)
                && Objects.equals(dispatch_code, order.dispatch_code)
                && Objects.equals(distributed_time, order.distributed_time)
                && Objects.equals(logistics, order.logistics)
                && Objects.equals(orderLogistics, order.orderLogistics)
                && Objects.equals(logisticsSubCode, order.logisticsSubCode)
                && Objects.equals(cansunInfo, order.cansunInfo)
                && Objects.equals(orderCompensateList, order.orderCompensateList)
                && Objects.equals(pre_order_delivery_info, order.pre_order_delivery_info)
                && Objects.equals(estimateArrivalFormatTime, order.estimateArrivalFormatTime)
                && Objects.equals(orderChargeBusiness, order.orderChargeBusiness)
                && Objects.equals(wmChargeBusinessJson, order.wmChargeBusinessJson)
                && Objects.equals(refundInfoListJson, order.refundInfoListJson)
                && Objects.equals(refundInfoList, order.refundInfoList)
                && Objects.equals(compensationInfoList, order.compensationInfoList)
                && Objects.equals(compensationInfoJson, order.compensationInfoJson)
                && Objects.equals(compensationInfoListJson, order.compensationInfoListJson)
                && Objects.equals(compensationInfo, order.compensationInfo)
                && Objects.equals(wmUserId, order.wmUserId)
                && Objects.equals(confirmFormatTime, order.confirmFormatTime)
                && Objects.equals(phoneShow, order.phoneShow)
                && Objects.equals(recipientPhoneShow, order.recipientPhoneShow)
                && Objects.equals(foodSafeInsurance, order.foodSafeInsurance)
                && Objects.equals(foodSafeInsuranceJson, order.foodSafeInsuranceJson)
                && Objects.equals(logisticsAbnormalInfo, order.logisticsAbnormalInfo)
                && Objects.equals(logisticsAbnormalInfoStr, order.logisticsAbnormalInfoStr)
                && Objects.equals(foodDoneInfo, order.foodDoneInfo)
                && Objects.equals(foodDoneInfoStr, order.foodDoneInfoStr)
                && Objects.equals(sendoutSlowTips, order.sendoutSlowTips)
                && Objects.equals(bindedPrivacyPhone, order.bindedPrivacyPhone)
                && Objects.equals(mBindedPrivacyPhoneList, order.mBindedPrivacyPhoneList)
                && Objects.equals(mBackUpFields, order.mBackUpFields)
                && Objects.equals(mBackUpFieldList, order.mBackUpFieldList)
                && Objects.equals(onTimeInsurance, order.onTimeInsurance)
                && Objects.equals(onTimeInsuranceJson, order.onTimeInsuranceJson)
                && Objects.equals(responsibleListJson, order.responsibleListJson)
                && Objects.equals(onInsuranceJson, order.onInsuranceJson)
                && Objects.equals(responsibleList, order.responsibleList)
                && Objects.equals(refundOtherInfos, order.refundOtherInfos)
                && Objects.equals(refundOtherInfosStr, order.refundOtherInfosStr)
                && Objects.equals(refundGoodsInfoList, order.refundGoodsInfoList)
                && Objects.equals(refundGoodsInfoListJson, order.refundGoodsInfoListJson)
                && Objects.equals(cycleBuyStr, order.cycleBuyStr) && Objects.equals(cycleBuy, order.cycleBuy)
                && Objects.equals(thirdLogistics, order.thirdLogistics)
                && Objects.equals(thirdLogisticsStr, order.thirdLogisticsStr)
                && Objects.equals(preMaker, order.preMaker)
                && Objects.equals(retailOrderPreMakerInfo, order.retailOrderPreMakerInfo)
                && Objects.equals(waybillId, order.waybillId)
                && Objects.equals(imGuideContent, order.imGuideContent)
                && Objects.equals(imReplyDefaultContent, order.imReplyDefaultContent)
                && Objects.equals(unionDelivery, order.unionDelivery)
                && Objects.equals(unionDeliveryJson, order.unionDeliveryJson)
                && Objects.equals(pre_order_tip, order.pre_order_tip)
                && Objects.equals(pre_order_remind, order.pre_order_remind)
                && Objects.equals(online_paid_info, order.online_paid_info)
                && Objects.equals(pay_status_desc, order.pay_status_desc)
                && Objects.equals(pay_utime_fmt, order.pay_utime_fmt)
                && Objects.equals(apply_reason, order.apply_reason)
                && Objects.equals(rejectRefundTime, order.rejectRefundTime)
                && Objects.equals(refundFinishTime, order.refundFinishTime)
                && Objects.equals(cartName, order.cartName) && Objects.equals(appealReason, order.appealReason)
                && Objects.equals(orderDescription, order.orderDescription)
                && Objects.equals(refundProcessEndTips, order.refundProcessEndTips)
                && Objects.equals(order_source_desc, order.order_source_desc)
                && Objects.equals(appealInfo, order.appealInfo)
                && Objects.equals(appealInfoJson, order.appealInfoJson)
                && Objects.equals(returnWay, order.returnWay) && Objects.equals(returnTime, order.returnTime)
                && Objects.equals(returnAddress, order.returnAddress)
                && Objects.equals(returnName, order.returnName) && Objects.equals(returnPhone, order.returnPhone)
                && Objects.equals(rightsIcon, order.rightsIcon)
                && Objects.equals(rightsContent, order.rightsContent)
                && Objects.equals(rightsColor, order.rightsColor)
                && Objects.equals(rightsBgColor, order.rightsBgColor)
                && rightsValid == order.rightsValid
                && showInsuranceAdvice == order.showInsuranceAdvice
                && scanCodeDeliver == order.scanCodeDeliver
                && estimateArrivalTimeLeft == order.estimateArrivalTimeLeft
                && estimateArrivalTimeRight == order.estimateArrivalTimeRight
                && Objects.equals(deliveryCode, order.deliveryCode)
                && isPreSale == order.isPreSale
                && Objects.equals(promptInfo, order.promptInfo)
                && blockRider == order.blockRider
                && blockRiderReminderEndTime == order.blockRiderReminderEndTime
                && userDel == order.userDel
                && lackButtonDisplay == order.lackButtonDisplay
                && userSelectLackCode == order.userSelectLackCode
                && Objects.equals(printReceipt, order.printReceipt)
                && bizTagUavDelivery == order.bizTagUavDelivery
                && Objects.equals(autoCompleteMsg, order.autoCompleteMsg)
                && Objects.equals(orderCompleteText, order.orderCompleteText)
                && Objects.equals(pickCode, order.pickCode)
                && cansunNewOrOldRet == order.cansunNewOrOldRet
                && Objects.equals(cansunV2VoListJson, order.cansunV2VoListJson)
                && Objects.equals(orderCansunV2Vos, order.orderCansunV2Vos)
                && Objects.equals(extendAttr, order.extendAttr)
                && Objects.equals(healthExtendAttr, order.healthExtendAttr)
                && Objects.equals(latestLogisticsStatusPicList, order.latestLogisticsStatusPicList)
                && Objects.equals(noFaceDeliveryInfo, order.noFaceDeliveryInfo)
                && Objects.equals(productRealPic, order.productRealPic)
                && Objects.equals(commonExtendAttr, order.commonExtendAttr)
                && Objects.equals(returnInfo, order.returnInfo)
                && TextHighlightUtils.isEqual(serialNumber, order.serialNumber)
                && TextHighlightUtils.isEqual(refundGoodShippingFeeDescHighlightsStr, order.refundGoodShippingFeeDescHighlightsStr)
                && TextHighlightUtils.isEqual(refundGoodShippingFeeInfoJson, order.refundGoodShippingFeeInfoJson)
                && TextHighlightUtils.isEqual(refundGoodShippingFeeDesc, order.refundGoodShippingFeeDesc)
                && TextHighlightUtils.isEqual(returnTimeTips, order.returnTimeTips)
                && TextHighlightUtils.isEqual(hideSexRecipientName, order.hideSexRecipientName)
                && Objects.equals(orderInsureInfo, order.orderInsureInfo)
                && invoiceShowType == order.invoiceShowType
                && isSqtOrder == order.isSqtOrder && Objects.equals(sqtOrderTagTips, order.sqtOrderTagTips);
    }

    /**
     * Variant used by testOrderJson. It skips tempVersion and several raw JSON texts, including
     * favorable, order_foods_json, logistics and the refund, insurance and appeal texts, and
     * compares their parsed objects instead. printReceipt is compared through its serialized JSON
     * text, so RetailPrintReceiptVO's equals plays no part. Many strings go through
     * TextHighlightUtils.isEqual.
     */
    public boolean areJsonContentsTheSame(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false,
                "176c4e04d0447356f8fc1288fbfad4eb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false,
                    "176c4e04d0447356f8fc1288fbfad4eb");
        }
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Order order = (Order) o;
        return view_id == order.view_id && environmentalFriendlyOrder == order.environmentalFriendlyOrder
                && customer_order_time == order.customer_order_time && order_status == order.order_status
                && order_num == order.order_num && pickType == order.pickType
                && delivery_btime == order.delivery_btime && pay_status == order.pay_status
                && pay_utime == order.pay_utime && apply_refund_type == order.apply_refund_type
                && wm_order_pay_type == order.wm_order_pay_type && ifSelfLogistics == order.ifSelfLogistics
                && isCanChangeSelfLogistics == order.isCanChangeSelfLogistics
                && logistics_status == order.logistics_status && payExpireTime == order.payExpireTime
                && Double.compare(order.longitude, longitude) == 0 && Double.compare(order.latitude, latitude) == 0
                && Double.compare(order.addressLongitude, addressLongitude) == 0
                && Double.compare(order.addressLatitude, addressLatitude) == 0 && cansunStatus == order.cansunStatus
                && printRelayBarCode == order.printRelayBarCode && hideGroupOrderPrice == order.hideGroupOrderPrice
                && inArea == order.inArea && orderDistance == order.orderDistance && printTimes == order.printTimes
                && estimateArrivalTime == order.estimateArrivalTime
                && isLargeAmountOrder == order.isLargeAmountOrder && isPartRefundApply == order.isPartRefundApply
                && userOrderCount == order.userOrderCount && confirmTime == order.confirmTime
                && isAllowPartRefund == order.isAllowPartRefund && isUsePrivacyPhone == order.isUsePrivacyPhone
                && privacyPhoneStatus == order.privacyPhoneStatus && utime == order.utime
                && logisticsService == order.logisticsService && cancelButtonShow == order.cancelButtonShow
                && refundType == order.refundType && autoAcceptFailCount == order.autoAcceptFailCount
                && isLogisticsAbnormal == order.isLogisticsAbnormal && sendoutSlow == order.sendoutSlow
                && Double.compare(order.packageBagMoney, packageBagMoney) == 0 && slaTag == order.slaTag
                && isAllowAllRefund == order.isAllowAllRefund && returnSubStatus == order.returnSubStatus
                && preMakerValid == order.preMakerValid && isAllowPriceDiffRefund == order.isAllowPriceDiffRefund
                && confirmDeliveryStatus == order.confirmDeliveryStatus && hasFrozen == order.hasFrozen
                && isZbBackflowLogistics == order.isZbBackflowLogistics && isCycleOrder == order.isCycleOrder
                && rightsValid == order.rightsValid && blockRider == order.blockRider
                && showInsuranceAdvice == order.showInsuranceAdvice && scanCodeDeliver == order.scanCodeDeliver
                && estimateArrivalTimeLeft == order.estimateArrivalTimeLeft
                && estimateArrivalTimeRight == order.estimateArrivalTimeRight && isPreSale == order.isPreSale
                && blockRiderReminderEndTime == order.blockRiderReminderEndTime && userDel == order.userDel
                && userSelectLackCode == order.userSelectLackCode && lackButtonDisplay == order.lackButtonDisplay
                && Objects.equals(JsonUtils2.toJson(printReceipt), JsonUtils2.toJson(order.printReceipt))
                && bizTagUavDelivery == order.bizTagUavDelivery
                && orderImValid == order.orderImValid && applyRefundTime == order.applyRefundTime
                && has_printed == order.has_printed && cartId == order.cartId && is_folder == order.is_folder
                && agreeBtn == order.agreeBtn && rejectBtn == order.rejectBtn
                && appealRefundTime == order.appealRefundTime && wm_poi_id == order.wm_poi_id
                && order_source == order.order_source && confirmOrderTime == order.confirmOrderTime
                && privacyDegrade == order.privacyDegrade && groupOrder == order.groupOrder
                && cansunNewOrOldRet == order.cansunNewOrOldRet
                && pickAutoDeliveryTime == order.pickAutoDeliveryTime
                && pickCountDownTime == order.pickCountDownTime && phoneBtn == order.phoneBtn
                && orderBusinessType == order.orderBusinessType
                && TextHighlightUtils.isEqual(thirdOrderId, order.thirdOrderId)
                && TextHighlightUtils.isEqual(thirdOrderName, order.thirdOrderName)
                && supportFlexibleRefund == order.supportFlexibleRefund && refundCount == order.refundCount
                && showCancelOrder == order.showCancelOrder && Objects.equals(total_before, order.total_before)
                && refundProcessStatus == order.refundProcessStatus && jointOrder == order.jointOrder
                && flashOrder == order.flashOrder && TextHighlightUtils.isEqual(total_after, order.total_after)
                && TextHighlightUtils.isEqual(price_shipping_fee, order.price_shipping_fee)
                && TextHighlightUtils.isEqual(price_box_price_total, order.price_box_price_total)
                && TextHighlightUtils.isEqual(riderPayment, order.riderPayment)
                && TextHighlightUtils.isEqual(customer_name, order.customer_name)
                && TextHighlightUtils.isEqual(customer_phone, order.customer_phone)
                && TextHighlightUtils.isEqual(customer_address, order.customer_address)
                && TextHighlightUtils.isEqual(customer_message, order.customer_message)
                && TextHighlightUtils.isEqual(customer_order_time_fmt, order.customer_order_time_fmt)
                && Objects.equals(favorableList, order.favorableList)
                && TextHighlightUtils.isEqual(order_tip, order.order_tip)
                && TextHighlightUtils.isEqual(userTips, order.userTips)
                && Objects.equals(tipLabelList, order.tipLabelList)
                && Objects.equals(userTipsList, order.userTipsList) && Objects.equals(foodList, order.foodList)
                && TextHighlightUtils.isEqual(order_day, order.order_day)
                && TextHighlightUtils.isEqual(cancel_reason, order.cancel_reason)
                && TextHighlightUtils.isEqual(is_pre_order, order.is_pre_order)
                && TextHighlightUtils.isEqual(delivery_btime_fmt, order.delivery_btime_fmt)
                && TextHighlightUtils.isEqual(overtime_paid_info, order.overtime_paid_info)
                && TextHighlightUtils.isEqual(status_desc, order.status_desc)
                && TextHighlightUtils.isEqual(reject_reason, order.reject_reason)
                && TextHighlightUtils.isEqual(invoice_title, order.invoice_title)
                && TextHighlightUtils.isEqual(dispatch_code, order.dispatch_code)
                && TextHighlightUtils.isEqual(distributed_time, order.distributed_time)
                && Objects.equals(orderLogistics, order.orderLogistics)
                && TextHighlightUtils.isEqual(logisticsSubCode, order.logisticsSubCode)
                && TextHighlightUtils.isEqual(cansunInfo, order.cansunInfo)
                && Objects.equals(orderCompensateList, order.orderCompensateList)
                && TextHighlightUtils.isEqual(pre_order_delivery_info, order.pre_order_delivery_info)
                && TextHighlightUtils.isEqual(estimateArrivalFormatTime, order.estimateArrivalFormatTime)
                && Objects.equals(orderChargeBusiness, order.orderChargeBusiness)
                && Objects.equals(refundInfoList, order.refundInfoList)
                && Objects.equals(compensationInfoList, order.compensationInfoList)
                && Objects.equals(compensationInfoListJson, order.compensationInfoListJson)
                && Objects.equals(compensationInfo, order.compensationInfo)
                && TextHighlightUtils.isEqual(wmUserId, order.wmUserId)
                && TextHighlightUtils.isEqual(confirmFormatTime, order.confirmFormatTime)
                && TextHighlightUtils.isEqual(phoneShow, order.phoneShow)
                && TextHighlightUtils.isEqual(recipientPhoneShow, order.recipientPhoneShow)
                && Objects.equals(foodSafeInsurance, order.foodSafeInsurance)
                && Objects.equals(logisticsAbnormalInfo, order.logisticsAbnormalInfo)
                && Objects.equals(foodDoneInfo, order.foodDoneInfo)
                && TextHighlightUtils.isEqual(sendoutSlowTips, order.sendoutSlowTips)
                && TextHighlightUtils.isEqual(bindedPrivacyPhone, order.bindedPrivacyPhone)
                && Objects.equals(mBindedPrivacyPhoneList, order.mBindedPrivacyPhoneList)
                && Objects.equals(mBackUpFields, order.mBackUpFields)
                && Objects.equals(mBackUpFieldList, order.mBackUpFieldList)
                && Objects.equals(latestLogisticsStatusPicListJsonStr, order.latestLogisticsStatusPicListJsonStr)
                && Objects.equals(latestLogisticsStatusPicList, order.latestLogisticsStatusPicList)
                && Objects.equals(noFaceDeliveryInfoJsonStr, order.noFaceDeliveryInfoJsonStr)
                && Objects.equals(noFaceDeliveryInfo, order.noFaceDeliveryInfo)
                && Objects.equals(productRealPic, order.productRealPic)
                && Objects.equals(commonExtendAttr, order.commonExtendAttr)
                && Objects.equals(returnInfo, order.returnInfo)
                && Objects.equals(onTimeInsurance, order.onTimeInsurance)
                && Objects.equals(responsibleList, order.responsibleList)
                && Objects.equals(refundOtherInfos, order.refundOtherInfos)
                && Objects.equals(refundGoodsInfoList, order.refundGoodsInfoList)
                && TextHighlightUtils.isEqual(cycleBuyStr, order.cycleBuyStr)
                && Objects.equals(cycleBuy, order.cycleBuy)
                && Objects.equals(thirdLogistics, order.thirdLogistics)
                && Objects.equals(preMaker, order.preMaker)
                && TextHighlightUtils.isEqual(retailOrderPreMakerInfo, order.retailOrderPreMakerInfo)
                && TextHighlightUtils.isEqual(waybillId, order.waybillId)
                && TextHighlightUtils.isEqual(imGuideContent, order.imGuideContent)
                && TextHighlightUtils.isEqual(imReplyDefaultContent, order.imReplyDefaultContent)
                && Objects.equals(unionDelivery, order.unionDelivery)
                && TextHighlightUtils.isEqual(pre_order_tip, order.pre_order_tip)
                && TextHighlightUtils.isEqual(pre_order_remind, order.pre_order_remind)
                && TextHighlightUtils.isEqual(online_paid_info, order.online_paid_info)
                && TextHighlightUtils.isEqual(pay_status_desc, order.pay_status_desc)
                && TextHighlightUtils.isEqual(pay_utime_fmt, order.pay_utime_fmt)
                && TextHighlightUtils.isEqual(apply_reason, order.apply_reason)
                && TextHighlightUtils.isEqual(rejectRefundTime, order.rejectRefundTime)
                && TextHighlightUtils.isEqual(refundFinishTime, order.refundFinishTime)
                && TextHighlightUtils.isEqual(cartName, order.cartName)
                && TextHighlightUtils.isEqual(appealReason, order.appealReason)
                && TextHighlightUtils.isEqual(orderDescription, order.orderDescription)
                && TextHighlightUtils.isEqual(refundProcessEndTips, order.refundProcessEndTips)
                && TextHighlightUtils.isEqual(order_source_desc, order.order_source_desc)
                && Objects.equals(appealInfo, order.appealInfo)
                && TextHighlightUtils.isEqual(returnWay, order.returnWay)
                && TextHighlightUtils.isEqual(returnTime, order.returnTime)
                && TextHighlightUtils.isEqual(returnAddress, order.returnAddress)
                && TextHighlightUtils.isEqual(returnName, order.returnName)
                && TextHighlightUtils.isEqual(returnPhone, order.returnPhone)
                && TextHighlightUtils.isEqual(rightsIcon, order.rightsIcon)
                && TextHighlightUtils.isEqual(rightsContent, order.rightsContent)
                && TextHighlightUtils.isEqual(rightsColor, order.rightsColor)
                && TextHighlightUtils.isEqual(rightsBgColor, order.rightsBgColor)
                && TextHighlightUtils.isEqual(deliveryCode, order.deliveryCode)
                && TextHighlightUtils.isEqual(promptInfo, order.promptInfo)
                && TextHighlightUtils.isEqual(autoCompleteMsg, order.autoCompleteMsg)
                && TextHighlightUtils.isEqual(orderCompleteText, order.orderCompleteText)
                && TextHighlightUtils.isEqual(pickCode, order.pickCode)
                && TextHighlightUtils.isEqual(cansunV2VoListJson, order.cansunV2VoListJson)
                && Objects.equals(orderCansunV2Vos, order.orderCansunV2Vos)
                && TextHighlightUtils.isEqual(extendAttr, order.extendAttr)
                && TextHighlightUtils.isEqual(serialNumber, order.serialNumber)
                && TextHighlightUtils.isEqual(healthExtendAttr, order.healthExtendAttr)
                && TextHighlightUtils.isEqual(refundGoodShippingFeeDescHighlightsStr, order.refundGoodShippingFeeDescHighlightsStr)
                && TextHighlightUtils.isEqual(refundGoodShippingFeeInfoJson, order.refundGoodShippingFeeInfoJson)
                && TextHighlightUtils.isEqual(refundGoodShippingFeeDesc, order.refundGoodShippingFeeDesc)
                && TextHighlightUtils.isEqual(returnTimeTips, order.returnTimeTips)
                && TextHighlightUtils.isEqual(hideSexRecipientName, order.hideSexRecipientName)
                && Objects.equals(orderInsureInfo, order.orderInsureInfo)
                && invoiceShowType == order.invoiceShowType
                && isSqtOrder == order.isSqtOrder && Objects.equals(sqtOrderTagTips, order.sqtOrderTagTips);
    }

    /**
     * Parsed from wmChargeBusinessJson: during a merge only from non-empty text, and on load
     * unconditionally.
     */
    @SerializedName("wmChargeBusiness")
    @NoColumn
    public OrderChargeBusiness orderChargeBusiness;

    public String wmChargeBusinessJson;

    @SerializedName("isLargeAmountOrder")
    public int isLargeAmountOrder;

    @SerializedName("isPartRefundApply")
    public int isPartRefundApply;

    @SerializedName("userOrderCount")
    public int userOrderCount;

    /**
     * Always held last-first relative to refundInfoListJson; see the reversals in
     * updateOrderWithJSON and parseOrderFromCursor.
     */
    @SerializedName("refundInfoList")
    @NoColumn
    public List<RefundInfo> refundInfoList;

    public String refundInfoListJson;

    @SerializedName("compensationInfoList")
    @NoColumn
    public List<CompensationInfo> compensationInfoList;

    @SerializedName("compensationInfo")
    @NoColumn
    public CompensationInfo compensationInfo;

    @SerializedName("isAllowPartRefund")
    public int isAllowPartRefund;

    /**
     * The Gson key "compensationInfoJson" keeps this text apart from the compensationInfo object,
     * which owns the "compensationInfo" key.
     */
    @SerializedName("compensationInfoJson")
    public String compensationInfoJson;

    public String compensationInfoListJson;

    /**
     * Parsed from responsibleListJson and reversed after parsing on both the merge and the load
     * path.
     */
    @SerializedName("responsibleInfoList")
    @NoColumn
    public List<ResponsibleInfo> responsibleList;

    public String responsibleListJson;

    @SerializedName("wmUserId")
    public String wmUserId;

    @SerializedName("isUsePrivacyPhone")
    public int isUsePrivacyPhone;  //是否使用隐私号
    /**
     * JSON text of "bindedPrivacyPhoneList" and the stored form of mBindedPrivacyPhoneList, which
     * PrivacyInfo.parsePrivacyInfo rebuilds from it.
     */
    public String bindedPrivacyPhone;
    @SerializedName("bindedPrivacyPhoneList")
    @NoColumn
    public ArrayList<PrivacyInfo> mBindedPrivacyPhoneList; //隐私号信息列表
    @SerializedName("phoneShow")
    public String phoneShow;  //隐私号
    /**
     * Source of getTailNumber, which returns its last four characters.
     */
    @SerializedName("recipientPhoneShow")
    public String recipientPhoneShow;  //已经过滤的用户电话号码
    @SerializedName("privacyPhoneStatus")
    public int privacyPhoneStatus;  //隐私号状态
    /**
     * Stored text of "backupField"; mBackUpFieldList is parsed from it as a list of strings on
     * both paths.
     */
    public String mBackUpFields;  //备用字段
    @SerializedName("backupField")
    @NoColumn
    public ArrayList<String> mBackUpFieldList;

    @SerializedName("refundType")
    public int refundType;
    @SerializedName("utime")
    public long utime;


    @SerializedName("foodSafeInsurance")
    @NoColumn
    public FoodSafeInsurance foodSafeInsurance;
    public String foodSafeInsuranceJson;

    @SerializedName("logisticsAbnormalInfo")
    @NoColumn
    public LogisticsAbnormalInfo logisticsAbnormalInfo;
    public String logisticsAbnormalInfoStr;

    @SerializedName("foodDoneInfo")
    @NoColumn
    public FoodDoneInfo foodDoneInfo;

    /**
     * isPrepareOrder requires this text to be non-empty, in addition to the parsed foodDoneInfo
     * that isOrderDone checks.
     */
    public String foodDoneInfoStr;

    @SerializedName("sendout_slow_tips")
    public String sendoutSlowTips;
    @SerializedName("notOnTimeSendoutTips")
    public String notOnTimeSendoutTips;
    /**
     * Read by isSlowOrder when the gray switch is off; it must be merged before the flag
     * computation in updateOrderWithJSON.
     */
    @SerializedName("sendout_slow")
    public boolean sendoutSlow;
    @NoColumn
    public int autoAcceptFailCount;
    /**
     * Mirror of logisticsAbnormalInfo.isLogisticsAbnormal, kept by setLogisticsAbnormalInfo; 0
     * when there is no abnormal info.
     */
    public int isLogisticsAbnormal = 0;

    @SerializedName("phfOrderVO")
    @NoColumn
    public PhfOrderVO phfOrderVO;
    @SerializedName("phfCompensationInfo")
    @NoColumn
    public PhfCompensationInfo phfCompensationInfo;

    /**
     * Compared with the OrderType constants by isNormal, isPhfMain and isPhfSub.
     */
    @SerializedName("orderType")
    public int orderType; //订单类型
    /**
     * Stored texts of "phfCompensationInfo" and "phfOrderVO". The parsed objects are rebuilt from
     * them on load.
     */
    public String phfCompensationInfoJsonStr;
    public String phfOrderVOJsonStr;

    /**
     * Kept only as text; no object is parsed from it in this class.
     */
    public String orderBasicDataJsonStr;

    @SerializedName("onTimeInsurance")
    @NoColumn
    public InsuranceModel onTimeInsurance;

    public String onTimeInsuranceJson;

    /**
     * Text of the "insurance" key. Unlike onTimeInsuranceJson, it has no parsed counterpart.
     */
    public String onInsuranceJson;

    @SerializedName("unionDelivery")
    @NoColumn
    public CampusVo unionDelivery;

    public String unionDeliveryJson;

    @SerializedName("slaTag")
    public int slaTag;

    public int orderImValid;

    public String imGuideContent;

    public String imReplyDefaultContent;

    @SerializedName("appealInfo")
    @NoColumn
    public AppealInfo appealInfo;

    /**
     * Source of appealInfo, which isSlowOrder reads. It is parsed only when non-empty, on both
     * paths.
     */
    public String appealInfoJson;

    public String thirdOrderId;//三方ID

    public String thirdOrderName;//三方名称

    public boolean supportFlexibleRefund;

    /**
     * Stored text of "noFaceDeliveryInfo". An explicit JSON null from the server never overwrites
     * it.
     */
    public String noFaceDeliveryInfoJsonStr;

    @SerializedName("noFaceDeliveryInfo")
    @NoColumn
    public NoFaceDeliveryInfo noFaceDeliveryInfo;

    //退款数量
    public int refundCount;

    public boolean showCancelOrder;

    /**
     * Skips explicit JSON nulls, so a null from the server keeps the previous value.
     */
    public String serialNumber;

    /**
     * Stored text of "productRealPic". An explicit JSON null clears it to an empty string and
     * clears the parsed object too.
     */
    public String productRealPicJson;
    @NoColumn
    public ProductRealPic productRealPic;

    public String commonExtendAttrJson;
    @NoColumn
    public CommonExtendAttr commonExtendAttr;

    public String returnInfoJson;

    @NoColumn
    public OrderReturnInfoVO returnInfo;

    public int refundProcessStatus;

    public boolean jointOrder;

    public boolean flashOrder;

    /**
     * Stored text of "latestLogisticsStatusPicList"; the list is rebuilt from it only when
     * non-empty.
     */
    public String latestLogisticsStatusPicListJsonStr;
    @SerializedName("latestLogisticsStatusPicList")
    @NoColumn
    public ArrayList<String> latestLogisticsStatusPicList;

    @SerializedName("hide_sex_recipient_name")
    public String hideSexRecipientName;

    /**
     * JSON text of the "healthExtendAttr" object and the source of healthExtendAttribute on both
     * paths.
     */
    public String healthExtendAttr;
    @NoColumn
    public HealthExtendAttr healthExtendAttribute;

    public int invoiceShowType;


    /**
     * JSON text of the "orderInsureInfo" object, stored only when the key holds an object;
     * orderInsureInfo is parsed from it.
     */
    public String orderInsureInfoStr;
    @NoColumn
    public OrderInsureInfo orderInsureInfo;

    public boolean isSqtOrder;

    public String sqtOrderTagTips;

}
