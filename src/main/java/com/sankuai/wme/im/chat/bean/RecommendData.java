/*
 * Pairs a content string with an isSend flag. The constructor stores both unchanged and does not
 * check content for null.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RecommendData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String content;
    public boolean isSend;

    public RecommendData(String content, boolean isSend) {
        this.content = content;
        this.isSend = isSend;
    }

    static
    {
        Paladin.record(8753874840914211616L);
    }
}
