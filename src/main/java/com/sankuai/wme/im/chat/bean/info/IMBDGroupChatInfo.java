/*
 * Adds the same extra fields and status codes as the one-to-one delivery chat info, applied to a
 * delivery group chat; unlike that class, it has no Keep annotation.
 */
package com.sankuai.wme.im.chat.bean.info;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 配送群聊聊天信息
 */
public class IMBDGroupChatInfo extends IMBaseChatInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 用来标记处在物流配送的质量全流程相关的IM中的标识
     */
    public String procedureType;

    /**
     * 输入框默认文字
     */
    public String inputFieldMsg;

    public String bdAvatarUrl;

    public static final int NORMAL_STATUS = 1;
    public static final int CLOSE_STATUS = 2;

    static {
        Paladin.record(143410446644810284L);
    }
}
