/*
 * Gson-mapped session extension built on Extension. It carries avatar, reply type, countdown,
 * visibility flags, message type and source fields, and isAutoReplyMsg classifies the message by
 * msgType.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.adapter.im.Extension;

@Keep
public class IMSessionExtend extends Extension {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("avatar_url")
    public String avatar_url;
    @SerializedName("chat_reply_type")
    public int chatReplyType;
    /**
     * The countdown value is held as a string, so any time arithmetic needs a parse first.
     */
    @SerializedName("countdown_timestamp")
    public String exCountDownTimeStamp;
    @SerializedName("hide_drop_down_box_show")
    public boolean hideDropDownBoxShow;
    @SerializedName("hide_notification")
    public boolean hideNotification;
    @SerializedName("hide_online_push")
    public boolean hideOnlinePush;
    @SerializedName("msgType")
    public int msgType;
    @SerializedName("msg_source")
    public String msg_source;
    @SerializedName("reply_type")
    public int replyType;
    @SerializedName("role")
    public int role;
    @SerializedName("subType")
    public int subType;
    @SerializedName("source")
    public String source;
    @SerializedName("tailNumber")
    public String tailNumber;

    static {
        Paladin.record(-8171827326187125469L);
    }

    /**
     * Returns true only when msgType is 2; 0, 1 or any other value is not treated as an
     * auto-reply.
     */
    public boolean isAutoReplyMsg() {
        return this.msgType == 2;
    }
}
