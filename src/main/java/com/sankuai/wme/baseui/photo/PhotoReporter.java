/*
 * Sends one photo-flow event to two places. One is a log entry saved through SeedManager's store
 * together with the network type code; the other is a Sniffer event whose kind depends on the
 * status.
 */
package com.sankuai.wme.baseui.photo;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.sniffer.bean.Constants;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.NetworkUtil2;

public final class PhotoReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7195400469452567023L);
    }

    /**
     * Fixed identifiers written with every event; the Sniffer calls use the task name and task
     * type.
     */
    public final static String BUSINESS_ID = "30009942";
    public final static String REPORT_KEY = "submit_upload_picture_report";
    public final static String SNIFFER_TASK_NAME = "wme_uploadpic_task";
    public final static String SNIFFER_TASK_TYPE = "type_uploadpic_task";

    public final static String STATUS_SUCCESS = "success";
    public final static String STATUS_ERROR = "error";

    public final static String TAG_PICK_IMAGE = "REQUEST_CODE_PICK_IMAGE";
    public final static String TAG_CAPTURE_CAMERA = "REQUEST_CODE_CAPTURE_CAMERA";
    public final static String TAG_CROP_IMAGE = "REQUEST_CODE_CROP_IMAGE";
    public final static String TAG_CAMERA_AND_ALBUM = "CAMERA_AND_ALBUM";

    public final static String TAG_UPLOAD_TASK = "UploadTask";

    /**
     * status is compared by equality. STATUS_SUCCESS sends Sniffer.normal with an empty detail,
     * STATUS_ERROR sends Sniffer.smell with step and errorMessage, and any other value is only
     * logged.
     */
    public static void reportPhotoEvent(Context context, String status, String errorMessage, String errorTag, String step) {
        SeedManager.getInstance().seedStore.savePmLogWithInfo(BUSINESS_ID, REPORT_KEY, status, "Network:" + NetworkUtil2.getNetworkTypeCode(context), errorMessage, errorTag, step);
        if (TextUtils.equals(STATUS_SUCCESS, status)) {
            Sniffer.normal(Constants.DEFAULT_BUSINESS, SNIFFER_TASK_NAME, SNIFFER_TASK_TYPE,"");
        } else if (TextUtils.equals(STATUS_ERROR, status))
            Sniffer.smell(Constants.DEFAULT_BUSINESS, SNIFFER_TASK_NAME, SNIFFER_TASK_TYPE, step, errorMessage);
    }

}
