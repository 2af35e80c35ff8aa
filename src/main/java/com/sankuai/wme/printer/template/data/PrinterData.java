/*
 * Builds the JSON object a receipt print template reads from an Order. getOrderPrintData calls
 * buildOrderJson and then adds refund data from the holder. buildOrderJson starts from the order's
 * own JSON serialization and overlays print keys: device type, foods grouped by cart and
 * optionally sorted by the template config, discounts, user-tip flags, privacy phones, dispatcher,
 * POI hiding flags, template sections, gifts, safe-card settings and ad copy. It also reads shared
 * global state: print settings, the current PoiInfo, the total print count and the current ad. A
 * null order, or any exception while building, yields an empty JSONObject.
 */
package com.sankuai.wme.printer.template.data;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.sankuai.wme.utils.GsonProvider2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.util.UnionDeliveryHelper;
import com.sankuai.meituan.print.connect.PrintSettings;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.order.PoiUserHelper;
import com.sankuai.wme.orderapi.bean.Favorable;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.orderapi.bean.PrivacyInfo;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.print.template.data.PrintTemplateConfigData;
import com.sankuai.wme.print.template.data.PrinterAd;
import com.sankuai.wme.print.template.data.PrinterAdManager;
import com.sankuai.wme.printer.PrintConfig;
import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.printer.config.SafeCardConfigManager;
import com.sankuai.wme.printer.retail.util.PrintDataUtils;
import com.sankuai.wme.printer.template.util.DateFormatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrinterData {
    /**
     * Receipt holder codes. buildOrderJson writes its i2 argument to receiptHoler without checking
     * it against these values.
     */
    public static final int RECEIPT_HOLDER_MERCHANT = 1;
    public static final int RECEIPT_HOLDER_CUSTOMER = 2;
    public static final int RECEIPT_HOLDER_KITCHEN = 3;
    /**
     * Shared redirect handle passed to PatchProxy at the head of each method. When
     * PatchProxy.isSupport accepts a call, the method returns PatchProxy.accessDispatch's result
     * and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int RECEIPT_HOLDER_RIDER = 4;
    /**
     * deviceType values. buildOrderJson writes the literals 2 and 5, which equal these constants.
     */
    public static final int DEVICE_TYPE_NORMAL = 2;
    public static final int DEVICE_TYPE_POS = 5;
    /**
     * Refund types. getOrderPrintData tests the literals 3 and 4, which match REFUND_TYPE_ALL and
     * REFUND_TYPE_REJECT.
     */
    public static final int REFUND_TYPE_NONE = 0;
    public static final int REFUND_TYPE_PART = 1;
    public static final int REFUND_TYPE_ALL = 3;
    public static final int REFUND_TYPE_REJECT = 4;
    public static final String TAG = "PrinterData";

    static {
        Paladin.record(-8089181891801197111L);
    }

    /**
     * Returns buildOrderJson's result with refund data added. Types 3 or 4 add only
     * refundDescType. Any other type has PrintDataUtils.putRefundDetails write the details. A null
     * holder or null refundInfo leaves the object as built. i3 is the page count, and a true z
     * replaces the POI name with a fixed literal.
     */
    public static JSONObject getOrderPrintData(Order order, com.sankuai.wme.orderapi.bean.retail.PrinterRefundInfoHolder printerRefundInfoHolder, int i2, int i3, boolean z, PrintTemplateConfigData printTemplateConfigData) {
        Object[] objArr = {order, printerRefundInfoHolder, Integer.valueOf(i2), Integer.valueOf(i3), (byte) (z ? 1 : 0), printTemplateConfigData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d5d988de5b41d3ec8705492b8ebd5f98", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d5d988de5b41d3ec8705492b8ebd5f98");
        }
        JSONObject buildOrderJson = buildOrderJson(order, i2, i3, z, printTemplateConfigData);
        if (printerRefundInfoHolder != null && printerRefundInfoHolder.refundInfo != null) {
            if (printerRefundInfoHolder.refundInfo.refundType == 3 || printerRefundInfoHolder.refundInfo.refundType == 4) {
                try {
                    // If this put fails, the exception is only logged and the order JSON is still
                    // returned without the key.
                    buildOrderJson.put("refundDescType", printerRefundInfoHolder.refundInfo.refundType);
                } catch (JSONException e2) {
                    AppLogger.logExceptionWithTag(TAG, e2);
                }
            } else {
                PrintDataUtils.putRefundDetails(buildOrderJson, printerRefundInfoHolder.refundInfo);
            }
        }
        // When buildOrderJson returned an empty object, because of a null order or a build
        // failure, the refund keys are still added to that empty object.
        return buildOrderJson;
    }

    /**
     * Null order returns a new empty object. Otherwise every key is written into one object, and
     * any exception discards the partial object and returns a fresh empty one. i2 goes to
     * receiptHoler, i3 to pages, and z picks the poi_name source.
     */
    public static JSONObject buildOrderJson(Order order, int i2, int i3, boolean z, PrintTemplateConfigData printTemplateConfig) {
        List<Food> list;
        JSONObject jSONObject;
        Object[] objArr = {order, Integer.valueOf(i2), Integer.valueOf(i3), (byte) (z ? 1 : 0), printTemplateConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8d346a948c6657ce27704f4666729018", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8d346a948c6657ce27704f4666729018");
        } else if (order == null) {
            return new JSONObject();
        } else {
            try {
                // Starting from the full order serialization lets templates reach any order field.
                // Every later put overwrites a serialized field that has the same name.
                JSONObject jSONObject2 = new JSONObject(JsonUtils2.toJson10(order));
                if (PoiLicenseHelper.isRetailPoi()) {
                    // Only retail POIs get estimateArrivalTime replaced by a formatted string.
                    // Other POIs keep the serialized raw value.
                    jSONObject2.put("estimateArrivalTime", DateFormatUtil.formatSmartTime(order.estimateArrivalTime));
                }
                jSONObject2.put("receiptHoler", i2);
                String str;
                String str2;
                // The pair being compared depends on the print SDK. With it enabled, the default
                // device address is compared to the inner Bluetooth address. Otherwise the
                // Bluetooth address is compared to the printer vendor.
                if (com.sankuai.wme.print.template.PrintSdkProxy.isPrintEnabled()) {
                    str = PrintSettings.defaultDeviceAddress;
                    str2 = PrintSettings.innerBtAddress;
                } else {
                    str = PrintConfig.bluetoothAddress;
                    str2 = PrintConfig.printerVendor;
                }
                // Matching non-empty values identify a POS terminal
                if (TextHighlightUtils.isEmptyOrNullText(str) || TextHighlightUtils.isEmptyOrNullText(str2) || !str.equals(str2)) {
                    // For example, "AA" and "AA" give 5, while "AA" against an empty value, or
                    // "AA" against "BB", gives 2.
                    jSONObject2.put("deviceType", 2);
                    AppLogger.logDebug("打印小票，设备类型 非pos机器");
                } else {
                    jSONObject2.put("deviceType", 5);
                    AppLogger.logDebug("打印小票，设备类型 pos机");
                }
                jSONObject2.put("pages", i3);
                ArrayList<Food> arrayList = order.foodList;
                // LinkedHashMap keeps carts in first-appearance order. Foods in carts A, B, A
                // become A:[f1, f3], B:[f2], and i4 ends at 2. Null foods are skipped. A null
                // cartName is a legal key, so foods with no cart name share one group.
                Map<String, ArrayList<Food>> linkedHashMap = new LinkedHashMap();
                int i4 = 0;
                if (arrayList != null && arrayList.size() > 0) {
                    int i5 = 0;
                    while (i5 < arrayList.size()) {
                        Food food = arrayList.get(i5);
                        if (food != null) {
                            if (!linkedHashMap.containsKey(food.cartName)) {
                                ArrayList arrayList2 = new ArrayList();
                                arrayList2.add(food);
                                linkedHashMap.put(food.cartName, arrayList2);
                                // i4 counts distinct cart names and is later written as cartCount.
                                i4++;
                            } else {
                                linkedHashMap.get(food.cartName).add(food);
                            }
                        }
                        i5++;
                    }
                }
                // jSONArray2 holds one object per cart. jSONArray3 is a flat list of every food
                // across all carts, in the same order.
                JSONArray jSONArray2 = new JSONArray();
                JSONArray jSONArray3 = new JSONArray();
                Iterator it = ((LinkedHashMap) linkedHashMap).entrySet().iterator();
                // i6 accumulates food_count over all carts and feeds both total_food_num and
                // total_items.
                int i6 = 0;
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String str3 = (String) entry.getKey();
                    ArrayList arrayList3 = (ArrayList) entry.getValue();
                    JSONArray jSONArray4 = new JSONArray();
                    // Without a config, or with an empty sortOrder or sortBy, each cart keeps its
                    // list order. An unrecognized sortBy also keeps it, as handled further down.
                    if (printTemplateConfig == null || TextUtils.isEmpty(printTemplateConfig.sortOrder) || TextUtils.isEmpty(printTemplateConfig.sortBy)) {
                        list = arrayList3;
                    } else if (TextUtils.equals("total_price", printTemplateConfig.sortBy)) {
                        // Collections.sort reorders the cart's list in place and is stable, so
                        // foods that compare equal keep their original relative order.
                        Collections.sort(arrayList3, new Comparator() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final int compare(Object obj, Object obj2) {
                                Food food = (Food) obj;
                                Food food2 = (Food) obj2;
                                Object[] objArr = {food, food2};
                                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "4dbd16e29c7f2fad63424cc643a89eed", 4611686018427387904L)) {
                                    return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "4dbd16e29c7f2fad63424cc643a89eed")).intValue();
                                }
                                // Line totals; both stay 0 when any price or count is missing
                                float f = 0.0f;
                                float f2;
                                if (!TextUtils.isEmpty(food.originalFoodPrice) && !TextUtils.isEmpty(food.food_count) && !TextUtils.isEmpty(food2.originalFoodPrice) && !TextUtils.isEmpty(food2.food_count)) {
                                    // For example, price "2.5" with count "4" gives a line total
                                    // of 10.0. Because a missing value on either side leaves both
                                    // totals at 0, such a pair compares as equal.
                                    f = Float.parseFloat(food.originalFoodPrice) * ((float) Integer.parseInt(food.food_count));
                                    f2 = Float.parseFloat(food2.originalFoodPrice) * ((float) Integer.parseInt(food2.food_count));
                                } else {
                                    f2 = 0.0f;
                                }
                                // "desc" puts larger totals first. Any sortOrder other than "desc"
                                // or "asc" returns 0, so the stable sort leaves the list
                                // unchanged.
                                if ("desc".equals(printTemplateConfig.sortOrder)) {
                                    return Float.compare(f2, f);
                                }
                                if ("asc".equals(printTemplateConfig.sortOrder)) {
                                    return Float.compare(f, f2);
                                }
                                return 0;
                            }
                        });
                        list = arrayList3;
                    } else if (TextUtils.equals("tag", printTemplateConfig.sortBy)) {
                        // sortOrder holds the tag ids in order; untagged foods go last
                        List<Long> list2 = (List) GsonProvider2.getGson().fromJson(printTemplateConfig.sortOrder, new TypeToken<List<Long>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                        }.getType());
                        // For each tag id in sortOrder, foods carrying that tag are appended in
                        // list order and removed from the copy arrayList4. The remaining foods
                        // then go last in their original order. For example, sortOrder "[7,3]"
                        // with foods a(3), b(7), c(5) gives b, a, c.
                        list = new ArrayList();
                        ArrayList arrayList4 = new ArrayList(arrayList3);
                        for (int i7 = 0; i7 < list2.size(); i7++) {
                            Long l = list2.get(i7);
                            for (int i8 = 0; i8 < arrayList3.size(); i8++) {
                                Food food2 = (Food) arrayList3.get(i8);
                                if (food2.foodTagId == l.longValue()) {
                                    list.add(food2);
                                    arrayList4.remove(food2);
                                }
                            }
                        }
                        Iterator it2 = arrayList4.iterator();
                        while (it2.hasNext()) {
                            list.add((Food) it2.next());
                        }
                    } else {
                        list = arrayList3;
                    }
                    // f3 sums each food's getFoodPriceTotal and becomes this cart's cartAmount.
                    float f3 = 0.0f;
                    int i9 = 0;
                    while (i9 < list.size()) {
                        JSONObject jSONObject3 = new JSONObject();
                        Food food3 = list.get(i9);
                        // A null food still adds an empty object to both arrays, so positions stay
                        // aligned. A non-numeric price total or count throws here, and the outer
                        // catch then returns an empty object for the whole order.
                        if (food3 != null) {
                            f3 += Float.parseFloat(food3.getFoodPriceTotal());
                            i6 += Integer.parseInt(food3.food_count);
                            jSONObject3.put("food_name", food3.food_name);
                            jSONObject3.put("food_price", food3.food_price);
                            jSONObject3.put("box_num", food3.box_num);
                            jSONObject3.put("box_price", food3.box_price);
                            jSONObject3.put("cart_id", food3.cartId);
                            jSONObject3.put("count", food3.food_count);
                            // countBak receives the same value as count.
                            jSONObject3.put("countBak", food3.food_count);
                            jSONObject3.put("discountInfo", food3.discountRemark);
                            jSONObject3.put("unit", food3.food_unit);
                            jSONObject3.put("upc_code", food3.upcCode);
                            jSONObject3.put("source_food_code", food3.skuCode);
                            jSONObject3.put("locator_code", food3.locatorCode);
                            jSONObject3.put("hasPackageDetails", food3.hasPackageDetails);
                            jSONObject3.put("packageDetail", new JSONArray(food3.packageDetail));
                        }
                        jSONArray4.put(jSONObject3);
                        // The same JSONObject instance is placed in the cart's details and in the
                        // flat list, so a change to one shows in both.
                        jSONArray3.put(jSONObject3);
                        i9++;
                    }
                    // Each cart becomes {cartName, cartAmount, details}, appended in map order.
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("cartName", str3);
                    jSONObject4.put("cartAmount", f3);
                    jSONObject4.put("details", jSONArray4);
                    jSONArray2.put(jSONObject4);
                }
                // For example, cart A with counts 1 and 3 plus cart B with count 2 give cartCount
                // 2 and 6 for both total_food_num and total_items.
                jSONObject2.put("cartCount", i4);
                jSONObject2.put("cartDetailVos", jSONArray2);
                jSONObject2.put("total_food_num", i6);
                jSONObject2.put("details", jSONArray3);
                jSONObject2.put("total_items", i6);
                // Every discount entry gets hiddenType 0. A null Favorable still adds an object
                // that holds only hiddenType.
                JSONArray jSONArray5 = new JSONArray();
                if (order.favorableList != null) {
                    int i10 = 0;
                    while (i10 < order.favorableList.size()) {
                        JSONObject jSONObject5 = new JSONObject();
                        Favorable favorable = order.favorableList.get(i10);
                        if (favorable != null) {
                            jSONObject5.put("category", favorable.category);
                            jSONObject5.put("info", favorable.info);
                            jSONObject5.put("type", favorable.type);
                        }
                        jSONObject5.put("hiddenType", 0);
                        jSONArray5.put(jSONObject5);
                        i10++;
                    }
                }
                jSONObject2.put("discounts", jSONArray5);
                // These three flags start false and become true when any tip has category 15, 16
                // or 19 respectively.
                jSONObject2.put("newGuest", false);
                jSONObject2.put("bookmark", false);
                jSONObject2.put("wmMember", false);
                if (order.userTipsList != null) {
                    for (int i11 = 0; i11 < order.userTipsList.size(); i11++) {
                        if (order.userTipsList.get(i11) != null) {
                            if (order.userTipsList.get(i11).category == 15) {
                                jSONObject2.put("newGuest", true);
                            }
                            if (order.userTipsList.get(i11).category == 16) {
                                jSONObject2.put("bookmark", true);
                            }
                            if (order.userTipsList.get(i11).category == 19) {
                                jSONObject2.put("wmMember", true);
                            }
                            // Only for pickType 1, a category-18 tip's type becomes
                            // order_source_desc. If several such tips exist, the last one wins.
                            if (order.pickType == 1 && order.userTipsList.get(i11).category == 18) {
                                jSONObject2.put("order_source_desc", order.userTipsList.get(i11).type);
                            }
                        }
                    }
                }
                // order_num is written under two keys. view_id is written as a string under
                // several keys further down.
                jSONObject2.put("wm_poi_order_dayseq", order.order_num);
                jSONObject2.put("wm_order_id_view", String.valueOf(order.view_id));
                jSONObject2.put("num", order.order_num);
                // A true z writes a fixed literal name. Otherwise the current POI name from
                // PoiUserHelper is used.
                if (z) {
                    jSONObject2.put("poi_name", "美团外卖");
                } else {
                    jSONObject2.put("poi_name", PoiUserHelper.getPoiName());
                }
                jSONObject2.put("shipping_fee", order.price_shipping_fee);
                jSONObject2.put("recipient_name", order.customer_name);
                jSONObject2.put("recipient_phone", order.customer_phone);
                jSONObject2.put("recipient_address", order.customer_address);
                // Privacy keys are written only when the order's privacy phone is valid.
                if (order.isPrivacyPhoneValid()) {
                    if (!CollectionUtil.isEmpty(order.mBindedPrivacyPhoneList)) {
                        JSONArray jSONArray6 = new JSONArray();
                        if (order.mBindedPrivacyPhoneList != null) {
                            for (int i12 = 0; i12 < order.mBindedPrivacyPhoneList.size(); i12++) {
                                JSONObject jSONObject6 = new JSONObject();
                                PrivacyInfo privacyInfo = order.mBindedPrivacyPhoneList.get(i12);
                                if (privacyInfo != null) {
                                    // Labels carry a 1-based index, so the second backup phone is
                                    // shown with 2. A null entry still adds an empty object, and
                                    // the numbering continues.
                                    jSONObject6.put("item", "备用号码" + (i12 + 1) + ": " + privacyInfo.privacyPhoneShow);
                                }
                                jSONArray6.put(jSONObject6);
                            }
                        }
                        jSONObject2.put("backupPrivacyPhone", jSONArray6);
                    }
                    // backupField is always written in this branch, as an empty array when
                    // mBackUpFieldList is null.
                    JSONArray jSONArray7 = new JSONArray();
                    if (order.mBackUpFieldList != null) {
                        int i13 = 0;
                        while (i13 < order.mBackUpFieldList.size()) {
                            JSONObject jSONObject7 = new JSONObject();
                            jSONObject7.put("item", order.mBackUpFieldList.get(i13));
                            jSONArray7.put(jSONObject7);
                            i13++;
                        }
                    }
                    jSONObject2.put("backupField", jSONArray7);
                }
                // This inner try means a null or unparseable box total only omits boxpriceTotal,
                // and the rest of the build continues.
                try {
                    jSONObject2.put("boxpriceTotal", NumberFormatUtils.formatNumber(Double.valueOf(Double.parseDouble(order.price_box_price_total))));
                } catch (Exception e2) {
                    AppLogger.logError(TAG, "PrinterData Catch Exception: " + e2, new Object[0]);
                }
                jSONObject2.put("caution", order.customer_message);
                jSONObject2.put("remark", "");
                jSONObject2.put("status", order.order_status);
                jSONObject2.put("order_time", order.customer_order_time);
                jSONObject2.put("order_time_fmt", order.customer_order_time_fmt);
                // hasDiscounts is true only for a non-null, non-empty favorableList.
                if (order.favorableList != null && order.favorableList.size() > 0) {
                    jSONObject2.put("hasDiscounts", true);
                } else {
                    jSONObject2.put("hasDiscounts", false);
                }
                // tips and tipsVos are set to empty strings, replacing any serialized values under
                // those names.
                jSONObject2.put("tips", "");
                jSONObject2.put("tipsVos", "");
                jSONObject2.put("cancel_reason", order.cancel_reason);
                jSONObject2.put("wm_order_id_view_str", String.valueOf(order.view_id));
                jSONObject2.put("marketBarCode", String.valueOf(order.view_id));
                jSONObject2.put("pay_utime_fmt", String.valueOf(order.pay_utime));
                // Without parsed logistics, both dispatcher keys are set to empty strings.
                OrderLogistics parseLogistics = Order.parseLogistics(order.logistics);
                if (parseLogistics != null) {
                    jSONObject2.put("dispatcherName", parseLogistics.dispatcher.name);
                    jSONObject2.put("dispatcherPhone", parseLogistics.dispatcher.mobile);
                } else {
                    jSONObject2.put("dispatcherName", "");
                    jSONObject2.put("dispatcherPhone", "");
                }
                jSONObject2.put("expireTime", String.valueOf(order.payExpireTime));
                jSONObject2.put("rider_payment", order.riderPayment);
                jSONObject2.put("isWholeCityShip", OrderStatusHelper.isMeituanLogisticsOrder(order));
                jSONObject2.put("userOrderCountInPoi", order.userOrderCount);
                jSONObject2.put("isPersonalPhoneInfoHidden", OrderUtil.isPrivacyProtectExpired(order));
                jSONObject2.put("isPersonalInfoHidden", OrderUtil.isAddressForbidden(order));
                // noTitle is true only when the app's total print count is exactly 1.
                jSONObject2.put("noTitle", PrinterConfig.getTotalPrintCount(AppEnv.getAppContext()) == 1);
                // When PoiInfo is null, none of the phone-hiding or address-hiding keys are
                // written.
                PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
                if (poiInfo != null) {
                    // The phone-hide flag is 1 only when the POI needs the phone hidden and the
                    // order has not changed to self logistics.
                    if (!poiInfo.isNeedHidePhone() || order.isChangeToSelfLogistics()) {
                        jSONObject2.put("showPhoneHideNotPrivacy", 0);
                    } else {
                        jSONObject2.put("showPhoneHideNotPrivacy", 1);
                    }
                    jSONObject2.put("phoneHideNotPrivacy", order.recipientPhoneShow);
                    jSONObject2.put("phoneHideNotPrivacyTips", AppEnv.getAppContext().getString(R.string.string_phone_hide_note_privacy_tips));
                    // Union-delivery orders never show the address tip, and their view_id is
                    // logged. Other orders follow the same rule as the phone flag.
                    if (UnionDeliveryHelper.isUnionDeliveryName(order)) {
                        jSONObject2.put("showHideAddressTips", 0);
                        AppLogger.logInfo(TAG, "isCampus view_id: " + order.view_id);
                    } else if (!poiInfo.isNeedHideAddress() || order.isChangeToSelfLogistics()) {
                        jSONObject2.put("showHideAddressTips", 0);
                    } else {
                        jSONObject2.put("showHideAddressTips", 1);
                    }
                    jSONObject2.put("addressHideTips", AppEnv.getAppContext().getString(R.string.string_address_hide_tips));
                }
                // relayBarCode carries the view_id only when the order asks for it. Otherwise it
                // is an empty string.
                if (order.printRelayBarCode) {
                    jSONObject2.put("relayBarCode", String.valueOf(order.view_id));
                } else {
                    jSONObject2.put("relayBarCode", "");
                }
                // Each template config section becomes a nested object under its own key and
                // overwrites any existing key with that name.
                if (printTemplateConfig != null) {
                    Map<String, Map<String, String>> map = printTemplateConfig.templateConfigData;
                    for (String str4 : map.keySet()) {
                        jSONObject2.put(str4, new JSONObject(map.get(str4)));
                    }
                }
                // hasGift is written only when orderChargeBusiness is non-null. Null gift entries
                // are skipped, not written as empty objects.
                if (order.orderChargeBusiness != null) {
                    List<OrderChargeBusiness.OrderGiftItem> list3 = order.orderChargeBusiness.giftDetails;
                    if (list3 == null || list3.size() <= 0) {
                        jSONObject2.put("hasGift", false);
                    } else {
                        jSONObject2.put("hasGift", true);
                        JSONArray jSONArray8 = new JSONArray();
                        for (int i14 = 0; i14 < list3.size(); i14++) {
                            OrderChargeBusiness.OrderGiftItem orderGiftItem = list3.get(i14);
                            if (orderGiftItem != null) {
                                JSONObject jSONObject8 = new JSONObject();
                                jSONObject8.put("name", orderGiftItem.name);
                                // The amount is unit amount times num, turned into a string by
                                // concatenation. For example, "1.5" and "2" give "3.0".
                                jSONObject8.put("amount", "" + (Float.parseFloat(orderGiftItem.amount) * ((float) Integer.parseInt(orderGiftItem.num))));
                                jSONObject8.put("count", Integer.parseInt(orderGiftItem.num));
                                jSONObject8.put("typeDesc", orderGiftItem.typeDesc);
                                jSONArray8.put(jSONObject8);
                            }
                        }
                        jSONObject2.put("gifts", jSONArray8);
                    }
                }
                // A positive delivery_btime uses its preformatted text. Otherwise
                // estimateArrivalTime is treated as seconds, multiplied by 1000L in long
                // arithmetic, and formatted as HH:mm.
                if (order.delivery_btime > 0) {
                    jSONObject2.put("estimateArrivalTimeFmt", order.delivery_btime_fmt);
                } else {
                    jSONObject2.put("estimateArrivalTimeFmt", com.sankuai.wme.common.TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L));
                }
                // The safe-card settings are written into the same object being returned.
                SafeCardConfigManager.getInstance().fillSafeCardConfig(jSONObject2);
                // Ad keys are added only when an ad exists. copyList is then written as an empty
                // array if the ad has no copy lines.
                PrinterAd printerAd = PrinterAdManager.getAd();
                JSONArray jSONArray9 = new JSONArray();
                if (printerAd != null) {
                    if (!CollectionUtil.isEmpty(printerAd.copyList)) {
                        Iterator<String> it3 = printerAd.copyList.iterator();
                        while (it3.hasNext()) {
                            jSONArray9.put(it3.next());
                        }
                    }
                    jSONObject2.put("copyList", jSONArray9);
                    jSONObject2.put("copyFont", printerAd.copyFont);
                    jSONObject2.put("adUrl", printerAd.adUrl);
                    jSONObject2.put("isCopyAbove", printerAd.isCopyAbove);
                }
                return jSONObject2;
            } catch (JSONException e3) {
                jSONObject = new JSONObject();
                AppLogger.logExceptionTagged(TAG, e3);
                return jSONObject;
            } catch (Exception e4) {
                jSONObject = new JSONObject();
                AppLogger.logExceptionTagged(TAG, e4);
                return jSONObject;
            }
        }
    }
}
