/*
 * Defines the integer scan-type codes, tells whether a code is supported, and maps each code to a
 * resource name string. isSupportedType accepts exactly the nine declared codes. getResourceName
 * groups several codes onto one resource name and returns an empty string for any other value.
 * getBizName returns one fixed name whatever the type. Both String lookups first let
 * changeQuickRedirect supply the result.
 */
package com.meituan.android.edfu.cardscanner.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CardScanTypes类定义scanType及对应的资源名
 */
public final class CardScanTypes {

    /**
     * The codes are not contiguous: 3, 6 to 8, 10 to 15 and 17 to 99 are unused, so a plain range
     * check would accept codes that isSupportedType rejects.
     */
    public static final int BIZ_COMMON = 0;
    public static final int BIZ_ID_CARD_FRONT = 1;
    public static final int BIZ_ID_CARD_BACK = 2;
    public static final int BIZ_BUSINESS_LICENSE = 4;
    public static final int BIZ_GET_BUSINESS_MODEL_INFO = 5;
    public static final int BIZ_SIGNBOARD = 9;
    public static final int BIZ_ONLINE_CAR = 16;
    public static final int BIZ_CAMERA_CALIBRATOR = 100;
    public static final int BIZ_CAMERA_CALIBRATOR_V2 = 101;

    /**
     * Starts null; when set, PatchProxy may route the static lookups below to it instead of
     * running their bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5083409325526379116L);
    }

    /**
     * Returns true for each of the nine constants above and false for every other value, for
     * example 3 or 17.
     */
    public static boolean isSupportedType(int scanType) {
        switch (scanType) {
            case BIZ_COMMON:
            case BIZ_GET_BUSINESS_MODEL_INFO:
            case BIZ_BUSINESS_LICENSE:
            case BIZ_ID_CARD_FRONT:
            case BIZ_ID_CARD_BACK:
            case BIZ_ONLINE_CAR:
            case BIZ_SIGNBOARD:
            case BIZ_CAMERA_CALIBRATOR:
            case BIZ_CAMERA_CALIBRATOR_V2:
                return true;
            default:
                return false;
        }
    }

    /**
     * The scanType argument only reaches the redirect; the body returns the same name for every
     * type.
     */
    public static String getBizName(int scanType) {
        Object[] args = {new Integer(scanType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the redirect claims this call, its result is returned and the fixed name below is
        // skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "64b12a6456b871358b4d922c160da1ed",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "64b12a6456b871358b4d922c160da1ed");
        }
        return "cardscanner";
    }

    public static String getResourceName(int scanType) {
        Object[] args = {new Integer(scanType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a474dcc5a60afd1bf10977dbece1be5e",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a474dcc5a60afd1bf10977dbece1be5e");
        }
        // Unmatched codes fall through the empty default without reassigning this, so the initial
        // value is returned, never null.
        String resourceName = "";
        switch (scanType) {
            // Common, business-model-info and business-license scans share one resource, and front
            // and back ID-card scans share another.
            case BIZ_COMMON:
            case BIZ_GET_BUSINESS_MODEL_INFO:
            case BIZ_BUSINESS_LICENSE:
                resourceName = "edfu_cardscanner_businesslicense_edfu";
                break;
            case BIZ_ONLINE_CAR:
                resourceName = "edfu_cardscanner_online_car_tail_edfu";
                break;
            case BIZ_ID_CARD_FRONT:
            case BIZ_ID_CARD_BACK:
                resourceName = "edfu_cardscanner_identitycard_edfu";
                break;
            case BIZ_SIGNBOARD:
                resourceName = "edfu_cardscanner_signboard_edfu";
                break;
            case BIZ_CAMERA_CALIBRATOR:
                resourceName = "edfu_cardscanner_cameracalibrator_edfu";
                break;
            case BIZ_CAMERA_CALIBRATOR_V2:
                resourceName = "edfu_cardscanner_cameracalibratorv2_edfu";
                break;
            default:
        }
        return resourceName;
    }
}
