/*
 * Pairs a long reply id with its content text, both stored by the constructor without checks.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MatchedReplyData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    public String content;

    public MatchedReplyData(long id, String content) {
        this.id = id;
        this.content = content;
    }

    static {
        Paladin.record(2117729052492432212L);
    }
}
