/*
 * Defines share channels as single-bit int flags so that several can be combined with | into one
 * mask, and names a few fixed combinations. It also numbers the channel icons and lists their
 * image files. getChannelName turns one channel value into a localized display name through
 * Android string resources. The class keeps no state apart from the patch hook field.
 */
package com.sankuai.android.share;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 分享渠道及其对应的图标、名称等工具方法
 */
public final class ShareChannel {

    public static ChangeQuickRedirect changeQuickRedirect;

    //{{ 渠道
    public static final int CHANNEL_WEIXIN = 0x00000001;
    /**
     * Each channel occupies its own bit, doubling from 0x1 up to 0x80000, so a mask such as
     * CHANNEL_QQ | CHANNEL_QZONE = 0x202 = 514 can be tested per channel with &.
     */
    public static final int CHANNEL_QZONE = 0x00000002;
    public static final int CHANNEL_TENCENT_WEIBO = 0x00000004;
    public static final int CHANNEL_RENREN = 0x00000008;
    public static final int CHANNEL_COPY = 0x00000010;
    //分享到短信
    public static final int CHANNEL_SMS = 0x00000020;
    public static final int CHANNEL_EMAIL = 0x00000040;
    //分享到微信好友
    public static final int CHANNEL_WEIXIN_FRIEND = 0x00000080;
    //分享到微信朋友圈
    public static final int CHANNEL_WEIXIN_CIRCLE = 0x00000100;
    //分享到QQ
    public static final int CHANNEL_QQ = 0x000000200;
    //分享到更多
    public static final int CHANNEL_MORE = 0x0000000400;
    //生成营销海报
    public static final int CHANNEL_GENERATE_POSTER = 0x00000800;
    //保存营销海报
    public static final int CHANNEL_SAVE_POSTER = 0x00001000;
    //分享到口令
    public static final int CHANNEL_PASSWORD = 0x00002000;
    //分享到意见反馈
    public static final int CHANNEL_FEEDBACK = 0x00004000;
    //分享到micar
    public static final int CHANNEL_MICAR = 0x00008000;
    //分享到举报
    public static final int CHANNEL_REPORT = 0x00010000;
    //分享到微信小程序
    public static final int CHANNEL_WEIXIN_MINI_PROGRAM = 0x00020000;
    /**
     * The next two bits, 0x40000 and 0x80000, follow the same one-bit rule; getChannelName has no
     * name for them and returns an empty string.
     */
    public static final int CHANNEL_FLAG_262144 = 0x00040000;
    public static final int CHANNEL_FLAG_524288 = 0x00080000;

    //{{ 特殊的渠道集合
    public static final int CHANNEL_OAUTH = CHANNEL_TENCENT_WEIBO | CHANNEL_RENREN;
    /**
     * CHANNEL_OAUTH above is 4 | 8 = 12, the only combined mask that getChannelName names.
     * CHANNEL_ALL sets all 32 bits, which as an int is -1, so it matches every channel, including
     * the sign bit.
     */
    public static final int CHANNEL_ALL = 0xffffffff;
    public static final int CHANNEL_NONE = 0x00000000;
    /**
     * 0x80000000 is Integer.MIN_VALUE, the only negative single-bit value; masks that include it
     * are negative ints, so test them with & rather than with < or >.
     */
    public static final int CHANNEL_FLAG_SIGN_BIT = 0x80000000;
    /**
     * Equal to CHANNEL_NONE, so a mask of 0 cannot tell "none" from "unspecified".
     */
    public static final int CHANNEL_UNSPECIFIED = 0x00000000;
    //}}

    public static final int ICON_WEIXIN = 1;
    /**
     * The icon ids run consecutively from ICON_WEIXIN = 1 to ICON_PASSWORD = 12, each derived from
     * ICON_WEIXIN, so changing that base shifts them all.
     */
    public static final int ICON_WEIXIN_CIRCLE = ICON_WEIXIN + 1;
    public static final int ICON_WEIXIN_MINI_PROGRAM = ICON_WEIXIN + 2;
    public static final int ICON_QQ = ICON_WEIXIN + 3;
    public static final int ICON_QZONE = ICON_WEIXIN + 4;
    public static final int ICON_GENERATE_POSTER = ICON_WEIXIN + 5;
    public static final int ICON_SAVE_POSTER = ICON_WEIXIN + 6;
    public static final int ICON_COPY = ICON_WEIXIN + 7;
    public static final int ICON_FEEDBACK = ICON_WEIXIN + 8;
    public static final int ICON_MICAR = ICON_WEIXIN + 9;
    public static final int ICON_MORE = ICON_WEIXIN + 10;
    public static final int ICON_PASSWORD = ICON_WEIXIN + 11;

    /**
     * Entries follow the order of the ICON_ constants: ICON_QQ is 4 and its file sits at index 3,
     * so each icon id minus one lines up with its file; the thirteenth entry has no icon constant.
     */
    public static final String[] ICON_FILE_NAMES = {
            "share_ic_base_share_weixin_b.webp",
            "share_ic_base_share_weixin_circle_b.webp",
            "share_ic_base_weixin_mini_program_b.webp",
            "share_ic_base_share_qq_b.webp",
            "share_ic_base_share_qzone_b.webp",
            "share_ic_base_generate_poster.webp",
            "share_ic_base_save_poster.webp",
            "share_ic_base_share_copy.webp",
            "share_ic_base_share_feedback.webp",
            "share_ic_base_share_micar.webp",
            "share_ic_base_share_more.webp",
            "share_ic_base_share_password.webp",
            "share_ic_base_share_report.webp"
    };

    static {
        Paladin.record(3851609477333648837L);
    }

    /**
     * 得到channel显示名称
     */
    public static String getChannelName(Context context, int channel) {
        Object[] args = {context, Integer.valueOf(channel)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String patchHash = "221846091acccebbbdfe3331722fc31d";
        if (PatchProxy.isSupport(args, null, changeQuickRedirect2, true, patchHash, 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect2, true, patchHash);
        }
        String channelName = "";
        // Only the exact single values listed here get a name, plus 12 for the OAuth pair. Other
        // channels such as CHANNEL_WEIXIN (1) or CHANNEL_COPY (16), and any other combined mask
        // such as 130, fall through and return the empty string.
        switch (channel) {
            case 2:
                // context is dereferenced only on a matching case, so a null context throws
                // NullPointerException there but not for unmatched channels.
                channelName = context.getString(R.string.share_channel_qzone);
                break;
            case 4:
                channelName = context.getString(R.string.share_oauth_tencent_weibo);
                break;
            case 8:
                channelName = context.getString(R.string.share_oauth_renren_name);
                break;
            case 12:
                channelName = context.getString(R.string.share_channel_oauth);
                break;
            case 32:
                channelName = context.getString(R.string.share_channel_sms);
                break;
            case 64:
                channelName = context.getString(R.string.share_channel_email);
                break;
            case 128:
                channelName = context.getString(R.string.share_channel_weixin_friend);
                break;
            case 256:
                channelName = context.getString(R.string.share_channel_weixin_circle);
                break;
            case 512:
                channelName = context.getString(R.string.share_channel_qq);
                break;
            case 1024:
                channelName = context.getString(R.string.share_channel_more);
                break;
            case 16384:
                channelName = context.getString(R.string.share_channel_feedback);
                break;
            case 32768:
                channelName = context.getString(R.string.share_channel_micar);
                break;
            case 65536:
                channelName = context.getString(R.string.share_channel_report);
                break;
            case 131072:
                channelName = context.getString(R.string.share_channel_weixin_mini_program);
                break;
        }
        return channelName;
    }
}
