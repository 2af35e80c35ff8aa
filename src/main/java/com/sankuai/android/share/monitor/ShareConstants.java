/*
 * Holds the constants shared by the share monitors. Response keys are built as SHARE_PREFIX +
 * channel + RESPONSE_SUFFIX, and ShareResultMonitor appends the success, fail and cancel suffixes
 * to a key to form event names. Display labels joined with LABEL_CHANNEL_RESULT form channel
 * names. All values are compile-time constants, which lets ShareMonitorFactory use the keys as
 * switch case labels.
 */
package com.sankuai.android.share.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ShareConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by AbstractShareMonitor.getBizName and passed as the first argument of every report
     * ShareResultMonitor sends.
     */
    public static final String BIZ_SHARE_NAME = "biz_share";

    public static final String SHARE_PREFIX = "share_";

    public static final String RESPONSE_SUFFIX = "_response";

    public static final String KNB_SUFFIX = "_KNB";

    public static final String MSI_SUFFIX = "_MSI";

    public static final String SHARE_EVENT_PREFIX = "share_";

    /**
     * Appended to a response key for event names, e.g. share_copy_response + SUCCESS_SUFFIX gives
     * share_copy_response_success.
     */
    public static final String SUCCESS_SUFFIX = "_success";

    public static final String ERROR_SUFFIX = "_error";

    public static final String FAIL_SUFFIX = "_fail";

    public static final String CANCEL_SUFFIX = "_cancel";

    public static final String ACTIVITY_NULL_MSG = "activity is null";

    public static final String BEAN_NULL_MSG = "bean is null";

    /**
     * Example: SHARE_PREFIX + "wx" + RESPONSE_SUFFIX is "share_wx_response". Because
     * ShareMonitorFactory uses these as case labels, two keys with equal values would stop
     * compilation.
     */
    public static final String WX_RESPONSE_KEY = SHARE_PREFIX + "wx" + RESPONSE_SUFFIX;

    public static final String PYQ_RESPONSE_KEY = SHARE_PREFIX + "pyq" + RESPONSE_SUFFIX;

    public static final String QQ_RESPONSE_KEY = SHARE_PREFIX + "qq" + RESPONSE_SUFFIX;

    public static final String QQZONE_RESPONSE_KEY = SHARE_PREFIX + "qqzone" + RESPONSE_SUFFIX;

    public static final String COPY_RESPONSE_KEY = SHARE_PREFIX + "copy" + RESPONSE_SUFFIX;

    public static final String PASSWORD_RESPONSE_KEY = SHARE_PREFIX + "password" + RESPONSE_SUFFIX;

    public static final String MORE_RESPONSE_KEY = SHARE_PREFIX + "more" + RESPONSE_SUFFIX;

    public static final String SMS_RESPONSE_KEY = SHARE_PREFIX + "sms" + RESPONSE_SUFFIX;

    public static final String POSTER_RESPONSE_KEY = SHARE_PREFIX + "poster" + RESPONSE_SUFFIX;

    /**
     * The screenshot keys use KNB_SUFFIX and MSI_SUFFIX instead of RESPONSE_SUFFIX, giving
     * "share_screenshotShare_KNB" and "share_screenshotShare_MSI".
     */
    public static final String SCREENSHOT_KNB_KEY = SHARE_PREFIX + "screenshotShare" + KNB_SUFFIX;

    public static final String SCREENSHOT_MSI_KEY = SHARE_PREFIX + "screenshotShare" + MSI_SUFFIX;

    /**
     * Example value: "share_screen_download_response".
     */
    public static final String SCREEN_DOWNLOAD_RESPONSE_KEY = SHARE_PREFIX + "screen_download" + RESPONSE_SUFFIX;

    /**
     * Each channel monitor appends this suffix to one of the channel labels below to build its
     * getChannelName result.
     */
    public static final String LABEL_CHANNEL_RESULT = "渠道分享结果";
    public static final String LABEL_WECHAT_FRIEND = "微信好友";
    public static final String LABEL_WECHAT_MOMENTS = "微信朋友圈";
    public static final String LABEL_QQ_FRIEND = "QQ好友";
    public static final String LABEL_QQ_ZONE = "QQ空间";
    public static final String LABEL_COPY = "复制";
    public static final String LABEL_PASSWORD = "口令";
    public static final String LABEL_MORE = "更多";
    public static final String LABEL_SMS = "短信渠道";
    public static final String LABEL_POSTER = "生成图片";
    public static final String LABEL_SAVE_IMAGE = "保存图片";
    public static final String MSG_SHARE_FAILED = "分享失败";
    public static final String MSG_SHARE_CANCELLED = "分享取消";
    public static final String MSG_PASSWORD_FAILED = "生成口令失败";
    public static final String START_SMS_FAILED_MSG = "startActivity启动短信分享软件失败";
    /**
     * ERROR_CODE_TEXT and ERROR_CODE carry the same value, one as text and one as an int, so
     * changing one without the other makes them disagree.
     */
    public static final String ERROR_CODE_TEXT = "-999";
    public static final int ERROR_CODE = -999;

    static {
        Paladin.record(-2220693376819353932L);
    }
}
