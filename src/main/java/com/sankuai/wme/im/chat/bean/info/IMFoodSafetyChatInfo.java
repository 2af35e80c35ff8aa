/*
 * Food-safety chat settings on the shared chat fields, adding an after-sale ticket id kept as a
 * string and an input placeholder.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 食品安全聊天信息
 */
@Keep
public class IMFoodSafetyChatInfo extends IMBaseChatInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 售后工单id
     */
    public String afterSaleTicketId;

    /**
     * 输入框默认文字
     */
    public String inputFieldMsg;

    /**
     * Open is 0 here, not 1.
     */
    public static final int NORMAL_STATUS = 0;

    static {
        Paladin.record(5195074853872868510L);
    }
}
