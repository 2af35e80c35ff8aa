/*
 * Holds the shared string and int constants of the IM module: route paths, API paths, broadcast
 * action names, a preference key and Mach view identifiers, grouped into nested interfaces by
 * topic.
 */
package com.sankuai.wme.im.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ImConstants {

    static {
        Paladin.record(-642367652781707594L);
    }

    public static final String PLATFORM = "android";
    /**
     * ImNotificationHelper appends this to its scheme and host to open the rights center from the
     * recommendation notification.
     */
    public static final String RIGHT_CENTER_PATH = "/im/right/IMRightCenterActivity";
    public static final String RECOMMEND_GOODS_PATH = "/im/recommendGoods";
    public static final String MESSAGE_TAG = "IM_MESSAGE";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unlike RIGHT_CENTER_PATH and RECOMMEND_GOODS_PATH, these paths have no leading slash, so
     * callers that join them to a base must supply the separator.
     */
    public static final String FANS_AT_DEL_LIST_PATH = "im/fansAtDelList";
    public static final String GROUP_ANNOUNCE_PATH = "im/groupAnnounce";//群聊公告页路径
    public static final String GROUP_SETTING_PATH = "im/groupSetting";//群聊设置
    public static final String GROUP_QR_CODE_PATH = "im/groupQRCode";//群二维码

    public static final String FIRST_USE_RIGHT_PAGE_KEY = "key_first_use_right_page";

    /**
     * VALUE_ENABLED and VALUE_DISABLED are the int flags 1 and 0. DEFAULT_MODE has the same value,
     * 0, as VALUE_DISABLED, so the two cannot be told apart by value.
     */
    public static final int DEFAULT_MODE = 0;
    public static final int VALUE_ENABLED = 1;
    public static final int VALUE_DISABLED = 0;

    public static final String COLLEGE_POST_URL = "https://college.example/post/detail/2500";

    public static final String ACTION_FILL_INPUT = "ACTION_WMB_IM_FILL_INPUT";
    public static final String ACTION_FUNCTION_CLICK = "ACTION_WMB_IM_FUNCTION_CLICK";
    public static final String ACTION_FANS_GROUP_SEND_IMAGE_VIDEO = "ACTION_WMB_IM_FANS_GROUP_SEND_IMAGE_VIDEO";

    // IM权益相关API路径
    public interface RightsApi {
        /**
         * Interface fields are implicitly public static final, so these behave like the class's
         * own constants.
         */
        String RIGHTS_DETAIL_API = "api/im/rights/detail";
        String EQUITY_CARD_API = "api/im/rights/equity_card";
        String RIGHTS_RULES_API = "/api/im/rights/rules";
        String REPLY_RATE_RULES_API = "api/im/rights/reply_rate/rules";
    }

    // 相关跳转链接或路径
    public interface SettingsLinks {
        String USER_COMMENT_HOME_PATH = "user_comment/home";
        String BAD_COMMENTS_URL = "itakeawaybiz://app.example/mrn?mrn_biz=waimaibiz&mrn_entry=customerManage&mrn_component=userComments&badComments=1";
        String AUTO_REPLY_SETTINGS_URL = "itakeawaybiz://app.example/mtf?mtf_page=im/autoReplySettings&autoreply_setting_source=";
        String VOICE_SETTINGS_PATH = "im/voiceSettings";
    }

    // Mach视图的BIZNAME和ID
    public interface MachViewIds {
        String BIZ_NAME = "waimaibiz";
        /**
         * Each *_MACH_ID is "mach_" + BIZ_NAME + "-" + its matching *_ID, so renaming one side
         * means updating its pair.
         */
        String TITLE_VIEW_ID = "im-title-view-1";
        String TITLE_VIEW_MACH_ID = "mach_waimaibiz-im-title-view-1";
        String BANNER_VIEW_ID = "im-banner-view-1";
        String BANNER_VIEW_MACH_ID = "mach_waimaibiz-im-banner-view-1";
        String BUBBLE_ROUND_ID = "im-bubbleRound-view-1";
        String BUBBLE_ROUND_MACH_ID = "mach_waimaibiz-im-bubbleRound-view-1";
        String GOOD_CARD_BUBBLE_ID = "im-bubbleCard-goodCard-1";
        String GOOD_CARD_BUBBLE_MACH_ID = "mach_waimaibiz-im-bubbleCard-goodCard-1";
        String INPUT_TOP_VIEW_ID = "im-input-topView-1";
        String INPUT_TOP_VIEW_MACH_ID = "mach_waimaibiz-im-input-topView-1";
    }
}
