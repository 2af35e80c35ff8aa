/*
 * Holds static helpers for an order list: isOrderNeedAttention ORs five order checks, a set of
 * predicates classifies integer tab ids, and several reporters send OceanBuilder view or click
 * events. Those events carry poi_id, order_id, datasource 2 and, for the tab reporters, a tab
 * label from getOrderTabName. updateOrderItemVisibility toggles a view by order status, and
 * callLogistics either submits the order through SelfLogisticsUtil or shows a toast. Every method
 * except callLogistics first hands its arguments to PatchProxy and returns the dispatched result
 * when a patch is present. The only shared state is the static changeQuickRedirect hook, and no
 * method depends on another being called first.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.text.TextUtil;

import java.util.HashMap;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.meituan.meituanwaimaibusiness.util.SelfLogisticsUtil;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderBinderUtil {
    public static final String DID_NOT_SHOW_ONE_CLICK_HIDE_KEY = "DID_NOT_SHOW_ONE_CLICK_HIDE";
    public static final String EXPANDED_DIALOG_SHOWED_KEY = "EXPANDED_DIALOG_SHOWED";
    public static final String NO_MORE_HINT_KEY = "NO_MORE_HINT";
    // Hotfix hook of the Robust framework; each method first asks PatchProxy whether a patch replaces it.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag for the LogUtil.log lines written by isOrderNeedAttention and isNoLogisticsTeam.
     */
    public static final String TAG = "OrderBinderUtil";

    static {
        Paladin.record(-1771050979119426631L);
    }

    /**
     * Returns true when at least one of five checks holds: pickType equals 1, isNoLogisticsTeam,
     * status below 4 without needsPreRestaurant, isChangeToSelfLogistics, or isNoShowOrderStatus.
     * A null order makes every check false, so the result is false. Example: order_status 2 with
     * needsPreRestaurant false sets z2 and returns true even when every other check is false.
     */
    public static boolean isOrderNeedAttention(Order order) {
        Object[] objArr = {order};
        // The hook is read once into a local so the isSupport test and the accessDispatch call see
        // the same reference.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8b618babe2d4b09d433aa0c1fff58063", 4611686018427387904L)) {
            // When a patch handles the call, its boxed Boolean is unboxed and returned, and none
            // of the checks below run or log.
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8b618babe2d4b09d433aa0c1fff58063")).booleanValue();
        }
        // Each check tests order for null itself, so null input falls through to false instead of
        // throwing.
        boolean z = order != null && order.pickType == 1;
        // All five flags are computed before the final OR, so both helper methods run, and
        // isNoLogisticsTeam logs, even when an earlier flag is already true.
        boolean isNoLogisticsTeam = isNoLogisticsTeam(order);
        boolean isNoShowOrderStatus = isNoShowOrderStatus(order);
        // needsPreRestaurant is only consulted when order_status is below 4; status 3 with
        // needsPreRestaurant true leaves this flag false.
        boolean z2 = order != null && order.order_status < 4 && !PoiLicenseHelper.needsPreRestaurant();
        boolean z3 = order != null && order.isChangeToSelfLogistics();
        StringBuilder sb = new StringBuilder();
        sb.append("isCustomerFetch: ");
        sb.append(z);
        sb.append(" hasNoLogisticsTeam:");
        sb.append(isNoLogisticsTeam);
        sb.append(" isNoShowOrderAndLogisticsStatus+");
        sb.append(isNoShowOrderStatus);
        sb.append(" isNewOrder:");
        sb.append(z2);
        sb.append(" isChangeToSelfLogistics:");
        sb.append(z3);
        // One log line records all five flags, which shows which check made an order count as
        // needing attention.
        LogUtil.log(TAG, sb.toString());
        return z || isNoLogisticsTeam || z2 || z3 || isNoShowOrderStatus;
    }

    /**
     * True only for order_status 8 or 9 with logistics attached whose status is -1, or is 100
     * while the dispatcher is absent or its name is empty per TextUtil.isEmptyOrNullText. Example:
     * status 9, logistics status 100 and an empty dispatcher name give true; the same logistics on
     * status 7 gives false; status 8 with logistics status 100 and a named dispatcher gives false.
     */
    private static boolean isNoShowOrderStatus(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0d2c58ce9f8bb8e5e5fe90e6c3b199ea", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0d2c58ce9f8bb8e5e5fe90e6c3b199ea")).booleanValue();
        }
        // The && chain short-circuits, so the order and orderLogistics null checks run before the
        // logistics status is read.
        return order != null && (order.order_status == 8 || order.order_status == 9) && order.orderLogistics != null && (order.orderLogistics.status.intValue() == -1 || (order.orderLogistics.status.intValue() == 100 && (order.orderLogistics.dispatcher == null || TextUtil.isEmptyOrNullText(order.orderLogistics.dispatcher.name))));
    }

    /**
     * For an order with logistics data, logs the order number, logistics code and both statuses,
     * then returns true only when PoiLicenseHelper.hasDelivery and hasThirdDelivery are both false
     * and LogisticsDispatchChecks does not report a rider dispatched.
     */
    private static boolean isNoLogisticsTeam(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0451764315cd2c4e01ae991834d5e2ee", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0451764315cd2c4e01ae991834d5e2ee")).booleanValue();
        }
        // Returning here skips both the log line and the account flags, so an order without
        // logistics never counts as lacking a team, whatever PoiLicenseHelper says.
        if (order == null || order.orderLogistics == null) {
            return false;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        // The log is written before the decision, so it shows the inputs even when the result ends
        // up false.
        LogUtil.log(TAG, "isNoLogisticsTeam:order.num" + order.order_num + " code:" + orderLogistics.code + " order.status:" + order.order_status + " logistics" + orderLogistics.status);
        // The ternary negates the OR: with hasDelivery false, hasThirdDelivery false and no rider
        // dispatched the result is true; any one of them true makes it false. Only the last check
        // looks at this particular order.
        return (PoiLicenseHelper.hasDelivery() || PoiLicenseHelper.hasThirdDelivery() || LogisticsDispatchChecks.isRiderDispatched(orderLogistics)) ? false : true;
    }

    private static boolean isCansunStatusMatched(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d9f581ce7e4d6efd1384967bd521b261", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d9f581ce7e4d6efd1384967bd521b261")).booleanValue() : order.cansunStatus == 1 || order.cansunStatus == 3 || order.cansunStatus == 5 || order.cansunStatus == 300 || order.cansunStatus == 7 || order.cansunStatus == 11 || order.cansunStatus == 12;
    }

    private static void reportOrderTabClick(@NonNull Context context, int i, String str, String str2) {
        Object[] objArr = {context, Integer.valueOf(i), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c05919d9b6e95bbce2e4df87aecfba65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c05919d9b6e95bbce2e4df87aecfba65");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", str);
        hashMap.put("order_id", str2);
        hashMap.put("place_of_disposal", getOrderTabName(i));
        hashMap.put("datasource", 2);
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_hwefx10v";
        forPage.bid = "b_waimai_e_ky85alsy_mc";
        forPage.withParams(hashMap).build().reportClick();
    }

    /**
     * Reports a view event through reportView, with the bid ending in _mv, on page
     * c_waimai_e_hwefx10v, carrying poi_id str, order_id str2 and datasource 2.
     */
    public static void clickOrderCard(@NonNull Context context, String str, String str2) {
        Object[] objArr = {context, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d871b4cfec7c1ed068c7131cd82ade57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d871b4cfec7c1ed068c7131cd82ade57");
            return;
        }
        // The raw HashMap mixes String ids with the Integer 2 for datasource; a null id is stored
        // as a null value rather than rejected.
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", str);
        hashMap.put("order_id", str2);
        hashMap.put("datasource", 2);
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_hwefx10v";
        forPage.bid = "b_waimai_e_ky85alsy_mv";
        forPage.withParams(hashMap).build().reportView();
    }

    /**
     * Reports a click event through reportClick, with the bid ending in _mc, on the same page cid
     * and with the same poi_id, order_id and datasource parameters as clickOrderCard.
     */
    public static void exposeOrderCard(@NonNull Context context, String str, String str2) {
        Object[] objArr = {context, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "82868670e9d9e655380222a91972b2f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "82868670e9d9e655380222a91972b2f0");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", str);
        hashMap.put("order_id", str2);
        hashMap.put("datasource", 2);
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_hwefx10v";
        forPage.bid = "b_waimai_e_zabspr6l_mc";
        forPage.withParams(hashMap).build().reportClick();
    }

    /**
     * Reports a view event through reportView with the _mv bid of the stem exposeOrderCard uses,
     * carrying poi_id str, order_id str2 and datasource 2; no tab label is sent despite the method
     * name.
     */
    public static void reportOrderTabOnly(@NonNull Context context, String str, String str2) {
        Object[] objArr = {context, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3a72fd647f01aacb7be19b1b5efaae00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3a72fd647f01aacb7be19b1b5efaae00");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", str);
        hashMap.put("order_id", str2);
        hashMap.put("datasource", 2);
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_hwefx10v";
        forPage.bid = "b_waimai_e_zabspr6l_mv";
        forPage.withParams(hashMap).build().reportView();
    }

    private static void clickPoiEntry(@NonNull Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4ce1d690e531c61505874bc42c92f9f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4ce1d690e531c61505874bc42c92f9f2");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", str);
        hashMap.put("datasource", 2);
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_13coe5xv";
        forPage.bid = "b_waimai_e_4j33zvfq_mc";
        forPage.withParams(hashMap).build().reportClick();
    }

    private static void exposePoiEntry(@NonNull Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2df1a11e762eca8c8def25bcd645cf05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2df1a11e762eca8c8def25bcd645cf05");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", str);
        hashMap.put("datasource", 2);
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_13coe5xv";
        forPage.bid = "b_waimai_e_4j33zvfq_mv";
        forPage.withParams(hashMap).build().reportView();
    }

    /**
     * Reports a view of an order title: poi_id comes from PoiLicenseHelper.getAccountId rather
     * than a parameter, str is sent as title and str2 as order_id.
     */
    public static void exposeOrderTitle(@NonNull Context context, String str, String str2) {
        Object[] objArr = {context, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9fbf1054704df2f8820910fbe310a580", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9fbf1054704df2f8820910fbe310a580");
            return;
        }
        // The account id is fetched on each call, so the reported poi_id follows whatever account
        // PoiLicenseHelper holds at that moment.
        String accountId = PoiLicenseHelper.getAccountId();
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", accountId);
        hashMap.put("datasource", 2);
        hashMap.put("title", str);
        hashMap.put("order_id", str2);
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_hwefx10v";
        forPage.bid = "b_waimai_e_a6ns2fj5_mv";
        forPage.withParams(hashMap).build().reportView();
    }

    /**
     * Click counterpart of exposeOrderTitle: identical parameters and the same bid stem, but the
     * _mc bid and reportClick.
     */
    public static void clickOrderTitle(@NonNull Context context, String str, String str2) {
        Object[] objArr = {context, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b0aae09a692719d76c009bd61261e585", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b0aae09a692719d76c009bd61261e585");
            return;
        }
        String accountId = PoiLicenseHelper.getAccountId();
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", accountId);
        hashMap.put("datasource", 2);
        hashMap.put("title", str);
        hashMap.put("order_id", str2);
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_hwefx10v";
        forPage.bid = "b_waimai_e_a6ns2fj5_mc";
        forPage.withParams(hashMap).build().reportClick();
    }

    /**
     * Reports a click whose only parameter is place_of_disposal from getOrderTabName; page and ids
     * come from forPageWithIds. Example: i 4 sends order_tab_need_logistics, and an unmapped i
     * such as 0 sends order_tab_other.
     */
    public static void reportOrderTab(Context context, int i, String str, String str2) {
        Object[] objArr = {context, Integer.valueOf(i), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "464bb39c820213240e3ed72b50ccaf8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "464bb39c820213240e3ed72b50ccaf8d");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("place_of_disposal", getOrderTabName(i));
        // The ids go to forPageWithIds in reverse order, str2 first and then str, so callers must
        // keep this method's own parameter order.
        OceanBuilder.forPageWithIds(context, str2, str).withParams(hashMap).build().reportClick();
    }

    /**
     * Same click as reportOrderTab plus order_id str3 and datasource 2; str and str2 are again
     * passed to forPageWithIds with str2 first.
     */
    public static void reportOrderTabWithOrder(Context context, int i, String str, String str2, String str3) {
        Object[] objArr = {context, Integer.valueOf(i), str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a39992cf014afbc97b8c50329f260522", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a39992cf014afbc97b8c50329f260522");
            return;
        }
        HashMap hashMap = new HashMap();
        // order_id and datasource are the two parameters reportOrderTab does not send.
        hashMap.put("place_of_disposal", getOrderTabName(i));
        hashMap.put("order_id", str3);
        hashMap.put("datasource", 2);
        OceanBuilder.forPageWithIds(context, str2, str).withParams(hashMap).build().reportClick();
    }

    private static void reportOrderTabPlace(Context context, int i, String str, String str2) {
        Object[] objArr = {context, Integer.valueOf(i), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6502325d625f7b59e711496a89b80402", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6502325d625f7b59e711496a89b80402");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("place_of_disposal", getOrderTabName(i));
        OceanBuilder.forPageWithIds(context, str2, str).withParams(hashMap).build().reportClick();
    }

    /**
     * Shows the view at 60% opacity for order_status 9 and hides it for every other status. Both
     * branches set alpha, so a view once bound to a status-9 order gets full opacity back when
     * bound again.
     */
    public static void updateOrderItemVisibility(Order order, View view) {
        Object[] objArr = {order, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a95d510b6ea495c4f9d0df840ceefa89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a95d510b6ea495c4f9d0df840ceefa89");
        } else if (order.order_status == 9) {
            view.setAlpha(0.6f);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setAlpha(1.0f);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * True for any id outside 2, 3, 4, 5, 6, 7, 8 and 12. Example: 1 (order_tab_new in
     * getOrderTabName) and 9 (order_tab_refund) give true, 3 gives false, and unmapped ids such as
     * 0 or 13 give true.
     */
    public static boolean isOtherTabStatus(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c0fb0d20ed5168260820374f13752444", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c0fb0d20ed5168260820374f13752444")).booleanValue() : !(i == 6 || i == 4 || i == 7 || i == 2 || i == 3 || i == 8 || i == 5 || i == 12);
    }

    /**
     * True for ids 1, 2, 4, 5, 6, 7 and 8; 3 and 9 through 12 give false.
     */
    public static boolean isActionableTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "29d9c0eda55dc74d7e7cc93f7d62f7fa", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "29d9c0eda55dc74d7e7cc93f7d62f7fa")).booleanValue() : i == 5 || i == 8 || i == 2 || i == 4 || i == 7 || i == 6 || i == 1;
    }

    /**
     * Same set as isActionableTab without 1: ids 2, 4, 5, 6, 7 and 8.
     */
    public static boolean isCompensableTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6c243b504f6334ea7909f751e47b2def", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6c243b504f6334ea7909f751e47b2def")).booleanValue() : i == 5 || i == 8 || i == 2 || i == 4 || i == 7 || i == 6;
    }

    /**
     * True for ids 1, 2, 4, 6 and 7; it leaves out 5 and 8, which isCompensableTab accepts, and
     * adds 1.
     */
    public static boolean isLogisticsTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7492c7f4068ab76c4af0c3d6a2a604fa", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7492c7f4068ab76c4af0c3d6a2a604fa")).booleanValue() : i == 2 || i == 4 || i == 7 || i == 6 || i == 1;
    }

    /**
     * True for ids 1, 4, 5, 6, 7 and 8; unlike isActionableTab, id 2 gives false.
     */
    public static boolean isRefundableTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0711e394a2384ffd1b65aa9b01cf7c86", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0711e394a2384ffd1b65aa9b01cf7c86")).booleanValue() : i == 5 || i == 8 || i == 4 || i == 7 || i == 6 || i == 1;
    }

    /**
     * True for ids 2, 4, 5, 7 and 8; 1 and 6 give false here although isActionableTab accepts
     * them.
     */
    public static boolean isErrorTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8201734d0865997671c4bc9e8d8032f9", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8201734d0865997671c4bc9e8d8032f9")).booleanValue() : i == 5 || i == 8 || i == 4 || i == 7 || i == 2;
    }

    /**
     * True only for id 1, which getOrderTabName labels order_tab_new.
     */
    public static boolean isNewTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "31b0325f8c5b48bd7894f2da0d8abeda", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "31b0325f8c5b48bd7894f2da0d8abeda")).booleanValue() : i == 1;
    }

    /**
     * True for ids 1 and 6, labelled order_tab_new and order_tab_prepare_food by getOrderTabName.
     */
    public static boolean isNewOrPrepareTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "73f4ff9a3d86c514b315f9862ba75f7e", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "73f4ff9a3d86c514b315f9862ba75f7e")).booleanValue() : i == 1 || i == 6;
    }

    /**
     * True for ids 2, 5 and 8, labelled order_tab_remind, order_tab_compensate and
     * order_tab_responsible by getOrderTabName.
     */
    public static boolean isRemindOrResponsibleTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "431c3dfc043ab3409b37edad1c9939b9", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "431c3dfc043ab3409b37edad1c9939b9")).booleanValue() : i == 5 || i == 8 || i == 2;
    }

    private static boolean isTabOne(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e6a00e19051e4ccd72b0d00f7750ed08", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e6a00e19051e4ccd72b0d00f7750ed08")).booleanValue() : i == 1;
    }

    private static boolean isTabOneAlt(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8b411001a4953a799c5a7a8c0fd5528c", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8b411001a4953a799c5a7a8c0fd5528c")).booleanValue() : i == 1;
    }

    private static boolean isCompensateTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6f2b49d570169953c0e6f191fad4b397", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6f2b49d570169953c0e6f191fad4b397")).booleanValue() : i == 5;
    }

    private static boolean isPrepareFoodTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c8aa28c91154fe95e4ea7a5bff593205", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c8aa28c91154fe95e4ea7a5bff593205")).booleanValue() : i == 6;
    }

    private static boolean isAcceptNotFinishedTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f7638615f55af556f7c47701ce23da73", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f7638615f55af556f7c47701ce23da73")).booleanValue() : i == 4;
    }

    private static boolean isLogisticsErrorTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e4f255e42c6da92c590f3b2adc44cb0b", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e4f255e42c6da92c590f3b2adc44cb0b")).booleanValue() : i == 7;
    }

    private static boolean isRemindTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b26a5c33c90d66207eb9ffa283ac4661", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b26a5c33c90d66207eb9ffa283ac4661")).booleanValue() : i == 2;
    }

    /**
     * Maps tab ids 1 through 12 to the place_of_disposal label sent by the tab reporters; any
     * other id, including 0 and negatives, falls to order_tab_other. Example: 7 gives
     * order_tab_logistics_error.
     */
    private static String getOrderTabName(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2965fc322da9956d6b1ccc5bf17841e1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2965fc322da9956d6b1ccc5bf17841e1");
        }
        // Ids 3, 9, 10, 11 and 12 have labels here, but among the predicates only isOtherTabStatus
        // handles them: it excludes 3 and 12 and counts 9, 10 and 11 as other.
        switch (i) {
            case 1:
                return "order_tab_new";
            case 2:
                return "order_tab_remind";
            case 3:
                return "order_tab_accept_not_finished";
            case 4:
                return "order_tab_need_logistics";
            case 5:
                return "order_tab_compensate";
            case 6:
                return "order_tab_prepare_food";
            case 7:
                return "order_tab_logistics_error";
            case 8:
                return "order_tab_responsible";
            case 9:
                return "order_tab_refund";
            case 10:
                return "order_tab_cancel";
            case 11:
                return "order_tab_search";
            case 12:
                return "order_tab_all";
            default:
                return "order_tab_other";
        }
    }

    /**
     * 配送（送出）：while logistics_status is below 20 the order goes out through
     * SelfLogisticsUtil.submitSelfLogistics, otherwise a toast says the food has been sent.
     */
    public static void callLogistics(final Context context, final ViewBinderCallback callback, final Order order) {
        // The threshold is strict: logistics_status 19 goes to submitSelfLogistics, while 20 and
        // above only get the toast. The early return keeps the toast from following a submit.
        if (order.logistics_status < 20) {
            // The context is passed twice, once wrapped by ObjectIdentity.identityOf and once as
            // is, together with the order and the callback.
            SelfLogisticsUtil.submitSelfLogistics(ObjectIdentity.identityOf(context), context, order, callback);
            return;
        }
        // The text is built from R.string.toast_food_has_sended through
        // PoiLabelHelper.getFormattedLabel with the argument 2, and the callback is not used on
        // this path.
        ToastUtils2.showToast(PoiLabelHelper.getFormattedLabel(context, R.string.toast_food_has_sended, 2));
    }
}
