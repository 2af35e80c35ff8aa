/*
 * Reports notice-page analytics events through OceanBuilder. Every method builds a fresh map with
 * the notice id and title. It attaches the map to the same page id with an event id specific to
 * that method, then sends it. Only reportNoticeView uses reportView; click, dismiss and
 * speech-finish all go out as click reports.
 */
package com.sankuai.wme.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.wme.ocean.OceanBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 公告消息上报工具
 */
public final class NoticeTracker {

    public static void reportNoticeView(@NonNull Context context, long id, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("B_App_noticepage_notice_id", id);
        params.put("B_App_noticepage_notice_name", title);

        OceanBuilder.forPageWithIds(context, "c_waimai_e_jxduidn6", "b_waimai_e_zdmgrlcx_mv")
                .withParams(params)
                .build()
                .reportView();
    }

    public static void reportNoticeClick(@NonNull Context context, long id, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("B_App_noticepage_notice_id", id);
        params.put("B_App_noticepage_notice_name", title);

        OceanBuilder.forPageWithIds(context, "c_waimai_e_jxduidn6", "b_waimai_e_xh7txqeg_mc")
                .withParams(params)
                .build()
                .reportClick();
    }

    /**
     * The dismissal is sent as a click report and is told apart from reportNoticeClick only by its
     * event id.
     */
    public static void reportNoticeDismiss(@NonNull Context context, long id, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("B_App_noticepage_notice_id", id);
        params.put("B_App_noticepage_notice_name", title);

        OceanBuilder.forPageWithIds(context, "c_waimai_e_jxduidn6", "b_waimai_e_gi8hevpz_mc")
                .withParams(params)
                .build()
                .reportClick();
    }

    /**
     * Adds the play time and finishType to the two shared notice keys.
     */
    public static void reportSpeechNoticeFinish(@NonNull Context context, long id, String title, long playtime, int finishType) {
        Map<String, Object> params = new HashMap<>();
        params.put("B_App_noticepage_notice_id", id);
        params.put("B_App_noticepage_notice_name", title);
        // Long division truncates: 2500 becomes 2 and 999 becomes 0.
        params.put("speech_notice_playtime", playtime / 1000);
        params.put("speech_notice_finish_type", finishType);

        OceanBuilder.forPageWithIds(context, "c_waimai_e_jxduidn6", "b_waimai_e_rhlfgfrw_mc")
                .withParams(params)
                .build()
                .reportClick();
    }

}
