/*
 * Sends order-related analytics events through AnalyticsHelper's builder: each report method turns
 * a page name and an Order into a page code and a model code, attaches parameters such as poi_id
 * and order_id, and finishes with sendClick or sendView. Most click reports use resolvePageCode
 * for the page code and either a resolve...Code helper or a fixed string for the model code, then
 * pass both to sendOrderEvent, which drops the event when either code is empty.
 * reportOrderExposure keeps its own mapping and adds printer binding fields. Every method first
 * offers its arguments to PatchProxy with the shared static changeQuickRedirect, and runs its own
 * body only when no redirect is supported.
 */
package com.sankuai.meituan.retail.card.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.view.RetailHistoryOrderActivity;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.printer.PrinterConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state: all fields and methods are static, and the only field that is not final
 * is changeQuickRedirect.
 */
public final class OrderTrackReporter {
    /**
     * Each method reads this into a local and hands it to PatchProxy.isSupport. When that returns
     * true, accessDispatch runs in place of the method body. When it returns false, the method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5323175967102115048L);
    }

    /**
     * Sends a click with the fixed TRACK_CODE_LOWER_A as the first builder argument, the caller's
     * pageName as the second, and order_id taken from order.view_id. The order must be non-null,
     * because view_id is read without a check.
     */
    public static void reportOrderPageView(String pageName, Order order) {
        Object[] objArr = new Object[2];
        objArr[0] = pageName;
        objArr[1] = order;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "93a670272a6770534ac5d4e455e1bfe9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "93a670272a6770534ac5d4e455e1bfe9");
        } else {
            AnalyticsHelper.createBuilder(TrackCodes.TRACK_CODE_LOWER_A, pageName).addParam("order_id", String.valueOf(order.view_id)).sendClick();
        }
    }

    /**
     * Same click as reportOrderPageView with bizType and picture_status added. Both are turned
     * into strings with String.valueOf, so a status of 2 is sent as "2".
     */
    public static void reportOrderPictureStatus(String pageName, Order order, int status, int bizType) {
        Object[] objArr = new Object[4];
        objArr[0] = pageName;
        objArr[1] = order;
        objArr[2] = Integer.valueOf(status);
        objArr[3] = Integer.valueOf(bizType);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d8006431674b12046b6b3db7d6b9b5f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d8006431674b12046b6b3db7d6b9b5f4");
        } else {
            AnalyticsHelper.createBuilder(TrackCodes.TRACK_CODE_LOWER_A, pageName).addParam("order_id", String.valueOf(order.view_id)).addParam("bizType", String.valueOf(bizType)).addParam("picture_status", String.valueOf(status)).sendClick();
        }
    }

    /**
     * Differs from reportOrderPictureStatus in the first builder argument and in the final call,
     * which is sendView rather than sendClick. The parameter keys and values are the same.
     */
    public static void reportWaimaiOrderPictureStatus(String pageName, Order order, int status, int bizType) {
        Object[] objArr = new Object[4];
        objArr[0] = pageName;
        objArr[1] = order;
        objArr[2] = Integer.valueOf(status);
        objArr[3] = Integer.valueOf(bizType);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c568c433aabe16161e397f54dfca76db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c568c433aabe16161e397f54dfca76db");
        } else {
            AnalyticsHelper.createBuilder(TrackCodes.TRACK_CODE_WAIMAI_Q, pageName).addParam("order_id", String.valueOf(order.view_id)).addParam("picture_status", String.valueOf(status)).addParam("bizType", String.valueOf(bizType)).sendView();
        }
    }

    /**
     * These are the values of the type parameter in reportOrderExposure. TYPE_UNBOUND is used when
     * AutoAcceptHelper.isPrinterEnabled() is false. Otherwise the type is TYPE_PRINTER or
     * TYPE_DEVICE, depending on PrinterConfig.isDefaultDeviceInner(). No constant here has the
     * value 1.
     */
    public static final int TYPE_UNBOUND = 0;
    public static final int TYPE_DEVICE = 2;
    public static final int TYPE_PRINTER = 3;

    /**
     * Sends a view rather than a click, with the resolved page code as the first builder argument
     * and the fixed string in refundCode as the second.
     */
    public static void reportOrderStatus(Order order, String pageName) {
        Object[] objArr = new Object[2];
        objArr[0] = order;
        objArr[1] = pageName;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1754091be385abfa7b4368adbb839dd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1754091be385abfa7b4368adbb839dd4");
            return;
        }
        // A null order is accepted here because resolvePageCode reads order_status only after a
        // null check. Example: pageName "OrderAcceptedFragment" with order_status 8 resolves to
        // PAGE_ORDER_STATUS_8. With order_status 5 it resolves to "", and the method returns
        // without sending.
        String orderStatusCode = resolvePageCode(order, pageName);
        String refundCode = "b_ixvoza_online_e_vcqbqtl9_mv";
        if (TextUtils.isEmpty(orderStatusCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Null is checked again because a page name that does not depend on the order, such as
        // "NeedRefundFragment", can reach this line with a null order. The status is sent as a
        // string, so 4 becomes "4".
        params.put("order_status", order == null ? "" : String.valueOf(order.order_status));

        AnalyticsHelper.createBuilder(orderStatusCode, refundCode).addParams(params).sendView();
    }

    /**
     * Keeps its own page table, separate from resolvePageCode. Here the search page is matched as
     * RetailSearchOrderActivity. Unlisted pages fall back to order_status without requiring an
     * OrderAcceptedFragment name.
     */
    public static void reportOrderExposure(@NonNull Context context, @NonNull Order order, @NonNull String pageName) {
        Object[] objArr = new Object[3];
        objArr[0] = context;
        objArr[1] = order;
        objArr[2] = pageName;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c27c8d15e5c02e5e472a6ed5cc26b166", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c27c8d15e5c02e5e472a6ed5cc26b166");
            return;
        }
        // The @NonNull annotations are not enforced at run time. A null context or order therefore
        // ends the method here, before order_status and view_id are read.
        if (context == null || order == null) {
            return;
        }
        // Both codes start as null and each branch below sets them together. The chain stops at
        // the first match, so a listed page name wins over the order_status fallback even when the
        // status is 4, 8 or 9.
        String pageOrderAcceptedCode = null;
        String pageOrderAcceptedCodeMv = null;
        if (TextUtils.equals("OrderLogisticsFragment", pageName)) {
            pageOrderAcceptedCode = PAGE_ORDER_LOGISTICS;
            pageOrderAcceptedCodeMv = MC_CODE_7;
        } else if (TextUtils.equals("OrderAbnormalLogisticsFragment", pageName)) {
            pageOrderAcceptedCode = PAGE_ORDER_ABNORMAL_LOGISTICS;
            pageOrderAcceptedCodeMv = MC_CODE_8;
        } else if (TextUtils.equals("ReminderListFragment", pageName)) {
            // The reminder page code depends on the current activity. The activity-specific code
            // is chosen only when getCurrentActivityIfIncluded() returns an activity whose local
            // class name is exactly "RetailReminderListActivity". When it returns null, the code
            // falls back to PAGE_REMINDER_LIST. resolvePageCode uses a different test, so the two
            // tables can give different page codes for the same screen.
            if (ActivityStackTracker.getCurrentActivityIfIncluded() != null) {
                boolean isReminderListActivity = TextUtils.equals(ActivityStackTracker.getCurrentActivityIfIncluded().getLocalClassName(), "RetailReminderListActivity");
                if (isReminderListActivity) {
                    pageOrderAcceptedCode = PAGE_REMINDER_LIST_ACTIVITY;
                } else {
                    pageOrderAcceptedCode = PAGE_REMINDER_LIST;
                }
            } else {
                pageOrderAcceptedCode = PAGE_REMINDER_LIST;
            }
            pageOrderAcceptedCodeMv = MC_CODE_9;
        } else if (TextUtils.equals("NeedRefundFragment", pageName)) {
            pageOrderAcceptedCode = PAGE_NEED_REFUND;
            pageOrderAcceptedCodeMv = MC_CODE_11;
        } else if (TextUtils.equals("RefundLogFragment", pageName)) {
            pageOrderAcceptedCode = PAGE_REFUND_LOG;
            pageOrderAcceptedCodeMv = MC_CODE_12;
        } else if (TextUtils.equals("PreOrderListFragment", pageName)) {
            pageOrderAcceptedCode = PAGE_PRE_ORDER_LIST;
            pageOrderAcceptedCodeMv = MC_CODE_1;
        } else if (TextUtils.equals("OrderCompensateFragment", pageName)) {
            // Both compensate pages send MC_CODE_13 and differ only in page code.
            pageOrderAcceptedCode = PAGE_ORDER_COMPENSATE;
            pageOrderAcceptedCodeMv = MC_CODE_13;
        } else if (TextUtils.equals("OrderCompensateLogFragment", pageName)) {
            pageOrderAcceptedCode = PAGE_ORDER_COMPENSATE_LOG;
            pageOrderAcceptedCodeMv = MC_CODE_13;
        } else if (TextUtils.equals("RetailSearchOrderActivity", pageName)) {
            pageOrderAcceptedCode = PAGE_RETAIL_SEARCH_ORDER;
            pageOrderAcceptedCodeMv = MC_CODE_1;
        } else if (order.order_status == 4) {
            pageOrderAcceptedCode = PAGE_ORDER_STATUS_4;
            pageOrderAcceptedCodeMv = MC_CODE_1;
        } else if (order.order_status == 8) {
            pageOrderAcceptedCode = PAGE_ORDER_STATUS_8;
            pageOrderAcceptedCodeMv = MC_CODE_1;
        } else if (order.order_status == 9) {
            pageOrderAcceptedCode = PAGE_ORDER_STATUS_9;
            pageOrderAcceptedCodeMv = MC_CODE_1;
        }
        // Every branch sets both codes, so this return is reached only when no branch matched: an
        // unlisted page name with an order_status other than 4, 8 or 9.
        if (TextUtils.isEmpty(pageOrderAcceptedCode) || TextUtils.isEmpty(pageOrderAcceptedCodeMv)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("poi_id", PoiLicenseHelper.getAccountId());
        // order_id goes in as the raw view_id value here, whereas reportOrderPageView converts it
        // with String.valueOf.
        params.put("order_id", order.view_id);

        // A printer that is enabled and reports isDefaultDeviceInner() gives type 3, and any other
        // enabled printer gives type 2. When the printer is disabled, device_id is null and type
        // is 0; HashMap accepts the null value.
        if (AutoAcceptHelper.isPrinterEnabled()) {
            params.put("device_id", DeviceInfo2.appName);
            if (PrinterConfig.isDefaultDeviceInner()) {
                params.put("type", TYPE_PRINTER);
            } else {
                params.put("type", TYPE_DEVICE);
            }
        } else {
            params.put("device_id", null);
            params.put("type", TYPE_UNBOUND);
        }
        // Exposure is sent as a click, not a view, with the page code first and the model code
        // second.
        AnalyticsHelper.createBuilder(pageOrderAcceptedCode, pageOrderAcceptedCodeMv)
                .addParams(params)
                .sendClick();
    }


    /**
     * Pairs resolvePageCode with resolveAcceptCode and leaves the empty-code check to
     * sendOrderEvent. Example: "RefundLogFragment" gives PAGE_REFUND_LOG and "b_0q5zzrnb".
     * "OrderAcceptedFragment" with status 9 gives PAGE_ORDER_STATUS_9 but an empty model code, so
     * nothing is sent.
     */
    public static void reportOrderTabClick(Context context, Order order, String pageName) {
        Object[] objArr = new Object[3];
        objArr[0] = context;
        objArr[1] = order;
        objArr[2] = pageName;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f9c06fa06418a1161154b783fa5aa6f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f9c06fa06418a1161154b783fa5aa6f7");
            return;
        }
        String pageCode = resolvePageCode(order, pageName);
        // resolveAcceptCode reads order.order_status for page names outside its list, so the order
        // must be non-null in that case.
        String modelCode = resolveAcceptCode(order, pageName);
        sendOrderEvent(context, order, pageCode, modelCode);
    }

    /**
     * Same as reportOrderTabClick but uses resolvePrintCode, which covers status 4 and not 8.
     * Example: "OrderAcceptedFragment" with status 8 gives PAGE_ORDER_STATUS_8 and an empty model
     * code, so no event is sent. With status 4 it sends PAGE_ORDER_STATUS_4 with "b_rjrblzcp".
     */
    public static void reportOrderEntryClick(Context context, Order order, String pageName) {
        Object[] objArr = new Object[3];
        objArr[0] = context;
        objArr[1] = order;
        objArr[2] = pageName;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c5ef07b7065a307f969e115c6734bb51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c5ef07b7065a307f969e115c6734bb51");
            return;
        }
        String pageCode = resolvePageCode(order, pageName);
        String modelCode = resolvePrintCode(order, pageName);
        sendOrderEvent(context, order, pageCode, modelCode);
    }

    /**
     * The fixed model code below is never empty, so whether this tap is reported depends only on
     * resolvePageCode returning a non-empty code.
     */
    private static void reportOrderDetailTap(Context context, Order order, String pageName) {
        Object[] objArr = new Object[3];
        objArr[0] = context;
        objArr[1] = order;
        objArr[2] = pageName;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f2c31f338fb4f075b8c75295b9320da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f2c31f338fb4f075b8c75295b9320da4");
            return;
        }
        String pageOrderAcceptedCode = resolvePageCode(order, pageName);
        String modelCode = "b_ixvoza_online_e_ku3mdzew_mc";
        sendOrderEvent(context, order, pageOrderAcceptedCode, modelCode);
    }

    /**
     * The refund, print, ship and call taps below follow the same pattern, each with its own fixed
     * model code. An unmapped page name yields an empty page code, and sendOrderEvent then drops
     * the event.
     */
    public static void reportOrderRefundTap(Context context, Order order, String pageName) {
        Object[] objArr = new Object[3];
        objArr[0] = context;
        objArr[1] = order;
        objArr[2] = pageName;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bf84dfcc58db53cfab61a21fe004730a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bf84dfcc58db53cfab61a21fe004730a");
            return;
        }
        String pageOrderAcceptedCode = resolvePageCode(order, pageName);
        String modelCode = "b_shangou_online_e_qba6k0r9_mc";
        sendOrderEvent(context, order, pageOrderAcceptedCode, modelCode);
    }

    public static void reportOrderPrintTap(Context context, Order order, String pageName) {
        Object[] objArr = new Object[3];
        objArr[0] = context;
        objArr[1] = order;
        objArr[2] = pageName;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0a892511a06ba78e788ca27059868ca0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0a892511a06ba78e788ca27059868ca0");
            return;
        }
        String pageOrderAcceptedCode = resolvePageCode(order, pageName);
        String modelCode = "b_ixvoza_online_e_2g0apmby_mc";
        sendOrderEvent(context, order, pageOrderAcceptedCode, modelCode);
    }

    public static void reportOrderShipTap(Context context, Order order, String pageName) {
        Object[] objArr = new Object[3];
        objArr[0] = context;
        objArr[1] = order;
        objArr[2] = pageName;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5a3cbd4ab4af8e79f20cddd074c75d7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5a3cbd4ab4af8e79f20cddd074c75d7f");
            return;
        }
        String pageOrderAcceptedCode = resolvePageCode(order, pageName);
        String modelCode = "b_ixvoza_online_e_79gc5uwj_mc";
        sendOrderEvent(context, order, pageOrderAcceptedCode, modelCode);
    }


    public static void reportOrderCallTap(Context context, Order order, String pageName) {
        Object[] objArr = new Object[3];
        objArr[0] = context;
        objArr[1] = order;
        objArr[2] = pageName;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "33ad29702f23d746ed1b9a86037d4c27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "33ad29702f23d746ed1b9a86037d4c27");
            return;
        }
        String pageOrderAcceptedCode = resolvePageCode(order, pageName);
        String modelCode = "b_shangou_online_e_0fg2u8cp_mc";
        sendOrderEvent(context, order, pageOrderAcceptedCode, modelCode);
    }


    /**
     * Sends an account-level click with fixed page and model codes and only poi_id as a parameter.
     * Unlike sendOrderEvent it has no empty-code check, so once the redirect guard passes it
     * always sends.
     */
    private static void reportPoiAccountEvent(Context context) {
        Object[] objArr = new Object[1];
        objArr[0] = context;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "12ee9f37e917eed7fb5a4404614dd4b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "12ee9f37e917eed7fb5a4404614dd4b0");
            return;
        }
        String pageOrderAcceptedCode = "c_ixvoza_online_e_ypko2ely";
        String modelCode = "b_shangou_online_e_7vkt5i4j_mc";

        Map<String, Object> params = new HashMap<>();
        params.put("poi_id", PoiLicenseHelper.getAccountId());

        AnalyticsHelper.createBuilder(pageOrderAcceptedCode, modelCode)
                .addParams(params)
                .sendClick();
    }

    /**
     * Shared sink for the tap and tab reports. Its pageName argument receives a page code that has
     * already been resolved, not a page name. When either code is empty the event is dropped
     * silently. Otherwise order.view_id is read, so the order must be non-null by this point.
     */
    private static void sendOrderEvent(Context context, Order order, String pageName, String modelCode) {
        Object[] objArr = new Object[4];
        objArr[0] = context;
        objArr[1] = order;
        objArr[2] = pageName;
        objArr[3] = modelCode;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "75240d2c3b0a7f4e8080905cfb33d86f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "75240d2c3b0a7f4e8080905cfb33d86f");
        } else if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(modelCode)) {
        } else {
            // A new params map is built on every call, so no state carries over between events.
            Map<String, Object> params = new HashMap<>();
            params.put("poi_id", PoiLicenseHelper.getAccountId());
            params.put("order_id", order.view_id);

            AnalyticsHelper.createBuilder(pageName, modelCode)
                    .addParams(params)
                    .sendClick();
        }
    }

    /**
     * Returns the model code for tab clicks, or "" when no rule matches. The five named pages are
     * checked first and never read the order. Any other name reads order.order_status, and status
     * 4, status 8 or the name "PreOrderListFragment" gives "b_5o6tzc71". Example:
     * "OrderCompensateFragment" with status 9 returns "".
     */
    private static String resolveAcceptCode(Order order, String from) {
        Object[] objArr = new Object[2];
        objArr[0] = order;
        objArr[1] = from;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "624d15fc002cdf02fe0bdd6b497dd795", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "624d15fc002cdf02fe0bdd6b497dd795");
        }
        String modelCode = "";
        if (TextUtils.equals("OrderLogisticsFragment", from)
                || TextUtils.equals("OrderAbnormalLogisticsFragment", from)
                || TextUtils.equals("ReminderListFragment", from)
                || TextUtils.equals("NeedRefundFragment", from)
                || TextUtils.equals("RefundLogFragment", from)) {
            modelCode = "b_0q5zzrnb";
        } else if (order.order_status == 4 || order.order_status == 8 || "PreOrderListFragment".equals(from)) {
            modelCode = "b_5o6tzc71";
        }
        return modelCode;
    }

    /**
     * Mirrors resolveAcceptCode with different codes and a narrower fallback. Only status 4 or
     * "PreOrderListFragment" gives "b_rjrblzcp", so statuses 8 and 9 return "". The five named
     * pages again skip reading the order.
     */
    private static String resolvePrintCode(Order order, String from) {
        Object[] objArr = new Object[2];
        objArr[0] = order;
        objArr[1] = from;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "253af5db3a4a5e974b6b321d6d8f889c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "253af5db3a4a5e974b6b321d6d8f889c");
        }
        String modelCode = "";
        if (TextUtils.equals("OrderLogisticsFragment", from)
                || TextUtils.equals("OrderAbnormalLogisticsFragment", from)
                || TextUtils.equals("ReminderListFragment", from)
                || TextUtils.equals("NeedRefundFragment", from)
                || TextUtils.equals("RefundLogFragment", from)) {
            modelCode = "b_ivycgnys";
        } else if (order.order_status == 4 || "PreOrderListFragment".equals(from)) {
            modelCode = "b_rjrblzcp";
        }
        return modelCode;
    }


    /**
     * Central table from page name to page code, used by reportOrderStatus and every tap and tab
     * report. It returns "" for unmatched names, which callers treat as do not send. Matching
     * stops at the first exact name, except for OrderAcceptedFragment, which is a prefix match. A
     * null from matches no branch and returns "".
     */
    private static String resolvePageCode(Order order, String from) {
        Object[] objArr = new Object[2];
        objArr[0] = order;
        objArr[1] = from;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3f422137d6c370338f110e81252dbd4c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3f422137d6c370338f110e81252dbd4c");
        }
        String pageCode = "";
        if (TextUtils.equals("OrderLogisticsFragment", from)) {
            pageCode = PAGE_ORDER_LOGISTICS;
        } else if (TextUtils.equals("OrderAbnormalLogisticsFragment", from)) {
            pageCode = PAGE_ORDER_ABNORMAL_LOGISTICS;
        } else if (TextUtils.equals("ReminderListFragment", from)) {
            // Compares getLocalClassName() with RetailHistoryOrderActivity.class.getName(). Any
            // other current activity, or none at all, gives PAGE_REMINDER_LIST.
            boolean isReminderListActivity = ActivityStackTracker.getCurrentActivityIfIncluded() != null && TextUtils.equals(ActivityStackTracker.getCurrentActivityIfIncluded().getLocalClassName(), RetailHistoryOrderActivity.class.getName());
            if (isReminderListActivity) {
                pageCode = PAGE_REMINDER_LIST_ACTIVITY;
            } else {
                pageCode = PAGE_REMINDER_LIST;
            }
        } else if (TextUtils.equals("NeedRefundFragment", from)) {
            pageCode = PAGE_NEED_REFUND;
        } else if (TextUtils.equals("RefundLogFragment", from)) {
            // RefundLogFragment resolves to PAGE_REFUND_LOG here, matching the page code that
            // reportOrderExposure sends for this page.
            pageCode = PAGE_REFUND_LOG;
        } else if (TextUtils.equals("OrderCompensateFragment", from)) {
            pageCode = PAGE_ORDER_COMPENSATE;
        } else if (TextUtils.equals("OrderCompensateLogFragment", from)) {
            pageCode = PAGE_ORDER_COMPENSATE_LOG;
        } else if (TextUtils.equals("PreOrderListFragment", from)) {
            pageCode = PAGE_PRE_ORDER_LIST;
        } else if (!TextUtils.isEmpty(from) && from.startsWith("OrderAcceptedFragment")) {
            if (order != null) {
                if (order.order_status == 4) {
                    pageCode = PAGE_ORDER_STATUS_4;
                } else if (order.order_status == 8) {
                    pageCode = PAGE_ORDER_STATUS_8;
                } else if (order.order_status == 9) {
                    pageCode = PAGE_ORDER_STATUS_9;
                }
            }
        } else if (TextUtils.equals("SearchOrderActivity", from)) {
            pageCode = PAGE_RETAIL_SEARCH_ORDER;
        } else if (TextUtils.equals("OrderNewFragment", from)) {
            // The page code for OrderNewFragment is a literal with no constant, and
            // reportOrderExposure has no branch for this name.
            pageCode = "c_rstxapst";
        }
        return pageCode;
    }

    /* 上报页面id与mc码*/
    public static final String PAGE_ORDER_STATUS_4 = "c_ifgh9d43";
    /**
     * The three status page codes are chosen by order.order_status. resolvePageCode uses them only
     * for OrderAcceptedFragment names, while reportOrderExposure uses them for any page it does
     * not list.
     */
    public static final String PAGE_ORDER_STATUS_8 = "c_e6u4q6of";
    public static final String PAGE_ORDER_STATUS_9 = "c_a49se6xn";
    public static final String PAGE_PRE_ORDER_LIST = "c_8b8h6bpd";
    /**
     * MC_CODE_1 through MC_CODE_5 hold one identical value. reportOrderExposure sends MC_CODE_1
     * for the pre-order list, for search and for statuses 4, 8 and 9, so those exposures all share
     * one model code.
     */
    public static final String MC_CODE_1 = "b_hvggufjw";
    public static final String MC_CODE_2 = "b_hvggufjw";
    public static final String MC_CODE_3 = "b_hvggufjw";
    public static final String MC_CODE_4 = "b_hvggufjw";
    public static final String MC_CODE_5 = "b_hvggufjw";
    public static final String PAGE_RETAIL_SEARCH_ORDER = "c_9cmv30mc";
    /**
     * MC_CODE_6 through MC_CODE_13 share a second value. reportOrderExposure uses it for the
     * logistics, abnormal logistics, reminder, need-refund, refund-log and both compensate pages.
     */
    public static final String MC_CODE_6 = "b_9a21h8ch";
    public static final String PAGE_ORDER_LOGISTICS = "c_0ei2wlmo";
    public static final String MC_CODE_7 = "b_9a21h8ch";
    public static final String PAGE_ORDER_ABNORMAL_LOGISTICS = "c_bb2t48pq";
    public static final String MC_CODE_8 = "b_9a21h8ch";
    public static final String PAGE_REMINDER_LIST = "c_ed7nbr2z";
    public static final String MC_CODE_9 = "b_9a21h8ch";
    public static final String PAGE_REMINDER_LIST_ACTIVITY = "c_j339ghwp";
    public static final String MC_CODE_10 = "b_9a21h8ch";
    public static final String PAGE_NEED_REFUND = "c_h2zcb0pl";
    public static final String MC_CODE_11 = "b_9a21h8ch";
    public static final String PAGE_REFUND_LOG = "c_is0fk4ha";
    public static final String MC_CODE_12 = "b_9a21h8ch";
    public static final String PAGE_ORDER_COMPENSATE = "c_5clx34dn";
    public static final String MC_CODE_13 = "b_9a21h8ch";
    /**
     * Both page tables map OrderCompensateLogFragment to this code.
     */
    public static final String PAGE_ORDER_COMPENSATE_LOG = "c_rbr42koi";
}
