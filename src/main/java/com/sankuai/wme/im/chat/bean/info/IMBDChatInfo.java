/*
 * Delivery chat settings layered on the shared chat fields: a procedure marker, an input
 * placeholder and an avatar URL, plus the status codes this chat type uses.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 配送聊天信息
 */
@Keep
public class IMBDChatInfo extends IMBaseChatInfo {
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

    /**
     * Compared against the inherited status field.
     */
    public static final int NORMAL_STATUS = 1;
    public static final int CLOSE_STATUS = 2;

    static {
        Paladin.record(3633631856571106710L);
    }
}
