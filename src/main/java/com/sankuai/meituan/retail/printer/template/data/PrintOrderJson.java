/*
 * Turns an Order into the flat JSON object that receipt print templates consume. buildPrintJson
 * wraps buildOrderJson and then adds refund data. buildOrderJson first masks contact fields for a
 * user-deleted order and serializes the whole order. It then overwrites and adds template keys:
 * items grouped by cart, with one running line number shared with gifts, plus totals, discounts,
 * tip flags, recipient and privacy-phone lines, logistics and receipt settings. The small put
 * helpers each add keys only when their own condition holds, the template setting for the given
 * string is applied last, and any exception in the build yields an empty object and a failure
 * report.
 */
package com.sankuai.meituan.retail.printer.template.data;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.common.control.RelievedCardConfig;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.preview.utils.PrintPreviewJsonUtils;
import com.sankuai.meituan.retail.printer.template.util.PrintTimeFormatter;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.retail.printer.utils.PrintConfig;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.orderapi.bean.Favorable;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.orderapi.bean.PrivacyInfo;
import com.sankuai.wme.orderapi.bean.TipLabel;
import com.sankuai.wme.orderapi.bean.retail.PrinterRefundInfoHolder;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailCycleBuy;
import com.sankuai.wme.orderapi.retail.RetailFoodBackupDetail;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only utility. Every method starts with the same PatchProxy check: when PatchProxy reports
 * support for the call, the method returns whatever PatchProxy.accessDispatch gives instead of
 * running the body below.
 */
public final class PrintOrderJson {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int FIVE = 5;
    public static final int FOUR = 4;
    public static final int ONE = 1;
    public static final int THREE = 3;
    public static final int TWO = 2;
    public static final int ZERO = 0;
    public static final int DEVICE_ONE = 1;
    public static final int DEVICE_TWO = 2;
    public static final int THREE_ALT = 3;
    public static final int FOUR_ALT = 4;

    static {
        Paladin.record(-4927476627593735409L);
    }

    /**
     * Builds the order JSON through buildOrderJson with the same order, template string,
     * receiptHoler value, page count and sample flag. It then adds refund data when the holder and
     * its refundInfo are both non-null. Refund types 3 and 4 get only a refundDescType key, and
     * any other type is expanded by PrintPreviewJsonUtils.putRefundDetails. The refund step also
     * runs on the empty object that buildOrderJson returns for a null order or a failed build.
     */
    public static JSONObject buildPrintJson(Order order, String str, PrinterRefundInfoHolder printerRefundInfoHolder, int i, int i2,
                                            boolean z) {
        Object[] objArr = {order, str, printerRefundInfoHolder, Integer.valueOf(i), Integer.valueOf(i2), Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7d0009af97d4d0ffc6c4a8f8e973260d", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7d0009af97d4d0ffc6c4a8f8e973260d");
        }
        JSONObject buildOrderJson = buildOrderJson(order, str, i, i2, z);
        if (printerRefundInfoHolder != null && printerRefundInfoHolder.refundInfo != null) {
            if (printerRefundInfoHolder.refundInfo.refundType == 3 || printerRefundInfoHolder.refundInfo.refundType == 4) {
                try {
                    buildOrderJson.put("refundDescType", printerRefundInfoHolder.refundInfo.refundType);
                } catch (JSONException e) {
                    // A failed put is passed to failFastException, and the object is returned
                    // without the refund key.
                    AppLogger.failFastException(e);
                }
            } else {
                PrintPreviewJsonUtils.putRefundDetails(buildOrderJson, printerRefundInfoHolder.refundInfo);
            }
        }
        return buildOrderJson;
    }

    // Replaces the customer's contact data with placeholder texts
    private static void maskSensitiveFields(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0b9cd3f8b2ab6ef5da875799e1c32e37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0b9cd3f8b2ab6ef5da875799e1c32e37");
            return;
        }
        // The fields are overwritten on the caller's Order object itself, before buildOrderJson
        // serializes it. That way both the serialized copy and the later explicit keys carry the
        // placeholders. Clearing userTipsList at the end means newGuest, bookmark and
        // order_source_desc are never set for such orders.
        order.customer_name = TextResources.getString(R.string.retail_order_user_delete_name);
        order.phoneShow = TextResources.getString(R.string.retail_order_user_delete_phone);
        order.recipientPhoneShow = TextResources.getString(R.string.retail_order_user_delete_reserve_phone);
        if (order.mBindedPrivacyPhoneList != null) {
            for (int i = 0; i < order.mBindedPrivacyPhoneList.size(); i++) {
                PrivacyInfo privacyInfo = order.mBindedPrivacyPhoneList.get(i);
                if (privacyInfo != null) {
                    privacyInfo.privacyPhoneShow = TextResources.getString(R.string.retail_order_user_delete_reserve_phone);
                }
            }
        }
        // Each backup field entry is replaced in place and the list size is kept, so backupField
        // later prints the same number of lines, each showing the placeholder.
        if (order.mBackUpFieldList != null) {
            for (int i2 = 0; i2 < order.mBackUpFieldList.size(); i2++) {
                order.mBackUpFieldList.set(i2, TextResources.getString(R.string.retail_order_user_delete_reserve_phone));
            }
        }
        order.customer_phone = TextResources.getString(R.string.retail_order_user_delete_reserve_phone);
        order.recipientPhoneShow = TextResources.getString(R.string.retail_order_user_delete_reserve_phone);
        order.customer_address = TextResources.getString(R.string.retail_order_user_delete_reserve_address);
        order.userTipsList = null;
    }

    /**
     * Returns an empty JSONObject when order is null, without reporting to RetailOrderMonitor. A
     * successful build reports 1, and any exception reports ZERO together with the exception. The
     * flag z selects the fixed sample shop name instead of the real one.
     */
    public static JSONObject buildOrderJson(Order order, String str, int i, int i2,
                                            boolean z) {
        Object[] objArr = {order, str, Integer.valueOf(i), Integer.valueOf(i2), Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d4df400eaebc5c84ef5953d5d86e29ee", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d4df400eaebc5c84ef5953d5d86e29ee");
        }
        if (order != null) {
            // Masking happens before JsonUtils2.toJson, so the base object built from the order
            // already contains placeholder contact data.
            if (OrderUtils.isUserDeletedOnly(order)) {
                maskSensitiveFields(order);
            }
            try {
                // The base object holds the serialized order. The puts below overwrite same-named
                // keys or add keys the template needs.
                JSONObject jSONObject = new JSONObject(JsonUtils2.toJson(order));
                jSONObject.put("estimateArrivalTime", PrintTimeFormatter.formatSmartDate(order.estimateArrivalTime));
                // The parameter i is stored here under receiptHoler and is reused further down as
                // the item line counter.
                jSONObject.put("receiptHoler", i);
                if (!TextHighlightUtils.isEmptyOrNullText("") && !TextHighlightUtils.isEmptyOrNullText("") && "".equals("")) {
                    jSONObject.put("deviceType", 5);
                    AppLogger.logDebug("打印小票，设备类型 pos机");
                } else {
                    jSONObject.put("deviceType", 2);
                    AppLogger.logDebug("打印小票，设备类型 非pos机器");
                }
                jSONObject.put("pages", i2);
                ArrayList<Food> arrayList = order.foodList;
                // Foods are grouped by cartName in a LinkedHashMap, so carts keep the order of
                // their first food, and i3 counts distinct cart names while null foods are
                // skipped. Example: foods A (cart X), B (cart Y), C (cart X) give X=[A,C], Y=[B]
                // and i3=2.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                int i3 = 0;
                if (arrayList != null && !arrayList.isEmpty()) {
                    int i4 = 0;
                    while (i4 < arrayList.size()) {
                        Food food = arrayList.get(i4);
                        if (food == null || linkedHashMap.containsKey(food.cartName)) {
                            if (food != null) {
                                ((ArrayList) linkedHashMap.get(food.cartName)).add(food);
                            }
                        } else {
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.add(food);
                            linkedHashMap.put(food.cartName, arrayList2);
                            i3++;
                        }
                        i4++;
                    }
                }
                Iterator it;
                JSONArray jSONArray = new JSONArray();
                JSONArray jSONArray2 = new JSONArray();
                it = linkedHashMap.entrySet().iterator();
                int i5 = 0;
                // i restarts at 1 and keeps counting across all carts and then the gifts, so line
                // numbers run continuously over the receipt. With carts of 2 and 1 foods and one
                // gift, the foods are numbered 1 to 3 and the gift is 4.
                i = 1;
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String str2 = (String) entry.getKey();
                    ArrayList arrayList3 = (ArrayList) entry.getValue();
                    JSONArray jSONArray3 = new JSONArray();
                    float f = 0.0f;
                    // f sums the food totals of one cart for cartAmount, and i5 sums quantities
                    // over all carts. Both parse strings, so a non-numeric price total or count
                    // throws NumberFormatException. That exception is caught below and turns the
                    // whole result into an empty object.
                    for (int i6 = 0; i6 < arrayList3.size(); i6++) {
                        JSONObject jSONObject2 = new JSONObject();
                        Food food2 = (Food) arrayList3.get(i6);
                        if (food2 != null) {
                            f += Float.parseFloat(food2.getFoodPriceTotal());
                            i5 += Integer.parseInt(food2.food_count);
                            // The running line number is prefixed to the name, giving "3. " plus
                            // food_name for the third line overall. count and countBak start with
                            // the same value.
                            jSONObject2.put("food_name", i + ". " + food2.food_name);
                            jSONObject2.put("food_price", food2.food_price);
                            jSONObject2.put("box_num", food2.box_num);
                            jSONObject2.put("box_price", food2.box_price);
                            jSONObject2.put("cart_id", food2.cartId);
                            jSONObject2.put("count", food2.food_count);
                            jSONObject2.put("countBak", food2.food_count);
                            jSONObject2.put("discountInfo", food2.discountRemark);
                            jSONObject2.put("unit", food2.food_unit);
                            jSONObject2.put("upc_code", food2.upcCode);
                            jSONObject2.put("source_food_code", food2.skuCode);
                            jSONObject2.put("locator_code", food2.locatorCode);
                            // When a food carries backup_detail, a nested object lists that
                            // detail's fields, plus its attribute ids and attribute values as
                            // arrays.
                            if (food2.backup_detail != null) {
                                RetailFoodBackupDetail retailFoodBackupDetail = food2.backup_detail;
                                JSONObject jSONObject3 = new JSONObject();
                                jSONObject3.put("food_name", retailFoodBackupDetail.getFoodName());
                                jSONObject3.put("origin_food_price", retailFoodBackupDetail.getFoodPrice());
                                jSONObject3.put("spec", retailFoodBackupDetail.getSpec());
                                jSONObject3.put("unit", retailFoodBackupDetail.getUnit());
                                jSONObject3.put("wm_food_id", retailFoodBackupDetail.getWmFoodId());
                                jSONObject3.put("wm_food_spu_id", retailFoodBackupDetail.getWmFoodSpuId());
                                jSONObject3.put("poi_changed_count", retailFoodBackupDetail.getPoiChangeCount());
                                jSONObject3.put("upc_code", retailFoodBackupDetail.getUpcCode());
                                jSONObject3.put("source_food_code", retailFoodBackupDetail.getSkuCode());
                                jSONObject3.put("locator_code", retailFoodBackupDetail.getLocatorCode());
                                JSONArray jSONArray4 = new JSONArray();
                                for (Long longValue : retailFoodBackupDetail.getAttrIdsI64()) {
                                    jSONArray4.put(longValue.longValue());
                                }
                                jSONObject3.put("attrIds", jSONArray4);
                                JSONArray jSONArray5 = new JSONArray();
                                for (String put : retailFoodBackupDetail.getAttrValues()) {
                                    jSONArray5.put(put);
                                }
                                jSONObject3.put("attrValues", jSONArray5);
                                jSONObject2.put("backup_detail", jSONObject3);
                            }
                        }
                        // Each line object goes both into its cart's details and into the flat
                        // top-level details array, so the same object appears in both views.
                        jSONArray3.put(jSONObject2);
                        jSONArray2.put(jSONObject2);
                        i++;
                    }
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("cartName", str2);
                    jSONObject4.put("cartAmount", f);
                    jSONObject4.put("details", jSONArray3);
                    jSONArray.put(jSONObject4);
                }
                jSONObject.put("cartCount", i3);
                jSONObject.put("cartDetailVos", jSONArray);
                // Gift items are merged by name with their counts summed. Entries that are null,
                // or whose num is empty or not all digits, are skipped. Each counted gift also
                // adds to i5. Example: two entries named G with num "2" and "3" give one gift G
                // with count 5 and add 5 to the total. A digit string too large for an int throws
                // and empties the result.
                HashMap hashMap = new HashMap();
                if (!(order.orderChargeBusiness == null || CollectionUtil.isEmpty(order.orderChargeBusiness.giftDetails))) {
                    for (OrderChargeBusiness.OrderGiftItem orderGiftItem : order.orderChargeBusiness.giftDetails) {
                        if (!(orderGiftItem == null || TextUtils.isEmpty(orderGiftItem.num) || !TextUtils.isDigitsOnly(orderGiftItem.num))) {
                            Integer num = (Integer) hashMap.get(orderGiftItem.name);
                            int parseInt = Integer.parseInt(orderGiftItem.num);
                            hashMap.put(orderGiftItem.name, num == null ? parseInt : Integer.valueOf(num.intValue() + parseInt));
                            i5 += parseInt;
                        }
                    }
                }
                JSONArray jSONArray6 = new JSONArray();
                // Gift lines continue the shared counter i. HashMap iteration order is
                // unspecified, so the gift order on the receipt does not follow the order in
                // giftDetails.
                it = hashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it.next();
                    JSONObject jSONObject5 = new JSONObject();
                    jSONObject5.put("name", i + ". " + ((String) entry2.getKey()));
                    jSONObject5.put("count", entry2.getValue());
                    jSONArray6.put(jSONObject5);
                    i++;
                }
                jSONObject.put("gifts", jSONArray6);
                // showGifts is 1 when at least one gift line was produced, otherwise 0.
                jSONObject.put("showGifts", jSONArray6.length() > 0 ? 1 : 0);
                // Both total keys carry the same sum: food quantities plus counted gifts.
                jSONObject.put("total_food_num", i5);
                jSONObject.put("details", jSONArray2);
                jSONObject.put("total_items", i5);
                // Favorables of category 1 are left out of discounts. A null entry still adds an
                // object that holds only hiddenType ZERO.
                JSONArray jSONArray7 = new JSONArray();
                if (order.favorableList != null) {
                    for (int i4 = 0; i4 < order.favorableList.size(); i4++) {
                        Favorable favorable = order.favorableList.get(i4);
                        if (favorable == null || favorable.category != 1) {
                            JSONObject jSONObject6 = new JSONObject();
                            if (favorable != null) {
                                jSONObject6.put("category", favorable.category);
                                jSONObject6.put("info", favorable.info);
                                jSONObject6.put("type", favorable.type);
                            }
                            jSONObject6.put("hiddenType", ZERO);
                            jSONArray7.put(jSONObject6);
                        }
                    }
                }
                jSONObject.put("discounts", jSONArray7);
                jSONObject.put("newGuest", false);
                jSONObject.put("bookmark", false);
                // Tip labels set flags by category: 15 sets newGuest, 16 sets bookmark, and 18
                // sets order_source_desc from the label type, but only when pickType is 1. Both
                // flags default to false above, and a later category-18 label overwrites the text
                // of an earlier one.
                if (order.userTipsList != null) {
                    Iterator it3 = order.userTipsList.iterator();
                    while (it3.hasNext()) {
                        TipLabel tipLabel = (TipLabel) it3.next();
                        if (tipLabel != null && tipLabel.category == 15) {
                            jSONObject.put("newGuest", true);
                        }
                        if (tipLabel != null && tipLabel.category == 16) {
                            jSONObject.put("bookmark", true);
                        }
                        if (tipLabel != null && order.pickType == 1 && tipLabel.category == 18) {
                            jSONObject.put("order_source_desc", tipLabel.type);
                        }
                    }
                }
                // group_order_symbol is added only for joint orders, as the string "true".
                if (order.jointOrder) {
                    jSONObject.put("group_order_symbol", String.valueOf(order.jointOrder));
                }
                jSONObject.put("wm_poi_order_dayseq", order.order_num);
                jSONObject.put("serialNumber", order.serialNumber);
                jSONObject.put("wm_order_id_view", String.valueOf(order.view_id));
                jSONObject.put("num", order.order_num);
                // poi_name is the fixed sample name when z is set. For a gather order it is the
                // gather poi name, or an empty string if that info is missing. Otherwise it is the
                // logged-in poi name from UserCenter2.
                if (z) {
                    jSONObject.put("poi_name", "示例餐饮");
                } else {
                    jSONObject.put("poi_name", isGatherOrder(order) ? getGatherPoiName(order) : UserCenter2.getPoiName());
                }
                jSONObject.put("shipping_fee", order.price_shipping_fee);
                // Medical pois print hideSexRecipientName when it is present. The exception is
                // user-deleted orders, which use the masked customer_name so the real name does
                // not reappear.
                if (RestaurantManager.getRetailPoiInfo().isMedicalPoi()
                        && !TextUtils.isEmpty(order.hideSexRecipientName) && !OrderUtils.isUserDeletedOnly(order)) {
                    jSONObject.put("recipient_name", order.hideSexRecipientName);
                } else {
                    jSONObject.put("recipient_name", order.customer_name);
                }
                jSONObject.put("recipient_phone", order.customer_phone);
                // Address priority: addressForPrint if it is non-empty; otherwise customer_address
                // with the no-face delivery position appended in 【】 brackets; otherwise plain
                // customer_address.
                if (!TextUtils.isEmpty(order.addressForPrint)) {
                    jSONObject.put("recipient_address", order.addressForPrint);
                } else if (order.noFaceDeliveryInfo != null && !TextUtils.isEmpty(order.noFaceDeliveryInfo.deliveryPosition)) {
                    jSONObject.put("recipient_address", order.customer_address + "【" + order.noFaceDeliveryInfo.deliveryPosition + "】");
                } else {
                    jSONObject.put("recipient_address", order.customer_address);
                }
                // Privacy lines are written only when isPrivacyPhoneValid holds.
                // backupPrivacyPhone appears only for a non-empty bound list, while backupField is
                // always put in that case, possibly as an empty array.
                if (order.isPrivacyPhoneValid()) {
                    if (!CollectionUtil.isEmpty(order.mBindedPrivacyPhoneList)) {
                        JSONArray jSONArray8 = new JSONArray();
                        if (order.mBindedPrivacyPhoneList != null) {
                            // i is reused again as the index, and labels start from 1, so the
                            // second bound phone prints with number 2. A null entry still adds an
                            // empty object, which keeps the positions aligned.
                            for (i = 0; i < order.mBindedPrivacyPhoneList.size(); i++) {
                                JSONObject jSONObject7 = new JSONObject();
                                PrivacyInfo privacyInfo = order.mBindedPrivacyPhoneList.get(i);
                                if (privacyInfo != null) {
                                    jSONObject7.put("item", "备用号码" + (i + 1) + ": " + privacyInfo.privacyPhoneShow);
                                }
                                jSONArray8.put(jSONObject7);
                            }
                        }
                        jSONObject.put("backupPrivacyPhone", jSONArray8);
                    }
                    JSONArray jSONArray9 = new JSONArray();
                    if (order.mBackUpFieldList != null) {
                        for (int i4 = 0; i4 < order.mBackUpFieldList.size(); i4++) {
                            JSONObject jSONObject8 = new JSONObject();
                            jSONObject8.put("item", order.mBackUpFieldList.get(i4));
                            jSONArray9.put(jSONObject8);
                        }
                    }
                    jSONObject.put("backupField", jSONArray9);
                }
                // price_box_price_total is parsed with Double.parseDouble, so a null or
                // non-numeric value throws and the whole build falls back to an empty object.
                jSONObject.put("boxpriceTotal", NumberFormatUtils.formatNumber(Double.valueOf(Double.parseDouble(order.price_box_price_total))));
                // caution joins the card wish and the remark: with wish W and message M it reads
                // as the card label, W, then the remark label and M. The separate remark key is
                // set to an empty string.
                String str3 = "【备注】:" + order.customer_message;
                if (!(order.commonExtendAttr == null || TextUtils.isEmpty(order.commonExtendAttr.wish))) {
                    str3 = "【卡片内容】:" + order.commonExtendAttr.wish + str3;
                }
                jSONObject.put("caution", str3);
                jSONObject.put("remark", "");
                jSONObject.put("status", order.order_status);
                jSONObject.put("order_time", order.customer_order_time);
                jSONObject.put("order_time_fmt", order.customer_order_time_fmt);
                // hasDiscounts is false for a null or empty list, and for a list whose single
                // entry has category 1. Any other list gives true, including one with several
                // category-1 entries.
                if (order.favorableList != null && order.favorableList.size() > 0) {
                    if (order.favorableList.size() != 1 || order.favorableList.get(0).category != 1) {
                        jSONObject.put("hasDiscounts", true);
                    } else {
                        jSONObject.put("hasDiscounts", false);
                    }
                } else {
                    jSONObject.put("hasDiscounts", false);
                }
                jSONObject.put("tips", "");
                jSONObject.put("tipsVos", "");
                jSONObject.put("cancel_reason", order.cancel_reason);
                jSONObject.put("wm_order_id_view_str", String.valueOf(order.view_id));
                jSONObject.put("marketBarCode", String.valueOf(order.view_id));
                jSONObject.put("pay_utime_fmt", String.valueOf(order.pay_utime));
                // The dispatcher fields are empty strings when the logistics value does not parse
                // to an OrderLogistics.
                OrderLogistics parseLogistics = Order.parseLogistics(order.logistics);
                if (parseLogistics != null) {
                    jSONObject.put("dispatcherName", parseLogistics.dispatcher.name);
                    jSONObject.put("dispatcherPhone", parseLogistics.dispatcher.mobile);
                } else {
                    jSONObject.put("dispatcherName", "");
                    jSONObject.put("dispatcherPhone", "");
                }
                jSONObject.put("expireTime", String.valueOf(order.payExpireTime));
                jSONObject.put("rider_payment", order.riderPayment);
                // isWholeCityShip is true if either of the two OrderChecker logistics checks
                // matches.
                jSONObject.put("isWholeCityShip", OrderChecker.isLogistics1040(order) || OrderChecker.isLogistics4015(order));
                jSONObject.put("userOrderCountInPoi", order.userOrderCount);
                jSONObject.put("isPersonalPhoneInfoHidden", OrderUtils.isOrderEditable(order));
                jSONObject.put("isPersonalInfoHidden", OrderUtils.isOrderCancellable(order));
                // noTitle is true only when the configured total print count equals 1.
                jSONObject.put("noTitle", PrintConfig.getTotalPrintCount(AppEnv.getAppContext()) == 1);
                if (order.printRelayBarCode) {
                    jSONObject.put("relayBarCode", String.valueOf(order.view_id));
                } else {
                    jSONObject.put("relayBarCode", "");
                }
                // Receipt display settings are copied only when printReceipt is present; otherwise
                // these keys are not added here.
                if (order.printReceipt != null) {
                    jSONObject.put("showHideAddressTips", order.printReceipt.showHideAddressTips);
                    jSONObject.put("addressHideTips", order.printReceipt.addressHideTips);
                    jSONObject.put("showPhoneHideNotPrivacy", order.printReceipt.showPhoneHideNotPrivacy);
                    jSONObject.put("phoneHideNotPrivacy", order.printReceipt.phoneHideNotPrivacy);
                    jSONObject.put("phoneHideNotPrivacyTips", order.printReceipt.phoneHideNotPrivacyTips);
                    jSONObject.put("showOrderIdView", order.printReceipt.showOrderIdView);
                    jSONObject.put("user_remark_address", order.printReceipt.userRemarkAddress);
                }
                jSONObject.put("user_select_lack_code", order.userSelectLackCode);
                // showDpPlaygroundText is only ever put as true. When the attribute is off or
                // missing, the key is not added here.
                if (!(order.commonExtendAttr == null || !order.commonExtendAttr.showDpPlaygroundText)) {
                    jSONObject.put("showDpPlaygroundText", true);
                }
                // The helpers run after all base keys, so their keys replace same-named ones set
                // above. Template settings for str are applied last. Any JSONException from the
                // helpers lands in the catch below.
                putSafeCardInfo(jSONObject);
                putCycleBuyInfo(order, jSONObject);
                putDeliveryCodeUrl(order, jSONObject);
                putHistoryOrder(order, jSONObject);
                putShipmentMode(order, jSONObject);
                putOrderIdentification(order, jSONObject);
                PrintPreviewJsonUtils.putTemplateSetting(jSONObject, str);
                RetailOrderMonitor.reportPrintOrderData(1, null);
                return jSONObject;
            } catch (JSONException e22) {
                RetailOrderMonitor.reportPrintOrderData(ZERO, e22);
                AppLogger.failFastException(e22);
            } catch (Exception e3) {
                RetailOrderMonitor.reportPrintOrderData(ZERO, e3);
                AppLogger.failFastException(e3);
            }
        }
        return new JSONObject();
    }

    private static boolean isGatherOrder(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a15b73c6cf3377d7bb2078b62d645e0d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a15b73c6cf3377d7bb2078b62d645e0d")).booleanValue();
        }
        // True only for a non-null order whose commonExtendAttr is present and has its gatherOrder
        // flag set.
        return order != null && order.commonExtendAttr != null && order.commonExtendAttr.gatherOrder;
    }

    private static String getGatherPoiName(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "248cb65d1bce933099cf8a02b4570577", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "248cb65d1bce933099cf8a02b4570577");
        } else if (order == null || order.commonExtendAttr == null || order.commonExtendAttr.gatherPoiInfo == null || TextUtils.isEmpty(order.commonExtendAttr.gatherPoiInfo.poiName)) {
            return "";
        } else {
            return order.commonExtendAttr.gatherPoiInfo.poiName;
        }
    }

    private static void putOrderIdentification(@NonNull Order order, @NonNull JSONObject jSONObject) throws JSONException {
        Object[] objArr = {order, jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "89b3d3d915c792e7564dc3269481939c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "89b3d3d915c792e7564dc3269481939c");
        } else if (!(order == null || order.commonExtendAttr == null || !order.commonExtendAttr.gatherOrder || TextUtils.isEmpty(order.commonExtendAttr.gatherLabelText))) {
            jSONObject.put("orderIdentification", order.commonExtendAttr.gatherLabelText);
        }
    }

    private static void putDeliveryCodeUrl(@NonNull Order order, @NonNull JSONObject jSONObject) throws JSONException {
        Object[] objArr = {order, jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "13bbf2478ef0cc37d3fa8e1ed4c7240d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "13bbf2478ef0cc37d3fa8e1ed4c7240d");
        } else if (OrderChecker.isScanCodeDeliver(order) && !TextUtils.isEmpty(order.deliveryCode)) {
            jSONObject.put("deliverCodeUrl", order.deliveryCode);
        }
    }

    private static void putShipmentMode(@NonNull Order order, @NonNull JSONObject jSONObject) throws JSONException {
        Object[] objArr = {order, jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2a30448a4eadaf4bcc16e5521b10ac05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2a30448a4eadaf4bcc16e5521b10ac05");
        } else if (!(order == null || order.commonExtendAttr == null || order.commonExtendAttr.receiptInfo == null || TextUtils.isEmpty(order.commonExtendAttr.receiptInfo.shipmentMode))) {
            jSONObject.put("shipmentMode", order.commonExtendAttr.receiptInfo.shipmentMode);
        }
    }

    private static void putHistoryOrder(@NonNull Order order, @NonNull JSONObject jSONObject) throws JSONException {
        Object[] objArr = {order, jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "414adae4ff34d43a8bbde16bad74893c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "414adae4ff34d43a8bbde16bad74893c");
        } else if (OrderActionUtils.hasHistoryOrderTips(order)) {
            jSONObject.put("historyOrder", true);
            jSONObject.put("historyOrderTips", order.commonExtendAttr.historyOrderTips);
        }
    }

    private static void putSafeCardInfo(JSONObject jSONObject) throws JSONException {
        Object[] objArr = {jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2586fd9e267ee4e9f7e037ceececc123", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2586fd9e267ee4e9f7e037ceececc123");
            return;
        }
        // Safe-card settings come from the per-poi local preferences, not from the order. With no
        // config, neither key is added. printSwitch 1 gives hasSafeCard true plus the safeCard
        // array; any other value gives only hasSafeCard false.
        RelievedCardConfig.PrintConfig relievedCard = RetailInfoHelper.getLocalSPForPoi().relievedCard;
        if (relievedCard != null) {
            boolean z = true;
            if (relievedCard.printSwitch != 1) {
                z = false;
            }
            jSONObject.put("hasSafeCard", z);
            if (z) {
                jSONObject.put("safeCard", relievedCard.toJsonArray());
            }
        }
    }

    private static void putCycleBuyInfo(@NonNull Order order, @NonNull JSONObject jSONObject) throws JSONException {
        Object[] objArr = {order, jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "995137e79724f96b917a625c30b33bab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "995137e79724f96b917a625c30b33bab");
        } else if (OrderUtils.isCycleOrder(order) && order.cycleBuy != null) {
            RetailCycleBuy retailCycleBuy = order.cycleBuy;
            jSONObject.put("cycleBuyTotalTerm", retailCycleBuy.totalCycleCount);
            jSONObject.put("cycleBuyCurrentTerm", retailCycleBuy.index);
            jSONObject.put("cycleBuyFlag", 1);
            jSONObject.put("shipping_time", retailCycleBuy.getPrintTime());
        }
    }
}
