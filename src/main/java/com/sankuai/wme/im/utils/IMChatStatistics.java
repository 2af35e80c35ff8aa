package com.sankuai.wme.im.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * Ocean reports of the older IM chat and setting pages. Where a newer page sends the same report,
 * the call goes the same way; the event ids of the other reports are not in the sources, so those
 * send nothing.
 */
public final class IMChatStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The open-session report; the newer transfer page sends it through trackClickWithParams. */
    public static void report(Context context, Map<String, Object> params) {
        OceanEventTracker.trackClickWithParams(context, params);
    }

    /** Click on save in the nickname page; its event id is not in the sources. */
    public static void reportSaveNickName(Context context) {
    }

    /** Click on an order card in a chat; its event id is not in the sources. */
    public static void reportOrderClick(Context context) {
    }

    /*
     * Reports of the older three-party chat and setting pages; their event ids are not in the
     * sources, so they send nothing.
     */
    public static void reportAtButtonShow(Context context) {
    }

    public static void reportAtCustomerClick(Context context) {
    }

    public static void reportAtRiderClick(Context context) {
    }

    public static void reportNoticeRiderShow(Context context) {
    }

    public static void reportNoticeRiderClick(Context context) {
    }

    public static void reportMessageReply(Context context, Map<String, Object> params) {
    }

    public static void clickIMSettingOpen(Context context) {
    }

    public static void clickIMSettingClose(Context context) {
    }

    public static void clickQuickEdit(Context context) {
    }

    public static void clickModifyNickName(Context context) {
    }
}
