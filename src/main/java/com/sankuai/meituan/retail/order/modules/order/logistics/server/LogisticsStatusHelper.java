/*
 * Sorts server status and error code strings into named groups by exact string equality, and adds
 * small helpers that read the current delivery, look up a logistics adapter and request the range
 * configuration. Narrow predicates build the wider ones: isTerminalCode joins the failure,
 * rejected and 3001 groups, and isRecoverableCode adds the cancelled group on top. Each string
 * predicate calls equals on a constant or uses TextUtils.equals, so a null code gives false rather
 * than an exception. No state is kept and every member is static.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.server;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailLogisticsRangeResponse;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.adapter.AdapterManager;

import rx.Observable;

public final class LogisticsStatusHelper {

    /**
     * Integer delivery types matched by isTypeRider and isTypeSelfPickup; any other value, such as
     * 2, matches neither.
     */
    public static final int TYPE_RIDER = 1;
    public static final int TYPE_SELF_PICKUP = 3;

    /**
     * 状态码是否为0000
     *
     * @param code 状态码
     * @return 是否为0000
     */
    public static boolean isSuccessCode(String code) {
        return "0000".equals(code);
    }


    /**
     * 状态码是否为1001、1002、1004、30011001、30011002、30012002之一
     *
     * @param code 错误码
     * @return 是否属于该组错误码
     */
    public static boolean isFailureCode(String code) {
        // 1004 and 30012002 belong here but not to the core set, so they count as failures while
        // showsTypeLabel and showsNotValidFlag return false for them.
        return "1002".equals(code) || "1001".equals(code) || "1004".equals(code)
                || "30011002".equals(code) || "30011001".equals(code) || "30012002".equals(code);
    }

    /**
     * 状态码是否为1001、1002、30011001、30011002之一
     */
    private static boolean isCoreFailureCode(String code) {
        return "1002".equals(code) || "1001".equals(code)
                || "30011002".equals(code) || "30011001".equals(code);
    }

    /**
     * 错误码2002或1007
     *
     * @param code 错误码
     * @return 是否为2002或1007
     */
    public static boolean isRejectedCode(String code) {
        return "2002".equals(code) || "1007".equals(code);
    }

    /**
     * 错误码3001
     *
     * @param code 错误码
     * @return 是否为3001
     */
    public static boolean isCode3001(@Nullable String code) {
        return TextUtils.equals("3001", code);
    }

    /**
     * 错误码2010
     *
     * @param code 错误码
     * @return 是否为2010
     */
    public static boolean isCode2010(@Nullable String code) {
        return TextUtils.equals("2010", code);
    }

    /**
     * 错误码1003或4033
     *
     * @param code 错误码
     * @return 是否为1003或4033
     */
    public static boolean isCancelledCode(String code) {
        return "1003".equals(code) || "4033".equals(code);
    }


    /**
     * 是否属于失败、拒绝或3001错误码
     *
     * @param code 错误码
     * @return 是否为终止类错误码
     */
    public static boolean isTerminalCode(String code) {
        // Example: "2002" fails isFailureCode but passes isRejectedCode, so this returns true;
        // "1003" fails all three checks and is caught only by isRecoverableCode.
        return isFailureCode(code) || isRejectedCode(code) || isCode3001(code);
    }

    /**
     * 是否属于终止类或取消类错误码
     */
    private static boolean isRecoverableCode(String code) {
        return isTerminalCode(code) || isCancelledCode(code);
    }

    // Meituan's own delivery codes (the core set): only these get the bad-weather type label
    // and the "not valid" flag in special mode.
    public static boolean showsTypeLabel(String code) {
        // Both this method and showsNotValidFlag delegate to the same core check, so they agree
        // for every code; changing one set alone needs a separate predicate.
        return isCoreFailureCode(code);
    }

    public static boolean showsNotValidFlag(String code) {
        return isCoreFailureCode(code);
    }

    // logisticsType "1" is the special plan and "2" the fast plan (guessed values).
    public static boolean isSpecialType(String type) {
        // The match is on the exact string, so values such as "01" or " 1" are not treated as this
        // type.
        return "1".equals(type);
    }

    public static boolean isFastType(String type) {
        return "2".equals(type);
    }

    public static boolean isCode1001(String code) {
        return "1001".equals(code);
    }

    private static boolean isCode8001(String code) {
        return "8001".equals(code);
    }

    private static boolean isCode30012002(String code) {
        return "30012002".equals(code);
    }

    private static boolean isCode999(String code) {
        return "999".equals(code);
    }

    /**
     * 错误码4001、4011、4012及其子码40011001、40012002、40111001、40112002、40121001、40122002
     *
     * @param code 错误码
     * @return 是否属于该组错误码
     */
    public static boolean isRetryableErrorCode(String code) {
        // Only these nine exact strings match; another code with the same prefix, such as
        // "40013003", returns false.
        return "4001".equals(code) || "40011001".equals(code) || "40012002".equals(code)
                || "4011".equals(code) || "40111001".equals(code) || "40112002".equals(code)
                || "4012".equals(code) || "40121001".equals(code) || "40122002".equals(code);
    }

    /**
     * 错误码4015
     */
    public static boolean isCode4015(String code) {
        return "4015".equals(code);
    }

    /**
     * 错误码5001
     */
    private static boolean isCode5001(String code) {
        return "5001".equals(code);
    }

    public static boolean hasValidDelivery() {
        Delivery delivery = PoiLicenseHelper.getDelivery();
        // With no delivery available the result is false, and no code is examined.
        if (delivery == null) {
            return false;
        }
        // Returns true only when the delivery code is in the failure, rejected or 3001 groups; a
        // cancelled code such as "1003" yields false.
        return LogisticsStatusHelper.isTerminalCode(delivery.code);
    }

    public static IRetailLogistics getRetailLogistics() {
        IRetailLogistics logistics = AdapterManager.getInstance()
                .getAdapterOrNull(IRetailLogistics.class);
        // Returns null when no IRetailLogistics adapter is registered, so callers must check
        // before use.
        if (logistics == null) {
            return null;
        }
        return logistics;
    }

    /**
     * 拉取配送范围配置
     */
    public static Observable<RetailLogisticsRangeResponse> fetchLogisticsRange(
            long ctureTime, long latitude) {
        // Both arguments are passed unchanged and in the same order to the service's range
        // request; the returned Observable is handed straight to the caller.
        return WMNetwork.getService(RetailLogisticsService.class).getLogisticsRange(ctureTime, latitude);
    }

    private static boolean isTypeSelfPickup(int type) {
        return type == TYPE_SELF_PICKUP;
    }

    private static boolean isTypeRider(int type) {
        return type == TYPE_RIDER;
    }
}
