/*
 * Static checks that each read one or two Order fields to classify payment, pickup and logistics,
 * plus a private path that loads one day's orders from the local database and turns a few status
 * fields of each into a JSON array string. isSettledAtFoodAmount is built on isSelfPickOrder and
 * isOnlinePayOrder, and buildOrderJsonByDate gets its orders from getOrdersByDate. No field is
 * written by any method here.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderStatusHelper {
    public static final String TAG = "OrderController";
    /**
     * The value of Order.logisticsService that the logistics-service check below tests for; that
     * check compares against the literal 1040, so changing this constant alone does not change its
     * result.
     */
    public static final int MEITUAN_LOGISTICS_SERVICE = 1040;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3723828924168725918L);
    }

    /**
     * True only when wm_order_pay_type is exactly 2; a null order throws NullPointerException on
     * the field read.
     */
    public static boolean isOnlinePayOrder(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "643c120700cf2264b024a5fcef664ddc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "643c120700cf2264b024a5fcef664ddc")).booleanValue();
        }
        return order.wm_order_pay_type == 2;
    }

    public static boolean isSelfPickOrder(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "b0846045f89611584bbe8bcdfddabaf8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "b0846045f89611584bbe8bcdfddabaf8")).booleanValue();
        }
        return order.pickType == 1;
    }

    public static boolean isMeituanLogisticsOrder(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "95f1283052418bbc49068bbafc1a2f59", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "95f1283052418bbc49068bbafc1a2f59")).booleanValue();
        }
        return order.logisticsService == 1040;
    }

    /**
     * Uses the same pickType test as isSelfPickOrder, plus order_status strictly between 3 and 8,
     * that is 4 through 7; a status of 3 or 8 returns false.
     */
    public static boolean isSelfDeliveryInProgress(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "daff54a6be6d3673b0d8a903797112e2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "daff54a6be6d3673b0d8a903797112e2")).booleanValue();
        }
        return order.pickType == 1 && order.order_status > 3 && order.order_status < 8;
    }

    /**
     * Every condition must hold: self-pick, online pay, b false, and a non-null
     * orderChargeBusiness whose non-null settleAmount equals foodAmount by equals(). Passing b as
     * true always gives false.
     */
    private static boolean isSettledAtFoodAmount(final Order order, final boolean b) {
        if (PatchProxy.isSupport(new Object[]{order, new Byte((byte) (b ? 1 : 0))}, null, changeQuickRedirect, true, "dba52ee6cbbcc278a32550bf35e6d557", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order, new Byte((byte) (b ? 1 : 0))}, null, changeQuickRedirect, true, "dba52ee6cbbcc278a32550bf35e6d557")).booleanValue();
        }
        return isSelfPickOrder(order) && isOnlinePayOrder(order) && !b && order.orderChargeBusiness != null && order.orderChargeBusiness.settleAmount != null && order.orderChargeBusiness.settleAmount.equals(order.orderChargeBusiness.foodAmount);
    }

    private static List<Order> getOrdersByDate(final long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "614a4b9aacdb45105f4561659799af09", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "614a4b9aacdb45105f4561659799af09");
        }
        // Orders are looked up by a month-day key in the device's default time zone; a time on 5
        // March gives "0305", and the key carries no year.
        return OrderDbUtils.getOrdersByDay(new SimpleDateFormat("MMdd").format(new Date(time)));
    }

    private static String buildOrderJsonByDate(final long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "042360e2f132e7b39adbf61cf7439cbc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "042360e2f132e7b39adbf61cf7439cbc");
        }
        final List<Order> ordersByDate = getOrdersByDate(time);
        final JSONArray jsonArray = new JSONArray();
        try {
            // Index i is also the array slot, so the JSON order matches the list order.
            for (int size = ordersByDate.size(), i = 0; i < size; ++i) {
                final Order order = ordersByDate.get(i);
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderViewId", order.view_id);
                jsonObject.put("status", order.order_status);
                jsonObject.put("pay_status", order.pay_status);
                OrderLogistics logistics;
                int status;
                // logisticsStatus falls back to 0 when the logistics text is empty or null, or
                // when parsing it returns null.
                if (!TextHighlightUtils.isEmptyOrNullText(order.logistics) && (logistics = Order.parseLogistics(order.logistics)) != null) {
                    status = logistics.status;
                }
                else {
                    status = 0;
                }
                jsonObject.put("logisticsStatus", status);
                jsonObject.put("cansunStatus", order.cansunStatus);
                jsonArray.put(i, jsonObject);
            }
        }
        catch (JSONException ex) {
            // A JSONException ends the loop early, but the entries added before it stay, so the
            // caller gets a partial array rather than an error.
            LogUtils.logExceptionWithTag("OrderController", ex);
        }
        // The fetched list is emptied once serialized; callers receive only the string.
        ordersByDate.clear();
        return jsonArray.toString();
    }
}
