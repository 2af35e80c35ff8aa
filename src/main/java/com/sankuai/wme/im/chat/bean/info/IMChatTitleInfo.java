/*
 * Plain title entry for the IM home page, with a style code that picks title or body font; unlike
 * the chat info classes it is not Serializable.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * im 首页 中小标题
 */
@Keep
public class IMChatTitleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 标题样式，1=标题字体，2=内容字体
     */
    public int type;

    /**
     * 标题
     */
    public String title;

    static {
        Paladin.record(-120298986831766827L);
    }
}
