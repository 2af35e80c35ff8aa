/*
 * Holds one order, with the view id as its primary column, and answers OrderSummary queries from
 * its fields. Gson fills the annotated fields from server JSON. updateCommonOrder later applies
 * partial updates, merges the commonInfo and orderInfo JSON text and refreshes the version fields.
 * updateOrderDay derives orderDay from order_time, so it must run whenever order_time changes.
 * Auto-accept failure counts are not fields but entries in the static CommonOrderData.cache keyed
 * by view id, so every instance with the same id shares one count.
 */
package com.sankuai.wme.orderapi.bean.common;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.annotations.Column;
import com.sankuai.wme.db.annotations.NoColumn;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.util.OrderVersionUtils;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class CommonOrderTable implements OrderSummary {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3438426047743754401L);
    }

    /**
     * Also the key into CommonOrderData.cache for the auto-accept failure count.
     */
    @Column(name = OrderColumns.VIEW_ID_FIELD, primary = true, type = "LONG")
    @SerializedName("wm_order_id_view")
    public long wmOrderViewId;
    @SerializedName("wm_poi_order_dayseq")
    public int dayNo;
    @SerializedName("order_time")
    public long order_time;
    @SerializedName("slaTag")
    public int slaTag;
    @SerializedName("orderType")
    public int orderType;
    @SerializedName("status")
    public int status;
    @SerializedName("delivery_btime")
    public long delivery_btime;
    @SerializedName("estimateArrivalTime")
    public long estimateArrivalTime;
    @SerializedName("confirmTime")
    public long confirmTime;
    @SerializedName("pay_status")
    public int pay_status;
    @SerializedName("wmUserId")
    public long wmUserId;
    @SerializedName("refundType")
    public int refundType;
    @SerializedName("isPartRefundApply")
    public int isPartRefundApply;

    public String orderDay;
    public long version;

    /**
     * Counts updateCommonOrder calls on this instance and rises by one even when orderJson holds
     * none of the handled keys.
     */
    public long tempVersion;
    public int businessType;
    /**
     * Stored as JSON text; getOrderTag parses orderInfo again on every call.
     */
    public String commonInfo;
    public String orderInfo;
    public String traceID;

    @NoColumn
    @SerializedName("tabIndexes")
    public List<Integer> tabIndexes;

    /**
     * Each handled key present in orderJson overwrites its field, and absent keys keep the old
     * value, so a payload with only status changes only status among the scalar fields.
     */
    public void updateCommonOrder(JSONObject orderJson, String commonInfoContent, String orderInfoContent) throws JSONException {
        // When PatchProxy.isSupport reports a handler for this method through changeQuickRedirect,
        // the call goes to accessDispatch and the body below is skipped; the same guard opens the
        // other methods.
        if (PatchProxy.isSupport(new Object[]{orderJson, commonInfoContent, orderInfoContent}, this, changeQuickRedirect, false, "dd1e7f4e334de5540c56b0475dcd5cfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderJson, commonInfoContent, orderInfoContent}, this, changeQuickRedirect, false, "dd1e7f4e334de5540c56b0475dcd5cfc");
            return;
        }
        tempVersion++;
        updateVersion();

        if (orderJson.has("businessType")) {
            businessType = orderJson.optInt("businessType");
        }
        if (orderJson.has("wm_poi_order_dayseq")) {
            dayNo = orderJson.optInt("wm_poi_order_dayseq");
        }
        if (orderJson.has("order_time")) {
            // The fallback is used when the key exists but its value is not a number, such as
            // null, and gives the current time in seconds.
            order_time = orderJson.optLong("order_time", System.currentTimeMillis() / 1000);
            updateOrderDay();
        }
        if (orderJson.has("delivery_btime")) {
            delivery_btime = orderJson.optLong("delivery_btime");
        }
        if (orderJson.has("confirmTime")) {
            confirmTime = orderJson.optLong("confirmTime");
        }
        if (orderJson.has("slaTag")) {
            slaTag = orderJson.optInt("slaTag");
        }
        if (orderJson.has("isPartRefundApply")) {
            isPartRefundApply = orderJson.optInt("isPartRefundApply");
        }
        if (orderJson.has("status")) {
            status = orderJson.optInt("status");
        }
        if (orderJson.has("pay_status")) {
            pay_status = orderJson.optInt("pay_status");
        }
        if (orderJson.has("wmUserId")) {
            wmUserId = orderJson.optLong("wmUserId");
        }
        if (orderJson.has("refundType")) {
            refundType = orderJson.optInt("refundType");
        }
        if (orderJson.has("orderType")) {
            orderType = orderJson.optInt("orderType");
        }

        commonInfo = JsonUtils2.mergeJson(this.commonInfo, commonInfoContent);
        orderInfo = JsonUtils2.mergeJson(this.orderInfo, orderInfoContent);
    }

    public void updateVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3804cba34e3bbb57da2080adeb9af5d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3804cba34e3bbb57da2080adeb9af5d2");
            return;
        }
        version = OrderVersionUtils.getOrderVersion();
    }

    public void setTraceID(String traceId) {
        this.traceID = traceId;
    }

    public void updateOrderDay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e7cd4ea8ebb8e2cc0d2422fd81e9851", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e7cd4ea8ebb8e2cc0d2422fd81e9851");
            return;
        }
        // order_time is in seconds, so 1,000 becomes 1,000,000 ms. The pattern keeps only month
        // and day in the default time zone and drops the year.
        orderDay = new SimpleDateFormat("MMdd").format(order_time * 1000);
    }

    @Override
    public boolean isPhfOrder() {
        return businessType == 2;
    }

    @Override
    public int getBusinessType() {
        return businessType;
    }

    /**
     * isPhfMain and isPhfSub test orderType for 20 and 30, so at most one of them is true for a
     * given order.
     */
    @Override
    public boolean isPhfMain() {
        return orderType == 20;
    }

    @Override
    public boolean isPhfSub() {
        return orderType == 30;
    }

    @Override
    public int getOrderType() {
        return orderType;
    }

    @Override
    public int getOrderStatus() {
        return status;
    }

    @Override
    public long getOrderTime() {
        return order_time;
    }

    @Override
    public long getViewId() {
        return wmOrderViewId;
    }

    @Override
    public int getOrderNum() {
        return dayNo;
    }

    /**
     * An order with no cache entry reports 0.
     */
    @Override
    public int getAutoAcceptFailCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81d7ea43835d48d7a7abdd7885773837", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81d7ea43835d48d7a7abdd7885773837");
        }
        final long viewId = getViewId();
        if (CommonOrderData.cache.containsKey(viewId)) {
            return CommonOrderData.cache.get(viewId);
        }
        return 0;
    }

    /**
     * No entry and an entry of 0 both become 1; otherwise one is added, e.g. 2 becomes 3.
     */
    @Override
    public void incrementAcceptFailCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0714578b9b37aaaee4d8b25df554e8e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0714578b9b37aaaee4d8b25df554e8e0");
            return;
        }
        final long viewId = getViewId();
        Integer count = CommonOrderData.cache.get(viewId);
        if (count == null || count == 0) {
            count = 1;
        } else {
            count = count + 1;
        }
        CommonOrderData.cache.put(viewId, count);
    }

    /**
     * Returns orderBasicDataV2.orderTag from a fresh parse of orderInfo. A missing nested object
     * or a missing orderTag gives 0, and any exception is logged under the CommonOrderTable tag
     * and also gives 0.
     */
    @Override
    public int getOrderTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61c4580c035a4ae6b57e94157fb7cb97", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61c4580c035a4ae6b57e94157fb7cb97");
        }
        try {
            JSONObject object = new JSONObject(orderInfo);
            if (object.optJSONObject("orderBasicDataV2") != null) {
                return object.optJSONObject("orderBasicDataV2")
                        .optInt("orderTag", 0);
            }
            return 0;
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("CommonOrderTable", e);
        }
        return 0;
    }
}
