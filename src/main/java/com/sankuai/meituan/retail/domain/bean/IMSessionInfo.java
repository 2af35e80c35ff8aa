package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One chat session entry of IMSessionInfoV2: the customer's name and avatar, the close tip that
 * disables input when set, and the session tag shown in the title bar.
 */
@Keep
public class IMSessionInfo implements Serializable {
    public long chatId;
    public String nickName;
    public String userAvatarUrl;
    public String chatCloseTip;
    public TagInfo tagInfo;

    public long getChatId() {
        return chatId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getChatCloseTip() {
        return chatCloseTip;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    @Keep
    public static class TagInfo implements Serializable {
        public String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
