/*
 * Sorts the delivery response code strings from ResponseCodes into overlapping groups and checks
 * delivery mode numbers. isSuccessfulCode builds on isAcceptedCode, and isAllowedCode builds on
 * isSuccessfulCode, so adding a code to a lower group widens every group above it.
 * isCurrentDeliveryValid applies the success check to the current Delivery from PoiLicenseHelper.
 * Each check calls equals on a constant or uses TextUtils.equals, so a null code matches nothing
 * and throws nothing.
 */
package com.sankuai.wme.logistics;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.wme.adapter.AdapterManager;

public final class DeliveryCodeUtils {

    /**
     * Mode numbers that isModeOne and isModeThree compare against; any other int matches neither.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3383457866200296018L);
    }

    /**
     * Looks up the DelayTimeService adapter registered with AdapterManager and returns null when
     * none is registered.
     */
    private static DelayTimeService getAdapterService() {
        // When PatchProxy reports support for this call, the dispatched result is returned in
        // place of the body below.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "18332b632e8c92826eff3a1e2c65f89e", 4611686018427387904L)) {
            return (DelayTimeService) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "18332b632e8c92826eff3a1e2c65f89e");
        }
        DelayTimeService adapter = AdapterManager.getInstance().getAdapterOrNull(DelayTimeService.class);
        if (adapter == null) {
            return null;
        }
        return adapter;
    }

    /**
     * Accepted set is 1001, 1002, 1004, 30011001, 30011002 and 30012002; for example "1003" gives
     * false.
     */
    public static boolean isAcceptedCode(String code) {
        return ResponseCodes.CODE_1002.equals(code)
                || ResponseCodes.CODE_1001.equals(code)
                || ResponseCodes.CODE_1004.equals(code)
                || ResponseCodes.CODE_30011002.equals(code)
                || ResponseCodes.CODE_30011001.equals(code)
                || ResponseCodes.CODE_30012002.equals(code);
    }

    private static boolean isLockedCode(String code) {
        return ResponseCodes.CODE_5001.equals(code);
    }

    /**
     * Success adds 2002 and 3001 to the accepted set, so "2002" counts as successful while
     * isAcceptedCode("2002") is false.
     */
    public static boolean isSuccessfulCode(String code) {
        // 成功的状态码有 1001、1002、1004、2002、3001、30011002、30011001&30012002
        return isAcceptedCode(code) || ResponseCodes.CODE_2002.equals(code) || TextUtils.equals(ResponseCodes.CODE_3001, code);
    }

    /**
     * Widens the success set with the cancelled code 1003.
     */
    private static boolean isAllowedCode(String code) {
        return isSuccessfulCode(code) || ResponseCodes.CODE_1003.equals(code);
    }

    public static boolean isOkCode(String code) {
        return ResponseCodes.CODE_OK.equals(code);
    }

    public static boolean isCode3001(@Nullable final String code) {
        return TextUtils.equals(ResponseCodes.CODE_3001, code);
    }

    public static boolean isPendingCode(@Nullable final String code) {
        return TextUtils.equals(ResponseCodes.CODE_2010, code);
    }

    public static boolean isRejectedCode(String code) {
        return ResponseCodes.CODE_2002.equals(code);
    }

    public static boolean isUnknownCode(String code) {
        return ResponseCodes.CODE_999.equals(code);
    }

    public static boolean isCancelledCode(String code) {
        return ResponseCodes.CODE_1003.equals(code);
    }

    public static boolean isTimeoutCode(String code) {
        return ResponseCodes.CODE_30012002.equals(code);
    }

    public static boolean isForbiddenCode(String code) {
        return ResponseCodes.CODE_8001.equals(code);
    }

    /**
     * 用户有无配送或者配送商是否有效
     */
    public static boolean isCurrentDeliveryValid() {
        // With no current delivery the result is false, and no code lookup is attempted.
        Delivery delivery = PoiLicenseHelper.getDelivery();
        if (delivery == null) {
            return false;
        }
        return isSuccessfulCode(delivery.code);
    }

    /**
     * Subset of the accepted set without 1004 and 30012002.
     */
    public static boolean isSpecialCode(String code) {
        return ResponseCodes.CODE_1002.equals(code) || ResponseCodes.CODE_1001.equals(code) ||
                ResponseCodes.CODE_30011002.equals(code) || ResponseCodes.CODE_30011001.equals(code);
    }

    public static boolean isModeThree(int mode) {
        return mode == MODE_THREE;
    }

    public static boolean isModeOne(int mode) {
        return mode == MODE_ONE;
    }
}
