/*
 * Helpers for retail IM views: they read fields out of an IM message's JSON extension (mentions,
 * group data, sub type) and turn an Order into display text such as a number tag, status, delivery
 * time, food list and customer remark. Every method except buildFoodText first asks PatchProxy
 * whether a replacement is registered through changeQuickRedirect and, if so, returns that result
 * instead of running its body. JSON parsing failures are logged through AppLogger and fall back to
 * a default result rather than throwing. getOrderNumberTag, getOrderStatusText, getFoodListText
 * and getCustomerRemark read the order's fields without a null check.
 */
package com.sankuai.meituan.retail.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.IOrder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.entry.Session;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ImMessageUtils {
    /**
     * Hook shared by all methods here: when PatchProxy.isSupport matches a method's key,
     * accessDispatch's result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Suffixes appended after the two-digit month and the two-digit day in formatTime's month-day
     * form.
     */
    private static final String mMonth = "\u6708", mDay = "\u65e5";

    static {
        Paladin.record(8080592699127112062L);
    }


    /**
     * Formats a millisecond timestamp relative to now: a different year gives the four-digit year
     * plus a year suffix, the same day gives HH:mm, anything else gives month and day with their
     * suffixes. Pieces are cut from a yyyy-MM-dd HH:mm string, where the year sits at indexes 0-3,
     * the month at 5-6, the day at 8-9 and the time from 11 on.
     */
    private static String formatTime(final long timestamp) {
        Object[] objArr = {Long.valueOf(timestamp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "368a5b7c3ac591433bfb7d943cbbf026", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "368a5b7c3ac591433bfb7d943cbbf026");
        }
        String strResult = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date msgDate = new Date(timestamp);
        Date currentDate = new Date(System.currentTimeMillis());
        String strMsgDate = formatter.format(msgDate);
        if (msgDate.getYear() != currentDate.getYear()) { // 不是今年，展示年份
            strResult = strMsgDate.substring(0, 4) + "年";
        } else if (msgDate.getMonth() == currentDate.getMonth() && msgDate.getDate() == currentDate.getDate()) { // 直接展示小时
            strResult = strMsgDate.substring(11);
        } else { // 其他情况，展示月日
            strResult = strMsgDate.substring(5, 7) + mMonth + strMsgDate.substring(8, 10) + mDay;
        }
        return strResult;
    }

    /**
     * True only for a non-null session whose channel field equals 1016; isRetailSession applies
     * the same test to the channel in an SDK Session's id.
     */
    private static boolean isRetailChannel(IMSession session) {
        Object[] objArr = {session};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "858b50b4ec3034b4feeb408660bd2546", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "858b50b4ec3034b4feeb408660bd2546");
        }
        return session != null && session.channel == 1016;
    }

    private static boolean isRetailSession(Session session) {
        Object[] objArr = {session};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "51858c9e674684518b1174e04c6b4f8d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "51858c9e674684518b1174e04c6b4f8d");
        }
        return session != null && session.getSessionId().getChannel() == 1016;
    }

    /**
     * Reports whether the message extension carries a non-empty mention array under either "at" or
     * "xm_at". A null message, an empty extension or the literal "{}" return false before any
     * parsing is done.
     */
    public static boolean hasAtMention(IMMessage mMessage) {
        Object[] objArr = {mMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c836409f3c986efda021190918988f20", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c836409f3c986efda021190918988f20");
        }
        if (mMessage == null) {
            return false;
        }
        String extension = mMessage.getExtension();
        if (TextUtils.isEmpty(extension) || TextUtils.equals(extension, "{}")) {
            return false;
        }
        JSONArray legacyAts = null;
        JSONArray newAts = null;
        try {
            // nextValue accepts any JSON value, so a root that is an array or a bare string is
            // rejected here instead of failing inside a JSONObject constructor.
            Object dataObj = new JSONTokener(extension).nextValue();
            if (!(dataObj instanceof JSONObject)) {
                return false;
            }
            JSONObject extensionJson = (JSONObject) dataObj;
            legacyAts = extensionJson.optJSONArray("at");
            newAts = extensionJson.optJSONArray("xm_at");
        } catch (Exception e) {
            // A malformed extension is logged and leaves both arrays null, so the method then
            // returns false.
            AppLogger.logThrowable(e);
        }
        // Either key alone is enough: {"at":[1]} gives true without xm_at, while {"at":[]} with no
        // xm_at gives false.
        return legacyAts != null && legacyAts.length() > 0 || (newAts != null && newAts.length() > 0);
    }

    /**
     * Returns a new GroupExtend filled from the groupId, groupName and groupUrl keys of the
     * message extension; absent keys keep the bean's defaults, and msg itself must not be null
     * since getExtension is called on it directly.
     */
    public static IMSession.GroupExtend parseGroupExtend(IMMessage msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bc54928a9b3e136af165d8dfd4fe68de", 4611686018427387904L)) {
            return (IMSession.GroupExtend) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bc54928a9b3e136af165d8dfd4fe68de");
        }
        IMSession.GroupExtend extend = new IMSession.GroupExtend();
        String extension = msg.getExtension();
        if (TextUtils.isEmpty(extension)) {
            return extend;
        }
        try {
            JSONObject jsonObject = new JSONObject(extension);
            if (jsonObject.has("groupId")) {
                Object jsonObject1 = jsonObject.get("groupId");
                // groupId may arrive as a JSON integer or as a numeric string; any other type,
                // such as a decimal number, leaves groupId unset.
                if (jsonObject1 instanceof Long || jsonObject1 instanceof Integer) {
                    extend.groupId = ((Number) jsonObject1).longValue();
                } else if (jsonObject1 instanceof String) {
                    // A non-numeric string throws NumberFormatException, caught below; because
                    // groupId is read first, groupName and groupIcon are then left unset too.
                    extend.groupId = Long.parseLong((String) jsonObject1);
                }
            }
            if (jsonObject.has("groupName")) {
                // String.valueOf turns a JSON null into the text "null" rather than leaving the
                // field empty.
                extend.groupName = String.valueOf(jsonObject.get("groupName"));
            }
            if (jsonObject.has("groupUrl")) {
                // The extension key groupUrl fills the groupIcon field.
                extend.groupIcon = String.valueOf(jsonObject.get("groupUrl"));
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
        return extend;
    }

    /**
     * True only when the extension is a JSON object whose subType is 1; a null message, an empty
     * extension, a missing key, or a value getInt cannot read as an int all give false, the last
     * after logging.
     */
    public static boolean isSubType1Message(IMMessage msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1485357725432c1800bb3646ec5709c0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1485357725432c1800bb3646ec5709c0");
        }
        if (msg == null) {
            return false;
        }
        String extension = msg.getExtension();
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(extension);
            if (jsonObject.has("subType")) {
                return jsonObject.getInt("subType") == 1;
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
        return false;
    }

    /**
     * Prefixes the order number with #, so order_num 1024 gives "#1024".
     */
    public static String getOrderNumberTag(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "974f46b27b44547f8ebca489c0dbc645", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "974f46b27b44547f8ebca489c0dbc645");
        }
        StringBuilder builder = new StringBuilder();

        builder.append("#");
        builder.append(order.order_num);

        return builder.toString();
    }

    public static String getOrderStatusText(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2bb79575a73fc91648a59bf0a780b71c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2bb79575a73fc91648a59bf0a780b71c");
        }
        // Status 2 is shown with the new-order string resource; every other status returns
        // status_desc as is, which may be null.
        if (order.order_status == 2) {
            return TextResources.getString(R.string.retail_im_new_order);
        }
        return order.status_desc;
    }

    /**
     * Picks one of three texts, checked in this order: a cancellable order shows
     * delivery_btime_fmt in the fetch-time template; a non-presale order with delivery_btime of
     * zero or less shows the estimated arrival as HH:mm; otherwise the pre-time template shows
     * either the presale arrival from formatArrivalTime or delivery_btime_fmt.
     */
    public static String getDeliveryTimeText(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6d3d1e5325813fb471ba33b79a1ce563", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6d3d1e5325813fb471ba33b79a1ce563");
        }
        StringBuilder builder = new StringBuilder();
        IOrder iOrder = OrderApi.getOrder();
        // Presale handling needs both the switch_retail_pre_sale switch and isPreSale == 1; with
        // the switch off, a presale order goes through the non-presale branches.
        boolean isPreSale = SwitchConfig.isSwitchOn("switch_retail_pre_sale") && order != null && order.isPreSale == 1;
        if (iOrder.canCancel(order)) {
            builder.append(String.format(TextResources.getString(R.string.retail_im_order_fetch_food_child_time), order.delivery_btime_fmt));
        } else if (!isPreSale && order.delivery_btime <= 0) {
            // estimateArrivalTime is taken as seconds, hence the multiplication by 1000 before
            // formatting.
            builder.append(String.format(TextResources.getString(R.string.retail_im_order_logistics_time), TextResources.getString(R.string.order_current_logistics_time), DateUtils2.formatTime("HH:mm", order.estimateArrivalTime * 1000L)));
        } else {
            if (isPreSale) {
                builder.append(String.format(TextResources.getString(R.string.retail_im_order_logistics_pre_time), formatArrivalTime(order.estimateArrivalTime)));
            } else {
                builder.append(String.format(TextResources.getString(R.string.retail_im_order_logistics_pre_time), order.delivery_btime_fmt));
            }
        }
        return builder.toString();
    }

    /**
     * Takes a time in seconds and converts it to milliseconds for each check. When
     * TimeUtil2.isSameDayAsServer accepts it, the result is a today prefix plus HH:mm; when
     * DateUtils2.isTomorrow accepts it, a tomorrow prefix plus HH:mm; any other time falls back to
     * MM-dd HH:mm.
     */
    private static String formatArrivalTime(long time) {
        Object[] objArr = {Long.valueOf(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8d2f61126043234e4b51554512a91c57", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8d2f61126043234e4b51554512a91c57") : TimeUtil2.isSameDayAsServer(time * 1000) ? "今日 " + TimeUtil2.formatTime("HH:mm", time * 1000) : DateUtils2.isTomorrow(time * 1000) ? "明日 " + TimeUtil2.formatTime("HH:mm", time * 1000) : TimeUtil2.formatTime("MM-dd HH:mm", time * 1000);
    }

    /**
     * Returns empty text for a null or empty food list, otherwise delegates to buildFoodText.
     */
    public static String getFoodListText(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "39f0dafc1a258b66e23fd94235b43490", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "39f0dafc1a258b66e23fd94235b43490");
        }

        if (order.foodList == null || order.foodList.size() == 0) {
            return "";
        }
        return buildFoodText(order.foodList);
    }

    /**
     * An empty remark gives empty text; otherwise the remark label resource is prepended directly,
     * with no separator added between label and message.
     */
    public static String getCustomerRemark(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b4701d25149581e5d7acd3399bdede70", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b4701d25149581e5d7acd3399bdede70");
        }
        if (TextUtils.isEmpty(order.customer_message)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(AppEnv.getAppContext().getString(R.string.string_im_custom_remark));
        builder.append(order.customer_message);
        return builder.toString();
    }

    /**
     * Builds the general food label followed by "name xcount" entries, skipping null entries.
     * Example: [A with count 2, null, B with count 1] gives the label followed by "A x2、B x1". If
     * every entry is null the result is the label alone.
     */
    private static String buildFoodText(ArrayList<Food> foods) {
        if (foods == null || foods.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(AppEnv.getAppContext().getString(R.string.string_im_custom_general_food));
        boolean first = true;
        for (int i = 0; i < foods.size(); i++) {
            if (foods.get(i) != null) {
                // Every item but the first written gets a leading separator, so the text does not end with "、".
                if (!first) {
                    builder.append("、");
                }
                builder.append(foods.get(i).food_name).append(" x").append(foods.get(i).food_count);
                first = false;
            }
        }

        return builder.toString();
    }

    /**
     * Maps a logistics code to a fixed label: 16 and 10 share the refunded label, 9 gives
     * cancelled, 8 completed, 7 delivered, 13 and 6 share in-delivery, and every other code,
     * including 0 and negative values, falls to the placed label.
     */
    public static String getOrderStatusLabel(int logisticsCode) {
        Object[] objArr = {Integer.valueOf(logisticsCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e58ec5e4d269e529414793218f0e30da", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e58ec5e4d269e529414793218f0e30da");
        }
        if (logisticsCode == 16 || logisticsCode == 10) {
            return "已退款";
        } else if (logisticsCode == 9) {
            return "已取消";
        } else if (logisticsCode == 8) {
            return "已完成";
        } else if (logisticsCode == 7) {
            return "已送达";
        } else if (logisticsCode == 13 || logisticsCode == 6) {
            return "配送中";
        } else {
            return "已下单";
        }
    }}
