/*
 * Carries a flattened order snapshot: ids, foods, amounts, customer and privacy-phone data, and
 * logistics status. It is built either by copying from an Order with orderTransformOrderInfo or by
 * parsing JSON with createFromJSON. Both paths pick the customer's actual-payment charge out of a
 * settle-dynamic list in the same way. Amounts and logistics status sit in nested objects in both
 * sources, so they are filled by hand rather than by field mapping. The instance methods then
 * derive small answers from the stored fields without further lookups.
 */
package com.sankuai.wme.orderapi.bean.common;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.PrivacyInfo;
import com.sankuai.wme.orderapi.bean.SettleDynamicVO;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Keep
public class IMOrderInfo extends BaseResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6359598976487611939L);
    }

    public static final int STATUS_NEW = 2;
    public static final int STATUS_RECEIPTED = 3;
    public static final int STATUS_ACCEPTED = 4;
    public static final int STATUS_CANCEL = 9;
    public static final int STATUS_FINISH = 8;
    @SerializedName("wm_order_id_view")
    public long view_id;
    @SerializedName("phoneShow")
    public String phoneShow;
    @SerializedName("details")
    public ArrayList<Food> foodList;

    public String foodAmount;
    public String settleAmount;
    public String userPayTotalAmount;
    /**
     * 顾客实际支付，wmChargeBusiness.settleDynamic[chargeName=顾客实际支付]
     */
    public SettleDynamicVO mSettleDynamicVO;
    @SerializedName("wm_poi_order_dayseq")
    public int order_num;
    @SerializedName("delivery_btime_fmt")
    public String delivery_btime_fmt;
    @SerializedName("delivery_btime")
    public long delivery_btime;
    //预计送达时间
    @SerializedName("estimateArrivalTime")
    public long estimateArrivalTime;
    /**
     * STATUS_NEW = 2;
     * STATUS_RECEIPTED = 3;
     *  状态4已接单, 状态8确认完成, 状态9已取消.
     */
    @SerializedName("status")
    public int order_status;
    @SerializedName("utime")
    public long utime;
    @SerializedName("status_desc")
    public String status_desc;
    @SerializedName("wmUserId")
    public String wmUserId;
    @SerializedName("recipient_name")
    public String customer_name;
    //收货人电话号码
    @SerializedName("recipientPhoneShow")
    public String recipientPhoneShow;
    @SerializedName("remark")
    public String customer_message;

    /**
     * Filled from order.orderLogistics.status or from the status inside
     * wmChargeBusiness.logistics_str, and read by hasRider.
     */
    public int orderLogisticsStatus;

    @SerializedName("order_time")
    public long customer_order_time;

    /**
     * 餐盒费合计
     */
    @SerializedName("boxpriceTotal")
    public String price_box_price_total;

    @SerializedName("pickType")
    public int pickType;

    @SerializedName("isFoodSafe")
    public boolean isFoodSafe;
    /**
     * Together with privacyPhoneStatus, this drives isPrivacyPhoneValid.
     */
    @SerializedName("isUsePrivacyPhone")
    public int isUsePrivacyPhone;
    /**
     * 隐私电话
     * {@link Order#privacyPhoneStatus}
     * 展示文案 {@link Order#phoneShow}
     */
    @SerializedName("privacyPhoneStatus")
    public int privacyPhoneStatus;

    @SerializedName("recipient_phone")
    public String customer_phone;

    @SerializedName("bindedPrivacyPhoneList")
    public ArrayList<PrivacyInfo> mBindedPrivacyPhoneList;

    @SerializedName("pay_status")
    public int pay_status;

    /**
     * Copies fields one by one from an Order, and a null order gives null. Lists such as foodList
     * and mBindedPrivacyPhoneList are assigned by reference, so the result shares them with the
     * order. When the order lacks the charge object, the amount fields and mSettleDynamicVO stay
     * null. When it lacks the logistics object, orderLogisticsStatus stays 0.
     */
    public static IMOrderInfo orderTransformOrderInfo(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "d6947aa4f6a87003b5c3d844619044c4", 4611686018427387904L)) {
            return (IMOrderInfo) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "d6947aa4f6a87003b5c3d844619044c4");
        }
        if (order == null) {
            return null;
        }

        IMOrderInfo orderInfo = new IMOrderInfo();
        orderInfo.view_id = order.view_id;
        orderInfo.phoneShow = order.phoneShow;
        orderInfo.foodList = order.foodList;
        orderInfo.price_box_price_total = order.price_box_price_total;
        if (null != order.orderChargeBusiness) {
            orderInfo.foodAmount = order.orderChargeBusiness.foodAmount;
            orderInfo.settleAmount = order.orderChargeBusiness.settleAmount;
            orderInfo.userPayTotalAmount = order.orderChargeBusiness.userPayTotalAmount;
            // Takes the first non-null entry whose chargeName is the customer's actual-payment
            // label. Later matches are ignored, and with no match mSettleDynamicVO stays null.
            if (!CollectionUtil.isEmpty(order.orderChargeBusiness.settleDynamic)) {
                for (SettleDynamicVO settleVo : order.orderChargeBusiness.settleDynamic) {
                    if (settleVo != null && "顾客实际支付".equals(settleVo.chargeName)) {
                        orderInfo.mSettleDynamicVO = settleVo;
                        break;
                    }
                }
            }
        }
        orderInfo.order_num = order.order_num;
        orderInfo.delivery_btime_fmt = order.delivery_btime_fmt;
        orderInfo.delivery_btime = order.delivery_btime;
        orderInfo.estimateArrivalTime = order.estimateArrivalTime;
        orderInfo.order_status = order.order_status;
        orderInfo.utime = order.utime;
        orderInfo.status_desc = order.status_desc;
        orderInfo.wmUserId = order.wmUserId;
        orderInfo.customer_name = order.customer_name;
        orderInfo.recipientPhoneShow = order.recipientPhoneShow;
        orderInfo.customer_message = order.customer_message;
        if (null != order.orderLogistics) {
            orderInfo.orderLogisticsStatus = order.orderLogistics.status;
        }
        orderInfo.customer_order_time = order.customer_order_time;
        orderInfo.pickType = order.pickType;
        orderInfo.isUsePrivacyPhone = order.isUsePrivacyPhone;
        orderInfo.privacyPhoneStatus = order.privacyPhoneStatus;
        orderInfo.customer_phone = order.customer_phone;
        orderInfo.mBindedPrivacyPhoneList = order.mBindedPrivacyPhoneList;
        orderInfo.pay_status = order.pay_status;
        return orderInfo;
    }

    /**
     * Returns null for null or empty text. Any parse failure, including malformed nested JSON, is
     * rethrown as an unchecked IllegalStateException carrying the stack trace text, so a null
     * result never signals bad input.
     */
    public static IMOrderInfo createFromJSON(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, "5ea46ba15ca8ada54c1a966283cdb887", 4611686018427387904L)) {
            return (IMOrderInfo) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, "5ea46ba15ca8ada54c1a966283cdb887");
        }
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        IMOrderInfo orderInfo = new IMOrderInfo();
        try {
            // Parsing into a JSONObject first fails fast on malformed text, and the object is kept
            // to probe nested keys that the field mapping below does not cover.
            JSONObject jsonObject = new JSONObject(json);
            // Replaces the blank instance created above; the fields below are then patched onto
            // the Gson result.
            orderInfo = GsonUtil.fromJson(json, IMOrderInfo.class);
            if (jsonObject.has("wmChargeBusiness")) {
                // optString returns the nested object's JSON text, which is parsed again below. An
                // empty value skips all charge and logistics handling.
                String settleDynamic = jsonObject.optString("wmChargeBusiness");
                if (!TextUtils.isEmpty(settleDynamic)) {
                    JSONObject jsonSettleDynamic = new JSONObject(settleDynamic);
                    if (jsonSettleDynamic.has("foodAmount")) {
                        orderInfo.foodAmount = jsonSettleDynamic.optString("foodAmount");
                    }
                    if (jsonSettleDynamic.has("settleAmount")) {
                        orderInfo.settleAmount = jsonSettleDynamic.optString("settleAmount");
                    }
                    if (jsonSettleDynamic.has("userPayTotalAmount")) {
                        orderInfo.userPayTotalAmount = jsonSettleDynamic.optString("userPayTotalAmount");
                    }
                    if (jsonSettleDynamic.has("foodAmount")) {
                        orderInfo.foodAmount = jsonSettleDynamic.optString("foodAmount");
                    }
                    if (jsonSettleDynamic.has("settleDynamic")) {
                        // settleDynamic is read back as text and decoded with Gson into a list,
                        // then searched the same way as in orderTransformOrderInfo.
                        List<SettleDynamicVO> settleDynamicVOList = JsonUtils2.fromJson(jsonSettleDynamic.optString("settleDynamic"), new TypeToken<List<SettleDynamicVO>>() {
                        }.getType());
                        if (!CollectionUtil.isEmpty(settleDynamicVOList)) {
                            for (SettleDynamicVO processCharge : settleDynamicVOList) {
                                if (processCharge != null && "顾客实际支付".equals(processCharge.chargeName)) {
                                    orderInfo.mSettleDynamicVO = processCharge;
                                    break;
                                }
                            }
                        }
                    }
                    if (jsonSettleDynamic.has("logistics_str")) {
                        String userLogisticsStr = jsonSettleDynamic.optString("logistics_str");
                        // logistics_str is read from inside wmChargeBusiness and must hold JSON
                        // text; otherwise the JSONException reaches the catch below and is
                        // rethrown.
                        JSONObject logisticsJsonObject = new JSONObject(userLogisticsStr);
                        if (logisticsJsonObject.has("status")) {
                            orderInfo.orderLogisticsStatus = logisticsJsonObject.optInt("status");
                        }
                    }
                }

            }
        } catch (Exception e) {
            IllegalStateException wrap = new IllegalStateException("order json exception" + AppLogger.getStackTraceString(e));
            throw wrap;
        }
        return orderInfo;
    }

    /**
     * True only when isUsePrivacyPhone is exactly 1 and privacyPhoneStatus is anything but -1. For
     * example, (1, 0) is true, while (1, -1) and (0, 0) are false.
     */
    public boolean isPrivacyPhoneValid() {
        return isUsePrivacyPhone == 1 && privacyPhoneStatus != -1;
    }

    /**
     * Returns the last four characters of recipientPhoneShow, e.g. "***5678" gives "5678". The
     * result is null when the text is null, empty or shorter than four characters, such as "567".
     */
    public String getTailNumber() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a97f9183a5a5dbefb42bdff1eaf09c6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a97f9183a5a5dbefb42bdff1eaf09c6");
        }
        if (TextUtils.isEmpty(recipientPhoneShow)) {
            return null;
        }
        int length = recipientPhoneShow.length();
        return length >= 4 ? recipientPhoneShow
                .substring(length - 4, length) : null;
    }

    /**
     * Checks orderLogisticsStatus against the inclusive range 10 to 40, so 10 and 40 count as
     * having a rider. 0, the value left when logistics data is absent, does not count, and neither
     * does 50.
     */
    public boolean hasRider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76298e4a6a62ed70699e8ccd7a144a6f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76298e4a6a62ed70699e8ccd7a144a6f");
        } else {
            return orderLogisticsStatus >= 10 && orderLogisticsStatus <= 40;
        }
    }

    public boolean isCustomerFetch() {
        return pickType == 1;
    }
}
