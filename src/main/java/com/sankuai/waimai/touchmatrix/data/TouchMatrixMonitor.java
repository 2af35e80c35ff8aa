/*
 * Groups monitoring constants into five nested holder classes: numeric error codes, log tags,
 * process metric event names, numeric status codes, and tracking values. The tracking values
 * include event names, reason strings, package names and small integer codes. Every member except
 * changeQuickRedirect is a compile-time constant, so javac inlines the values into callers, and
 * changing one means recompiling every user. Nothing here holds mutable data or needs calls in any
 * order.
 */
package com.sankuai.waimai.touchmatrix.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TouchMatrixMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Codes fall in three bands by thousand: 11000 to 11005 (six), 12000 to 12004 (five) and 13000
     * to 13012 (thirteen). Each name repeats its value, so a new code needs a name and value kept
     * equal.
     */
    public static final class ErrorCode2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int errorCode11000 = 11000;
        public static final int errorCode11001 = 11001;
        public static final int errorCode11002 = 11002;
        public static final int errorCode11003 = 11003;
        public static final int errorCode11004 = 11004;
        public static final int errorCode11005 = 11005;
        public static final int errorCode12000 = 12000;
        public static final int errorCode12001 = 12001;
        public static final int errorCode12002 = 12002;
        public static final int errorCode12003 = 12003;
        public static final int errorCode12004 = 12004;
        public static final int errorCode13000 = 13000;
        public static final int errorCode13001 = 13001;
        public static final int errorCode13002 = 13002;
        public static final int errorCode13003 = 13003;
        public static final int errorCode13004 = 13004;
        public static final int errorCode13005 = 13005;
        public static final int errorCode13006 = 13006;
        public static final int errorCode13007 = 13007;
        public static final int errorCode13008 = 13008;
        public static final int errorCode13009 = 13009;
        public static final int errorCode13010 = 13010;
        public static final int errorCode13011 = 13011;
        public static final int errorCode13012 = 13012;
    }

    /**
     * Most tags share the wmtm_msg_ prefix. The dialog, message, black-white list, show fail and
     * show limit tags use touch_matrix_ or touch_matrix instead, and the two local tags use
     * tm_local_. No two values here are equal.
     */
    public static final class MessageKeys {
        public static final String bizInvalidTag = "wmtm_msg_biz_invalid";
        public static final String bizMismatchingTag = "wmtm_msg_biz_mismatching";
        public static final String blackWhiteListTag = "touch_matrix_black_white_list";
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String channelClosedTag = "wmtm_msg_channel_closed";
        public static final String dialogTag = "touch_matrix_dialog";
        public static final String expiredTag = "wmtm_msg_expired";
        public static final String localMessageJsonTypeTag = "tm_local_message_json_type";
        public static final String localModuleTag = "tm_local_module";
        public static final String messageTag = "touch_matrix_message";
        public static final String noBodyTag = "wmtm_msg_no_body";
        public static final String noIdTag = "wmtm_msg_no_id";
        public static final String notMatchTag = "wmtm_msg_not_match";
        public static final String notWaimaiPageTag = "wmtm_msg_not_waimai_page";
        public static final String repeatTag = "wmtm_msg_repeat";
        public static final String showFailTag = "touch_matrix_show_fail";
        public static final String showLimitTag = "touch_matrix_showlimit";
        public static final String systemErrorTag = "wmtm_msg_system_error";
    }

    /**
     * Event names come in start and end pairs for three stages (getting a message, handling it and
     * creating a dialog), with each value the snake_case form of its stage.
     */
    public static final class ProcessMetric {
        public static final String createDialogEndEvent = "create_dialog_end";
        public static final String createDialogStartEvent = "create_dialog_start";
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String getMessageEndEvent = "get_message_end";
        public static final String getMessageStartEvent = "get_message_start";
        public static final String handleMessageEndEvent = "handle_message_end";
        public static final String handleMessageStartEvent = "handle_message_start";
        /**
         * Unlike the event names beside it, this tag uses the wmtm_msg_ prefix shared with most
         * MessageKeys tags.
         */
        public static final String metricTag = "wmtm_msg_process_metric";
    }

    /**
     * Ten contiguous states from 0 to 9, each name ending in its own value, with no gaps.
     */
    public static final class StatusCode {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int state0 = 0;
        public static final int state1 = 1;
        public static final int state2 = 2;
        public static final int state3 = 3;
        public static final int state4 = 4;
        public static final int state5 = 5;
        public static final int state6 = 6;
        public static final int state7 = 7;
        public static final int state8 = 8;
        public static final int state9 = 9;
    }

    /**
     * Mixes several kinds of value: TouchMatrix-prefixed event names, camelCase reason strings, a
     * duration config key, a relative path, three Android package names, and small integer codes
     * and kinds.
     */
    public static final class TrackingEvents {
        public static final String bizNoMatchReason = "bizNoMatch";
        /**
         * The codes carry their values in their names and skip 2 through 10 except 10 itself,
         * while the kind constants cover 0 to 3 without gaps.
         */
        public static final int codeEleven = 11;
        public static final int codeOne = 1;
        public static final int codeTen = 10;
        public static final String customModeSuccessEvent = "TouchMatrixCustomModeSuccess";
        /**
         * Holds the same text as unknownReason, so the two compare equal with equals.
         */
        public static final String defaultUnknown = "unknown";
        public static final String discardMsgEvent = "TouchMatrixDiscardMsg";
        public static final String dianpingPackage = "com.dianping.v1";
        public static final String hasNativeShowingReason = "hasNativeShowing";
        public static final String hasShowingReason = "hasShowing";
        public static final String hitBlackListReason = "hitBlackList";
        public static final String hornDurationKey = "wmth_horn_duration";
        public static final String invalidMsgReason = "invalidMsg";
        public static final int kindOne = 1;
        public static final int kindThree = 3;
        public static final int kindTwo = 2;
        public static final int kindZero = 0;
        public static final String meituanPackage = "com.sankuai.meituan";
        public static final String msgExpireEvent = "TouchMatrixMsgExpire";
        public static final String onBackgroundReason = "onBackground";
        public static final String pageWillDisappearReason = "pageWillDisappear";
        public static final String popupCloseEvent = "TouchMatrixPopupClose";
        public static final String popupSuccessEvent = "TouchMatrixPopupSuccess";
        public static final String preHandleMsgFailureEvent = "TouchMatrixPreHandleMsgFailure";
        public static final String receiveMsgSuccessEvent = "TouchMatrixReceiveMsgSuccess";
        /**
         * Relative slash-separated path with no leading slash.
         */
        public static final String remoteMessagePath = "tmatrix/message/remote";
        public static final String showFailureEvent = "TouchMatrixShowFailure";
        public static final String showSuccessEvent = "TouchMatrixShowSuccess";
        public static final String switchMsgEvent = "TouchMatrixSwitchMsg";
        public static final String takeoutPackage = "com.sankuai.meituan.takeoutnew";
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String unknownReason = "unknown";
        public static final String checkMsgStatusEvent = "TouchMatrixCheckMsgStatus";
    }

    static {
        Paladin.record(3873956535715249164L);
    }
}
