/*
 * Shared string keys, scene tags, group identifiers, image-size limits, timeout limits and status
 * codes for the scanner, with numeric limits derived from small products.
 */
package com.meituan.android.edfu.cardscanner.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ScannerConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DEBUG = "debug";
    public static final String ID_CARD_PARAMS = "id_card_params";
    public static final String ID_CARD_SIDE = "idcardside";
    
    public static final String GROUP_SMART_CARD_SCANNER = "c_group_smartcardscanner";
    public static final String GROUP_CONFIG_A = "b_group_wlrug2jx_mc";
    public static final String GROUP_CONFIG_B = "b_group_i0xnl256_mv";
    public static final String GROUP_CONFIG_C = "b_group_2zn8rbfi_mv";
    public static final String UPLOAD_IMAGE_KEY = "cardscanner_upload_image";
    public static final String PERMISSION_UPLOAD_IMAGE_KEY = "cardscanner_permission_upload_image";
    public static final String BUSINESS_LICENSE_UPLOAD_IMAGE_KEY = "cardscanner_businesslicense_upload_image";
    public static final String MIN_IMAGE_SIZE = "minimagesize";
    public static final String MAX_IMAGE_SIZE = "maximagesize";
    /**
     * 10 * 1024 = 10240 bytes minimum and 5 * 1024 * 1024 = 5242880 bytes maximum, kept alongside
     * the string keys MIN_IMAGE_SIZE and MAX_IMAGE_SIZE.
     */
    public static final int MIN_IMAGE_SIZE_BYTES = 10 * 1024;
    public static final int MAX_IMAGE_SIZE_BYTES = 5 * 1024 * 1024;

    /**
     * 120 * 1000 = 120000, the same default as RecognizeConfigBuilder.scanOverTime;
     * MAX_SCAN_OVER_TIME adds 60 * 1000 to reach 180000.
     */
    public static final int DEFAULT_SCAN_OVER_TIME = 120 * 1000;
    public static final int MAX_SCAN_OVER_TIME = DEFAULT_SCAN_OVER_TIME + 60 * 1000;

    public static final String IDENTITY_CARD_SCENE = "edfu_cardscanner_identitycard_edfu";
    public static final String BUSINESS_LICENSE_SCENE = "edfu_cardscanner_businesslicense_edfu";
    public static final String SIGNBOARD_SCENE = "edfu_cardscanner_signboard_edfu";
    public static final String CAMERA_CALIBRATOR_SCENE = "edfu_cardscanner_cameracalibrator_edfu";
    public static final String CAMERA_CALIBRATOR_V2_SCENE = "edfu_cardscanner_cameracalibratorv2_edfu";
    public static final String ONLINE_CAR_TAIL_SCENE = "edfu_cardscanner_online_car_tail_edfu";
    public static final String SCANNER_TAG = "cardscanner";
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILURE = 1;

    static {
        Paladin.record(-3136546922638519254L);
    }
}
