/*
 * Supplies a fixed list of report event-type names and adds them to a set that the caller passes
 * in.
 */
package com.meituan.android.hades.report;

import com.meituan.android.paladin.Paladin;

import java.util.Arrays;
import java.util.HashSet;

public final class ReportEventTypes {
    static {
        Paladin.record(-4202549740250843358L);
    }

    /**
     * Adds every listed name to the given set, which must be non-null and is changed in place;
     * nothing is returned. Names already in the set, and names that appear more than once in this
     * list (such as "wake_up", "CLICK", "screenshot" and "fb_icon_click"), are stored once,
     * because HashSet ignores duplicates. So the set grows by at most the number of distinct
     * names.
     */
    public static void addEventTypes(HashSet<String> eventTypes) {
        // Entries match as exact, case-sensitive strings, so "WAKEUP" and "wake_up", or "CLICK"
        // and "FSTOP_CLICK", are separate members. Arrays.asList wraps the array only so that
        // addAll can take it.
        eventTypes.addAll(Arrays.asList(new String[]{
                "wake_up",
                "EXPOSURE",
                "longLink",
                "WAKEUP",
                "PV",
                "CLOSE",
                "PREPARE",
                "hapCreate",
                "push_cache_remove",
                "receive_trans_suc",
                "CLICK",
                "SILENT",
                "WU",
                "POPCHECKFAIL",
                "WIDGET_RUNOFF",

                "SYSTEMFWPREPARE",
                "in_c",
                "ppa",
                "widget_delete",
                "subscribe_result",
                "COMMONCHECKFAIL",
                "s_load_s",
                "WMR",
                "l_b",
                "l_s",

                "sta",
                "ad_cfm",
                "fb_icon_show",
                "INVOKESORUNTIMEFAILDG",
                "EXCP_BEFORE_RESOURCECHECK",
                "screenshot",
                "ad_fl",
                "DAU",
                "EXCP_BEFORE_PREPARE",
                "ad_suc",
                "8w2ct6r9_mv",
                "nakr09j9_mc",
                "desk_screenshot_close_exposure",
                "ekjr5ye9_mv",
                "qq_hap_channel_service_receive_message",
                "mtAReceiver",
                "ag92cucv_mv",
                "1ckf3z4a_mv",
                "AUTOGONE",
                "fb_page_exposure",
                "RESOURCECHECKFAIL",
                "fb_cancel",
                "S3185514_R53151849147",
                "feedbackShow",
                "EXCP_BEFORE_EXPOSURE",
                "fb_item_exposure",
                "fb_item_click",
                "fb_icon_click",
                "fb_settings_page_show",
                "fb_settings_page_click",
                "desk_screenshot_close_click",
                "fb_input_exposure",
                "cmyp16ll_mv",
                "fb_submit",
                "tqy9ljso_mc",
                "receive_trans_cmd",
                "EXCP_BEFORE_PREPAREINVOKESO",

                "wake_up",
                "push_trigger",
                "module_exposure",
                "background",
                "subscribe_trigger",

                "ack_fetch_food",
                "menu_price",
                "CLICK",
                "fb_icon_click",
                "screenshot",
                "pin_start",
                "drink_succ",
                "dprofile_collect",
                "ack_probe_cmd",
                "subscribe_clue",

                "drink_booking",
                "FSTOP_CLICK",
        }));
    }
}
