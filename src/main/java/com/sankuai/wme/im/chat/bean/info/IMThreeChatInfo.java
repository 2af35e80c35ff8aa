/*
 * Settings for a third-party chat built on the shared chat fields: ids for the user, order, group
 * and rider, display names, avatar, input placeholder, package id and the chat's creation time.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 第3方会话
 */
@Keep
public class IMThreeChatInfo extends IMBaseChatInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 点餐id
     */
    public long userId;
    /**
     * 订单id
     */
    public long orderId;
    /**
     * 点餐用户pid
     */
    public long userXmId;
    /**
     * 群聊id
     */
    public long poiPubId;
    /**
     * 是否呼叫配送
     */
    public boolean hasRider;
    /**
     * 骑手id
     */
    public long riderXmId;
    /**
     * 用户名
     */
    public String userName;
    /**
     * 头像
     */
    public String userAvatarUrl;
    /**
     * 配送名
     */
    public String riderName;
    /**
     * 输入框默认文案
     */
    public String inputFieldMsg;
    /**
     * package id
     */
    @SerializedName("package_id")
    public String packageId;
    /**
     * 会话创建时间
     */
    public long groupCtime;

    /**
     * Status codes for the inherited status field, the same values the user and delivery chat
     * types use.
     */
    public static final int NORMAL_STATUS = 1;
    public static final int CLOSE_STATUS = 2;

    static {
        Paladin.record(-3247166746088285470L);
    }
}
