/*
 * Plain holder for a message-box notification's title, content and link URL. It is marked @Keep so
 * code shrinking keeps the class and its fields.
 */
package com.sankuai.wme.push.reach;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class InternalPushInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8632339957914862800L);
    }

    public String title;
    /**
     * 消息盒子通知信息
     */
    public String content;

    /**
     * 消息盒子关联跳转链接
     */
    public String linkUrl;
}
