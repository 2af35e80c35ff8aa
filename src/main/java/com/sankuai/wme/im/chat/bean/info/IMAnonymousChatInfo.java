/*
 * Carries chat settings for an anonymous-review conversation on top of the shared chat fields; it
 * has no logic of its own.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * 匿名评价聊天场景
 */
@Keep
public class IMAnonymousChatInfo extends IMBaseChatInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 匿名评价
     */
    public long commentId;
    /**
     * 用户xm id
     */
    public long userXmId;
    /**
     * 输入框默认文字
     */
    public String inputFieldMsg;

    /**
     * 回复规则
     */
    public String replyRule;

    /**
     * Open is 0 here, while most sibling chat types use 1, so compare the inherited status against
     * this class's own constant.
     */
    public static final int NORMAL_STATUS = 0;

    public Map<String, String> imCloseTypeMappings;
    /**
     * 第一条回复
     */
    public String firstMessage;

    static {
        Paladin.record(-4142968914046019929L);
    }
}
