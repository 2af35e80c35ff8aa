/*
 * One-to-one chat settings on the shared chat fields: user and last order ids, a scene code, a raw
 * common data string, reminder text, avatar, placeholder and three integer switches.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 单聊信息
 */
@Keep
public class IMUserChatInfo extends IMBaseChatInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long userId;
    public String wm_common_data;
    public long lastOrderId;
    public String chatSceneCode;
    public String remind_msg;
    public String userAvatarUrl;
    public String inputFieldMsg;
    public int busySwitch;
    public int imSwitch;
    public int voiceNotify;
    /**
     * Switch codes, 1 for busy and 0 for online, kept separate from the status codes below.
     */
    public static final int BUSY_SWITCH = 1;
    public static final int ONLINE_SWITCH = 0;
    public static final int NORMAL_STATUS = 1;
    public static final int CLOSE_STATUS = 2;

    static {
        Paladin.record(-3793497878698317515L);
    }
}
