/*
 * One chat message, also used by ChatGPTResponse.Choice, made of a role, its content, an int
 * contentByPrompt and a promptCode. The single constructor sets all four together without
 * validation.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class Message {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String role;
    public String content;
    public int contentByPrompt;
    public String promptCode;
    public Message(String role, String content, int contentByPrompt, String promptCode) {
        this.role = role;
        this.content = content;
        this.contentByPrompt = contentByPrompt;
        this.promptCode = promptCode;
    }

    static {
        Paladin.record(7279538027506361771L);
    }
}
